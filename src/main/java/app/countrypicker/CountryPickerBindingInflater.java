/*
 * Builds the picker's view binding. invoke inflates the layout, optionally attaches it to the
 * parent, then looks up the required children and wraps the root FrameLayout, a LinearLayout, a
 * ProgressBar and the RecyclerView in a ProgressRecyclerBinding. INFLATE is the shared instance
 * that CountryPickerDialogFragment hands to its base class.
 */
package app.countrypicker;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import app.ui.binding.ProgressRecyclerBinding;

import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

public final class CountryPickerBindingInflater
    extends FunctionReferenceImpl
    implements Function3 {
    /**
     * Arity 3 matches invoke's three arguments: inflater, parent and attach flag.
     */
    public static final CountryPickerBindingInflater INFLATE = new CountryPickerBindingInflater(3, ProgressRecyclerBinding.class, "inflate",
            "inflate(Landroid/view/LayoutInflater;Landroid/view/ViewGroup;Z)Lcom/ixravia/bet/databinding/FdfCountryPickerBinding;",
            0);

    @Override
    public final Object invoke(Object p0, Object p1, Object p2) {
        LayoutInflater inflater = (LayoutInflater) p0;
        ViewGroup parent = (ViewGroup) p1;
        boolean attachToParent = ((Boolean) p2).booleanValue();
        Intrinsics.checkNotNullParameter(inflater, "p0");
        // Always inflated with attach false, then added by hand when requested, so parent layout
        // params apply in both cases.
        View view = inflater.inflate(2131492894, parent, false);
        if (attachToParent) {
            // Throws if attach is requested with a null parent.
            parent.addView(view);
        }
        int missingId = 2131296507;
        LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(view, 2131296507);
        if (linearLayout != null) {
            missingId = 2131296537;
            ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(view, 2131296537);
            if (progressBar != null) {
                missingId = 2131296555;
                RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(view, 2131296555);
                if (recyclerView != null) {
                    missingId = 2131296659;
                    // This TextView must exist, but it is only checked for and not kept in the
                    // binding.
                    if (((TextView) ViewBindings.findChildViewById(view, 2131296659)) != null) {
                        FrameLayout frameLayout = (FrameLayout) view;
                        return new ProgressRecyclerBinding(frameLayout, linearLayout, progressBar, recyclerView);
                    }
                }
            }
        }
        // Reached when any lookup fails; missingId still holds the id that failed.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    public CountryPickerBindingInflater(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }
}
