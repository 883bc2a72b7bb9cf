package app.component.registry;

/**
 * Logging message that FormatEncoder encodes; the code builds none and reads no member of it.
 */
public final class ImageFormat {}
