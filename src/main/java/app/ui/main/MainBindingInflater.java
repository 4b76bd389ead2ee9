/*
 * Function object, shared as a single INSTANCE, that inflates the main activity layout and wraps
 * its root ConstraintLayout in a binding. Before wrapping, it checks that the fragment container
 * and version views exist and fails at once if either is absent.
 */
package app.ui.main;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.ui.binding.ConstraintLayoutBinding;

import com.ixravia.bet.R;
import com.ixravia.bet.ui.common.views.VersionTextView;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

import androidx.viewbinding.ViewBindings;

public final class MainBindingInflater extends FunctionReferenceImpl implements Function1 {
    /**
     * The constructor arguments describe the referenced inflate function; invoke does the
     * inflation itself.
     */
    public static final MainBindingInflater INSTANCE = new MainBindingInflater(1, ConstraintLayoutBinding.class, "inflate", "inflate(Landroid/view/LayoutInflater;)Lcom/ixravia/bet/databinding/ActivityMainBinding;", 0);

    public MainBindingInflater(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }

    @Override
    public final Object invoke(Object obj) {
        LayoutInflater p0 = (LayoutInflater) obj;
        Intrinsics.checkNotNullParameter(p0, "p0");
        // Inflating with a null parent and attachToRoot false returns the layout root unattached,
        // and that root is then cast to ConstraintLayout.
        View viewInflate = p0.inflate(R.layout.activity_main, (ViewGroup) null, false);
        ConstraintLayout constraintLayout = (ConstraintLayout) viewInflate;
        // i holds the ID checked last, so the error names whichever required view was missing:
        // fragmentContainer is checked first, then version.
        int i = R.id.fragmentContainer;
        if (((FrameLayout) ViewBindings.findChildViewById(viewInflate, R.id.fragmentContainer)) != null) {
            i = R.id.version;
            if (((VersionTextView) ViewBindings.findChildViewById(viewInflate, R.id.version)) != null) {
                return new ConstraintLayoutBinding(constraintLayout);
            }
        }
        // This NullPointerException reports a layout that lacks a required child view, not a null
        // reference.
        throw new NullPointerException("Missing required view with ID: ".concat(viewInflate.getResources().getResourceName(i)));
    }
}
