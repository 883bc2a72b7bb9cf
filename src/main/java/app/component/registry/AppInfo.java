package app.component.registry;

import java.lang.annotation.Annotation;

/**
 * Builds the {@link AppInitializer} property that gives a field its protobuf tag.
 */
public final class AppInfo {
    public int tag;
    public IntEncoding kind = IntEncoding.DEFAULT;

    public final AppInfo setTag(int tag) {
        this.tag = tag;
        return this;
    }

    public final AppInitializer build() {
        final int value = tag;
        final IntEncoding encoding = kind;
        return new AppInitializer() {
            @Override
            public int value() {
                return value;
            }

            @Override
            public IntEncoding kind() {
                return encoding;
            }

            @Override
            public Class<? extends Annotation> annotationType() {
                return AppInitializer.class;
            }
        };
    }
}
