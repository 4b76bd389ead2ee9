package com.ixravia.bet.ui.common.navigation;

import android.os.Parcel;
import android.os.Parcelable;

import model.Country;

import kotlin.jvm.internal.Intrinsics;

public final class RenraLioCreator implements Parcelable.Creator {
    public final Object createFromParcel(Parcel parcel) {
        Intrinsics.checkNotNullParameter(parcel, "parcel");
        // A stored non-Country object makes the cast throw ClassCastException. A null is rejected
        // by the RenraLio constructor.
        return new NavigationEvent.RenraLio((Country) parcel.readSerializable());
    }

    public final Object[] newArray(int size) {
        return new NavigationEvent.RenraLio[size];
    }
}
