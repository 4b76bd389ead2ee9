/*
 * Implements Parcelable.Creator for LiveChatSettingsDataArgs.Settings. It reads an int, a string,
 * a boolean and two more strings, in that order, and newArray gives the typed array.
 */
package com.ralvivio.livechat.api;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.Intrinsics;

/**
 * Reads LiveChatSettingsDataArgs.Settings back in the order writeToParcel writes it.
 */
public final class SettingsCreator implements Parcelable.Creator<LiveChatSettingsDataArgs.Settings> {

    @Override
    public final LiveChatSettingsDataArgs.Settings createFromParcel(Parcel parcel) {
        Intrinsics.checkNotNullParameter(parcel, "parcel");
        // The boolean travels as an int, and any nonzero value reads as true: 1 gives true and 0
        // gives false. The read order has to match the write order exactly.
        return new LiveChatSettingsDataArgs.Settings(parcel.readInt(), parcel.readString(), parcel.readInt() != 0,
                parcel.readString(), parcel.readString());
    }

    @Override
    public final LiveChatSettingsDataArgs.Settings[] newArray(int size) {
        return new LiveChatSettingsDataArgs.Settings[size];
    }
}
