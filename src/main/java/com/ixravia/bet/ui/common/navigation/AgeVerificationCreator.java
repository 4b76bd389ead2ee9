/*
 * Restores NavigationEvent.AgeVerification from a parcel. The int that writeToParcel stored is
 * read and dropped so the parcel position moves past it, and the shared INSTANCE is returned.
 */
package com.ixravia.bet.ui.common.navigation;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.Intrinsics;

public final class AgeVerificationCreator implements Parcelable.Creator {
    public final Object createFromParcel(Parcel parcel) {
        Intrinsics.checkNotNullParameter(parcel, "parcel");
        parcel.readInt();
        return NavigationEvent.AgeVerification.INSTANCE;
    }

    public final Object[] newArray(int size) {
        return new NavigationEvent.AgeVerification[size];
    }
}
