/*
 * Inflates fragment_age_verification into the given parent, attaching it only when the third
 * argument is true. It returns a ViewBinding whose root is the inflated view, and the single
 * INSTANCE is handed to the fragment base.
 */
package ageverification;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import com.ixravia.bet.R;

import kotlin.jvm.functions.Function3;

/**
 * Inflates the age-verification layout for the fragment base, called as (inflater, parent,
 * attachToParent).
 */
public final class AgeVerificationBindingInflater implements Function3 {
    public static final AgeVerificationBindingInflater INSTANCE = new AgeVerificationBindingInflater();

    @Override
    public final Object invoke(Object p0, Object p1, Object p2) {
        View view = ((LayoutInflater) p0).inflate(R.layout.fragment_age_verification, (ViewGroup) p1, ((Boolean) p2).booleanValue());
        return (ViewBinding) () -> view;
    }
}
