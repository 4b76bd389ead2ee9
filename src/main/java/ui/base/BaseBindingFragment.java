package ui.base;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.w_2;
import androidx.viewbinding.ViewBinding;

import renralio.RenraLioFragment;

import kotlin.jvm.functions.Function3;

/**
 * Fragment base that owns a ViewBinding only while its view exists.
 */
public abstract class BaseBindingFragment extends w_2 {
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

    public boolean usesDialogHost() {
        // True only for RenraLioFragment unless a subclass overrides this.
        if (this instanceof RenraLioFragment) {
            return true;
        }
        return false;
    }

    // Inflates the binding and returns its root view
    @Override // androidx.fragment.app.w_2
    public final View A(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        ViewBinding viewBinding = (ViewBinding) this.bindingFactory.invoke(layoutInflater, viewGroup, Boolean.FALSE);
        this.binding = viewBinding;
        return viewBinding.getRoot();
    }

    // Drops the binding together with the view
    @Override // androidx.fragment.app.w_2
    public void C() {
        // Unlike the dialog base, this sets O itself instead of calling super.C().
        this.binding = null;
        this.O = true;
    }

    @Override // androidx.fragment.app.w_2
    public final void J() {
        // onStarted runs before O is set, so subclass code sees O at its previous value.
        onStarted();
        this.O = true;
    }

    // Hook for subclasses, run when the fragment starts
    public void onStarted() {
    }
}
