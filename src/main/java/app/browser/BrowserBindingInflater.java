/*
 * Builds the browser screen's view binding. invoke inflates one layout and can attach it to the
 * parent. It then looks up the container, the logo and the progress views in turn and wraps them,
 * with the root, in a FragmentBrowserBinding. If a view cannot be found, it fails with the
 * resource name of the first missing one.
 */
package app.browser;

import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import app.ui.binding.FragmentBrowserBinding;

public final class BrowserBindingInflater extends FunctionReferenceImpl implements Function3 {
    /**
     * This is the shared instance. An arity of 3 matches the three arguments invoke takes, and the
     * owner, name and signature identify the referenced inflate method as a Kotlin callable
     * reference.
     */
    public static final BrowserBindingInflater INSTANCE = new BrowserBindingInflater(3, FragmentBrowserBinding.class, "inflate",
            "inflate(Landroid/view/LayoutInflater;Landroid/view/ViewGroup;Z)Lcom/ixravia/bet/databinding/FragmentBrowserBinding;",
            0);

    @Override
    public final Object invoke(Object first, Object second, Object third) {
        LayoutInflater inflater = (LayoutInflater) first;
        ViewGroup parent = (ViewGroup) second;
        boolean attachToParent = (Boolean) third;
        Intrinsics.checkNotNullParameter(inflater, "p0");
        // attachToRoot is false, so the call returns the layout's own root view, which is later
        // cast to ConstraintLayout. When attachToParent is true, the root is added to the parent
        // by hand, and a null parent then throws.
        View view = inflater.inflate(2131492899, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        // The value is updated before each lookup. If the container is found but the logo is not,
        // this already holds the logo's ID, so the error names that view.
        int missingId = 2131296356;
        FrameLayout browserContainer = (FrameLayout) ViewBindings.findChildViewById(view, 2131296356);
        if (browserContainer != null) {
            missingId = 2131296478;
            AppCompatImageView ivLoadingLogo = (AppCompatImageView) ViewBindings.findChildViewById(view, 2131296478);
            if (ivLoadingLogo != null) {
                missingId = 2131296537;
                ProgressBar pbLoading = (ProgressBar) ViewBindings.findChildViewById(view, 2131296537);
                if (pbLoading != null) {
                    return new FragmentBrowserBinding((ConstraintLayout) view, browserContainer, ivLoadingLogo, pbLoading);
                }
            }
        }
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    public BrowserBindingInflater(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }
}
