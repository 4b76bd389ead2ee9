/*
 * Defines the parcelable screen events used for navigation. Each event reports a name through
 * getEventName and a NavigationAction through getTransition. AgeVerification and EngineerSetup
 * return MOVE_FORWARD, while Browser, RenraLio, Init, UnsupportedCountry and Update return
 * REPLACE. The stateless events are reached through a static INSTANCE, write one int that their
 * Creator skips when reading, and compare equal to any object of their class. RenraLio is the only
 * event that carries data: it holds a non-null Country, written to the parcel through Java
 * serialization and read back by RenraLioCreator.
 */
package com.ixravia.bet.ui.common.navigation;

import android.os.Parcel;
import android.os.Parcelable;

import transition.NavigationAction;
import model.Country;

import kotlin.jvm.internal.Intrinsics;

public interface NavigationEvent extends Parcelable {
    String getEventName();

    /**
     * Every implementation returns a fixed constant; none depends on state, not even RenraLio's
     * country.
     */
    NavigationAction getTransition();

    final class AgeVerification implements NavigationEvent {
        /**
         * AgeVerificationCreator hands back this same object, so after a parcel round trip the
         * event is identical to INSTANCE, not just equal to it.
         */
        public static final AgeVerification INSTANCE = new AgeVerification();
        /**
         * Android looks up the static field named CREATOR to unparcel a class, so this field must
         * keep that name and stay public and static.
         */
        public static final Creator<AgeVerification> CREATOR = new AgeVerificationCreator();

        @Override
        public int describeContents() {
            // Zero means the parcelled form holds no file descriptors.
            return 0;
        }

        @Override
        public String getEventName() {
            return "AgeVerification";
        }

        @Override
        public NavigationAction getTransition() {
            return NavigationAction.MOVE_FORWARD;
        }

        /**
         * Equality goes by class alone because the class has no fields, so a second instance made
         * with new still equals INSTANCE.
         */
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof AgeVerification)) {
                return false;
            }
            return true;
        }

        /**
         * Since all instances are equal, any constant keeps equal objects hashing alike.
         */
        public int hashCode() {
            return -563020824;
        }

        public String toString() {
            return "AgeVerification";
        }

        @Override
        public void writeToParcel(Parcel parcel, int flags) {
            Intrinsics.checkNotNullParameter(parcel, "dest");
            // The int holds no state. AgeVerificationCreator reads exactly one int back, so
            // changing what is written here means changing that creator too.
            parcel.writeInt(1);
        }
    }

    final class Browser implements NavigationEvent {
        /**
         * Browser follows the same layout as AgeVerification: one shared INSTANCE, equality by
         * class only, and a constant hash.
         */
        public static final Browser INSTANCE = new Browser();
        public static final Creator<Browser> CREATOR = new BrowserCreator();

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public String getEventName() {
            return "Browser";
        }

        @Override
        public NavigationAction getTransition() {
            return NavigationAction.REPLACE;
        }

        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof Browser)) {
                return false;
            }
            return true;
        }

        public int hashCode() {
            return -1610672042;
        }

        public String toString() {
            return "Browser";
        }

        @Override
        public void writeToParcel(Parcel parcel, int flags) {
            Intrinsics.checkNotNullParameter(parcel, "dest");
            // Writes one int that BrowserCreator skips; the two must change together.
            parcel.writeInt(1);
        }
    }

    final class EngineerSetup implements NavigationEvent {
        public static final EngineerSetup INSTANCE = new EngineerSetup();
        public static final Creator<EngineerSetup> CREATOR = new EngineerSetupCreator();

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public String getEventName() {
            return "EngineerSetup";
        }

        @Override
        public NavigationAction getTransition() {
            return NavigationAction.MOVE_FORWARD;
        }

        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof EngineerSetup)) {
                return false;
            }
            return true;
        }

        public int hashCode() {
            return -1686090756;
        }

        public String toString() {
            return "EngineerSetup";
        }

        @Override
        public void writeToParcel(Parcel parcel, int flags) {
            Intrinsics.checkNotNullParameter(parcel, "dest");
            // Writes one int to match EngineerSetupCreator, which reads one int and drops it.
            parcel.writeInt(1);
        }
    }

    final class RenraLio implements NavigationEvent {
        /**
         * RenraLioCreator builds a fresh object from the serialized Country, unlike the creators
         * of the stateless events, which return an INSTANCE.
         */
        public static final Creator<RenraLio> CREATOR = new RenraLioCreator();
        /**
         * Never null because the constructor checks it, which is why hashCode can call
         * country.hashCode without a guard.
         */
        public final Country country;

        public RenraLio(Country country) {
            // Rejects null when the object is built. This also catches a null that
            // RenraLioCreator reads back from a parcel.
            Intrinsics.checkNotNullParameter(country, "country");
            this.country = country;
        }

        @Override
        public int describeContents() {
            // Serialized bytes are not a file descriptor, so the flag stays zero even though a
            // Country is written.
            return 0;
        }

        @Override
        public String getEventName() {
            return "RenraLio";
        }

        @Override
        public NavigationAction getTransition() {
            return NavigationAction.REPLACE;
        }

        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof RenraLio)) {
                return false;
            }
            // Two RenraLio events are equal exactly when their countries are equal by
            // Country.equals. areEqual also handles nulls, though the constructor already rules
            // them out.
            if (!Intrinsics.areEqual(this.country, ((RenraLio) obj).country)) {
                return false;
            }
            return true;
        }

        public int hashCode() {
            // Delegates to Country.hashCode, so events with equal countries hash alike, as long as
            // Country keeps its equals and hashCode consistent.
            return this.country.hashCode();
        }

        public String toString() {
            return "RenraLio(country=" + this.country + ")";
        }

        @Override
        public void writeToParcel(Parcel parcel, int flags) {
            Intrinsics.checkNotNullParameter(parcel, "dest");
            // Country goes through Java serialization. It must stay Serializable, and its
            // serialized form must still be readable when RenraLioCreator restores it.
            parcel.writeSerializable(this.country);
        }
    }

    final class Init implements NavigationEvent {
        /**
         * This is the object that NavigationEventBus.sendInit emits on navigationEvents.
         */
        public static final Init INSTANCE = new Init();
        public static final Creator<Init> CREATOR = new InitCreator();

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public String getEventName() {
            return "Init";
        }

        @Override
        public NavigationAction getTransition() {
            return NavigationAction.REPLACE;
        }

        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof Init)) {
                return false;
            }
            return true;
        }

        public int hashCode() {
            return 1106654882;
        }

        public String toString() {
            return "Init";
        }

        @Override
        public void writeToParcel(Parcel parcel, int flags) {
            Intrinsics.checkNotNullParameter(parcel, "dest");
            // Keeps the one-int format that InitCreator expects; InitCreator reads the value and
            // ignores it.
            parcel.writeInt(1);
        }
    }

    final class UnsupportedCountry implements NavigationEvent {
        public static final UnsupportedCountry INSTANCE = new UnsupportedCountry();
        public static final Creator<UnsupportedCountry> CREATOR = new UnsupportedCountryCreator();

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public String getEventName() {
            return "UnsupportedCountry";
        }

        @Override
        public NavigationAction getTransition() {
            return NavigationAction.REPLACE;
        }

        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof UnsupportedCountry)) {
                return false;
            }
            return true;
        }

        public int hashCode() {
            return 1340309939;
        }

        public String toString() {
            return "UnsupportedCountry";
        }

        @Override
        public void writeToParcel(Parcel parcel, int flags) {
            Intrinsics.checkNotNullParameter(parcel, "dest");
            // UnsupportedCountryCreator reads exactly one int back and discards it, so the write
            // and the read must stay paired.
            parcel.writeInt(1);
        }
    }

    final class Update implements NavigationEvent {
        public static final Update INSTANCE = new Update();
        public static final Creator<Update> CREATOR = new UpdateCreator();

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public String getEventName() {
            return "Update";
        }

        @Override
        public NavigationAction getTransition() {
            return NavigationAction.REPLACE;
        }

        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof Update)) {
                return false;
            }
            return true;
        }

        public int hashCode() {
            return -1311314469;
        }

        public String toString() {
            return "Update";
        }

        @Override
        public void writeToParcel(Parcel parcel, int flags) {
            Intrinsics.checkNotNullParameter(parcel, "dest");
            // Matches UpdateCreator, which skips one int before returning Update.INSTANCE.
            parcel.writeInt(1);
        }
    }
}
