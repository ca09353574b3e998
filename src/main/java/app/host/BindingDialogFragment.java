package app.host;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.viewbinding.ViewBinding;

/**
 * Base of the app's dialog fragments: inflates the binding named by the subclass's type argument
 * and, once the view exists, runs the subclass's onViewCreated() hook.
 */
public abstract class BindingDialogFragment<B extends ViewBinding> extends DialogFragment {
    public B binding;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = BaseBindingFragment.inflate(getClass(), inflater, container);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        onViewCreated();
    }

    /** Fills the dialog's views; the binding exists by then. */
    public void onViewCreated() {
    }
}
