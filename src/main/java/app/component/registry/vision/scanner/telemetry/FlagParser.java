/*
 * Offers a static parse that calls FlagSource.parse before producing its boolean result.
 */
package app.component.registry.vision.scanner.telemetry;

import java.util.HashMap;

public final class FlagParser {
    static {
        new HashMap<>();
    }

    public static boolean parse(String flag) {
        FlagSource.parse();
        return Boolean.parseBoolean("");
    }
}
