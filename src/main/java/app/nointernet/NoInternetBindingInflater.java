/*
 * Inflates the no-internet layout and wraps it in a ConstraintMessageBinding, acting as the
 * three-argument binding function handed to the base dialog fragment. It fails fast if any of five
 * expected child views is absent.
 */
package app.nointernet;

import app.ui.binding.ConstraintMessageBinding;

import kotlin.jvm.functions.Function3;

import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBindings;

public final class NoInternetBindingInflater extends FunctionReferenceImpl implements Function3 {
    /**
     * One shared reference to ConstraintMessageBinding.inflate, taking an inflater, a parent and
     * an attach flag.
     */
    public static final NoInternetBindingInflater INFLATER = new NoInternetBindingInflater(3, ConstraintMessageBinding.class, "inflate", "inflate(Landroid/view/LayoutInflater;Landroid/view/ViewGroup;Z)Lcom/ixravia/bet/databinding/FragmentNoInternetBinding;", 0);

    @Override
    public final Object invoke(Object p0, Object p1, Object p2) {
        LayoutInflater p = (LayoutInflater) p0;
        ViewGroup p1p = (ViewGroup) p1;
        boolean p2p = ((Boolean) p2).booleanValue();
        Intrinsics.checkNotNullParameter(p, "p0");
        // Inflating without attaching lets the view be added to the parent only when asked; with
        // the flag true, the parent must be non-null.
        View inflate = p.inflate(2131492904, p1p, false);
        if (p2p) {
            p1p.addView(inflate);
        }
        int id;
        TextView btnReload;
        // Each lookup assigns id before searching, and && stops at the first missing view, so id
        // then names that view for the error message. Only the reload text view is kept in the
        // binding.
        if ((btnReload = (TextView) ViewBindings.findChildViewById(inflate, id = 2131296364)) != null && (ImageView) ViewBindings.findChildViewById(inflate, id = 2131296479) != null && (AppCompatImageView) ViewBindings.findChildViewById(inflate, id = 2131296485) != null && (TextView) ViewBindings.findChildViewById(inflate, id = 2131296654) != null && (TextView) ViewBindings.findChildViewById(inflate, id = 2131296659) != null) {
            return new ConstraintMessageBinding((ConstraintLayout) inflate, btnReload);
        }
        String str = inflate.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(str));
    }

    public NoInternetBindingInflater(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }
}
