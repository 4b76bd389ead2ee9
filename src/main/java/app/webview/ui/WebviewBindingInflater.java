/*
 * Function3 that inflates the fdf_missing_webview layout and wraps it in a ConstraintLabelBinding,
 * exposed as the shared INFLATE instance used by the webview dialog. Its arguments are a
 * LayoutInflater, an optional parent and an attach flag. It verifies that three required child
 * views exist and throws with the first missing view's resource name.
 */
package app.webview.ui;

import app.ui.binding.ConstraintLabelBinding;

import androidx.viewbinding.ViewBindings;

import com.ixravia.bet.R;

import kotlin.jvm.functions.Function3;

import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

/* Synthetic class */
public final class WebviewBindingInflater extends FunctionReferenceImpl implements Function3 {
    /**
     * The arity of 3 matches invoke's three arguments, and the strings describe the inflate method
     * this reference stands for.
     */
    public static final WebviewBindingInflater INFLATE = new WebviewBindingInflater(3, ConstraintLabelBinding.class, "inflate", "inflate(Landroid/view/LayoutInflater;Landroid/view/ViewGroup;Z)Lcom/ixravia/bet/databinding/FdfMissingWebviewBinding;", 0);

    @Override // kotlin.jvm.functions.Function3
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        LayoutInflater p0 = (LayoutInflater) obj;
        ViewGroup p1 = (ViewGroup) obj2;
        boolean booleanValue = ((Boolean) obj3).booleanValue();
        Intrinsics.checkNotNullParameter(p0, "p0");
        // Inflated with attachToRoot false so that the flag alone decides attachment. p1 is used
        // only when attaching, so a null parent works when the flag is false.
        View view = p0.inflate(R.layout.fdf_missing_webview, p1, false);
        if (booleanValue) {
            p1.addView(view);
        }
        int i;
        // Checks run in the order imageView, labelView, textView, and the first missing one is
        // reported. For example, a layout lacking both labelView and textView reports labelView.
        ImageView textView = (ImageView) ViewBindings.findChildViewById(view, R.id.imageView);
        if (textView != null) {
            TextView textView2 = (TextView) ViewBindings.findChildViewById(view, R.id.labelView);
            if (textView2 != null) {
                if (((TextView) ViewBindings.findChildViewById(view, R.id.textView)) != null) {
                    // Only the root and labelView are kept in the binding, while imageView and
                    // textView are checked for presence only.
                    return new ConstraintLabelBinding((ConstraintLayout) view, textView2);
                }
                i = R.id.textView;
            } else {
                i = R.id.labelView;
            }
        } else {
            i = R.id.imageView;
        }
        // getResourceName returns the package:id/name form, which identifies the missing view in
        // the exception message.
        String resourceName = view.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    public WebviewBindingInflater(int i, Class cls, String str, String str2, int i2) {
        super(i, cls, str, str2, i2);
    }
}
