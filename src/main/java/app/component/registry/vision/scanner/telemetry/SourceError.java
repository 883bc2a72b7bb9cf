package app.component.registry.vision.scanner.telemetry;

/**
 * Logging message that ErrorSchemaConverter encodes; the code builds none and reads no member of it.
 */
public final class SourceError {}
