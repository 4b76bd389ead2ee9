/*
 * Decodes Android Parcel data into one of twenty-nine parcelable types and allocates typed arrays
 * of them, with the integer given at construction choosing the type for both operations. For every
 * index except 26, createFromParcel reads an object header to learn where the object ends. It then
 * loops over field headers, switching on the low 16 bits of each header as a field id, handing the
 * full header to a typed SafeParcelReader method, and skipping ids it does not know. After the
 * loop it checks that reading stopped exactly at that end, then passes the collected values to the
 * target constructor. Index 26 hands the parcel to ParcelImpl, and any index outside 0 to 28
 * selects DeleteBytesRequest.
 */
package lorrirex;

import android.accounts.Account;
import android.app.PendingIntent;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.versionedparcelable.ParcelImpl;

import com.google.android.gms.auth.AccountChangeEvent;
import com.google.android.gms.auth.AccountChangeEventsRequest;
import com.google.android.gms.auth.AccountChangeEventsResponse;
import com.google.android.gms.auth.TokenData;
import com.google.android.gms.auth.api.accounttransfer.DeviceMetaData;
import com.google.android.gms.auth.api.accounttransfer.zzo;
import com.google.android.gms.auth.api.accounttransfer.zzs;
import com.google.android.gms.auth.api.accounttransfer.zzu;
import com.google.android.gms.auth.api.accounttransfer.zzw;
import com.google.android.gms.auth.api.identity.AuthorizationRequest;
import com.google.android.gms.auth.api.identity.AuthorizationResult;
import com.google.android.gms.auth.api.identity.BeginSignInResult;
import com.google.android.gms.auth.api.identity.GetPhoneNumberHintIntentRequest;
import com.google.android.gms.auth.api.identity.GetSignInIntentRequest;
import com.google.android.gms.auth.api.identity.SaveAccountLinkingTokenRequest;
import com.google.android.gms.auth.api.identity.SaveAccountLinkingTokenResult;
import com.google.android.gms.auth.api.identity.SavePasswordRequest;
import com.google.android.gms.auth.api.identity.SavePasswordResult;
import com.google.android.gms.auth.api.identity.SignInCredential;
import com.google.android.gms.auth.api.identity.SignInPassword;
import com.google.android.gms.auth.api.proxy.ProxyRequest;
import com.google.android.gms.auth.api.proxy.ProxyResponse;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.auth.api.signin.internal.GoogleSignInOptionsExtensionParcelable;
import com.google.android.gms.auth.api.signin.internal.SignInConfiguration;
import com.google.android.gms.auth.blockstore.DeleteBytesRequest;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.Scope;
import com.google.android.gms.common.internal.zat;
import com.google.android.gms.common.internal.zav;
import com.google.android.gms.fido.fido2.api.common.PublicKeyCredential;
import com.google.android.gms.signin.internal.zaa;
import com.google.android.gms.signin.internal.zag;
import com.google.android.gms.signin.internal.zai;
import com.google.android.gms.signin.internal.zak;

import com.google.firebase.SafeParcelReader;

import io.sentry.StringConcat;

import safeparcel.ParseException;

import java.util.ArrayList;
import java.util.HashSet;

/**
 * One instance serves one target type. The index is the only state, so a single instance can
 * decode any number of parcels. createFromParcel and newArray must stay paired index by index, so
 * that an array from newArray can hold the objects that createFromParcel builds for the same
 * index.
 */
public final class ParcelCreator implements Parcelable.Creator {

    /* Selects which parcelable type this creator reads and allocates. */
    public final int type;

    /**
     * The index is stored without a range check. Values 0 through 28 select a specific type, and
     * any other value, including a negative one, reaches the default branch of both switches and
     * so selects DeleteBytesRequest.
     */
    public ParcelCreator(int i) {
        this.type = i;
    }

    /**
     * Each call reads one object starting at the parcel's current position. On success the
     * position is left at that object's end, so data written after it can be read next. Fields
     * that never appear keep Java defaults (null, 0, false), so an object with no fields still
     * builds, with every argument at its default.
     */
    @Override
    public final Object createFromParcel(Parcel parcel) {
        // The cases share no variables or state. Each one declares its own end marker and locals,
        // so a case can be changed or removed without affecting the others, as long as its index
        // still matches newArray.
        switch (this.type) {
            case 0:
                // validateObjectHeader consumes this object's header and returns the absolute
                // position where its fields stop. The loop below tests against this value rather
                // than the parcel's total size, so data that follows this object is left unread.
                int end = SafeParcelReader.validateObjectHeader(parcel);
                Intent intent = null;
                int i = 0;
                int i2 = 0;
                // Fields may arrive in any order, because each one is matched by its id and not by
                // its position. The loop ends once the position is no longer below end.
                while (parcel.dataPosition() < end) {
                    // Each field begins with one header int. Casting it to char keeps the low 16
                    // bits as the id, so a header of 0x00080002 gives id 2. The whole int, not
                    // just the id, is passed to the reader call for that field.
                    int readInt = parcel.readInt();
                    switch ((char) readInt) {
                        case 1:
                            i2 = SafeParcelReader.readInt(parcel, readInt);
                            // continue and break act the same in these loops: each one goes back
                            // to the while test, which compares the new position with end.
                            continue;
                        case 2:
                            i = SafeParcelReader.readInt(parcel, readInt);
                            continue;
                        case 3:
                            intent = (Intent) SafeParcelReader.createParcelable(parcel, readInt, Intent.CREATOR);
                            continue;
                        default:
                            // Unknown ids are skipped instead of rejected, so a parcel carrying
                            // extra fields still decodes. The skip moves the position past that
                            // field, so the next readInt lands on the next field header.
                            SafeParcelReader.skipUnknownField(parcel, readInt);
                            continue;
                    }
                }
                // ensureAtEnd checks the position against end once the loop stops. A field whose
                // data ran past end leaves the position beyond it, and this check is where that
                // mismatch is caught.
                SafeParcelReader.ensureAtEnd(parcel, end);
                // Field 1 (i2) fills the first argument and field 2 (i) the second, the reverse of
                // the order the locals were declared in. Keep this id-to-argument mapping if the
                // locals are renamed.
                return new zaa(i2, i, intent);
            case 1:
                int end2 = SafeParcelReader.validateObjectHeader(parcel);
                ArrayList arrayList = null;
                String str = null;
                while (parcel.dataPosition() < end2) {
                    int readInt2 = parcel.readInt();
                    char c = (char) readInt2;
                    if (c == 1) {
                        // A repeated id overwrites the earlier value, so only the last occurrence
                        // of a field reaches the constructor. This holds in every case below as
                        // well.
                        arrayList = SafeParcelReader.createStringList(parcel, readInt2);
                    } else if (c != 2) {
                        SafeParcelReader.skipUnknownField(parcel, readInt2);
                    } else {
                        str = SafeParcelReader.createString(parcel, readInt2);
                    }
                }
                SafeParcelReader.ensureAtEnd(parcel, end2);
                // The arguments do not follow id order here: the string from field 2 is passed
                // first and the list from field 1 second.
                return new zag(str, arrayList);
            case 2:
                int end3 = SafeParcelReader.validateObjectHeader(parcel);
                zat innerRequest = null;
                int i3 = 0;
                while (parcel.dataPosition() < end3) {
                    int readInt3 = parcel.readInt();
                    char c2 = (char) readInt3;
                    if (c2 == 1) {
                        i3 = SafeParcelReader.readInt(parcel, readInt3);
                    } else if (c2 != 2) {
                        SafeParcelReader.skipUnknownField(parcel, readInt3);
                    } else {
                        // The nested object is built through zat.CREATOR within this field's
                        // bounds. If field 2 is absent, innerRequest stays null and zai receives
                        // null.
                        innerRequest = (zat) SafeParcelReader.createParcelable(parcel, readInt3, zat.CREATOR);
                    }
                }
                SafeParcelReader.ensureAtEnd(parcel, end3);
                return new zai(i3, innerRequest);
            case 3:
                int end4 = SafeParcelReader.validateObjectHeader(parcel);
                zav innerResponse = null;
                ConnectionResult connectionResult = null;
                int i4 = 0;
                while (parcel.dataPosition() < end4) {
                    int readInt4 = parcel.readInt();
                    char c3 = (char) readInt4;
                    if (c3 == 1) {
                        i4 = SafeParcelReader.readInt(parcel, readInt4);
                    } else if (c3 == 2) {
                        // ConnectionResult is decoded with its own CREATOR. Field 3, read just
                        // below, is decoded with zav.CREATOR, and all three values are passed in
                        // id order 1, 2, 3.
                        connectionResult = (ConnectionResult) SafeParcelReader.createParcelable(parcel, readInt4, ConnectionResult.CREATOR);
                    } else if (c3 != 3) {
                        SafeParcelReader.skipUnknownField(parcel, readInt4);
                    } else {
                        innerResponse = (zav) SafeParcelReader.createParcelable(parcel, readInt4, zav.CREATOR);
                    }
                }
                SafeParcelReader.ensureAtEnd(parcel, end4);
                return new zak(i4, connectionResult, innerResponse);
            case 4:
                int end5 = SafeParcelReader.validateObjectHeader(parcel);
                String str2 = null;
                String str3 = null;
                int i5 = 0;
                int i6 = 0;
                int i7 = 0;
                long j = 0;
                while (parcel.dataPosition() < end5) {
                    int readInt5 = parcel.readInt();
                    // This switch and the larger ones below map each id to one local. Ids above
                    // the highest case go to default and are skipped like any other unknown id.
                    switch ((char) readInt5) {
                        case 1:
                            i7 = SafeParcelReader.readInt(parcel, readInt5);
                            break;
                        case 2:
                            // readLong reads a primitive, so an absent field 2 leaves j at 0 and
                            // cannot be told apart from an explicit 0.
                            j = SafeParcelReader.readLong(parcel, readInt5);
                            break;
                        case 3:
                            str3 = SafeParcelReader.createString(parcel, readInt5);
                            break;
                        case 4:
                            i5 = SafeParcelReader.readInt(parcel, readInt5);
                            break;
                        case 5:
                            i6 = SafeParcelReader.readInt(parcel, readInt5);
                            break;
                        case 6:
                            str2 = SafeParcelReader.createString(parcel, readInt5);
                            break;
                        default:
                            SafeParcelReader.skipUnknownField(parcel, readInt5);
                            break;
                    }
                }
                SafeParcelReader.ensureAtEnd(parcel, end5);
                // The arguments follow ids 1 through 6: i7, j, str3, i5, i6, str2. The local names
                // do not match that order, so check the ids before reordering anything.
                return new AccountChangeEvent(i7, j, str3, i5, i6, str2);
            case 5:
                int end6 = SafeParcelReader.validateObjectHeader(parcel);
                String str4 = null;
                Account account = null;
                int i8 = 0;
                int i9 = 0;
                while (parcel.dataPosition() < end6) {
                    int readInt6 = parcel.readInt();
                    char c4 = (char) readInt6;
                    if (c4 == 1) {
                        i9 = SafeParcelReader.readInt(parcel, readInt6);
                    } else if (c4 == 2) {
                        i8 = SafeParcelReader.readInt(parcel, readInt6);
                    } else if (c4 == 3) {
                        str4 = SafeParcelReader.createString(parcel, readInt6);
                    } else if (c4 != 4) {
                        SafeParcelReader.skipUnknownField(parcel, readInt6);
                    } else {
                        // The Account comes from Account.CREATOR. The constructor then takes ids
                        // 1, 2, 3, 4 in order: i9, i8, str4, account.
                        account = (Account) SafeParcelReader.createParcelable(parcel, readInt6, Account.CREATOR);
                    }
                }
                SafeParcelReader.ensureAtEnd(parcel, end6);
                return new AccountChangeEventsRequest(i9, i8, str4, account);
            case 6:
                int end7 = SafeParcelReader.validateObjectHeader(parcel);
                ArrayList arrayList2 = null;
                int i10 = 0;
                while (parcel.dataPosition() < end7) {
                    int readInt7 = parcel.readInt();
                    char c5 = (char) readInt7;
                    if (c5 == 1) {
                        i10 = SafeParcelReader.readInt(parcel, readInt7);
                    } else if (c5 != 2) {
                        SafeParcelReader.skipUnknownField(parcel, readInt7);
                    } else {
                        // createTypedList builds each element with AccountChangeEvent.CREATOR. If
                        // field 2 is missing, arrayList2 stays null rather than becoming an empty
                        // list.
                        arrayList2 = SafeParcelReader.createTypedList(parcel, readInt7, AccountChangeEvent.CREATOR);
                    }
                }
                SafeParcelReader.ensureAtEnd(parcel, end7);
                return new AccountChangeEventsResponse(i10, arrayList2);
            case 7:
                int end8 = SafeParcelReader.validateObjectHeader(parcel);
                String str5 = null;
                String str6 = null;
                Long l = null;
                ArrayList arrayList3 = null;
                int i11 = 0;
                boolean z = false;
                boolean z2 = false;
                while (parcel.dataPosition() < end8) {
                    int readInt8 = parcel.readInt();
                    switch ((char) readInt8) {
                        case 1:
                            i11 = SafeParcelReader.readInt(parcel, readInt8);
                            break;
                        case 2:
                            str5 = SafeParcelReader.createString(parcel, readInt8);
                            break;
                        case 3:
                            // readLongObject yields a boxed Long. Unlike the primitive long in
                            // index 4, an absent field 3 stays null here, which is distinct from a
                            // written zero.
                            l = SafeParcelReader.readLongObject(parcel, readInt8);
                            break;
                        case 4:
                            // Fields 4 and 5 are both booleans, and which one is which depends
                            // only on the id. z comes from 4 and z2 from 5, and they are passed in
                            // that order.
                            z = SafeParcelReader.readBoolean(parcel, readInt8);
                            break;
                        case 5:
                            z2 = SafeParcelReader.readBoolean(parcel, readInt8);
                            break;
                        case 6:
                            arrayList3 = SafeParcelReader.createStringList(parcel, readInt8);
                            break;
                        case 7:
                            str6 = SafeParcelReader.createString(parcel, readInt8);
                            break;
                        default:
                            SafeParcelReader.skipUnknownField(parcel, readInt8);
                            break;
                    }
                }
                SafeParcelReader.ensureAtEnd(parcel, end8);
                // The arguments follow ids 1 through 7 in order: i11, str5, l, z, z2, arrayList3,
                // str6.
                return new TokenData(i11, str5, l, z, z2, arrayList3, str6);
            case 8:
                int end9 = SafeParcelReader.validateObjectHeader(parcel);
                // hashSet records the id of each field actually read. The constructed object
                // therefore receives a record that separates a field written with its default
                // value from one never written. Ids that are skipped are not added.
                HashSet hashSet = new HashSet();
                zzs innerDetails = null;
                ArrayList arrayList4 = null;
                int i12 = 0;
                int i13 = 0;
                while (parcel.dataPosition() < end9) {
                    int readInt9 = parcel.readInt();
                    char c6 = (char) readInt9;
                    if (c6 == 1) {
                        i13 = SafeParcelReader.readInt(parcel, readInt9);
                        // The int literal is boxed to Integer when added. A repeated id adds
                        // nothing new to the set, though the later value still replaces the
                        // earlier one.
                        hashSet.add(1);
                    } else if (c6 == 2) {
                        // Elements of field 2 are built with zzu.CREATOR. An absent field leaves
                        // arrayList4 null.
                        arrayList4 = SafeParcelReader.createTypedList(parcel, readInt9, zzu.CREATOR);
                        hashSet.add(2);
                    } else if (c6 == 3) {
                        i12 = SafeParcelReader.readInt(parcel, readInt9);
                        hashSet.add(3);
                    } else if (c6 != 4) {
                        SafeParcelReader.skipUnknownField(parcel, readInt9);
                    } else {
                        innerDetails = (zzs) SafeParcelReader.createParcelable(parcel, readInt9, zzs.CREATOR);
                        hashSet.add(4);
                    }
                }
                // Here the end check is written out instead of calling ensureAtEnd. An exact match
                // builds the object, and any other position throws.
                if (parcel.dataPosition() == end9) {
                    // The constructor takes the id set first, then ids 1, 2, 3 and 4: i13,
                    // arrayList4, i12, innerDetails.
                    return new zzo(hashSet, i13, arrayList4, i12, innerDetails);
                }
                // The message is built by StringConcat.concat from end and a fixed text, and the
                // exception also carries the parcel. No partial object is returned.
                throw new ParseException(StringConcat.concat(end9, "Overread allowed size end="), parcel);
            case 9:
                int end10 = SafeParcelReader.validateObjectHeader(parcel);
                ArrayList arrayList5 = null;
                ArrayList arrayList6 = null;
                ArrayList arrayList7 = null;
                ArrayList arrayList8 = null;
                ArrayList arrayList9 = null;
                int i14 = 0;
                while (parcel.dataPosition() < end10) {
                    int readInt10 = parcel.readInt();
                    // All five list fields use createStringList, so each one depends only on its
                    // id. Swapping two case bodies would silently swap the lists passed to zzs.
                    switch ((char) readInt10) {
                        case 1:
                            i14 = SafeParcelReader.readInt(parcel, readInt10);
                            break;
                        case 2:
                            arrayList5 = SafeParcelReader.createStringList(parcel, readInt10);
                            break;
                        case 3:
                            arrayList6 = SafeParcelReader.createStringList(parcel, readInt10);
                            break;
                        case 4:
                            arrayList7 = SafeParcelReader.createStringList(parcel, readInt10);
                            break;
                        case 5:
                            arrayList8 = SafeParcelReader.createStringList(parcel, readInt10);
                            break;
                        case 6:
                            arrayList9 = SafeParcelReader.createStringList(parcel, readInt10);
                            break;
                        default:
                            SafeParcelReader.skipUnknownField(parcel, readInt10);
                            break;
                    }
                }
                SafeParcelReader.ensureAtEnd(parcel, end10);
                // The arguments follow ids 1 through 6. A list that was never written arrives as
                // null, not as an empty list.
                return new zzs(i14, arrayList5, arrayList6, arrayList7, arrayList8, arrayList9);
            case 10:
                int end11 = SafeParcelReader.validateObjectHeader(parcel);
                String str7 = null;
                String str8 = null;
                String str9 = null;
                // hashSet2 records decoded ids the same way as in index 8. Ids 1 to 5 are tracked,
                // and unknown ids are not.
                HashSet hashSet2 = new HashSet();
                zzw innerTransfer = null;
                int i15 = 0;
                while (parcel.dataPosition() < end11) {
                    int readInt11 = parcel.readInt();
                    char c7 = (char) readInt11;
                    if (c7 == 1) {
                        i15 = SafeParcelReader.readInt(parcel, readInt11);
                        hashSet2.add(1);
                    } else if (c7 == 2) {
                        // The nested zzw is decoded with its own CREATOR inside this field's
                        // bounds. Its position checks are separate from the end check below.
                        innerTransfer = (zzw) SafeParcelReader.createParcelable(parcel, readInt11, zzw.CREATOR);
                        hashSet2.add(2);
                    } else if (c7 == 3) {
                        str9 = SafeParcelReader.createString(parcel, readInt11);
                        hashSet2.add(3);
                    } else if (c7 == 4) {
                        str8 = SafeParcelReader.createString(parcel, readInt11);
                        hashSet2.add(4);
                    } else if (c7 != 5) {
                        SafeParcelReader.skipUnknownField(parcel, readInt11);
                    } else {
                        str7 = SafeParcelReader.createString(parcel, readInt11);
                        hashSet2.add(5);
                    }
                }
                if (parcel.dataPosition() == end11) {
                    // str9, str8 and str7 hold ids 3, 4 and 5, so they are passed in id order even
                    // though their names count down.
                    return new zzu(hashSet2, i15, innerTransfer, str9, str8, str7);
                }
                // An overrun is handled the same way as in index 8: a ParseException whose message
                // is built from end, with the parcel attached.
                throw new ParseException(StringConcat.concat(end11, "Overread allowed size end="), parcel);
            case 11:
                int end12 = SafeParcelReader.validateObjectHeader(parcel);
                HashSet hashSet3 = new HashSet();
                String str10 = null;
                PendingIntent pendingIntent = null;
                DeviceMetaData deviceMetaData = null;
                byte[] bArr = null;
                int i16 = 0;
                int i17 = 0;
                while (parcel.dataPosition() < end12) {
                    int readInt12 = parcel.readInt();
                    switch ((char) readInt12) {
                        case 1:
                            i16 = SafeParcelReader.readInt(parcel, readInt12);
                            hashSet3.add(1);
                            break;
                        case 2:
                            str10 = SafeParcelReader.createString(parcel, readInt12);
                            hashSet3.add(2);
                            break;
                        case 3:
                            i17 = SafeParcelReader.readInt(parcel, readInt12);
                            hashSet3.add(3);
                            break;
                        case 4:
                            // createByteArray returns the raw bytes of field 4. Without that
                            // field, bArr stays null and zzw receives null.
                            bArr = SafeParcelReader.createByteArray(parcel, readInt12);
                            hashSet3.add(4);
                            break;
                        case 5:
                            pendingIntent = (PendingIntent) SafeParcelReader.createParcelable(parcel, readInt12, PendingIntent.CREATOR);
                            hashSet3.add(5);
                            break;
                        case 6:
                            // DeviceMetaData is decoded with its own CREATOR, the same type that
                            // index 12 decodes when it is read on its own.
                            deviceMetaData = (DeviceMetaData) SafeParcelReader.createParcelable(parcel, readInt12, DeviceMetaData.CREATOR);
                            hashSet3.add(6);
                            break;
                        default:
                            SafeParcelReader.skipUnknownField(parcel, readInt12);
                            break;
                    }
                }
                if (parcel.dataPosition() == end12) {
                    // The constructor takes the id set, then ids 1 through 6 in order: i16, str10,
                    // i17, bArr, pendingIntent, deviceMetaData.
                    return new zzw(hashSet3, i16, str10, i17, bArr, pendingIntent, deviceMetaData);
                }
                throw new ParseException(StringConcat.concat(end12, "Overread allowed size end="), parcel);
            case 12:
                int end13 = SafeParcelReader.validateObjectHeader(parcel);
                int i18 = 0;
                long j2 = 0;
                boolean z3 = false;
                boolean z4 = false;
                while (parcel.dataPosition() < end13) {
                    int readInt13 = parcel.readInt();
                    char c8 = (char) readInt13;
                    if (c8 == 1) {
                        i18 = SafeParcelReader.readInt(parcel, readInt13);
                    } else if (c8 == 2) {
                        z3 = SafeParcelReader.readBoolean(parcel, readInt13);
                    } else if (c8 == 3) {
                        j2 = SafeParcelReader.readLong(parcel, readInt13);
                    } else if (c8 != 4) {
                        SafeParcelReader.skipUnknownField(parcel, readInt13);
                    } else {
                        z4 = SafeParcelReader.readBoolean(parcel, readInt13);
                    }
                }
                SafeParcelReader.ensureAtEnd(parcel, end13);
                // The arguments follow ids 1 through 4: an int, a boolean from id 2, a long from
                // id 3, and a boolean from id 4.
                return new DeviceMetaData(i18, z3, j2, z4);
            case 13:
                int end14 = SafeParcelReader.validateObjectHeader(parcel);
                ArrayList arrayList10 = null;
                String str11 = null;
                Account account2 = null;
                Bundle bundle = null;
                String str12 = null;
                String str13 = null;
                boolean z5 = false;
                boolean z6 = false;
                boolean z7 = false;
                while (parcel.dataPosition() < end14) {
                    int readInt14 = parcel.readInt();
                    switch ((char) readInt14) {
                        case 1:
                            // Field 1 is a list of Scope objects built by Scope.CREATOR. If it is
                            // absent, arrayList10 stays null.
                            arrayList10 = SafeParcelReader.createTypedList(parcel, readInt14, Scope.CREATOR);
                            break;
                        case 2:
                            str11 = SafeParcelReader.createString(parcel, readInt14);
                            break;
                        case 3:
                            z5 = SafeParcelReader.readBoolean(parcel, readInt14);
                            break;
                        case 4:
                            z6 = SafeParcelReader.readBoolean(parcel, readInt14);
                            break;
                        case 5:
                            account2 = (Account) SafeParcelReader.createParcelable(parcel, readInt14, Account.CREATOR);
                            break;
                        case 6:
                            str12 = SafeParcelReader.createString(parcel, readInt14);
                            break;
                        case 7:
                            str13 = SafeParcelReader.createString(parcel, readInt14);
                            break;
                        case 8:
                            z7 = SafeParcelReader.readBoolean(parcel, readInt14);
                            break;
                        case 9:
                            // createBundle reads field 9 as a Bundle. An absent field leaves
                            // bundle null.
                            bundle = SafeParcelReader.createBundle(parcel, readInt14);
                            break;
                        default:
                            SafeParcelReader.skipUnknownField(parcel, readInt14);
                            break;
                    }
                }
                SafeParcelReader.ensureAtEnd(parcel, end14);
                // The nine arguments follow ids 1 through 9 in order. The three booleans come from
                // ids 3, 4 and 8.
                return new AuthorizationRequest(arrayList10, str11, z5, z6, account2, str12, str13, z7, bundle);
            case 14:
                int end15 = SafeParcelReader.validateObjectHeader(parcel);
                String str14 = null;
                String str15 = null;
                String str16 = null;
                ArrayList arrayList11 = null;
                GoogleSignInAccount googleSignInAccount = null;
                PendingIntent pendingIntent2 = null;
                while (parcel.dataPosition() < end15) {
                    int readInt15 = parcel.readInt();
                    switch ((char) readInt15) {
                        case 1:
                            str15 = SafeParcelReader.createString(parcel, readInt15);
                            break;
                        case 2:
                            str16 = SafeParcelReader.createString(parcel, readInt15);
                            break;
                        case 3:
                            str14 = SafeParcelReader.createString(parcel, readInt15);
                            break;
                        case 4:
                            arrayList11 = SafeParcelReader.createStringList(parcel, readInt15);
                            break;
                        case 5:
                            googleSignInAccount = (GoogleSignInAccount) SafeParcelReader.createParcelable(parcel, readInt15, GoogleSignInAccount.CREATOR);
                            break;
                        case 6:
                            pendingIntent2 = (PendingIntent) SafeParcelReader.createParcelable(parcel, readInt15, PendingIntent.CREATOR);
                            break;
                        default:
                            SafeParcelReader.skipUnknownField(parcel, readInt15);
                            break;
                    }
                }
                SafeParcelReader.ensureAtEnd(parcel, end15);
                // str15, str16 and str14 come from ids 1, 2 and 3 and are passed in that id order.
                // The list, account and PendingIntent follow as ids 4, 5 and 6.
                return new AuthorizationResult(str15, str16, str14, arrayList11, googleSignInAccount, pendingIntent2);
            case 15:
                int end16 = SafeParcelReader.validateObjectHeader(parcel);
                PendingIntent pendingIntent3 = null;
                while (parcel.dataPosition() < end16) {
                    int readInt16 = parcel.readInt();
                    // Only id 1 is recognized. A parcel holding nothing but other ids still
                    // decodes and yields a BeginSignInResult with a null PendingIntent.
                    if (((char) readInt16) != 1) {
                        SafeParcelReader.skipUnknownField(parcel, readInt16);
                    } else {
                        pendingIntent3 = (PendingIntent) SafeParcelReader.createParcelable(parcel, readInt16, PendingIntent.CREATOR);
                    }
                }
                SafeParcelReader.ensureAtEnd(parcel, end16);
                return new BeginSignInResult(pendingIntent3);
            case 16:
                int end17 = SafeParcelReader.validateObjectHeader(parcel);
                int i19 = 0;
                while (parcel.dataPosition() < end17) {
                    int readInt17 = parcel.readInt();
                    if (((char) readInt17) != 1) {
                        SafeParcelReader.skipUnknownField(parcel, readInt17);
                    } else {
                        // Only id 1 is read. If it is absent, GetPhoneNumberHintIntentRequest is
                        // built with 0.
                        i19 = SafeParcelReader.readInt(parcel, readInt17);
                    }
                }
                SafeParcelReader.ensureAtEnd(parcel, end17);
                return new GetPhoneNumberHintIntentRequest(i19);
            case 17:
                int end18 = SafeParcelReader.validateObjectHeader(parcel);
                String str17 = null;
                String str18 = null;
                String str19 = null;
                String str20 = null;
                boolean z8 = false;
                int i20 = 0;
                while (parcel.dataPosition() < end18) {
                    int readInt18 = parcel.readInt();
                    switch ((char) readInt18) {
                        case 1:
                            str17 = SafeParcelReader.createString(parcel, readInt18);
                            break;
                        case 2:
                            str18 = SafeParcelReader.createString(parcel, readInt18);
                            break;
                        case 3:
                            str19 = SafeParcelReader.createString(parcel, readInt18);
                            break;
                        case 4:
                            str20 = SafeParcelReader.createString(parcel, readInt18);
                            break;
                        case 5:
                            z8 = SafeParcelReader.readBoolean(parcel, readInt18);
                            break;
                        case 6:
                            i20 = SafeParcelReader.readInt(parcel, readInt18);
                            break;
                        default:
                            SafeParcelReader.skipUnknownField(parcel, readInt18);
                            break;
                    }
                }
                SafeParcelReader.ensureAtEnd(parcel, end18);
                // The arguments follow ids 1 through 6: four strings, then the boolean from id 5
                // and the int from id 6.
                return new GetSignInIntentRequest(str17, str18, str19, str20, z8, i20);
            case 18:
                int end19 = SafeParcelReader.validateObjectHeader(parcel);
                String str21 = null;
                ArrayList arrayList12 = null;
                String str22 = null;
                PendingIntent pendingIntent4 = null;
                String str23 = null;
                int i21 = 0;
                while (parcel.dataPosition() < end19) {
                    int readInt19 = parcel.readInt();
                    switch ((char) readInt19) {
                        case 1:
                            // Field 1 is a PendingIntent rather than a string, and it is passed as
                            // the first argument.
                            pendingIntent4 = (PendingIntent) SafeParcelReader.createParcelable(parcel, readInt19, PendingIntent.CREATOR);
                            break;
                        case 2:
                            str21 = SafeParcelReader.createString(parcel, readInt19);
                            break;
                        case 3:
                            str22 = SafeParcelReader.createString(parcel, readInt19);
                            break;
                        case 4:
                            arrayList12 = SafeParcelReader.createStringList(parcel, readInt19);
                            break;
                        case 5:
                            str23 = SafeParcelReader.createString(parcel, readInt19);
                            break;
                        case 6:
                            i21 = SafeParcelReader.readInt(parcel, readInt19);
                            break;
                        default:
                            SafeParcelReader.skipUnknownField(parcel, readInt19);
                            break;
                    }
                }
                SafeParcelReader.ensureAtEnd(parcel, end19);
                // The arguments follow ids 1 through 6: pendingIntent4, str21, str22, arrayList12,
                // str23, i21.
                return new SaveAccountLinkingTokenRequest(pendingIntent4, str21, str22, arrayList12, str23, i21);
            case 19:
                int end20 = SafeParcelReader.validateObjectHeader(parcel);
                PendingIntent pendingIntent5 = null;
                while (parcel.dataPosition() < end20) {
                    int readInt20 = parcel.readInt();
                    if (((char) readInt20) != 1) {
                        SafeParcelReader.skipUnknownField(parcel, readInt20);
                    } else {
                        pendingIntent5 = (PendingIntent) SafeParcelReader.createParcelable(parcel, readInt20, PendingIntent.CREATOR);
                    }
                }
                SafeParcelReader.ensureAtEnd(parcel, end20);
                // The single PendingIntent from id 1 is the only argument. It is null when id 1 is
                // missing.
                return new SaveAccountLinkingTokenResult(pendingIntent5);
            case 20:
                int end21 = SafeParcelReader.validateObjectHeader(parcel);
                SignInPassword signInPassword = null;
                String str24 = null;
                int i22 = 0;
                while (parcel.dataPosition() < end21) {
                    int readInt21 = parcel.readInt();
                    char c9 = (char) readInt21;
                    if (c9 == 1) {
                        // The nested SignInPassword is decoded with its own CREATOR. Index 23
                        // decodes the same type when it stands alone.
                        signInPassword = (SignInPassword) SafeParcelReader.createParcelable(parcel, readInt21, SignInPassword.CREATOR);
                    } else if (c9 == 2) {
                        str24 = SafeParcelReader.createString(parcel, readInt21);
                    } else if (c9 != 3) {
                        SafeParcelReader.skipUnknownField(parcel, readInt21);
                    } else {
                        i22 = SafeParcelReader.readInt(parcel, readInt21);
                    }
                }
                SafeParcelReader.ensureAtEnd(parcel, end21);
                // The arguments follow ids 1 to 3: the SignInPassword, the string, then the int.
                return new SavePasswordRequest(signInPassword, str24, i22);
            case 21:
                int end22 = SafeParcelReader.validateObjectHeader(parcel);
                PendingIntent pendingIntent6 = null;
                while (parcel.dataPosition() < end22) {
                    int readInt22 = parcel.readInt();
                    if (((char) readInt22) != 1) {
                        SafeParcelReader.skipUnknownField(parcel, readInt22);
                    } else {
                        pendingIntent6 = (PendingIntent) SafeParcelReader.createParcelable(parcel, readInt22, PendingIntent.CREATOR);
                    }
                }
                SafeParcelReader.ensureAtEnd(parcel, end22);
                // As in indexes 15 and 19, only id 1 is read, and the result wraps a PendingIntent
                // that may be null.
                return new SavePasswordResult(pendingIntent6);
            case 22:
                int end23 = SafeParcelReader.validateObjectHeader(parcel);
                String str25 = null;
                String str26 = null;
                String str27 = null;
                String str28 = null;
                Uri uri = null;
                String str29 = null;
                String str30 = null;
                String str31 = null;
                PublicKeyCredential publicKeyCredential = null;
                while (parcel.dataPosition() < end23) {
                    int readInt23 = parcel.readInt();
                    switch ((char) readInt23) {
                        case 1:
                            str25 = SafeParcelReader.createString(parcel, readInt23);
                            break;
                        case 2:
                            str26 = SafeParcelReader.createString(parcel, readInt23);
                            break;
                        case 3:
                            str27 = SafeParcelReader.createString(parcel, readInt23);
                            break;
                        case 4:
                            str28 = SafeParcelReader.createString(parcel, readInt23);
                            break;
                        case 5:
                            // The Uri in field 5 is decoded with Uri.CREATOR. Every other field up
                            // to 8 is a plain string.
                            uri = (Uri) SafeParcelReader.createParcelable(parcel, readInt23, Uri.CREATOR);
                            break;
                        case 6:
                            str29 = SafeParcelReader.createString(parcel, readInt23);
                            break;
                        case 7:
                            str30 = SafeParcelReader.createString(parcel, readInt23);
                            break;
                        case 8:
                            str31 = SafeParcelReader.createString(parcel, readInt23);
                            break;
                        case 9:
                            publicKeyCredential = (PublicKeyCredential) SafeParcelReader.createParcelable(parcel, readInt23, PublicKeyCredential.CREATOR);
                            break;
                        default:
                            SafeParcelReader.skipUnknownField(parcel, readInt23);
                            break;
                    }
                }
                SafeParcelReader.ensureAtEnd(parcel, end23);
                // The arguments follow ids 1 through 9. The PublicKeyCredential from id 9 is
                // passed last.
                return new SignInCredential(str25, str26, str27, str28, uri, str29, str30, str31, publicKeyCredential);
            case 23:
                int end24 = SafeParcelReader.validateObjectHeader(parcel);
                String str32 = null;
                String str33 = null;
                while (parcel.dataPosition() < end24) {
                    int readInt24 = parcel.readInt();
                    char c10 = (char) readInt24;
                    if (c10 == 1) {
                        str32 = SafeParcelReader.createString(parcel, readInt24);
                    } else if (c10 != 2) {
                        SafeParcelReader.skipUnknownField(parcel, readInt24);
                    } else {
                        str33 = SafeParcelReader.createString(parcel, readInt24);
                    }
                }
                SafeParcelReader.ensureAtEnd(parcel, end24);
                // Field 1 is the first argument and field 2 the second. Either one is null if
                // absent.
                return new SignInPassword(str32, str33);
            case 24:
                int end25 = SafeParcelReader.validateObjectHeader(parcel);
                int i23 = 0;
                byte[] bArr2 = null;
                Bundle bundle2 = null;
                String str34 = null;
                long j3 = 0;
                int i24 = 0;
                while (parcel.dataPosition() < end25) {
                    int readInt25 = parcel.readInt();
                    char c11 = (char) readInt25;
                    if (c11 == 1) {
                        str34 = SafeParcelReader.createString(parcel, readInt25);
                    } else if (c11 == 2) {
                        i24 = SafeParcelReader.readInt(parcel, readInt25);
                    } else if (c11 == 3) {
                        j3 = SafeParcelReader.readLong(parcel, readInt25);
                    } else if (c11 == 4) {
                        bArr2 = SafeParcelReader.createByteArray(parcel, readInt25);
                    } else if (c11 == 5) {
                        bundle2 = SafeParcelReader.createBundle(parcel, readInt25);
                    } else if (c11 != 1000) {
                        SafeParcelReader.skipUnknownField(parcel, readInt25);
                    } else {
                        i23 = SafeParcelReader.readInt(parcel, readInt25);
                    }
                }
                SafeParcelReader.ensureAtEnd(parcel, end25);
                // i23 from id 1000 is passed first, followed by ids 1 through 5 in order: str34,
                // i24, j3, bArr2, bundle2.
                return new ProxyRequest(i23, str34, i24, j3, bArr2, bundle2);
            case 25:
                int end26 = SafeParcelReader.validateObjectHeader(parcel);
                int i25 = 0;
                PendingIntent pendingIntent7 = null;
                byte[] bArr3 = null;
                Bundle bundle3 = null;
                int i26 = 0;
                int i27 = 0;
                while (parcel.dataPosition() < end26) {
                    int readInt26 = parcel.readInt();
                    char c12 = (char) readInt26;
                    if (c12 == 1) {
                        i26 = SafeParcelReader.readInt(parcel, readInt26);
                    } else if (c12 == 2) {
                        pendingIntent7 = (PendingIntent) SafeParcelReader.createParcelable(parcel, readInt26, PendingIntent.CREATOR);
                    } else if (c12 == 3) {
                        i25 = SafeParcelReader.readInt(parcel, readInt26);
                    } else if (c12 == 4) {
                        bundle3 = SafeParcelReader.createBundle(parcel, readInt26);
                    } else if (c12 == 5) {
                        bArr3 = SafeParcelReader.createByteArray(parcel, readInt26);
                    } else if (c12 != 1000) {
                        SafeParcelReader.skipUnknownField(parcel, readInt26);
                    } else {
                        // As in index 24, id 1000 is read separately from the low-numbered fields
                        // into its own local, i27.
                        i27 = SafeParcelReader.readInt(parcel, readInt26);
                    }
                }
                SafeParcelReader.ensureAtEnd(parcel, end26);
                // i27 from id 1000 comes first, then ids 1 through 5. bundle3 (id 4) comes before
                // bArr3 (id 5), which matches id order even though it differs from the order of
                // the local declarations.
                return new ProxyResponse(i27, i26, pendingIntent7, i25, bundle3, bArr3);
            case 26:
                // Index 26 does not run the header-and-field loop or any end check here. It passes
                // the parcel, at its current position, straight to the ParcelImpl constructor.
                return new ParcelImpl(parcel);
            case 27:
                int end27 = SafeParcelReader.validateObjectHeader(parcel);
                int i28 = 0;
                int i29 = 0;
                Bundle bundle4 = null;
                while (parcel.dataPosition() < end27) {
                    int readInt27 = parcel.readInt();
                    char c13 = (char) readInt27;
                    if (c13 == 1) {
                        i29 = SafeParcelReader.readInt(parcel, readInt27);
                    } else if (c13 == 2) {
                        i28 = SafeParcelReader.readInt(parcel, readInt27);
                    } else if (c13 != 3) {
                        SafeParcelReader.skipUnknownField(parcel, readInt27);
                    } else {
                        bundle4 = SafeParcelReader.createBundle(parcel, readInt27);
                    }
                }
                SafeParcelReader.ensureAtEnd(parcel, end27);
                // The arguments follow ids 1 through 3: i29, i28, bundle4.
                return new GoogleSignInOptionsExtensionParcelable(i29, i28, bundle4);
            case 28:
                int end28 = SafeParcelReader.validateObjectHeader(parcel);
                String str35 = null;
                GoogleSignInOptions googleSignInOptions = null;
                while (parcel.dataPosition() < end28) {
                    int readInt28 = parcel.readInt();
                    char c14 = (char) readInt28;
                    // Only ids 2 and 5 are read. Ids 1, 3 and 4 fall to skipUnknownField like any
                    // id not listed.
                    if (c14 == 2) {
                        str35 = SafeParcelReader.createString(parcel, readInt28);
                    } else if (c14 != 5) {
                        SafeParcelReader.skipUnknownField(parcel, readInt28);
                    } else {
                        googleSignInOptions = (GoogleSignInOptions) SafeParcelReader.createParcelable(parcel, readInt28, GoogleSignInOptions.CREATOR);
                    }
                }
                SafeParcelReader.ensureAtEnd(parcel, end28);
                // The string from id 2 is passed first and the GoogleSignInOptions from id 5
                // second.
                return new SignInConfiguration(str35, googleSignInOptions);
            // This branch serves every index other than 0 through 28, negative values included,
            // and always decodes a DeleteBytesRequest.
            default:
                int end29 = SafeParcelReader.validateObjectHeader(parcel);
                ArrayList arrayList13 = null;
                boolean z9 = false;
                while (parcel.dataPosition() < end29) {
                    int readInt29 = parcel.readInt();
                    char c15 = (char) readInt29;
                    if (c15 == 1) {
                        arrayList13 = SafeParcelReader.createStringList(parcel, readInt29);
                    } else if (c15 != 2) {
                        SafeParcelReader.skipUnknownField(parcel, readInt29);
                    } else {
                        z9 = SafeParcelReader.readBoolean(parcel, readInt29);
                    }
                }
                SafeParcelReader.ensureAtEnd(parcel, end29);
                // The list from id 1 comes first and the boolean from id 2 second. An absent list
                // arrives as null.
                return new DeleteBytesRequest(arrayList13, z9);
        }
    }

    /**
     * Allocates an array of the concrete type for this index, with every slot null. A negative
     * size throws NegativeArraySizeException, as Java array creation does. Each case must name the
     * same type that createFromParcel returns for that index, or storing a decoded object into the
     * array would fail with an ArrayStoreException.
     */
    @Override
    public final Object[] newArray(int i) {
        switch (this.type) {
            case 0:
                return new zaa[i];
            case 1:
                return new zag[i];
            case 2:
                return new zai[i];
            case 3:
                return new zak[i];
            case 4:
                return new AccountChangeEvent[i];
            case 5:
                return new AccountChangeEventsRequest[i];
            case 6:
                return new AccountChangeEventsResponse[i];
            case 7:
                return new TokenData[i];
            case 8:
                return new zzo[i];
            case 9:
                return new zzs[i];
            case 10:
                return new zzu[i];
            case 11:
                return new zzw[i];
            case 12:
                return new DeviceMetaData[i];
            case 13:
                return new AuthorizationRequest[i];
            case 14:
                return new AuthorizationResult[i];
            case 15:
                return new BeginSignInResult[i];
            case 16:
                return new GetPhoneNumberHintIntentRequest[i];
            case 17:
                return new GetSignInIntentRequest[i];
            case 18:
                return new SaveAccountLinkingTokenRequest[i];
            case 19:
                return new SaveAccountLinkingTokenResult[i];
            case 20:
                return new SavePasswordRequest[i];
            case 21:
                return new SavePasswordResult[i];
            case 22:
                return new SignInCredential[i];
            case 23:
                return new SignInPassword[i];
            case 24:
                return new ProxyRequest[i];
            case 25:
                return new ProxyResponse[i];
            case 26:
                // Index 26 allocates ParcelImpl, matching the object returned by the delegating
                // branch above.
                return new ParcelImpl[i];
            case 27:
                return new GoogleSignInOptionsExtensionParcelable[i];
            case 28:
                return new SignInConfiguration[i];
            default:
                // Any index outside 0 through 28 allocates DeleteBytesRequest, which matches the
                // default branch of createFromParcel.
                return new DeleteBytesRequest[i];
        }
    }
}
