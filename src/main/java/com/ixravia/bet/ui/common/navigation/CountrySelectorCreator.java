/*
 * Rebuilds DialogNavigationEvent.CountrySelector from a parcel by turning the stored int back into
 * canBeClosed.
 */
package com.ixravia.bet.ui.common.navigation;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.Intrinsics;

public final class CountrySelectorCreator implements Parcelable.Creator {
    public final Object createFromParcel(Parcel parcel) {
        Intrinsics.checkNotNullParameter(parcel, "parcel");
        // Any nonzero value reads as true; writeToParcel stores 1 for true and 0 for false.
        return new DialogNavigationEvent.CountrySelector(parcel.readInt() != 0);
    }

    public final Object[] newArray(int size) {
        return new DialogNavigationEvent.CountrySelector[size];
    }
}
