/*
 * Three-argument function object that inflates the gambling risks layout and wraps its views in a
 * CheckBoxTextBinding. The fragment hands it to its base class, which calls it with an inflater, a
 * parent and an attach flag. Required child views are looked up one at a time, and if any is
 * absent it throws, naming the missing resource.
 */
package renralio;

import kotlin.jvm.functions.Function3;

import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBindings;

import app.ui.binding.CheckBoxTextBinding;

import com.ixravia.bet.R;

public final class RenraLioBindingFactory extends FunctionReferenceImpl implements Function3 {
    /**
     * Shared single instance. The arity and reference data passed here describe the function;
     * invoke does not read them.
     */
    public static final RenraLioBindingFactory INSTANCE = new RenraLioBindingFactory(3, CheckBoxTextBinding.class, "inflate", "inflate(Landroid/view/LayoutInflater;Landroid/view/ViewGroup;Z)Lcom/ixravia/bet/databinding/FragmentRenraLioBinding;", 0);

    public RenraLioBindingFactory(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }

    @Override // kotlin.jvm.functions.Function3
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        LayoutInflater inflater = (LayoutInflater) obj;
        ViewGroup parent = (ViewGroup) obj2;
        // The third argument must be a Boolean. When it is true, the root is added to parent, so
        // parent must then be non-null. Inflation itself passes false, so the view is attached at
        // most once.
        boolean booleanValue = ((Boolean) obj3).booleanValue();
        Intrinsics.checkNotNullParameter(inflater, "p0");
        View viewInflate = inflater.inflate(R.layout.fragment_gambling_risks, parent, false);
        if (booleanValue) {
            parent.addView(viewInflate);
        }
        // missingId is set to each id just before that id is looked up. When a lookup returns
        // null, missingId still holds that id, so the exception names the first view not found.
        // For example, a layout with the checkbox but no acceptedCheckboxText reports
        // acceptedCheckboxText.
        int missingId = R.id.acceptedCheckbox;
        CheckBox checkBox = (CheckBox) ViewBindings.findChildViewById(viewInflate, R.id.acceptedCheckbox);
        if (checkBox != null) {
            missingId = R.id.acceptedCheckboxText;
            TextView textView = (TextView) ViewBindings.findChildViewById(viewInflate, R.id.acceptedCheckboxText);
            if (textView != null) {
                missingId = R.id.contentContainer;
                // contentContainer and toolbarTitle must be present, but they are not kept in the
                // binding.
                if (((NestedScrollView) ViewBindings.findChildViewById(viewInflate, R.id.contentContainer)) != null) {
                    missingId = R.id.toolbarTitle;
                    if (((TextView) ViewBindings.findChildViewById(viewInflate, R.id.toolbarTitle)) != null) {
                        missingId = R.id.viewRenraLio;
                        TextView textView2 = (TextView) ViewBindings.findChildViewById(viewInflate, R.id.viewRenraLio);
                        if (textView2 != null) {
                            // The root view must be a ConstraintLayout, or this cast throws.
                            return new CheckBoxTextBinding((ConstraintLayout) viewInflate, checkBox, textView, textView2);
                        }
                    }
                }
            }
        }
        // getResourceName gives the id's full package:type/name form for the message.
        String resourceName = viewInflate.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
