/*
 * Inflates the init layout and builds an InitBinding from it, checking that every required child
 * view exists. If a view is missing, it throws with that view's resource name. InitFragment hands
 * the shared BINDING_INFLATER to its base constructor, and requireBinding results are later cast
 * to the InitBinding this builds.
 */
package app.init;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;

import app.ui.binding.InitBinding;

import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;
import androidx.viewbinding.ViewBindings;

public final class InitBindingInflater extends FunctionReferenceImpl implements Function3 {
    /**
     * Arity 3, InitBinding.class and the name inflate describe the function reference; invoke
     * never reads the signature string.
     */
    public static final InitBindingInflater BINDING_INFLATER = new InitBindingInflater(3, InitBinding.class, "inflate", "inflate(Landroid/view/LayoutInflater;Landroid/view/ViewGroup;Z)Lcom/ixravia/bet/databinding/FragmentInitBinding;", 0);

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        LayoutInflater layoutInflater = (LayoutInflater) obj;
        ViewGroup viewGroup = (ViewGroup) obj2;
        // Unboxing throws NullPointerException if obj3 is null.
        boolean attachToParent = (Boolean) obj3;
        // Only the inflater is checked; viewGroup may be null solely when attachToParent is false,
        // otherwise addView throws.
        Intrinsics.checkNotNullParameter(layoutInflater, "p0");
        // Inflating with attachToRoot false lets viewGroup supply layout params without attaching;
        // attachment, when asked for, is done by the addView below.
        View inflate = layoutInflater.inflate(2131492902, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        // Tracks the id being looked up so a missing view can be named in the error.
        int i = 2131296367;
        // Lookups run in a fixed order and stop at the first null, so the error names the earliest
        // missing view in this order.
        Button button = (Button) ViewBindings.findChildViewById(inflate, 2131296367);
        if (button != null) {
            i = 2131296368;
            Button button2 = (Button) ViewBindings.findChildViewById(inflate, 2131296368);
            if (button2 != null) {
                i = 2131296450;
                Group group = (Group) ViewBindings.findChildViewById(inflate, 2131296450);
                if (group != null) {
                    i = 2131296451;
                    Group group2 = (Group) ViewBindings.findChildViewById(inflate, 2131296451);
                    if (group2 != null) {
                        i = 2131296480;
                        // The three image views, the progress bar and the last text view are only
                        // checked for presence and are not kept in the binding.
                        if (((AppCompatImageView) ViewBindings.findChildViewById(inflate, 2131296480)) != null) {
                            i = 2131296481;
                            if (((AppCompatImageView) ViewBindings.findChildViewById(inflate, 2131296481)) != null) {
                                i = 2131296490;
                                if (((AppCompatImageView) ViewBindings.findChildViewById(inflate, 2131296490)) != null) {
                                    i = 2131296537;
                                    if (((ProgressBar) ViewBindings.findChildViewById(inflate, 2131296537)) != null) {
                                        i = 2131296646;
                                        TextView textView = (TextView) ViewBindings.findChildViewById(inflate, 2131296646);
                                        if (textView != null) {
                                            i = 2131296661;
                                            TextView textView2 = (TextView) ViewBindings.findChildViewById(inflate, 2131296661);
                                            if (textView2 != null) {
                                                i = 2131296662;
                                                if (((TextView) ViewBindings.findChildViewById(inflate, 2131296662)) != null) {
                                                    // The root must be a ConstraintLayout; any other
                                                    // root type throws ClassCastException here.
                                                    return new InitBinding((ConstraintLayout) inflate, button, button2, group, group2, textView, textView2);
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // E.g. if the first Group lookup returns null, i is 2131296450 here; getResourceName
        // throws Resources.NotFoundException for an unknown id.
        String resourceName = inflate.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    public InitBindingInflater(int i, Class cls, String str, String str2, int i2) {
        super(i, cls, str, str2, i2);
    }
}
