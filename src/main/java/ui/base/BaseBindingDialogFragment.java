/*
 * Base dialog fragment that builds its content from a view-binding factory. onCreateView calls the
 * factory with the inflater, the parent and false, keeps the binding and returns its root;
 * onDestroyView clears it. Subclasses read the binding through requireBinding, which works only
 * between those two callbacks, and do their view setup in the one-argument onViewCreated.
 */
package ui.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatDialogFragment;
import androidx.viewbinding.ViewBinding;

import kotlin.jvm.functions.Function3;

public abstract class BaseBindingDialogFragment extends AppCompatDialogFragment {
    public final Function3 bindingFactory;
    public ViewBinding binding;

    public BaseBindingDialogFragment(Function3 function3) {
        this.bindingFactory = function3;
    }

    /**
     * Throws IllegalArgumentException before onCreateView or after onDestroyView, because the
     * binding is null then.
     */
    public final ViewBinding requireBinding() {
        ViewBinding viewBinding = this.binding;
        if (viewBinding != null) {
            return viewBinding;
        }
        throw new IllegalArgumentException("Required value was null.");
    }

    // Inflates the binding and returns its root view
    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        ViewBinding viewBinding = (ViewBinding) this.bindingFactory.invoke(layoutInflater, viewGroup, Boolean.FALSE);
        this.binding = viewBinding;
        return viewBinding.getRoot();
    }

    // Drops the binding together with the view
    @Override
    public void onDestroyView() {
        this.binding = null;
        super.onDestroyView();
    }

    // The dialogs override the one-argument form
    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        onViewCreated(view);
    }

    public void onViewCreated(View view) {
    }
}
