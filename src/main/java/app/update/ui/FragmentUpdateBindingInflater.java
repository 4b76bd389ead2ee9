/*
 * Inflates the update screen layout and wraps it in a FragmentUpdateBinding, exposed as a
 * three-argument function reference that takes an inflater, a parent and an attach flag. invoke
 * looks up each required child ID in a fixed sequence and builds the binding only when all of them
 * are found. Otherwise it throws, naming the first missing ID. INSTANCE is the shared reference
 * handed to the base fragment class.
 */
package app.update.ui;

import app.ui.binding.FragmentUpdateBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.FunctionReferenceImpl;

public final class FragmentUpdateBindingInflater extends FunctionReferenceImpl implements Function3 {
    /**
     * Arity 3 and the recorded inflate signature describe the reference for Kotlin reflection;
     * invoke below does the actual inflation.
     */
    public static final FragmentUpdateBindingInflater INSTANCE = new FragmentUpdateBindingInflater(3,
            FragmentUpdateBinding.class, "inflate",
            "inflate(Landroid/view/LayoutInflater;Landroid/view/ViewGroup;Z)Lcom/ixravia/bet/databinding/FragmentUpdateBinding;",
            0);

    @Override
    public final Object invoke(Object inflaterArg, Object containerArg, Object attachArg) {
        LayoutInflater layoutInflater = (LayoutInflater) inflaterArg;
        ViewGroup container = (ViewGroup) containerArg;
        boolean attachToParent = (Boolean) attachArg;
        // Inflates detached and attaches by hand afterwards, so the result is always the inflated
        // root itself, not the parent that inflate returns when its attach flag is true.
        View view = layoutInflater.inflate(2131492906, container, false);
        if (attachToParent) {
            container.addView(view);
        }
        // missingId is advanced before each lookup, so when a lookup returns null it still holds
        // that lookup's ID and the error below can name it.
        int missingId = 2131296366;
        TextView actionLayout = (TextView) ViewBindings.findChildViewById(view, 2131296366);
        if (actionLayout != null) {
            missingId = 2131296385;
            ConstraintLayout loadingOverlay = (ConstraintLayout) ViewBindings.findChildViewById(view, 2131296385);
            if (loadingOverlay != null) {
                missingId = 2131296386;
                ConstraintLayout contentLayout = (ConstraintLayout) ViewBindings.findChildViewById(view, 2131296386);
                if (contentLayout != null) {
                    missingId = 2131296479;
                    // Some children are only checked for presence and not kept in the binding; if
                    // one is absent, inflation still fails.
                    if ((AppCompatImageView) ViewBindings.findChildViewById(view, 2131296479) != null) {
                        missingId = 2131296491;
                        if ((AppCompatImageView) ViewBindings.findChildViewById(view, 2131296491) != null) {
                            missingId = 2131296544;
                            ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(view, 2131296544);
                            if (progressBar != null) {
                                missingId = 2131296638;
                                TextView progressTitle = (TextView) ViewBindings.findChildViewById(view, 2131296638);
                                if (progressTitle != null) {
                                    missingId = 2131296663;
                                    if ((TextView) ViewBindings.findChildViewById(view, 2131296663) != null) {
                                        missingId = 2131296664;
                                        if ((TextView) ViewBindings.findChildViewById(view, 2131296664) != null) {
                                            return new FragmentUpdateBinding((ConstraintLayout) view, actionLayout,
                                                    loadingOverlay, contentLayout, progressBar, progressTitle);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Example: if the first lookup fails, the message ends with the resource name of that
        // first ID, resolved through the inflated view's resources.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Passes the reflection metadata straight to FunctionReferenceImpl; INSTANCE is built through
     * it.
     */
    public FragmentUpdateBindingInflater(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }
}
