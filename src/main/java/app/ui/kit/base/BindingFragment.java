package app.ui.kit.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.CallSuper;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewbinding.ViewBinding;

/**
 * view binding fragment
 *
 * @param <T> view binding
 */
public abstract class BindingFragment<T extends ViewBinding> extends Fragment {

    /**
     * Non-null only between onCreateView and onDestroyView; read it only while the view exists.
     */
    @Nullable public T binding;

    /**
     * Inflate view binding.
     *
     * @param inflater  The LayoutInflater object that can be used to inflate
     *                  views in the fragment
     * @param container If non-null, this is the parent view that the fragment's
     *                  UI will be attached to.  The fragment should not add the view itself,
     *                  but this can be used to generate the LayoutParams of the view.
     * @return view binding
     */
    @NonNull
    public abstract T inflateBinding(@NonNull LayoutInflater inflater, @Nullable ViewGroup container);

    /**
     * Bind view binding.
     *
     * @param binding            view binding
     * @param savedInstanceState If non-null, this fragment is being re-constructed
     *                           from a previous saved state as given here.
     */
    public abstract void bindBinding(@NonNull T binding, @Nullable Bundle savedInstanceState);

    @Nullable
    @CallSuper
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
                             @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // Set before the root is returned so onViewCreated finds it. An override that skips super
        // leaves it null, and then bindBinding is never called.
        binding = inflateBinding(inflater, container);
        return binding.getRoot();
    }

    @CallSuper
    @Override
    public void onDestroyView() {
        // Cleared because the fragment can outlive its view, and the binding holds that view
        // hierarchy.
        binding = null;
        super.onDestroyView();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (binding != null) {
            bindBinding(binding, savedInstanceState);
        }
    }
}
