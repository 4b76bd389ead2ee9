/*
 * Restores NavigationEvent.Update from a parcel by reading and dropping the one int that
 * writeToParcel wrote, then returning the shared INSTANCE.
 */
package com.ixravia.bet.ui.common.navigation;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.Intrinsics;

public final class UpdateCreator implements Parcelable.Creator {
    public final Object createFromParcel(Parcel parcel) {
        Intrinsics.checkNotNullParameter(parcel, "parcel");
        parcel.readInt();
        return NavigationEvent.Update.INSTANCE;
    }

    public final Object[] newArray(int size) {
        return new NavigationEvent.Update[size];
    }
}
