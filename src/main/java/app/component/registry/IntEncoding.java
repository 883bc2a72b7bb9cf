package app.component.registry;

/**
 * How a protobuf integer field is written: as a plain varint, zigzag-encoded (signed) or fixed
 * width.
 */
public enum IntEncoding {
    DEFAULT,
    SIGNED,
    FIXED
}
