package app.account.service;

import com.google.android.gms.common.internal.Preconditions;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public final class AppHost {

    @NonNull
    public static AbstractConverter newHelper(@NonNull Object obj) {
        return new AbstractConverter(obj, null);
    }

    /**
     * Order-sensitive and null-tolerant per element: hash(a, b) usually differs from hash(b, a).
     */
    public static int hash(@NonNull Object... objArr) {
        return Arrays.hashCode(objArr);
    }

    /**
     * True when both are null or the same reference; a null first argument with a non-null second
     * is false.
     */
    public static boolean equal(@Nullable Object obj, @Nullable Object obj2) {
        if (obj == obj2) {
            return true;
        }
        return obj == null ? false : obj.equals(obj2);
    }

    public static final class AbstractConverter {
        public final Object target;

        public final List<String> fields;

        public AbstractConverter(Object target, Options options) {
            Preconditions.checkNotNull(target);
            this.target = target;
            this.fields = new ArrayList();
        }

        /**
         * Produces e.g. "Foo{id=42, name=null}"; with no fields added, "Foo{}".
         */
        @Override
        @NonNull
        public String toString() {
            StringBuilder stringBuilder = new StringBuilder(100);
            stringBuilder.append(this.target.getClass().getSimpleName());
            stringBuilder.append('{');
            int size = this.fields.size();
            for (int i = 0; i < size; i++) {
                stringBuilder.append(this.fields.get(i));
                if (i < size - 1) {
                    stringBuilder.append(", ");
                }
            }
            stringBuilder.append('}');
            return stringBuilder.toString();
        }

        /**
         * Entries keep insertion order and duplicates; returns this for chaining.
         */
        @NonNull
        public AbstractConverter add(@NonNull String str, @Nullable Object obj) {
            List<String> list = this.fields;
            Preconditions.checkNotNull((Object) str);
            String valueOf = String.valueOf(obj);
            // Capacity is name + '=' + value, e.g. "id" and "42" gives 5.
            StringBuilder stringBuilder = new StringBuilder(((str.length() + 1) + String.valueOf(valueOf).length()));
            stringBuilder.append(str);
            stringBuilder.append("=");
            stringBuilder.append(valueOf);
            list.add(stringBuilder.toString());
            return this;
        }

    }

}
