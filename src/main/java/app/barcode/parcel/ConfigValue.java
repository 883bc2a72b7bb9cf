package app.barcode.parcel;

import java.lang.annotation.Annotation;

/**
 * Builds the {@link FieldOption} property that gives an encoder field its protobuf field number.
 */
public final class ConfigValue {
    public int id;
    public FieldOption.IntEncoding type = FieldOption.IntEncoding.DEFAULT;

    public final ConfigValue setValue(int id) {
        this.id = id;
        return this;
    }

    public final FieldOption getValue() {
        return new Option(id, type);
    }

    public static final class Option implements FieldOption {
        public final int id;
        public final IntEncoding type;

        public Option(int id, IntEncoding type) {
            this.id = id;
            this.type = type;
        }

        @Override
        public int id() {
            return id;
        }

        @Override
        public IntEncoding type() {
            return type;
        }

        @Override
        public Class<? extends Annotation> annotationType() {
            return FieldOption.class;
        }

        @Override
        public boolean equals(Object other) {
            return other instanceof FieldOption && ((FieldOption) other).id() == id && ((FieldOption) other).type() == type;
        }

        @Override
        public int hashCode() {
            return ((127 * "id".hashCode()) ^ id) + ((127 * "type".hashCode()) ^ type.hashCode());
        }

        @Override
        public String toString() {
            return "@FieldOption(id=" + id + ", type=" + type + ")";
        }
    }
}
