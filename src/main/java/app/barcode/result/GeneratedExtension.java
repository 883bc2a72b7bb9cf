package app.barcode.result;

import com.google.android.gms.internal.mlkit_vision_barcode_bundled.zzhf;

/**
 * An extension field: the message it extends, its number, wire type and default value.
 */
public final class GeneratedExtension {
    public final GeneratedMessageBase containingType;
    public final Object defaultValue;
    public final GeneratedMessageBase messageDefault;
    public final int number;
    public final zzhf type;
    public final Class<?> singularType;

    public GeneratedExtension(GeneratedMessageBase containingType, Object defaultValue, GeneratedMessageBase messageDefault,
                              int number, zzhf type, Class<?> singularType) {
        this.containingType = containingType;
        this.defaultValue = defaultValue;
        this.messageDefault = messageDefault;
        this.number = number;
        this.type = type;
        this.singularType = singularType;
    }
}
