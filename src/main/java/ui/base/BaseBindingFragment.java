package ui.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.viewbinding.ViewBinding;

import kotlin.jvm.functions.Function3;

import renralio.RenraLioFragment;

/**
 * Fragment base that owns a ViewBinding only while its view exists.
 */
public abstract class BaseBindingFragment extends Fragment {
    public final Function3 bindingFactory;
    public ViewBinding binding;

    public BaseBindingFragment(Function3 function3) {
        this.bindingFactory = function3;
    }

    /**
     * Throws IllegalArgumentException before the view is inflated or after it has been dropped.
     */
    public final ViewBinding requireBinding() {
        ViewBinding viewBinding = this.binding;
        if (viewBinding != null) {
            return viewBinding;
        }
        throw new IllegalArgumentException("Required value was null.");
    }

    public boolean consumesBackPress() {
        // True only for RenraLioFragment unless a subclass overrides this.
        if (this instanceof RenraLioFragment) {
            return true;
        }
        return false;
    }

    // Inflates the binding and returns its root view
    @Override // androidx.fragment.app.Fragment
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        ViewBinding viewBinding = (ViewBinding) this.bindingFactory.invoke(layoutInflater, viewGroup, Boolean.FALSE);
        this.binding = viewBinding;
        return viewBinding.getRoot();
    }

    // Drops the binding together with the view
    @Override // androidx.fragment.app.Fragment
    public void onDestroyView() {
        this.binding = null;
        super.onDestroyView();
    }

    @Override // androidx.fragment.app.Fragment
    public final void onStart() {
        // onStarted runs before the superclass call.
        onStarted();
        super.onStart();
    }

    // The screens override the one-argument form
    @Override // androidx.fragment.app.Fragment
    public final void onViewCreated(View view, Bundle bundle) {
        onViewCreated(view);
    }

    public void onViewCreated(View view) {
    }

    // Hook for subclasses, run when the fragment starts
    public void onStarted() {
    }
}
