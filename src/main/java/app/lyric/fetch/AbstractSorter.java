package app.lyric.fetch;

/**
 * Text resolver of the lyrics parser: turns a line read from a lyrics source into its display text.
 * The sources this build reads hold plain text, so the trimmed line is the text; the key (the source
 * address) is not used.
 */
public final class AbstractSorter {

    public static String resolve(String key, String text) {
        return text == null ? null : text.trim();
    }
}
