package app.component.registry.vision.scanner.telemetry;

/**
 * The source FlagParser reads before it answers. FlagParser uses nothing of it (it answers from a
 * hidden value), and nothing shows what parse reads or fills, so parse does nothing.
 */
public final class FlagSource {
    public static void parse() {
    }
}
