/*
 * Builds a FragmentEngineerSetupBinding from an inflated layout. invoke inflates the root and adds
 * it to the parent only when asked. It then requires a LinearLayout child and a RecyclerView
 * child, and throws NullPointerException with a resource name if either is absent.
 */
package app.engineer.setup;

import app.ui.binding.FragmentEngineerSetupBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.FunctionReferenceImpl;

public final class EngineerSetupBindingInflater extends FunctionReferenceImpl implements Function3 {
    /**
     * A single shared instance with arity 3; the owner, name and signature passed here are what
     * FunctionReferenceImpl reports for this reference.
     */
    public static final EngineerSetupBindingInflater INFLATER;

    static {
        INFLATER = new EngineerSetupBindingInflater(3, FragmentEngineerSetupBinding.class, "inflate", "inflate(Landroid/view/LayoutInflater;Landroid/view/ViewGroup;Z)Lcom/ixravia/bet/databinding/FragmentEngineerSetupBinding;", 0);
    }

    @Override
    public final Object invoke(final Object inflaterArg, final Object parentArg, final Object attachArg) {
        final LayoutInflater inflater = (LayoutInflater) inflaterArg;
        final ViewGroup parent = (ViewGroup) parentArg;
        final boolean attachToParent = (Boolean) attachArg;
        // Inflating with attachToParent false still lets parent supply layout params; attachment
        // is done separately below, and only when asked.
        final View root = inflater.inflate(2131492900, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // Id reported when a required child view is missing
        int missingId = 2131296504;
        // Lookups run in order. missingId moves to the RecyclerView's id only after the
        // LinearLayout is found, so the error names the first child that is absent.
        final LinearLayout layout = (LinearLayout) ViewBindings.findChildViewById(root, 2131296504);
        if (layout != null) {
            missingId = 2131296556;
            final RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(root, 2131296556);
            if (recyclerView != null) {
                return new FragmentEngineerSetupBinding((LinearLayout) root, layout, recyclerView);
            }
        }
        final String resourceName = root.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    public EngineerSetupBindingInflater(final int arity, final Class owner, final String name, final String signature, final int flags) {
        super(arity, owner, name, signature, flags);
    }
}
