package app.task.internal;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.annotation.NonNull;

import com.google.firebase.components.Dependency;
import com.google.firebase.components.Component;

import java.util.UUID;

public class BufferPool {

    @NonNull
    public static final Component<?> COMPONENT;
    public final Context context;

    static {
        // The component declares AbstractSorter and Context as required, but ModelBuilder reads
        // only the Context.
        Component.Builder builder = Component.builder(BufferPool.class);
        builder.add(Dependency.required(AbstractSorter.class));
        builder.add(Dependency.required(Context.class));
        builder.factory(ModelBuilder.INSTANCE);
        COMPONENT = builder.build();
    }

    public BufferPool(@NonNull final Context aContext) {
        this.context = aContext;
    }

    @NonNull
    public synchronized String getInstanceId() {
        String string = preferences().getString("ml_sdk_instance_id", null);
        if (string != null) {
            return string;
        }
        String instanceId = UUID.randomUUID().toString();
        // apply() writes in the background. The new id is returned at once, and later calls read
        // it back.
        preferences().edit().putString("ml_sdk_instance_id", instanceId).apply();
        return instanceId;
    }

    public final SharedPreferences preferences() {
        return this.context.getSharedPreferences("com.google.mlkit.internal", 0);
    }
}
