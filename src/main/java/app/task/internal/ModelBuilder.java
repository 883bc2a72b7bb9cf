/*
 * Factory for the BufferPool component. It fetches the Context from the container and builds a
 * BufferPool, leaving the declared AbstractSorter dependency unused.
 */
package app.task.internal;

import android.content.Context;

import com.google.firebase.components.ComponentContainer;
import com.google.firebase.components.ComponentFactory;

public final class ModelBuilder implements ComponentFactory {
    public static final ModelBuilder INSTANCE = new ModelBuilder();

    @Override
    public final Object create(ComponentContainer cReference) {
        return new BufferPool(cReference.get(Context.class));
    }
}
