package app.parcel;

import runtime.Intrinsics;

import android.content.Intent;
import android.content.IntentSender;
import android.net.Uri;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;
import android.support.v4.os.ResultReceiver;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.IntentSenderRequest;

import callback.BinderProxy;
import callback.RemoteCallback;
import callback.RemoteConstants;

import com.google.android.gms.common.Feature;
import com.google.android.gms.common.images.WebImage;
import com.google.android.gms.common.moduleinstall.ModuleInstallResponse;
import com.google.android.gms.common.moduleinstall.ModuleInstallStatusUpdate;
import com.google.android.gms.common.moduleinstall.internal.ApiFeatureRequest;
import com.google.android.gms.common.server.FavaDiagnosticsEntity;
import com.google.android.gms.common.server.converter.StringToIntConverter;
import com.google.android.gms.common.server.converter.zaa;
import com.google.android.gms.common.server.converter.zac;
import com.google.android.gms.common.server.response.FastJsonResponse;
import com.google.android.gms.common.server.response.SafeParcelResponse;
import com.google.android.gms.common.server.response.zal;
import com.google.android.gms.common.server.response.zam;
import com.google.android.gms.common.server.response.zan;
import com.google.android.gms.common.stats.WakeLockEvent;
import com.google.android.gms.fido.common.Transport;
import com.google.android.gms.fido.fido2.api.common.Attachment;
import com.google.android.gms.fido.fido2.api.common.GoogleThirdPartyPaymentExtension;
import com.google.android.gms.fido.fido2.api.common.zzab;
import com.google.android.gms.fido.fido2.api.common.zzad;
import com.google.android.gms.fido.fido2.api.common.zzz;
import com.google.android.gms.measurement.internal.zzae;
import com.google.android.gms.measurement.internal.zzaj;
import com.google.android.gms.measurement.internal.zzbc;
import com.google.android.gms.measurement.internal.zzbd;
import com.google.android.gms.measurement.internal.zzmu;
import com.google.android.gms.measurement.internal.zzno;
import com.google.android.gms.measurement.internal.zzo;
import com.google.firebase.SafeParcelReader;
import com.google.firebase.messaging.RemoteMessage;

import java.util.ArrayList;

import transport.TransportException;

import fido.parcel.AttachmentException;

/** Creator for several parcelable types; the type index picks which one is built. */
public final class TypedCreator implements Parcelable.Creator {
    public final int type;
    public TypedCreator(int type){ this.type = type; }

    @Override
    public final Object[] newArray(int size) {
        return switch (type) {
            case 0 -> new ModuleInstallResponse[size];
            case 1 -> new ModuleInstallStatusUpdate[size];
            case 2 -> new ResultReceiver[size];
            case 3 -> new ApiFeatureRequest[size];
            case 4 -> new FavaDiagnosticsEntity[size];
            case 5 -> new WebImage[size];
            case 6 -> new zzae[size];
            case 7 -> new zzaj[size];
            case 8 -> new zzbc[size];
            case 9 -> new zzbd[size];
            case 10 -> new zzmu[size];
            case 11 -> new zzo[size];
            case 12 -> new zzno[size];
            case 13 -> new RemoteMessage[size];
            case 14 -> new zaa[size];
            case 15 -> new StringToIntConverter[size];
            case 16 -> new zac[size];
            case 17 -> new ActivityResult[size];
            case 18 -> new IntentSenderRequest[size];
            case 19 -> new zam[size];
            case 20 -> new zan[size];
            case 21 -> new zal[size];
            case 22 -> new SafeParcelResponse[size];
            case 23 -> new WakeLockEvent[size];
            case 24 -> new Transport[size];
            case 25 -> new Attachment[size];
            case 26 -> new zzz[size];
            case 27 -> new zzab[size];
            case 28 -> new zzad[size];
            default -> new GoogleThirdPartyPaymentExtension[size];
        };
    }

    @Override
    public final Object createFromParcel(Parcel parcel) {
        return switch (type) {
            case 0 -> {
                int validate = SafeParcelReader.validateObjectHeader(parcel);
                boolean flag = false;
                int module = 0;
                while(parcel.dataPosition() < validate) {
                    int p1 = parcel.readInt();
                    switch ((char) p1) {
                        case '\u0001':
                            module = SafeParcelReader.readInt(parcel, p1);
                            break;
                        case '\u0002':
                            flag = SafeParcelReader.readBoolean(parcel, p1);
                            break;
                        default:
                            SafeParcelReader.skipUnknownField(parcel, p1);
                    }
                }
                SafeParcelReader.ensureAtEnd(parcel, validate);
                yield new ModuleInstallResponse(module, flag);
            }
            case 1 -> {
                int validate1 = SafeParcelReader.validateObjectHeader(parcel);
                int state = 0;
                int installErrorCode = 0;
                Long totalBytesToDownload = null;
                Long bytesDownloaded = null;
                int progressInfo = 0;
                while(parcel.dataPosition() < validate1) {
                    int p2 = parcel.readInt();
                    switch ((char) p2) {
                        case '\u0001':
                            state = SafeParcelReader.readInt(parcel, p2);
                            break;
                        case '\u0002':
                            installErrorCode = SafeParcelReader.readInt(parcel, p2);
                            break;
                        case '\u0003':
                            totalBytesToDownload = SafeParcelReader.readLongObject(parcel, p2);
                            break;
                        case '\u0004':
                            bytesDownloaded = SafeParcelReader.readLongObject(parcel, p2);
                            break;
                        case '\u0005':
                            progressInfo = SafeParcelReader.readInt(parcel, p2);
                            break;
                        default:
                            SafeParcelReader.skipUnknownField(parcel, p2);
                    }
                }
                SafeParcelReader.ensureAtEnd(parcel, validate1);
                yield new ModuleInstallStatusUpdate(state, installErrorCode, totalBytesToDownload, bytesDownloaded, progressInfo);
            }
            case 2 -> {
                ResultReceiver m = new ResultReceiver();
                IBinder b = parcel.readStrongBinder();
                // Loads the stub class; the value itself is not needed.
                int code = RemoteConstants.code;
                IInterface local = b == null ? null : b.queryLocalInterface(RemoteCallback.DESCRIPTOR);
                m.mReceiver = local instanceof RemoteCallback ? (RemoteCallback) local : null;
                if (m.mReceiver == null && b != null) {
                    BinderProxy remoteCallback = new BinderProxy();
                    remoteCallback.remote = b;
                    m.mReceiver = remoteCallback;
                }
                yield m;
            }
            case 3 -> {
                int validate3 = SafeParcelReader.validateObjectHeader(parcel);
                boolean flag1 = false;
                String comp_name = null;
                String mod_name = null;
                ArrayList<Feature> alist = null;
                while(parcel.dataPosition() < validate3) {
                    int p3 = parcel.readInt();
                    switch ((char) p3) {
                        case '\u0001':
                            alist = SafeParcelReader.createTypedList(parcel, p3, Feature.CREATOR);
                            break;
                        case '\u0002':
                            flag1 = SafeParcelReader.readBoolean(parcel, p3);
                            break;
                        case '\u0003':
                            comp_name = SafeParcelReader.createString(parcel, p3);
                            break;
                        case '\u0004':
                            mod_name = SafeParcelReader.createString(parcel, p3);
                            break;
                        default:
                            SafeParcelReader.skipUnknownField(parcel, p3);
                    }
                }
                SafeParcelReader.ensureAtEnd(parcel, validate3);
                yield new ApiFeatureRequest(alist, flag1, comp_name, mod_name);
            }
            case 4 -> {
                int validate = SafeParcelReader.validateObjectHeader(parcel);
                int i = 0;
                int j = 0;
                String str = null;
                while(parcel.dataPosition() < validate) {
                    int p5 = parcel.readInt();
                    switch ((char) p5) {
                        case '\u0001':
                            i = SafeParcelReader.readInt(parcel, p5);
                            break;
                        case '\u0002':
                            str = SafeParcelReader.createString(parcel, p5);
                            break;
                        case '\u0003':
                            j = SafeParcelReader.readInt(parcel, p5);
                            break;
                        default:
                            SafeParcelReader.skipUnknownField(parcel, p5);
                    }
                }
                SafeParcelReader.ensureAtEnd(parcel, validate);
                yield new FavaDiagnosticsEntity(str, i, j);
            }
            case 5 -> {
                int validate = SafeParcelReader.validateObjectHeader(parcel);
                Uri uri = null;
                int i = 0;
                int j = 0;
                int k = 0;
                while(parcel.dataPosition() < validate) {
                    int p6 = parcel.readInt();
                    switch ((char) p6) {
                        case '\u0001':
                            i = SafeParcelReader.readInt(parcel, p6);
                            break;
                        case '\u0002':
                            uri = (Uri) SafeParcelReader.createParcelable(parcel, p6, Uri.CREATOR);
                            break;
                        case '\u0003':
                            j = SafeParcelReader.readInt(parcel, p6);
                            break;
                        case '\u0004':
                            k = SafeParcelReader.readInt(parcel, p6);
                            break;
                        default:
                            SafeParcelReader.skipUnknownField(parcel, p6);
                    }
                }
                SafeParcelReader.ensureAtEnd(parcel, validate);
                yield new WebImage(i, uri, j, k);
            }
            case 6 -> {
                int validate54 = SafeParcelReader.validateObjectHeader(parcel);
                String name = null;
                String origin = null;
                zzno zznoVar = null;
                long creationTimestamp = 0L;
                boolean isActive = false;
                String triggerEventName = null;
                zzbd timedOutEventParams = null;
                long triggerTimeout = 0L;
                zzbd triggeredEventParams = null;
                long timeToLive = 0L;
                zzbd expiredEventParams = null;
                while(parcel.dataPosition() < validate54) {
                    int p53 = parcel.readInt();
                    switch ((char) p53) {
                        case '\u0002':
                            name = SafeParcelReader.createString(parcel, p53);
                            break;
                        case '\u0003':
                            origin = SafeParcelReader.createString(parcel, p53);
                            break;
                        case '\u0004':
                            zznoVar = (zzno) SafeParcelReader.createParcelable(parcel, p53, zzno.CREATOR);
                            break;
                        case '\u0005':
                            creationTimestamp = SafeParcelReader.readLong(parcel, p53);
                            break;
                        case '\u0006':
                            isActive = SafeParcelReader.readBoolean(parcel, p53);
                            break;
                        case '\u0007':
                            triggerEventName = SafeParcelReader.createString(parcel, p53);
                            break;
                        case '\b':
                            timedOutEventParams = (zzbd) SafeParcelReader.createParcelable(parcel, p53, zzbd.CREATOR);
                            break;
                        case '\t':
                            triggerTimeout = SafeParcelReader.readLong(parcel, p53);
                            break;
                        case '\n':
                            triggeredEventParams = (zzbd) SafeParcelReader.createParcelable(parcel, p53, zzbd.CREATOR);
                            break;
                        case '\u000b':
                            timeToLive = SafeParcelReader.readLong(parcel, p53);
                            break;
                        case '\f':
                            expiredEventParams = (zzbd) SafeParcelReader.createParcelable(parcel, p53, zzbd.CREATOR);
                            break;
                        default:
                            SafeParcelReader.skipUnknownField(parcel, p53);
                    }
                }
                SafeParcelReader.ensureAtEnd(parcel, validate54);
                yield new zzae(name, origin, zznoVar, creationTimestamp, isActive, triggerEventName, timedOutEventParams, triggerTimeout, triggeredEventParams, timeToLive, expiredEventParams);
            }
            case 7 -> {
                int validate53 = SafeParcelReader.validateObjectHeader(parcel);
                Bundle bundle = null;
                while(parcel.dataPosition() < validate53) {
                    int p52 = parcel.readInt();
                    switch ((char) p52) {
                        case '\u0001':
                            bundle = SafeParcelReader.createBundle(parcel, p52);
                            break;
                        default:
                            SafeParcelReader.skipUnknownField(parcel, p52);
                    }
                }
                SafeParcelReader.ensureAtEnd(parcel, validate53);
                yield new zzaj(bundle);
            }
            case 8 -> {
                int validate51 = SafeParcelReader.validateObjectHeader(parcel);
                Bundle bundle = null;
                while(parcel.dataPosition() < validate51) {
                    int p50 = parcel.readInt();
                    switch ((char) p50) {
                        case '\u0002':
                            bundle = SafeParcelReader.createBundle(parcel, p50);
                            break;
                        default:
                            SafeParcelReader.skipUnknownField(parcel, p50);
                    }
                }
                SafeParcelReader.ensureAtEnd(parcel, validate51);
                yield new zzbc(bundle);
            }
            case 9 -> {
                int validate49 = SafeParcelReader.validateObjectHeader(parcel);
                String description = null;
                String origin = null;
                long creationTimestamp = 0L;
                zzbc zzbcVar = null;
                while(parcel.dataPosition() < validate49) {
                    int p48 = parcel.readInt();
                    switch ((char) p48) {
                        case '\u0002':
                            origin = SafeParcelReader.createString(parcel, p48);
                            break;
                        case '\u0003':
                            zzbcVar = (zzbc) SafeParcelReader.createParcelable(parcel, p48, zzbc.CREATOR);
                            break;
                        case '\u0004':
                            description = SafeParcelReader.createString(parcel, p48);
                            break;
                        case '\u0005':
                            creationTimestamp = SafeParcelReader.readLong(parcel, p48);
                            break;
                        default:
                            SafeParcelReader.skipUnknownField(parcel, p48);
                    }
                }
                SafeParcelReader.ensureAtEnd(parcel, validate49);
                yield new zzbd(origin, zzbcVar, description, creationTimestamp);
            }
            case 10 -> {
                int validate45 = SafeParcelReader.validateObjectHeader(parcel);
                String name = null;
                long timestamp_us = 0L;
                int type = 0;
                while(parcel.dataPosition() < validate45) {
                    int p44 = parcel.readInt();
                    switch ((char) p44) {
                        case '\u0001':
                            name = SafeParcelReader.createString(parcel, p44);
                            break;
                        case '\u0002':
                            timestamp_us = SafeParcelReader.readLong(parcel, p44);
                            break;
                        case '\u0003':
                            type = SafeParcelReader.readInt(parcel, p44);
                            break;
                        default:
                            SafeParcelReader.skipUnknownField(parcel, p44);
                    }
                }
                SafeParcelReader.ensureAtEnd(parcel, validate45);
                yield new zzmu(type, timestamp_us, name);
            }
            case 11 -> {
                int validate41 = SafeParcelReader.validateObjectHeader(parcel);
                boolean allow_interests = false;
                long consent_disposition_timestamp = 0L;
                long consent_report_timestamp = 0L;
                String gmp_app_id = null;
                String app_instance_id = null;
                String resettable_device_id = null;
                String ad_id = null;
                ArrayList<String> uc = null;
                long consent_expiration_timestamp = 0L;
                String consent_disposition = null;
                String consent_report = null;
                String dma_consent_report = null;
                long app_installed_timestamp = -2147483648L;
                String ad_id_timestamp = null;
                int ckv = 0;
                long pvs = 0L;
                int cad = 0;
                String app_version = "";
                String aid = "";
                String aiid = null;
                boolean ata = false;
                long last_timestamp = 0L;
                long consent_update_timestamp = 0L;
                boolean consent_disabled_services_bool = true;
                String ssn = "";
                Boolean a2b = null;
                int test = 100;
                boolean consent_disposition_bool = false;
                String dl = "";
                String install_source = null;
                long ata_timestamp = 0L;
                boolean ad_id_storage = true;
                while(parcel.dataPosition() < validate41) {
                    int p40 = parcel.readInt();
                    switch ((char) p40) {
                        case '\u0002':
                            gmp_app_id = SafeParcelReader.createString(parcel, p40);
                            break;
                        case '\u0003':
                            app_instance_id = SafeParcelReader.createString(parcel, p40);
                            break;
                        case '\u0004':
                            resettable_device_id = SafeParcelReader.createString(parcel, p40);
                            break;
                        case '\u0005':
                            ad_id = SafeParcelReader.createString(parcel, p40);
                            break;
                        case '\u0006':
                            consent_expiration_timestamp = SafeParcelReader.readLong(parcel, p40);
                            break;
                        case '\u0007':
                            consent_disposition_timestamp = SafeParcelReader.readLong(parcel, p40);
                            break;
                        case '\b':
                            consent_report = SafeParcelReader.createString(parcel, p40);
                            break;
                        case '\t':
                            ad_id_storage = SafeParcelReader.readBoolean(parcel, p40);
                            break;
                        case '\n':
                            allow_interests = SafeParcelReader.readBoolean(parcel, p40);
                            break;
                        case '\u000b':
                            app_installed_timestamp = SafeParcelReader.readLong(parcel, p40);
                            break;
                        case '\f':
                            ad_id_timestamp = SafeParcelReader.createString(parcel, p40);
                            break;
                        case '\r':
                            consent_report_timestamp = SafeParcelReader.readLong(parcel, p40);
                            break;
                        case '\u000e':
                            consent_update_timestamp = SafeParcelReader.readLong(parcel, p40);
                            break;
                        case '\u000f':
                            ckv = SafeParcelReader.readInt(parcel, p40);
                            break;
                        case '\u0010':
                            consent_disabled_services_bool = SafeParcelReader.readBoolean(parcel, p40);
                            break;
                        case '\u0012':
                            consent_disposition_bool = SafeParcelReader.readBoolean(parcel, p40);
                            break;
                        case '\u0013':
                            install_source = SafeParcelReader.createString(parcel, p40);
                            break;
                        case '\u0015':
                            // Nullable boolean: a zero-size field means null.
                            int p47 = SafeParcelReader.readSize(parcel, p40);
                            if (p47 == 0) {
                                a2b = null;
                                break;
                            } else {
                                SafeParcelReader.checkSize(parcel, p47, 4);
                                a2b = parcel.readInt() != 0;
                                break;
                            }
                        case '\u0016':
                            last_timestamp = SafeParcelReader.readLong(parcel, p40);
                            break;
                        case '\u0017':
                            uc = SafeParcelReader.createStringList(parcel, p40);
                            break;
                        case '\u0018':
                            consent_disposition = SafeParcelReader.createString(parcel, p40);
                            break;
                        case '\u0019':
                            dl = SafeParcelReader.createString(parcel, p40);
                            break;
                        case '\u001a':
                            aid = SafeParcelReader.createString(parcel, p40);
                            break;
                        case '\u001b':
                            aiid = SafeParcelReader.createString(parcel, p40);
                            break;
                        case '\u001c':
                            ata = SafeParcelReader.readBoolean(parcel, p40);
                            break;
                        case '\u001d':
                            pvs = SafeParcelReader.readLong(parcel, p40);
                            break;
                        case '\u001e':
                            test = SafeParcelReader.readInt(parcel, p40);
                            break;
                        case '\u001f':
                            app_version = SafeParcelReader.createString(parcel, p40);
                            break;
                        case ' ':
                            cad = SafeParcelReader.readInt(parcel, p40);
                            break;
                        case '\"':
                            ata_timestamp = SafeParcelReader.readLong(parcel, p40);
                            break;
                        case '#':
                            dma_consent_report = SafeParcelReader.createString(parcel, p40);
                            break;
                        case '$':
                            ssn = SafeParcelReader.createString(parcel, p40);
                            break;
                        default:
                            SafeParcelReader.skipUnknownField(parcel, p40);
                    }
                }
                SafeParcelReader.ensureAtEnd(parcel, validate41);
                yield new zzo(gmp_app_id, app_instance_id, resettable_device_id, ad_id, consent_expiration_timestamp,
                        consent_disposition_timestamp, consent_report, ad_id_storage, allow_interests, app_installed_timestamp,
                        ad_id_timestamp, consent_report_timestamp, consent_update_timestamp,
                        ckv, consent_disabled_services_bool, consent_disposition_bool, install_source, a2b, last_timestamp, uc,
                        consent_disposition, dl, aid, aiid, ata, pvs, test,
                        app_version, cad, ata_timestamp, dma_consent_report, ssn);
            }
            case 12 -> {
                int validate29 = SafeParcelReader.validateObjectHeader(parcel);
                int origin = 0;
                long timestamp_us = 0L;
                String appId = null;
                String packageName = null;
                String processName = null;
                Long long1 = null;
                Float float1 = null;
                Double double1 = null;
                while(parcel.dataPosition() < validate29) {
                    int p28 = parcel.readInt();
                    switch ((char) p28) {
                        case '\u0001':
                            origin = SafeParcelReader.readInt(parcel, p28);
                            break;
                        case '\u0002':
                            appId = SafeParcelReader.createString(parcel, p28);
                            break;
                        case '\u0003':
                            timestamp_us = SafeParcelReader.readLong(parcel, p28);
                            break;
                        case '\u0004':
                            long1 = SafeParcelReader.readLongObject(parcel, p28);
                            break;
                        case '\u0005':
                            // Nullable float: a zero-size field means null.
                            int p31 = SafeParcelReader.readSize(parcel, p28);
                            if (p31 == 0) {
                                float1 = null;
                                break;
                            } else {
                                SafeParcelReader.checkSize(parcel, p31, 4);
                                float1 = parcel.readFloat();
                                break;
                            }
                        case '\u0006':
                            packageName = SafeParcelReader.createString(parcel, p28);
                            break;
                        case '\u0007':
                            processName = SafeParcelReader.createString(parcel, p28);
                            break;
                        case '\b':
                            double1 = SafeParcelReader.readDoubleObject(parcel, p28);
                            break;
                        default:
                            SafeParcelReader.skipUnknownField(parcel, p28);
                    }
                }
                SafeParcelReader.ensureAtEnd(parcel, validate29);
                yield new zzno(origin, appId, timestamp_us, long1, float1, packageName, processName, double1);
            }
            case 13 -> {
                int validate27 = SafeParcelReader.validateObjectHeader(parcel);
                Bundle bundle = null;
                while(parcel.dataPosition() < validate27) {
                    int p26 = parcel.readInt();
                    switch ((char) p26) {
                        case '\u0002':
                            bundle = SafeParcelReader.createBundle(parcel, p26);
                            break;
                        default:
                            SafeParcelReader.skipUnknownField(parcel, p26);
                    }
                }
                SafeParcelReader.ensureAtEnd(parcel, validate27);
                yield new RemoteMessage(bundle);
            }
            case 14 -> {
                int validate24 = SafeParcelReader.validateObjectHeader(parcel);
                int i = 0;
                StringToIntConverter stringToIntConverter = null;
                while(parcel.dataPosition() < validate24) {
                    int p25 = parcel.readInt();
                    switch ((char) p25) {
                        case '\u0001':
                            i = SafeParcelReader.readInt(parcel, p25);
                            break;
                        case '\u0002':
                            stringToIntConverter = (StringToIntConverter) SafeParcelReader.createParcelable(parcel, p25, StringToIntConverter.CREATOR);
                            break;
                        default:
                            SafeParcelReader.skipUnknownField(parcel, p25);
                    }
                }
                SafeParcelReader.ensureAtEnd(parcel, validate24);
                yield new zaa(i, stringToIntConverter);
            }
            case 15 -> {
                int validate21 = SafeParcelReader.validateObjectHeader(parcel);
                ArrayList<zac> zacArrayList = null;
                int i = 0;
                while(parcel.dataPosition() < validate21) {
                    int p22 = parcel.readInt();
                    switch ((char) p22) {
                        case '\u0001':
                            i = SafeParcelReader.readInt(parcel, p22);
                            break;
                        case '\u0002':
                            zacArrayList = SafeParcelReader.createTypedList(parcel, p22, zac.CREATOR);
                            break;
                        default:
                            SafeParcelReader.skipUnknownField(parcel, p22);
                    }
                }
                SafeParcelReader.ensureAtEnd(parcel, validate21);
                yield new StringToIntConverter(i, zacArrayList);
            }
            case 16 -> {
                int validate17 = SafeParcelReader.validateObjectHeader(parcel);
                String key = null;
                int value = 0;
                int versionCode = 0;
                while(parcel.dataPosition() < validate17) {
                    int p18 = parcel.readInt();
                    switch ((char) p18) {
                        case '\u0001':
                            versionCode = SafeParcelReader.readInt(parcel, p18);
                            break;
                        case '\u0002':
                            key = SafeParcelReader.createString(parcel, p18);
                            break;
                        case '\u0003':
                            value = SafeParcelReader.readInt(parcel, p18);
                            break;
                        default:
                            SafeParcelReader.skipUnknownField(parcel, p18);
                    }
                }
                SafeParcelReader.ensureAtEnd(parcel, validate17);
                yield new zac(key, versionCode, value);
            }
            case 17 -> new ActivityResult(parcel);
            case 18 -> {
                Intrinsics.checkNotNullParameter(parcel, "inParcel");
                Parcelable parcelable0 = parcel.readParcelable(IntentSender.class.getClassLoader());
                Intrinsics.checkNotNull(parcelable0);
                Intent intent1 = parcel.readParcelable(Intent.class.getClassLoader());
                int i = parcel.readInt();
                int i1 = parcel.readInt();
                yield new IntentSenderRequest((IntentSender)parcelable0, intent1, i, i1);
            }
            case 19 -> {
                int validate5 = SafeParcelReader.validateObjectHeader(parcel);
                int versionCode = 0;
                String str = null;
                FastJsonResponse.Field<?, ?> field = null;
                while(parcel.dataPosition() < validate5) {
                    int p6 = parcel.readInt();
                    switch ((char) p6) {
                        case '\u0001':
                            versionCode = SafeParcelReader.readInt(parcel, p6);
                            break;
                        case '\u0002':
                            str = SafeParcelReader.createString(parcel, p6);
                            break;
                        case '\u0003':
                            field = (FastJsonResponse.Field<?, ?>) SafeParcelReader.createParcelable(parcel, p6, FastJsonResponse.Field.CREATOR);
                            break;
                        default:
                            SafeParcelReader.skipUnknownField(parcel, p6);
                    }
                }
                SafeParcelReader.ensureAtEnd(parcel, validate5);
                yield new zam(versionCode, str, field);
            }
            case 20 -> {
                int validate44 = SafeParcelReader.validateObjectHeader(parcel);
                int i = 0;
                String className = null;
                ArrayList<zal> entries = null;
                while(parcel.dataPosition() < validate44) {
                    int p46 = parcel.readInt();
                    switch ((char) p46) {
                        case '\u0001':
                            i = SafeParcelReader.readInt(parcel, p46);
                            break;
                        case '\u0002':
                            entries = SafeParcelReader.createTypedList(parcel, p46, zal.CREATOR);
                            break;
                        case '\u0003':
                            className = SafeParcelReader.createString(parcel, p46);
                            break;
                        default:
                            SafeParcelReader.skipUnknownField(parcel, p46);
                    }
                }
                SafeParcelReader.ensureAtEnd(parcel, validate44);
                yield new zan(i, className, entries);
            }
            case 21 -> {
                int validate8 = SafeParcelReader.validateObjectHeader(parcel);
                int versionCode1 = 0;
                String str1 = null;
                ArrayList<zam> arrayList = null;
                while(parcel.dataPosition() < validate8) {
                    int p9 = parcel.readInt();
                    switch ((char) p9) {
                        case '\u0001':
                            versionCode1 = SafeParcelReader.readInt(parcel, p9);
                            break;
                        case '\u0002':
                            str1 = SafeParcelReader.createString(parcel, p9);
                            break;
                        case '\u0003':
                            arrayList = SafeParcelReader.createTypedList(parcel, p9, zam.CREATOR);
                            break;
                        default:
                            SafeParcelReader.skipUnknownField(parcel, p9);
                    }
                }
                SafeParcelReader.ensureAtEnd(parcel, validate8);
                yield new zal(versionCode1, str1, arrayList);
            }
            case 22 -> {
                int validate11 = SafeParcelReader.validateObjectHeader(parcel);
                int versionCode2 = 0;
                Parcel parcel1 = null;
                zan field_map = null;
                while(parcel.dataPosition() < validate11) {
                    int p12 = parcel.readInt();
                    char c1 = (char)p12;
                    switch (c1) {
                        case 1:
                            versionCode2 = SafeParcelReader.readInt(parcel, p12);
                            break;
                        case 2:
                            // Copy the raw field bytes into a parcel of their own.
                            int p13 = SafeParcelReader.readSize(parcel, p12);
                            int position14 = parcel.dataPosition();
                            if(p13 == 0) {
                                parcel1 = null;
                                break;
                            }

                            parcel1 = Parcel.obtain();
                            parcel1.appendFrom(parcel, position14, p13);
                            parcel.setDataPosition(position14 + p13);
                            break;
                        case 3:
                            field_map = (zan) SafeParcelReader.createParcelable(parcel, p12, zan.CREATOR);
                            break;
                        default:
                            SafeParcelReader.skipUnknownField(parcel, p12);
                            break;
                    }
                }
                SafeParcelReader.ensureAtEnd(parcel, validate11);
                yield new SafeParcelResponse(versionCode2, parcel1, field_map);
            }
            case 23 -> {
                int validate28 = SafeParcelReader.validateObjectHeader(parcel);
                int versionCode = 0;
                long timeMillis = 0;
                String str = null;
                int eventType = 0;
                ArrayList<String> callingPackages = null;
                int pid = 0;
                long elapsedRealtime = 0;
                String hostname = null;
                String timeoutExtraInfo = null;
                int extraCode = 0;
                float durationMillis = 0.0f;
                long data = 0L;
                String action = null;
                String packageName = null;
                boolean flag = false;

                while(parcel.dataPosition() < validate28) {
                    int p29 = parcel.readInt();
                    switch((char)p29) {
                        case '\u0001': {
                            versionCode = SafeParcelReader.readInt(parcel, p29);
                            break;
                        }
                        case '\u0002': {
                            timeMillis = SafeParcelReader.readLong(parcel, p29);
                            break;
                        }
                        case '\u0004': {
                            str = SafeParcelReader.createString(parcel, p29);
                            break;
                        }
                        case '\u0005': {
                            pid = SafeParcelReader.readInt(parcel, p29);
                            break;
                        }
                        case '\u0006': {
                            callingPackages = SafeParcelReader.createStringList(parcel, p29);
                            break;
                        }
                        case '\b': {
                            elapsedRealtime = SafeParcelReader.readLong(parcel, p29);
                            break;
                        }
                        case '\n': {
                            hostname = SafeParcelReader.createString(parcel, p29);
                            break;
                        }
                        case '\u000B': {
                            eventType = SafeParcelReader.readInt(parcel, p29);
                            break;
                        }
                        case '\f': {
                            timeoutExtraInfo = SafeParcelReader.createString(parcel, p29);
                            break;
                        }
                        case '\r': {
                            action = SafeParcelReader.createString(parcel, p29);
                            break;
                        }
                        case 14: {
                            extraCode = SafeParcelReader.readInt(parcel, p29);
                            break;
                        }
                        case 15: {
                            SafeParcelReader.checkFieldSize(parcel, p29, 4);
                            durationMillis = parcel.readFloat();
                            break;
                        }
                        case '\u0010': {
                            data = SafeParcelReader.readLong(parcel, p29);
                            break;
                        }
                        case '\u0011': {
                            packageName = SafeParcelReader.createString(parcel, p29);
                            break;
                        }
                        case '\u0012': {
                            flag = SafeParcelReader.readBoolean(parcel, p29);
                            break;
                        }
                        default: {
                            SafeParcelReader.skipUnknownField(parcel, p29);
                        }
                    }
                }
                SafeParcelReader.ensureAtEnd(parcel, validate28);
                yield new WakeLockEvent(versionCode, timeMillis, eventType, str, pid, callingPackages, timeoutExtraInfo, elapsedRealtime, extraCode, hostname, action, durationMillis, data, packageName, flag);
            }
            case 24 -> {
                String value = parcel.readString();
                try {
                    if (false) {
                        throw (TransportException) null;
                    }
                    yield Transport.fromString(value);
                }
                catch(TransportException ex) {
                    throw new RuntimeException(ex);
                }
            }
            case 25 -> {
                try {
                    yield Attachment.fromString(parcel.readString());
                }
                catch(AttachmentException ex) {
                    throw new RuntimeException(ex);
                }
            }
            case 26 -> {
                int validate3 = SafeParcelReader.validateObjectHeader(parcel);
                boolean b = false;
                while(parcel.dataPosition() < validate3) {
                    int p4 = parcel.readInt();
                    switch ((char) p4) {
                        case '\u0001':
                            b = SafeParcelReader.readBoolean(parcel, p4);
                            break;
                        default:
                            SafeParcelReader.skipUnknownField(parcel, p4);
                    }
                }
                SafeParcelReader.ensureAtEnd(parcel, validate3);
                yield new zzz(b);
            }
            case 27 -> {
                int validate31 = SafeParcelReader.validateObjectHeader(parcel);
                long devpriv_roma_thru = 0L;
                while(parcel.dataPosition() < validate31) {
                    int p32 = parcel.readInt();
                    switch ((char) p32) {
                        case '\u0001':
                            devpriv_roma_thru = SafeParcelReader.readLong(parcel, p32);
                            break;
                        default:
                            SafeParcelReader.skipUnknownField(parcel, p32);
                    }
                }
                SafeParcelReader.ensureAtEnd(parcel, validate31);
                yield new zzab(devpriv_roma_thru);
            }
            case 28 -> {
                int validate15 = SafeParcelReader.validateObjectHeader(parcel);
                boolean robustAuthVerificationCaboodle = false;
                while(parcel.dataPosition() < validate15) {
                    int p16 = parcel.readInt();
                    char c2 = (char)p16;
                    switch (c2) {
                        case '\u0001':
                            robustAuthVerificationCaboodle = SafeParcelReader.readBoolean(parcel, p16);
                            break;
                        default:
                            SafeParcelReader.skipUnknownField(parcel, p16);
                    }
                }
                SafeParcelReader.ensureAtEnd(parcel, validate15);
                yield new zzad(robustAuthVerificationCaboodle);
            }
            default -> {
                int validate6 = SafeParcelReader.validateObjectHeader(parcel);
                boolean remoteUtils = false;
                while(parcel.dataPosition() < validate6) {
                    int p7 = parcel.readInt();
                    switch ((char) p7) {
                        case '\u0001':
                            remoteUtils = SafeParcelReader.readBoolean(parcel, p7);
                            break;
                        default:
                            SafeParcelReader.skipUnknownField(parcel, p7);
                    }
                }
                SafeParcelReader.ensureAtEnd(parcel, validate6);
                yield new GoogleThirdPartyPaymentExtension(remoteUtils);
            }
        };
    }
}
