/*
 * Collects eleven optional settings through chainable setters, each of which returns the same
 * builder. build then hands the builder itself to ModelOptions. Static getters give read access to
 * each field, and any field never set stays null because the constructor assigns nothing.
 */
package app.core.gms.internal.barcode.parcel;

import com.google.android.gms.internal.mlkit_vision_barcode.zzcc;

public final class ModelOptionsBuilder {
    public String label;
    public zzcc type;
    public Boolean enabled;
    public Integer priority;
    public String name;
    public Boolean visible;
    public String title;
    public String description;
    public Boolean required;
    public Integer limit;
    public String url;

    public ModelOptionsBuilder() {
    }

    public final ModelOptionsBuilder setLabel(String label) {
        this.label = label;
        return this;
    }

    public final ModelOptionsBuilder setType(zzcc type) {
        this.type = type;
        return this;
    }

    public final ModelOptionsBuilder setEnabled(Boolean enabled) {
        this.enabled = enabled;
        return this;
    }

    public final ModelOptionsBuilder setPriority(Integer priority) {
        // Masking with Integer.MAX_VALUE clears the sign bit, so a negative priority becomes
        // non-negative: -1 becomes 2147483647 and -5 becomes 2147483643. A null argument throws
        // NullPointerException on unboxing.
        this.priority = priority & Integer.MAX_VALUE;
        return this;
    }

    public final ModelOptionsBuilder setName(String name) {
        this.name = name;
        return this;
    }

    public final ModelOptionsBuilder setVisible(Boolean visible) {
        this.visible = visible;
        return this;
    }

    public final ModelOptionsBuilder setTitle(String title) {
        this.title = title;
        return this;
    }

    public final ModelOptionsBuilder setDescription(String description) {
        this.description = description;
        return this;
    }

    public final ModelOptionsBuilder setRequired(Boolean required) {
        this.required = required;
        return this;
    }

    public final ModelOptionsBuilder setLimit(Integer limit) {
        // Unlike priority, limit is stored exactly as given, including negatives and null.
        this.limit = limit;
        return this;
    }

    public final ModelOptionsBuilder setUrl(String url) {
        this.url = url;
        return this;
    }

    public final ModelOptions build() {
        // The builder itself is passed with a null second argument. build can be called more than
        // once, and each call sees the builder's current field values.
        return new ModelOptions(this, null);
    }

    /**
     * These static accessors read fields directly with no checks, so any setting never set comes
     * back null.
     */
    public static Integer getPriority(ModelOptionsBuilder modelOptionsBuilder) {
        return modelOptionsBuilder.priority;
    }

    public static Integer getLimit(ModelOptionsBuilder modelOptionsBuilder) {
        return modelOptionsBuilder.limit;
    }

    public static String getName(ModelOptionsBuilder modelOptionsBuilder) {
        return modelOptionsBuilder.name;
    }

    public static zzcc getType(ModelOptionsBuilder modelOptionsBuilder) {
        return modelOptionsBuilder.type;
    }

    public static String getUrl(ModelOptionsBuilder modelOptionsBuilder) {
        return modelOptionsBuilder.url;
    }

    public static String getDescription(ModelOptionsBuilder modelOptionsBuilder) {
        return modelOptionsBuilder.description;
    }

    public static String getLabel(ModelOptionsBuilder modelOptionsBuilder) {
        return modelOptionsBuilder.label;
    }

    public static Boolean getRequired(ModelOptionsBuilder modelOptionsBuilder) {
        return modelOptionsBuilder.required;
    }

    public static Boolean getVisible(ModelOptionsBuilder modelOptionsBuilder) {
        return modelOptionsBuilder.visible;
    }

    public static String getTitle(ModelOptionsBuilder modelOptionsBuilder) {
        return modelOptionsBuilder.title;
    }

    public static Boolean getEnabled(ModelOptionsBuilder modelOptionsBuilder) {
        return modelOptionsBuilder.enabled;
    }
}
