/*
 * Restores DialogNavigationEvent.NoInternet from a parcel. The one int written by writeToParcel is
 * read and ignored, and the shared INSTANCE is returned.
 */
package com.ixravia.bet.ui.common.navigation;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.Intrinsics;

public final class NoInternetCreator implements Parcelable.Creator {
    public final Object createFromParcel(Parcel parcel) {
        Intrinsics.checkNotNullParameter(parcel, "parcel");
        parcel.readInt();
        return DialogNavigationEvent.NoInternet.INSTANCE;
    }

    public final Object[] newArray(int size) {
        return new DialogNavigationEvent.NoInternet[size];
    }
}
