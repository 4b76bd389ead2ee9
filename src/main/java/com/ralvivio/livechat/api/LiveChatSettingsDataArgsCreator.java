/*
 * Implements Parcelable.Creator for LiveChatSettingsDataArgs. createFromParcel reads six strings
 * and then passes the same parcel on to Settings.CREATOR for the nested settings. newArray
 * allocates the typed array that the Parcelable contract asks for.
 */
package com.ralvivio.livechat.api;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.Intrinsics;

/**
 * Reads LiveChatSettingsDataArgs back in the order writeToParcel writes it.
 */
public final class LiveChatSettingsDataArgsCreator implements Parcelable.Creator<LiveChatSettingsDataArgs> {

    @Override
    public final LiveChatSettingsDataArgs createFromParcel(Parcel parcel) {
        Intrinsics.checkNotNullParameter(parcel, "parcel");
        // The reads depend on position: the six strings fill the constructor's first six
        // parameters in order, and the settings are read last, so any change to the write order
        // shifts every field after it.
        return new LiveChatSettingsDataArgs(parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(),
                parcel.readString(), parcel.readString(), LiveChatSettingsDataArgs.Settings.CREATOR.createFromParcel(parcel));
    }

    @Override
    public final LiveChatSettingsDataArgs[] newArray(int size) {
        return new LiveChatSettingsDataArgs[size];
    }
}
