/*
 * Defines parcelable dialog events, each of which names itself through getEventName.
 * CountrySelector carries one flag, canBeClosed, which it stores in the parcel as an int.
 * NoInternet has no state and is used through its INSTANCE. Each class pairs writeToParcel with a
 * Creator in this package, and the two must agree on exactly what is written and read.
 */
package com.ixravia.bet.ui.common.navigation;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.Intrinsics;

public interface DialogNavigationEvent extends Parcelable {
    String getEventName();

    final class CountrySelector implements DialogNavigationEvent {
        public static final Creator<CountrySelector> CREATOR = new CountrySelectorCreator();
        public final boolean canBeClosed;

        public CountrySelector(boolean canBeClosed) {
            this.canBeClosed = canBeClosed;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public String getEventName() {
            return "CountrySelector";
        }

        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof CountrySelector)) {
                return false;
            }
            return this.canBeClosed == ((CountrySelector) obj).canBeClosed;
        }

        public int hashCode() {
            // These are the values Boolean.hashCode gives for true and false, so the hash follows
            // equals, which compares only canBeClosed.
            return this.canBeClosed ? 1231 : 1237;
        }

        public String toString() {
            return "CountrySelector(canBeClosed=" + this.canBeClosed + ")";
        }

        @Override
        public void writeToParcel(Parcel parcel, int flags) {
            Intrinsics.checkNotNullParameter(parcel, "dest");
            parcel.writeInt(this.canBeClosed ? 1 : 0);
        }
    }

    final class NoInternet implements DialogNavigationEvent {
        public static final NoInternet INSTANCE = new NoInternet();
        public static final Creator<NoInternet> CREATOR = new NoInternetCreator();

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public String getEventName() {
            return "NoInternet";
        }

        /**
         * Any NoInternet equals any other, even one built with new rather than taken from
         * INSTANCE, so the constant hashCode stays consistent with equals.
         */
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof NoInternet)) {
                return false;
            }
            return true;
        }

        public int hashCode() {
            return 984235036;
        }

        public String toString() {
            return "NoInternet";
        }

        @Override
        public void writeToParcel(Parcel parcel, int flags) {
            Intrinsics.checkNotNullParameter(parcel, "dest");
            // The 1 holds no state. NoInternetCreator reads one int and discards it, so both sides
            // must keep writing and reading exactly one int.
            parcel.writeInt(1);
        }
    }
}
