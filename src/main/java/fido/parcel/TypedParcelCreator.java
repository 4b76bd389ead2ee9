package fido.parcel;

import android.accounts.Account;
import android.app.PendingIntent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.ResultReceiver;

import com.google.android.gms.fido.common.Transport;
import com.google.android.gms.fido.fido2.api.common.COSEAlgorithmIdentifier;
import com.google.android.gms.fido.fido2.api.common.ErrorCode;
import com.google.android.gms.fido.fido2.api.common.FidoAppIdExtension;
import com.google.android.gms.fido.fido2.api.common.FidoCredentialDetails;
import com.google.android.gms.fido.fido2.api.common.zzq;
import com.google.android.gms.fido.fido2.api.common.zzs;
import com.google.android.gms.fido.fido2.api.common.zzu;
import com.google.android.gms.fido.u2f.api.common.ChannelIdValue;
import com.google.android.gms.fido.u2f.api.common.ErrorResponseData;
import com.google.android.gms.fido.u2f.api.common.KeyHandle;
import com.google.android.gms.fido.u2f.api.common.ProtocolVersion;
import com.google.android.gms.fido.u2f.api.common.RegisterRequest;
import com.google.android.gms.fido.u2f.api.common.RegisterRequestParams;
import com.google.android.gms.fido.u2f.api.common.RegisterResponseData;
import com.google.android.gms.fido.u2f.api.common.RegisteredKey;
import com.google.android.gms.fido.u2f.api.common.SignRequestParams;
import com.google.android.gms.fido.u2f.api.common.SignResponseData;
import com.google.android.gms.identitycredentials.ClearRegistryRequest;
import com.google.android.gms.identitycredentials.ClearRegistryResponse;
import com.google.android.gms.identitycredentials.Credential;
import com.google.android.gms.identitycredentials.CredentialOption;
import com.google.android.gms.identitycredentials.GetCredentialRequest;
import com.google.android.gms.identitycredentials.GetCredentialResponse;
import com.google.android.gms.identitycredentials.PendingGetCredentialHandle;
import com.google.android.gms.identitycredentials.PendingImportCredentialsHandle;
import com.google.android.gms.identitycredentials.RegisterExportResponse;
import com.google.android.gms.identitycredentials.RegistrationRequest;
import com.google.android.gms.identitycredentials.RegistrationResponse;
import com.google.android.gms.internal.auth.zzaq;
import com.google.firebase.b_2;

import u2f.UnsupportedVersionException;

import java.util.Collections;
import java.util.List;

/**
 * Parcelable creator shared by several FIDO and identity credential types; the type
 * it reads and allocates is selected by {@link #type}.
 */
public final class TypedParcelCreator implements Parcelable.Creator<Object> {
    public final int type;

    public TypedParcelCreator(int type) {
        this.type = type;
    }

    @Override
    public final Object createFromParcel(Parcel source) {
        switch (type) {
            case 0: {
                int value = source.readInt();
                try {
                    return COSEAlgorithmIdentifier.a(value);
                } catch (UnsupportedAlgorithmException e) {
                    throw new RuntimeException(e);
                }
            }
            case 1: {
                long longValue = 0;
                byte[] firstBytes = null;
                byte[] secondBytes = null;
                byte[] thirdBytes = null;
                int dataEnd = b_2.T(source);
                while (source.dataPosition() < dataEnd) {
                    int header = source.readInt();
                    switch ((char) header) {
                        case '\u0001':
                            longValue = b_2.H(source, header);
                            break;
                        case '\u0002':
                            firstBytes = b_2.m(source, header);
                            break;
                        case '\u0003':
                            secondBytes = b_2.m(source, header);
                            break;
                        case '\u0004':
                            thirdBytes = b_2.m(source, header);
                            break;
                        default:
                            b_2.N(source, header);
                            break;
                    }
                }
                b_2.w(source, dataEnd);
                return new zzq(longValue, firstBytes, secondBytes, thirdBytes);
            }
            case 2: {
                List<zzq> zzqList = null;
                int dataEnd = b_2.T(source);
                while (source.dataPosition() < dataEnd) {
                    int header2 = source.readInt();
                    char c2 = (char) header2;
                    if (c2 != '\u0001') {
                        b_2.N(source, header2);
                    } else {
                        zzqList = b_2.u(source, header2, zzq.CREATOR);
                    }
                }
                b_2.w(source, dataEnd);
                return new zzs(zzqList);
            }
            case 3: {
                int dataEnd = b_2.T(source);
                while (source.dataPosition() < dataEnd) {
                    int header = source.readInt();
                    if ((char) header != '\u0001') {
                        b_2.N(source, header);
                    } else {
                        b_2.C(source, header);
                    }
                }
                b_2.w(source, dataEnd);
                return new zzu();
            }
            case 4: {
                int errorCodeInt = source.readInt();
                try {
                    return ErrorCode.a(errorCodeInt);
                } catch (InvalidErrorCodeException e) {
                    throw new IllegalArgumentException(e);
                }
            }
            case 5: {
                String fidoAppId = null;
                int dataEnd = b_2.T(source);
                while (source.dataPosition() < dataEnd) {
                    int header3 = source.readInt();
                    if ((char) header3 != '\u0002') {
                        b_2.N(source, header3);
                    } else {
                        fidoAppId = b_2.q(source, header3);
                    }
                }
                b_2.w(source, dataEnd);
                return new FidoAppIdExtension(fidoAppId);
            }
            case 6: {
                long longValue = 0;
                String userId = null;
                String displayName = null;
                byte[] firstBytes = null;
                byte[] userEntityId = null;
                boolean firstFlag = false;
                boolean secondFlag = false;
                boolean thirdFlag = false;
                Account account = null;
                int dataEnd = b_2.T(source);
                while (source.dataPosition() < dataEnd) {
                    int header4 = source.readInt();
                    char c3 = (char) header4;
                    switch (c3) {
                        case '\u0001':
                            userId = b_2.q(source, header4);
                            break;
                        case '\u0002':
                            displayName = b_2.q(source, header4);
                            break;
                        case '\u0003':
                            firstBytes = b_2.m(source, header4);
                            break;
                        case '\u0004':
                            userEntityId = b_2.m(source, header4);
                            break;
                        case '\u0005':
                            firstFlag = b_2.C(source, header4);
                            break;
                        case '\u0006':
                            secondFlag = b_2.C(source, header4);
                            break;
                        case '\u0007':
                            longValue = b_2.H(source, header4);
                            break;
                        case '\b':
                            account = (Account) b_2.p(source, header4, Account.CREATOR);
                            break;
                        case '\t':
                            thirdFlag = b_2.C(source, header4);
                            break;
                        default:
                            b_2.N(source, header4);
                            break;
                    }
                }
                b_2.w(source, dataEnd);
                return new FidoCredentialDetails(userId, displayName, firstBytes, userEntityId,
                        firstFlag, secondFlag, longValue, account, thirdFlag);
            }
            case 7: {
                int intValue = 0;
                String firstString = null;
                String secondString = null;
                int dataEnd = b_2.T(source);
                while (source.dataPosition() < dataEnd) {
                    int header5 = source.readInt();
                    char c4 = (char) header5;
                    if (c4 == '\u0002') {
                        intValue = b_2.F(source, header5);
                    } else if (c4 == '\u0003') {
                        firstString = b_2.q(source, header5);
                    } else if (c4 != '\u0004') {
                        b_2.N(source, header5);
                    } else {
                        secondString = b_2.q(source, header5);
                    }
                }
                b_2.w(source, dataEnd);
                return new ChannelIdValue(firstString, intValue, secondString);
            }
            case 8: {
                int errorCodeValue = source.readInt();
                com.google.android.gms.fido.u2f.api.common.ErrorCode[] codeArray = com.google.android.gms.fido.u2f.api.common.ErrorCode.values();
                int codeArrayCount = codeArray.length;
                for (int i = 0; i < codeArrayCount; i++) {
                    com.google.android.gms.fido.u2f.api.common.ErrorCode code = codeArray[i];
                    if (errorCodeValue == code.m) {
                        return code;
                    }
                }
                return com.google.android.gms.fido.u2f.api.common.ErrorCode.OTHER_ERROR;
            }
            case 9: {
                int errorCode = 0;
                String errorMessage = null;
                int dataEnd = b_2.T(source);
                while (source.dataPosition() < dataEnd) {
                    int header6 = source.readInt();
                    char c5 = (char) header6;
                    if (c5 == '\u0002') {
                        errorCode = b_2.F(source, header6);
                    } else if (c5 != '\u0003') {
                        b_2.N(source, header6);
                    } else {
                        errorMessage = b_2.q(source, header6);
                    }
                }
                b_2.w(source, dataEnd);
                return new ErrorResponseData(errorCode, errorMessage);
            }
            case 10: {
                int intValue = 0;
                byte[] bytes = null;
                String stringValue = null;
                List<Transport> transports = null;
                int dataEnd = b_2.T(source);
                while (source.dataPosition() < dataEnd) {
                    int header7 = source.readInt();
                    char c6 = (char) header7;
                    if (c6 == '\u0001') {
                        intValue = b_2.F(source, header7);
                    } else if (c6 == '\u0002') {
                        bytes = b_2.m(source, header7);
                    } else if (c6 == '\u0003') {
                        stringValue = b_2.q(source, header7);
                    } else if (c6 != '\u0004') {
                        b_2.N(source, header7);
                    } else {
                        transports = b_2.u(source, header7, Transport.CREATOR);
                    }
                }
                b_2.w(source, dataEnd);
                return new KeyHandle(intValue, bytes, stringValue, transports);
            }
            case 11: {
                String versionString = source.readString();
                try {
                    return ProtocolVersion.a(versionString);
                } catch (UnsupportedVersionException e) {
                    throw new RuntimeException(e);
                }
            }
            case 12: {
                int intValue = 0;
                String firstString = null;
                byte[] bytes = null;
                String secondString = null;
                int dataEnd = b_2.T(source);
                while (source.dataPosition() < dataEnd) {
                    int header8 = source.readInt();
                    char c7 = (char) header8;
                    if (c7 == '\u0001') {
                        intValue = b_2.F(source, header8);
                    } else if (c7 == '\u0002') {
                        firstString = b_2.q(source, header8);
                    } else if (c7 == '\u0003') {
                        bytes = b_2.m(source, header8);
                    } else if (c7 != '\u0004') {
                        b_2.N(source, header8);
                    } else {
                        secondString = b_2.q(source, header8);
                    }
                }
                b_2.w(source, dataEnd);
                return new RegisterRequest(intValue, firstString, bytes, secondString);
            }
            case 13: {
                Integer integerValue = null;
                Double doubleValue = null;
                Uri uri = null;
                List<RegisterRequest> registerRequests = null;
                List<RegisteredKey> registeredKeys = null;
                ChannelIdValue channelIdValue = null;
                String stringValue = null;
                int dataEnd = b_2.T(source);
                while (source.dataPosition() < dataEnd) {
                    int header9 = source.readInt();
                    char c8 = (char) header9;
                    switch (c8) {
                        case '\u0002':
                            integerValue = b_2.G(source, header9);
                            break;
                        case '\u0003':
                            doubleValue = b_2.D(source, header9);
                            break;
                        case '\u0004':
                            uri = (Uri) b_2.p(source, header9, Uri.CREATOR);
                            break;
                        case '\u0005':
                            registerRequests = b_2.u(source, header9, RegisterRequest.CREATOR);
                            break;
                        case '\u0006':
                            registeredKeys = b_2.u(source, header9, RegisteredKey.CREATOR);
                            break;
                        case '\u0007':
                            channelIdValue = (ChannelIdValue) b_2.p(source, header9, ChannelIdValue.CREATOR);
                            break;
                        case '\b':
                            stringValue = b_2.q(source, header9);
                            break;
                        default:
                            b_2.N(source, header9);
                            break;
                    }
                }
                b_2.w(source, dataEnd);
                return new RegisterRequestParams(integerValue, doubleValue, uri, registerRequests,
                        registeredKeys, channelIdValue, stringValue);
            }
            case 14: {
                byte[] bytes = null;
                String firstString = null;
                String secondString = null;
                int dataEnd = b_2.T(source);
                while (source.dataPosition() < dataEnd) {
                    int header10 = source.readInt();
                    char c9 = (char) header10;
                    if (c9 == '\u0002') {
                        bytes = b_2.m(source, header10);
                    } else if (c9 == '\u0003') {
                        firstString = b_2.q(source, header10);
                    } else if (c9 != '\u0004') {
                        b_2.N(source, header10);
                    } else {
                        secondString = b_2.q(source, header10);
                    }
                }
                b_2.w(source, dataEnd);
                return new RegisterResponseData(firstString, secondString, bytes);
            }
            case 15: {
                KeyHandle keyHandle = null;
                String firstString = null;
                String appId = null;
                int dataEnd = b_2.T(source);
                while (source.dataPosition() < dataEnd) {
                    int header11 = source.readInt();
                    char c10 = (char) header11;
                    if (c10 != '\u0002') {
                        if (c10 == '\u0003') {
                            firstString = b_2.q(source, header11);
                        } else if (c10 != '\u0004') {
                            b_2.N(source, header11);
                        } else {
                            appId = b_2.q(source, header11);
                        }
                    } else {
                        keyHandle = (KeyHandle) b_2.p(source, header11, KeyHandle.CREATOR);
                    }
                }
                b_2.w(source, dataEnd);
                return new RegisteredKey(keyHandle, firstString, appId);
            }
            case 16: {
                Integer integerValue = null;
                Double doubleValue = null;
                Uri uri = null;
                byte[] bytes = null;
                List<RegisteredKey> registeredKeys = null;
                ChannelIdValue channelIdValue = null;
                String stringValue = null;
                int dataEnd = b_2.T(source);
                while (source.dataPosition() < dataEnd) {
                    int header12 = source.readInt();
                    char c11 = (char) header12;
                    switch (c11) {
                        case '\u0002':
                            integerValue = b_2.G(source, header12);
                            break;
                        case '\u0003':
                            doubleValue = b_2.D(source, header12);
                            break;
                        case '\u0004':
                            uri = (Uri) b_2.p(source, header12, Uri.CREATOR);
                            break;
                        case '\u0005':
                            bytes = b_2.m(source, header12);
                            break;
                        case '\u0006':
                            registeredKeys = b_2.u(source, header12, RegisteredKey.CREATOR);
                            break;
                        case '\u0007':
                            channelIdValue = (ChannelIdValue) b_2.p(source, header12, ChannelIdValue.CREATOR);
                            break;
                        case '\b':
                            stringValue = b_2.q(source, header12);
                            break;
                        default:
                            b_2.N(source, header12);
                            break;
                    }
                }
                b_2.w(source, dataEnd);
                return new SignRequestParams(integerValue, doubleValue, uri, bytes,
                        registeredKeys, channelIdValue, stringValue);
            }
            case 17: {
                byte[] firstBytes = null;
                String stringValue = null;
                byte[] secondBytes = null;
                byte[] thirdBytes = null;
                int dataEnd = b_2.T(source);
                while (source.dataPosition() < dataEnd) {
                    int header13 = source.readInt();
                    char c12 = (char) header13;
                    if (c12 == '\u0002') {
                        firstBytes = b_2.m(source, header13);
                    } else if (c12 == '\u0003') {
                        stringValue = b_2.q(source, header13);
                    } else if (c12 == '\u0004') {
                        secondBytes = b_2.m(source, header13);
                    } else if (c12 != '\u0005') {
                        b_2.N(source, header13);
                    } else {
                        thirdBytes = b_2.m(source, header13);
                    }
                }
                b_2.w(source, dataEnd);
                return new SignResponseData(firstBytes, stringValue, secondBytes,
                        thirdBytes);
            }
            case 18: {
                int dataEnd = b_2.T(source);
                while (source.dataPosition() < dataEnd) {
                    int header14 = source.readInt();
                    b_2.N(source, header14);
                }
                b_2.w(source, dataEnd);
                return new ClearRegistryRequest();
            }
            case 19: {
                boolean flag = false;
                int dataEnd = b_2.T(source);
                while (source.dataPosition() < dataEnd) {
                    int header15 = source.readInt();
                    if ((char) header15 != '\u0001') {
                        b_2.N(source, header15);
                    } else {
                        flag = b_2.C(source, header15);
                    }
                }
                b_2.w(source, dataEnd);
                return new ClearRegistryResponse(flag);
            }
            case 20: {
                String stringValue = null;
                Bundle data = null;
                int dataEnd = b_2.T(source);
                while (source.dataPosition() < dataEnd) {
                    int header16 = source.readInt();
                    char c13 = (char) header16;
                    if (c13 != '\u0001') {
                        if (c13 != '\u0002') {
                            b_2.N(source, header16);
                        } else {
                            data = b_2.l(source, header16);
                        }
                    } else {
                        stringValue = b_2.q(source, header16);
                    }
                }
                b_2.w(source, dataEnd);
                return new Credential(stringValue, data);
            }
            case 21: {
                String optionType = "";
                String visualRepresentationResourceId = "";
                String credentialRetrievalData = "";
                String id = null;
                Bundle candidateQueryData = null;
                Bundle credentialRetrievalRequest = null;
                int dataEnd = b_2.T(source);
                while (source.dataPosition() < dataEnd) {
                    int header17 = source.readInt();
                    char c14 = (char) header17;
                    switch (c14) {
                        case '\u0001':
                            optionType = b_2.q(source, header17);
                            break;
                        case '\u0002':
                            candidateQueryData = b_2.l(source, header17);
                            break;
                        case '\u0003':
                            credentialRetrievalRequest = b_2.l(source, header17);
                            break;
                        case '\u0004':
                            id = b_2.q(source, header17);
                            break;
                        case '\u0005':
                            visualRepresentationResourceId = b_2.q(source, header17);
                            break;
                        case '\u0006':
                            credentialRetrievalData = b_2.q(source, header17);
                            break;
                        default:
                            b_2.N(source, header17);
                            break;
                    }
                }
                b_2.w(source, dataEnd);
                return new CredentialOption(optionType, candidateQueryData, credentialRetrievalRequest,
                        id, visualRepresentationResourceId, credentialRetrievalData);
            }
            case 22: {
                List<CredentialOption> credentialOptions = null;
                Bundle requestData = null;
                String stringValue = null;
                ResultReceiver resultReceiver = null;
                int dataEnd = b_2.T(source);
                while (source.dataPosition() < dataEnd) {
                    int header18 = source.readInt();
                    char c15 = (char) header18;
                    if (c15 == '\u0001') {
                        credentialOptions = b_2.u(source, header18, CredentialOption.CREATOR);
                    } else if (c15 == '\u0002') {
                        requestData = b_2.l(source, header18);
                    } else if (c15 == '\u0003') {
                        stringValue = b_2.q(source, header18);
                    } else if (c15 != '\u0004') {
                        b_2.N(source, header18);
                    } else {
                        resultReceiver = (ResultReceiver) b_2.p(source, header18, ResultReceiver.CREATOR);
                    }
                }
                b_2.w(source, dataEnd);
                return new GetCredentialRequest(credentialOptions, requestData, stringValue, resultReceiver);
            }
            case 23: {
                Credential credential = null;
                int dataEnd = b_2.T(source);
                while (source.dataPosition() < dataEnd) {
                    int header19 = source.readInt();
                    if ((char) header19 != '\u0001') {
                        b_2.N(source, header19);
                    } else {
                        credential = (Credential) b_2.p(source, header19, Credential.CREATOR);
                    }
                }
                b_2.w(source, dataEnd);
                return new GetCredentialResponse(credential);
            }
            case 24: {
                PendingIntent pendingIntent = null;
                int dataEnd = b_2.T(source);
                while (source.dataPosition() < dataEnd) {
                    int header20 = source.readInt();
                    if ((char) header20 != '\u0001') {
                        b_2.N(source, header20);
                    } else {
                        pendingIntent = (PendingIntent) b_2.p(source, header20, PendingIntent.CREATOR);
                    }
                }
                b_2.w(source, dataEnd);
                return new PendingGetCredentialHandle(pendingIntent);
            }
            case 25: {
                PendingIntent pendingIntent = null;
                int dataEnd = b_2.T(source);
                while (source.dataPosition() < dataEnd) {
                    int header21 = source.readInt();
                    if ((char) header21 != '\u0001') {
                        b_2.N(source, header21);
                    } else {
                        pendingIntent = (PendingIntent) b_2.p(source, header21, PendingIntent.CREATOR);
                    }
                }
                b_2.w(source, dataEnd);
                return new PendingImportCredentialsHandle(pendingIntent);
            }
            case 26: {
                int dataEnd = b_2.T(source);
                while (source.dataPosition() < dataEnd) {
                    int header22 = source.readInt();
                    b_2.N(source, header22);
                }
                b_2.w(source, dataEnd);
                return new RegisterExportResponse();
            }
            case 27: {
                List<String> credentialTypes = Collections.EMPTY_LIST;
                String firstString = "";
                String secondString = "";
                byte[] firstBytes = null;
                byte[] secondBytes = null;
                int dataEnd = b_2.T(source);
                while (source.dataPosition() < dataEnd) {
                    int header23 = source.readInt();
                    char c16 = (char) header23;
                    if (c16 == '\u0001') {
                        firstBytes = b_2.m(source, header23);
                    } else if (c16 == '\u0002') {
                        secondBytes = b_2.m(source, header23);
                    } else if (c16 == '\u0003') {
                        firstString = b_2.q(source, header23);
                    } else if (c16 == '\u0004') {
                        secondString = b_2.q(source, header23);
                    } else if (c16 != '\u0005') {
                        b_2.N(source, header23);
                    } else {
                        credentialTypes = b_2.s(source, header23);
                    }
                }
                b_2.w(source, dataEnd);
                return new RegistrationRequest(firstBytes, secondBytes, firstString,
                        secondString, credentialTypes);
            }
            case 28: {
                int dataEnd = b_2.T(source);
                while (source.dataPosition() < dataEnd) {
                    int header24 = source.readInt();
                    b_2.N(source, header24);
                }
                b_2.w(source, dataEnd);
                return new RegistrationResponse();
            }
            default: {
                int dataEnd = b_2.T(source);
                String s = null;
                while (source.dataPosition() < dataEnd) {
                    int header25 = source.readInt();
                    char c17 = (char) header25;
                    if (c17 == '\u0001') {
                        b_2.F(source, header25);
                    } else if (c17 != '\u0002') {
                        b_2.N(source, header25);
                    } else {
                        s = b_2.q(source, header25);
                    }
                }
                b_2.w(source, dataEnd);
                return new zzaq(s);
            }
        }
    }

    @Override
    public final Object[] newArray(int size) {
        switch (type) {
            case 0:
                return new COSEAlgorithmIdentifier[size];
            case 1:
                return new zzq[size];
            case 2:
                return new zzs[size];
            case 3:
                return new zzu[size];
            case 4:
                return new ErrorCode[size];
            case 5:
                return new FidoAppIdExtension[size];
            case 6:
                return new FidoCredentialDetails[size];
            case 7:
                return new ChannelIdValue[size];
            case 8:
                return new com.google.android.gms.fido.u2f.api.common.ErrorCode[size];
            case 9:
                return new ErrorResponseData[size];
            case 10:
                return new KeyHandle[size];
            case 11:
                return new ProtocolVersion[size];
            case 12:
                return new RegisterRequest[size];
            case 13:
                return new RegisterRequestParams[size];
            case 14:
                return new RegisterResponseData[size];
            case 15:
                return new RegisteredKey[size];
            case 16:
                return new SignRequestParams[size];
            case 17:
                return new SignResponseData[size];
            case 18:
                return new ClearRegistryRequest[size];
            case 19:
                return new ClearRegistryResponse[size];
            case 20:
                return new Credential[size];
            case 21:
                return new CredentialOption[size];
            case 22:
                return new GetCredentialRequest[size];
            case 23:
                return new GetCredentialResponse[size];
            case 24:
                return new PendingGetCredentialHandle[size];
            case 25:
                return new PendingImportCredentialsHandle[size];
            case 26:
                return new RegisterExportResponse[size];
            case 27:
                return new RegistrationRequest[size];
            case 28:
                return new RegistrationResponse[size];
            default:
                return new zzaq[size];
        }
    }

}
