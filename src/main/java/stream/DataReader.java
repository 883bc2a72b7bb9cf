package stream;

/**
 * The reader a Converter's load step is handed; the loaders read one short from it.
 */
public interface DataReader {
    short readShort();
}
