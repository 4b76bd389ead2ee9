package fido.parcel;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.ResultReceiver;

import com.google.android.gms.fido.common.Transport;
import com.google.android.gms.fido.fido2.api.common.AttestationConveyancePreference;
import com.google.android.gms.fido.fido2.api.common.AuthenticationExtensions;
import com.google.android.gms.fido.fido2.api.common.AuthenticationExtensionsClientOutputs;
import com.google.android.gms.fido.fido2.api.common.AuthenticationExtensionsCredPropsOutputs;
import com.google.android.gms.fido.fido2.api.common.AuthenticatorAssertionResponse;
import com.google.android.gms.fido.fido2.api.common.AuthenticatorAttestationResponse;
import com.google.android.gms.fido.fido2.api.common.AuthenticatorErrorResponse;
import com.google.android.gms.fido.fido2.api.common.AuthenticatorSelectionCriteria;
import com.google.android.gms.fido.fido2.api.common.BrowserPublicKeyCredentialCreationOptions;
import com.google.android.gms.fido.fido2.api.common.BrowserPublicKeyCredentialRequestOptions;
import com.google.android.gms.fido.fido2.api.common.FidoAppIdExtension;
import com.google.android.gms.fido.fido2.api.common.GoogleThirdPartyPaymentExtension;
import com.google.android.gms.fido.fido2.api.common.PublicKeyCredential;
import com.google.android.gms.fido.fido2.api.common.PublicKeyCredentialCreationOptions;
import com.google.android.gms.fido.fido2.api.common.PublicKeyCredentialDescriptor;
import com.google.android.gms.fido.fido2.api.common.PublicKeyCredentialParameters;
import com.google.android.gms.fido.fido2.api.common.PublicKeyCredentialRequestOptions;
import com.google.android.gms.fido.fido2.api.common.PublicKeyCredentialRpEntity;
import com.google.android.gms.fido.fido2.api.common.PublicKeyCredentialType;
import com.google.android.gms.fido.fido2.api.common.PublicKeyCredentialUserEntity;
import com.google.android.gms.fido.fido2.api.common.ResidentKeyRequirement;
import com.google.android.gms.fido.fido2.api.common.TokenBinding;
import com.google.android.gms.fido.fido2.api.common.UserVerificationMethodExtension;
import com.google.android.gms.fido.fido2.api.common.UserVerificationRequirement;
import com.google.android.gms.fido.fido2.api.common.UvmEntries;
import com.google.android.gms.fido.fido2.api.common.UvmEntry;
import com.google.android.gms.fido.fido2.api.common.zzab;
import com.google.android.gms.fido.fido2.api.common.zzad;
import com.google.android.gms.fido.fido2.api.common.zzag;
import com.google.android.gms.fido.fido2.api.common.zzai;
import com.google.android.gms.fido.fido2.api.common.zzak;
import com.google.android.gms.fido.fido2.api.common.zzaw;
import com.google.android.gms.fido.fido2.api.common.zzf;
import com.google.android.gms.fido.fido2.api.common.zzh;
import com.google.android.gms.fido.fido2.api.common.zzs;
import com.google.android.gms.fido.fido2.api.common.zzu;
import com.google.android.gms.fido.fido2.api.common.zzz;

import com.google.firebase.b_2;

import java.util.ArrayList;

import bytes.ByteSequence;

/**
 * Parcelable creator for the FIDO2 API types; the type index picks which one is read.
 */
public final class FidoParcelCreator implements Parcelable.Creator {
    public final int type;

    public FidoParcelCreator(int type) {
        this.type = type;
    }
    @Override
    public final Object[] newArray(int size) {
        switch (type) {
            case 0:
                return new zzag[size];
            case 1:
                return new zzai[size];
            case 2:
                return new zzak[size];
            case 3:
                return new PublicKeyCredentialCreationOptions[size];
            case 4:
                return new PublicKeyCredential[size];
            case 5:
                return new PublicKeyCredentialDescriptor[size];
            case 6:
                return new PublicKeyCredentialParameters[size];
            case 7:
                return new PublicKeyCredentialRequestOptions[size];
            case 8:
                return new PublicKeyCredentialRpEntity[size];
            case 9:
                return new PublicKeyCredentialType[size];
            case 10:
                return new PublicKeyCredentialUserEntity[size];
            case 11:
                return new ResidentKeyRequirement[size];
            case 12:
                return new zzaw[size];
            case 13:
                return new TokenBinding[size];
            case 14:
                return new AttestationConveyancePreference[size];
            case 15:
                return new UserVerificationMethodExtension[size];
            case 16:
                return new UserVerificationRequirement[size];
            case 17:
                return new UvmEntries[size];
            case 18:
                return new UvmEntry[size];
            case 19:
                return new AuthenticationExtensionsClientOutputs[size];
            case 20:
                return new AuthenticationExtensions[size];
            case 21:
                return new AuthenticationExtensionsCredPropsOutputs[size];
            case 22:
                return new zzf[size];
            case 23:
                return new zzh[size];
            case 24:
                return new AuthenticatorAssertionResponse[size];
            case 25:
                return new AuthenticatorAttestationResponse[size];
            case 26:
                return new AuthenticatorErrorResponse[size];
            case 27:
                return new AuthenticatorSelectionCriteria[size];
            case 28:
                return new BrowserPublicKeyCredentialCreationOptions[size];
            default:
                return new BrowserPublicKeyCredentialRequestOptions[size];
        }
    }
    @Override
    public final Object createFromParcel(Parcel in) {
        switch (type) {
            case 0:
                int end = b_2.T(in);
                String stringValue = null;
                while (in.dataPosition() < end) {
                    int numberOfBytes = in.readInt();
                    char fieldReference = (char) numberOfBytes;
                    if (fieldReference != 1) {
                        b_2.N(in, numberOfBytes);
                    } else {
                        stringValue = b_2.q(in, numberOfBytes);
                    }
                }
                b_2.w(in, end);
                return new zzag(stringValue);
            case 1:
                end = b_2.T(in);
                byte[] firstBytes = null;
                byte[] secondBytes = null;
                byte[] thirdBytes = null;
                int intValue = 0;
                while (in.dataPosition() < end) {
                    int numberOfBytes = in.readInt();
                    char fieldReference = (char) numberOfBytes;
                    if (fieldReference != 1) {
                        if (fieldReference != 2) {
                            if (fieldReference != 3) {
                                if (fieldReference != 4) {
                                    b_2.N(in, numberOfBytes);
                                } else {
                                    intValue = b_2.F(in, numberOfBytes);
                                }
                            } else {
                                thirdBytes = b_2.m(in, numberOfBytes);
                            }
                        } else {
                            secondBytes = b_2.m(in, numberOfBytes);
                        }
                    } else {
                        firstBytes = b_2.m(in, numberOfBytes);
                    }
                }
                b_2.w(in, end);
                return new zzai(firstBytes == null ? null : ByteSequence.copyOf(firstBytes.length, firstBytes), secondBytes == null ? null : ByteSequence.copyOf(secondBytes.length, secondBytes), thirdBytes == null ? null : ByteSequence.copyOf(thirdBytes.length, thirdBytes), intValue);
            case 2:
                end = b_2.T(in);
                byte[][] arrays = null;
                while (true) {
                    byte[][] current = arrays;
                    int start;
                    if (in.dataPosition() < end) {
                        int fieldReference = in.readInt();
                        if ((char) fieldReference != '\u0001') {
                            b_2.N(in, fieldReference);
                            arrays = current;
                        } else {
                            int size = b_2.J(in, fieldReference);
                            start = in.dataPosition();
                            if (size == 0) {
                                // an empty field clears what was read before
                                arrays = null;
                            } else {
                                int count = in.readInt();
                                current = new byte[count][];
                                for (int i = 0; i < count; ++i) {
                                    current[i] = in.createByteArray();
                                }
                                in.setDataPosition(start + size);
                                arrays = current;
                            }
                        }
                    } else {
                        b_2.w(in, end);
                        return new zzak(current);
                    }
                }
            case 3:
                end = b_2.T(in);
                PublicKeyCredentialRpEntity rpEntity = null;
                PublicKeyCredentialUserEntity userEntity = null;
                byte[] creationBytes = null;
                ArrayList parameterList = null;
                ArrayList creationDescriptors = null;

                Double creationDouble = null;
                AuthenticatorSelectionCriteria selectionCriteria = null;
                Integer creationInteger = null;
                TokenBinding creationBinding = null;
                String creationString = null;
                AuthenticationExtensions creationExtensions = null;
                String creationString2 = null;
                ResultReceiver creationReceiver = null;
                while (in.dataPosition() < end) {
                    int numberOfBytes = in.readInt();
                    char fieldReference = (char) numberOfBytes;
                    switch (fieldReference)
                    {
                        case '\u0002':
                            rpEntity = (PublicKeyCredentialRpEntity) b_2.p(in, numberOfBytes, PublicKeyCredentialRpEntity.CREATOR);
                            break;
                        case '\u0003':
                            userEntity = (PublicKeyCredentialUserEntity) b_2.p(in, numberOfBytes, PublicKeyCredentialUserEntity.CREATOR);
                            break;
                        case '\u0004':
                            creationBytes = b_2.m(in, numberOfBytes);
                            break;
                        case '\u0005':
                            parameterList = b_2.u(in, numberOfBytes, PublicKeyCredentialParameters.CREATOR);
                            break;
                        case '\u0006':
                            creationDouble = b_2.D(in, numberOfBytes);
                            break;
                        case '\u0007':
                            creationDescriptors = b_2.u(in, numberOfBytes, PublicKeyCredentialDescriptor.CREATOR);
                            break;
                        case '\b':
                            selectionCriteria = (AuthenticatorSelectionCriteria) b_2.p(in, numberOfBytes, AuthenticatorSelectionCriteria.CREATOR);
                            break;
                        case '\t':
                            creationInteger = b_2.G(in, numberOfBytes);
                            break;
                        case '\n':
                            creationBinding = (TokenBinding) b_2.p(in, numberOfBytes, TokenBinding.CREATOR);
                            break;
                        case '\u000b':
                            creationString = b_2.q(in, numberOfBytes);
                            break;
                        case '\f':
                            creationExtensions = (AuthenticationExtensions) b_2.p(in, numberOfBytes, AuthenticationExtensions.CREATOR);
                            break;
                        case '\r':
                            creationString2 = b_2.q(in, numberOfBytes);
                            break;
                        case '\u000e':
                            creationReceiver = (ResultReceiver) b_2.p(in, numberOfBytes, ResultReceiver.CREATOR);
                            break;
                        default:
                            b_2.N(in, numberOfBytes);
                            break;
                    }
                }
                b_2.w(in, end);
                return new PublicKeyCredentialCreationOptions(rpEntity, userEntity, creationBytes, parameterList, creationDouble, creationDescriptors, selectionCriteria, creationInteger, creationBinding, creationString, creationExtensions, creationString2, creationReceiver);
            case 4:
                end = b_2.T(in);
                String credentialString = null;
                String credentialString2 = null;
                byte[] credentialBytes = null;
                AuthenticatorAttestationResponse attestationResponse = null;
                AuthenticatorAssertionResponse assertionResponse = null;
                AuthenticatorErrorResponse errorResponse = null;
                AuthenticationExtensionsClientOutputs clientOutputs = null;
                String credentialString3 = null;
                while (in.dataPosition() < end) {
                    int numberOfBytes = in.readInt();
                    char fieldReference = (char) numberOfBytes;
                    switch (fieldReference)
                    {
                        case '\u0001':
                            credentialString = b_2.q(in, numberOfBytes);
                            break;
                        case '\u0002':
                            credentialString2 = b_2.q(in, numberOfBytes);
                            break;
                        case '\u0003':
                            credentialBytes = b_2.m(in, numberOfBytes);
                            break;
                        case '\u0004':
                            attestationResponse = (AuthenticatorAttestationResponse) b_2.p(in, numberOfBytes, AuthenticatorAttestationResponse.CREATOR);
                            break;
                        case '\u0005':
                            assertionResponse = (AuthenticatorAssertionResponse) b_2.p(in, numberOfBytes, AuthenticatorAssertionResponse.CREATOR);
                            break;
                        case '\u0006':
                            errorResponse = (AuthenticatorErrorResponse) b_2.p(in, numberOfBytes, AuthenticatorErrorResponse.CREATOR);
                            break;
                        case '\u0007':
                            clientOutputs = (AuthenticationExtensionsClientOutputs) b_2.p(in, numberOfBytes, AuthenticationExtensionsClientOutputs.CREATOR);
                            break;
                        case '\b':
                            credentialString3 = b_2.q(in, numberOfBytes);
                            break;
                        case '\t':
                            // read and discarded
                            b_2.q(in, numberOfBytes);
                            break;
                        default:
                            b_2.N(in, numberOfBytes);
                            break;
                    }
                }
                b_2.w(in, end);
                return new PublicKeyCredential(credentialString, credentialString2, credentialBytes, attestationResponse, assertionResponse, errorResponse, clientOutputs, credentialString3);
            case 5:
                end = b_2.T(in);
                stringValue = null;
                byte[] descriptorBytes = null;
                ArrayList transports = null;
                while (in.dataPosition() < end) {
                    int numberOfBytes = in.readInt();
                    char fieldReference = (char) numberOfBytes;
                    if (fieldReference != 2) {
                        if (fieldReference != 3) {
                            if (fieldReference != 4) {
                                b_2.N(in, numberOfBytes);
                            } else {
                                transports = b_2.u(in, numberOfBytes, Transport.CREATOR);
                            }
                        } else {
                            descriptorBytes = b_2.m(in, numberOfBytes);
                        }
                    } else {
                        stringValue = b_2.q(in, numberOfBytes);
                    }
                }
                b_2.w(in, end);
                return new PublicKeyCredentialDescriptor(stringValue, descriptorBytes, transports);
            case 6:
                end = b_2.T(in);
                stringValue = null;
                Integer parameterInteger = null;
                while (in.dataPosition() < end) {
                    int numberOfBytes = in.readInt();
                    char fieldReference = (char) numberOfBytes;
                    if (fieldReference != 2) {
                        if (fieldReference != 3) {
                            b_2.N(in, numberOfBytes);
                        } else {
                            parameterInteger = b_2.G(in, numberOfBytes);
                        }
                    } else {
                        stringValue = b_2.q(in, numberOfBytes);
                    }
                }
                b_2.w(in, end);
                return new PublicKeyCredentialParameters(stringValue, parameterInteger);
            case 7:
                end = b_2.T(in);
                byte[] requestBytes = null;
                Double requestDouble = null;
                String requestString = null;
                ArrayList requestDescriptors = null;
                Integer requestInteger = null;
                TokenBinding requestBinding = null;
                String requestString2 = null;
                AuthenticationExtensions requestExtensions = null;
                Long requestLong = null;
                String requestString3 = null;
                ResultReceiver requestReceiver = null;
                while (in.dataPosition() < end) {
                    int numberOfBytes = in.readInt();
                    char fieldReference = (char) numberOfBytes;
                    switch (fieldReference)
                    {
                        case '\u0002':
                            requestBytes = b_2.m(in, numberOfBytes);
                            break;
                        case '\u0003':
                            requestDouble = b_2.D(in, numberOfBytes);
                            break;
                        case '\u0004':
                            requestString = b_2.q(in, numberOfBytes);
                            break;
                        case '\u0005':
                            requestDescriptors = b_2.u(in, numberOfBytes, PublicKeyCredentialDescriptor.CREATOR);
                            break;
                        case '\u0006':
                            requestInteger = b_2.G(in, numberOfBytes);
                            break;
                        case '\u0007':
                            requestBinding = (TokenBinding) b_2.p(in, numberOfBytes, TokenBinding.CREATOR);
                            break;
                        case '\b':
                            requestString2 = b_2.q(in, numberOfBytes);
                            break;
                        case '\t':
                            requestExtensions = (AuthenticationExtensions) b_2.p(in, numberOfBytes, AuthenticationExtensions.CREATOR);
                            break;
                        case '\n':
                            requestLong = b_2.I(in, numberOfBytes);
                            break;
                        case '\u000b':
                            requestString3 = b_2.q(in, numberOfBytes);
                            break;
                        case '\f':
                            requestReceiver = (ResultReceiver) b_2.p(in, numberOfBytes, ResultReceiver.CREATOR);
                            break;
                        default:
                            b_2.N(in, numberOfBytes);
                            break;
                    }
                }
                b_2.w(in, end);
                return new PublicKeyCredentialRequestOptions(requestBytes, requestDouble, requestString, requestDescriptors, requestInteger, requestBinding, requestString2, requestExtensions, requestLong, requestString3, requestReceiver);
            case 8:
                end = b_2.T(in);
                String rpString2 = null;
                stringValue = null;
                String rpString3 = null;
                while (in.dataPosition() < end) {
                    int numberOfBytes = in.readInt();
                    char fieldReference = (char) numberOfBytes;
                    if (fieldReference != 2) {
                        if (fieldReference != 3) {
                            if (fieldReference != 4) {
                                b_2.N(in, numberOfBytes);
                            } else {
                                rpString3 = b_2.q(in, numberOfBytes);
                            }
                        } else {
                            rpString2 = b_2.q(in, numberOfBytes);
                        }
                    } else {
                        stringValue = b_2.q(in, numberOfBytes);
                    }
                }
                b_2.w(in, end);
                return new PublicKeyCredentialRpEntity(stringValue, rpString2, rpString3);
            case 9:
                String typeName = in.readString();
                try {
                    return PublicKeyCredentialType.fromString(typeName);
                } catch (PublicKeyCredentialTypeException e) {
                    throw new RuntimeException((Throwable) e);
                }
            case 10:
                end = b_2.T(in);
                String userString = null;
                String userString2 = null;
                String userString3 = null;
                byte[] userBytes = null;
                while (in.dataPosition() < end) {
                    int numberOfBytes = in.readInt();
                    char fieldReference = (char) numberOfBytes;
                    if (fieldReference != 2) {
                        if (fieldReference != 3) {
                            if (fieldReference != 4) {
                                if (fieldReference != 5) {
                                    b_2.N(in, numberOfBytes);
                                } else {
                                    userString3 = b_2.q(in, numberOfBytes);
                                }
                            } else {
                                userString2 = b_2.q(in, numberOfBytes);
                            }
                        } else {
                            userString = b_2.q(in, numberOfBytes);
                        }
                    } else {
                        userBytes = b_2.m(in, numberOfBytes);
                    }
                }
                b_2.w(in, end);
                return new PublicKeyCredentialUserEntity(userString, userString2, userString3, userBytes);
            case 11:
                String residentKeyName = in.readString();
                try {
                    return ResidentKeyRequirement.fromString(residentKeyName == null ? "" : residentKeyName);
                } catch (ResidentKeyException e) {
                    throw new RuntimeException((Throwable) e);
                }
            case 12:
                end = b_2.T(in);
                stringValue = null;
                while (in.dataPosition() < end) {
                    int numberOfBytes = in.readInt();
                    char fieldReference = (char) numberOfBytes;
                    if (fieldReference != 1) {
                        b_2.N(in, numberOfBytes);
                    } else {
                        stringValue = b_2.q(in, numberOfBytes);
                    }
                }
                b_2.w(in, end);
                return new zzaw(stringValue);
            case 13:
                end = b_2.T(in);
                stringValue = null;
                String bindingString2 = null;
                while (in.dataPosition() < end) {
                    int numberOfBytes = in.readInt();
                    char fieldReference = (char) numberOfBytes;
                    if (fieldReference != 2) {
                        if (fieldReference != 3) {
                            b_2.N(in, numberOfBytes);
                        } else {
                            bindingString2 = b_2.q(in, numberOfBytes);
                        }
                    } else {
                        stringValue = b_2.q(in, numberOfBytes);
                    }
                }
                b_2.w(in, end);
                return new TokenBinding(stringValue, bindingString2);
            case 14:
                String attestationName = in.readString();
                try {
                    return AttestationConveyancePreference.fromString(attestationName);
                } catch (AttestationException e) {
                    throw new RuntimeException((Throwable) e);
                }
            case 15:
                end = b_2.T(in);
                boolean uvmFlag = false;
                while (in.dataPosition() < end) {
                    int numberOfBytes = in.readInt();
                    char fieldReference = (char) numberOfBytes;
                    if (fieldReference != 1) {
                        b_2.N(in, numberOfBytes);
                    } else {
                        uvmFlag = b_2.C(in, numberOfBytes);
                    }
                }
                b_2.w(in, end);
                return new UserVerificationMethodExtension(uvmFlag);
            case 16:
                String verificationName = in.readString();
                try {
                    // keeps the catch clause valid for the checked exception
                    if (false) {
                        throw (UserVerificationException) null;
                    }
                    return UserVerificationRequirement.fromString(verificationName);
                } catch (UserVerificationException e) {
                    throw new RuntimeException((Throwable) e);
                }
            case 17:
                end = b_2.T(in);
                ArrayList uvmEntryList = null;
                while (in.dataPosition() < end) {
                    int numberOfBytes = in.readInt();
                    char fieldReference = (char) numberOfBytes;
                    if (fieldReference != 1) {
                        b_2.N(in, numberOfBytes);
                    } else {
                        uvmEntryList = b_2.u(in, numberOfBytes, UvmEntry.CREATOR);
                    }
                }
                b_2.w(in, end);
                return new UvmEntries(uvmEntryList);
            case 18:
                end = b_2.T(in);
                short entryShort = 0;
                int index = 0;
                short entryShort2 = 0;
                while (in.dataPosition() < end) {
                    int numberOfBytes = in.readInt();
                    char fieldReference = (char) numberOfBytes;
                    if (fieldReference != 1) {
                        if (fieldReference != 2) {
                            if (fieldReference != 3) {
                                b_2.N(in, numberOfBytes);
                            } else {
                                b_2.V(in, numberOfBytes, 4);
                                entryShort2 = (short) in.readInt();
                            }
                        } else {
                            b_2.V(in, numberOfBytes, 4);
                            entryShort = (short) in.readInt();
                        }
                    } else {
                        index = b_2.F(in, numberOfBytes);
                    }
                }
                b_2.w(in, end);
                return new UvmEntry(index, entryShort, entryShort2);
            case 19:
                end = b_2.T(in);
                UvmEntries uvmEntries = null;
                zzf bytePair = null;
                AuthenticationExtensionsCredPropsOutputs credPropsOutputs = null;
                zzh flaggedBytes = null;
                String outputsString = null;
                while (in.dataPosition() < end) {
                    int numberOfBytes = in.readInt();
                    char fieldReference = (char) numberOfBytes;
                    if (fieldReference != 1) {
                        if (fieldReference != 2) {
                            if (fieldReference != 3) {
                                if (fieldReference != 4) {
                                    if (fieldReference != 5) {
                                        b_2.N(in, numberOfBytes);
                                    } else {
                                        outputsString = b_2.q(in, numberOfBytes);
                                    }
                                } else {
                                    flaggedBytes = (zzh) b_2.p(in, numberOfBytes, zzh.CREATOR);
                                }
                            } else {
                                credPropsOutputs = (AuthenticationExtensionsCredPropsOutputs) b_2.p(in, numberOfBytes, AuthenticationExtensionsCredPropsOutputs.CREATOR);
                            }
                        } else {
                            bytePair = (zzf) b_2.p(in, numberOfBytes, zzf.CREATOR);
                        }
                    } else {
                        uvmEntries = (UvmEntries) b_2.p(in, numberOfBytes, UvmEntries.CREATOR);
                    }
                }
                b_2.w(in, end);
                return new AuthenticationExtensionsClientOutputs(uvmEntries, bytePair, credPropsOutputs, flaggedBytes, outputsString);
            case 20:
                end = b_2.T(in);
                FidoAppIdExtension appIdExtension = null;
                zzs extensionField3 = null;
                UserVerificationMethodExtension uvmExtension = null;
                zzz extensionField5 = null;
                zzab extensionField6 = null;
                zzad extensionField7 = null;
                zzu extensionField8 = null;
                zzag extensionField9 = null;
                GoogleThirdPartyPaymentExtension paymentExtension = null;
                zzak extensionField11 = null;
                zzaw extensionField12 = null;
                zzai extensionField13 = null;
                while (in.dataPosition() < end) {
                    int numberOfBytes = in.readInt();
                    char fieldReference = (char) numberOfBytes;
                    switch (fieldReference)
                    {
                        case '\u0002':
                            appIdExtension = (FidoAppIdExtension) b_2.p(in, numberOfBytes, FidoAppIdExtension.CREATOR);
                            break;
                        case '\u0003':
                            extensionField3 = (zzs) b_2.p(in, numberOfBytes, zzs.CREATOR);
                            break;
                        case '\u0004':
                            uvmExtension = (UserVerificationMethodExtension) b_2.p(in, numberOfBytes, UserVerificationMethodExtension.CREATOR);
                            break;
                        case '\u0005':
                            extensionField5 = (zzz) b_2.p(in, numberOfBytes, zzz.CREATOR);
                            break;
                        case '\u0006':
                            extensionField6 = (zzab) b_2.p(in, numberOfBytes, zzab.CREATOR);
                            break;
                        case '\u0007':
                            extensionField7 = (zzad) b_2.p(in, numberOfBytes, zzad.CREATOR);
                            break;
                        case '\b':
                            extensionField8 = (zzu) b_2.p(in, numberOfBytes, zzu.CREATOR);
                            break;
                        case '\t':
                            extensionField9 = (zzag) b_2.p(in, numberOfBytes, zzag.CREATOR);
                            break;
                        case '\n':
                            paymentExtension = (GoogleThirdPartyPaymentExtension) b_2.p(in, numberOfBytes, GoogleThirdPartyPaymentExtension.CREATOR);
                            break;
                        case '\u000b':
                            extensionField11 = (zzak) b_2.p(in, numberOfBytes, zzak.CREATOR);
                            break;
                        case '\f':
                            extensionField12 = (zzaw) b_2.p(in, numberOfBytes, zzaw.CREATOR);
                            break;
                        case '\r':
                            extensionField13 = (zzai) b_2.p(in, numberOfBytes, zzai.CREATOR);
                            break;
                        default:
                            b_2.N(in, numberOfBytes);
                            break;
                    }
                }
                b_2.w(in, end);
                return new AuthenticationExtensions(appIdExtension, extensionField3, uvmExtension, extensionField5, extensionField6, extensionField7, extensionField8, extensionField9, paymentExtension, extensionField11, extensionField12, extensionField13);
            case 21:
                end = b_2.T(in);
                boolean credPropsFlag = false;
                while (in.dataPosition() < end) {
                    int numberOfBytes = in.readInt();
                    char fieldReference = (char) numberOfBytes;
                    if (fieldReference != 1) {
                        b_2.N(in, numberOfBytes);
                    } else {
                        credPropsFlag = b_2.C(in, numberOfBytes);
                    }
                }
                b_2.w(in, end);
                return new AuthenticationExtensionsCredPropsOutputs(credPropsFlag);
            case 22:
                end = b_2.T(in);
                byte[] pairBytes = null;
                byte[] pairBytes2 = null;
                while (in.dataPosition() < end) {
                    int numberOfBytes = in.readInt();
                    char fieldReference = (char) numberOfBytes;
                    if (fieldReference != 1) {
                        if (fieldReference != 2) {
                            b_2.N(in, numberOfBytes);
                        } else {
                            pairBytes2 = b_2.m(in, numberOfBytes);
                        }
                    } else {
                        pairBytes = b_2.m(in, numberOfBytes);
                    }
                }
                b_2.w(in, end);
                return new zzf(pairBytes == null ? null : ByteSequence.copyOf(pairBytes.length, pairBytes), pairBytes2 == null ? null : ByteSequence.copyOf(pairBytes2.length, pairBytes2));
            case 23:
                end = b_2.T(in);
                boolean flag = false;
                byte[] flagBytes = null;
                while (in.dataPosition() < end) {
                    int numberOfBytes = in.readInt();
                    char fieldReference = (char) numberOfBytes;
                    if (fieldReference != 1) {
                        if (fieldReference != 2) {
                            b_2.N(in, numberOfBytes);
                        } else {
                            flagBytes = b_2.m(in, numberOfBytes);
                        }
                    } else {
                        flag = b_2.C(in, numberOfBytes);
                    }
                }
                b_2.w(in, end);
                return new zzh(flag, flagBytes == null ? null : ByteSequence.copyOf(flagBytes.length, flagBytes));
            case 24:
                end = b_2.T(in);
                byte[] assertionBytes = null;
                byte[] assertionBytes2 = null;
                byte[] assertionBytes3 = null;
                byte[] assertionBytes4 = null;
                byte[] assertionBytes5 = null;
                while (in.dataPosition() < end) {
                    int numberOfBytes = in.readInt();
                    char fieldReference = (char) numberOfBytes;
                    if (fieldReference != 2) {
                        if (fieldReference != 3) {
                            if (fieldReference != 4) {
                                if (fieldReference != 5) {
                                    if (fieldReference != 6) {
                                        b_2.N(in, numberOfBytes);
                                    } else {
                                        assertionBytes5 = b_2.m(in, numberOfBytes);
                                    }
                                } else {
                                    assertionBytes4 = b_2.m(in, numberOfBytes);
                                }
                            } else {
                                assertionBytes3 = b_2.m(in, numberOfBytes);
                            }
                        } else {
                            assertionBytes2 = b_2.m(in, numberOfBytes);
                        }
                    } else {
                        assertionBytes = b_2.m(in, numberOfBytes);
                    }
                }
                b_2.w(in, end);
                return new AuthenticatorAssertionResponse(assertionBytes, assertionBytes2, assertionBytes3, assertionBytes4, assertionBytes5);
            case 25:
                end = b_2.T(in);
                byte[] attestationBytes = null;
                byte[] attestationBytes2 = null;
                byte[] attestationBytes3 = null;
                String[] attestationStrings = null;
                while (in.dataPosition() < end) {
                    int numberOfBytes = in.readInt();
                    char fieldReference = (char) numberOfBytes;
                    if (fieldReference != 2) {
                        if (fieldReference != 3) {
                            if (fieldReference != 4) {
                                if (fieldReference != 5) {
                                    b_2.N(in, numberOfBytes);
                                } else {
                                    attestationStrings = b_2.r(in, numberOfBytes);
                                }
                            } else {
                                attestationBytes3 = b_2.m(in, numberOfBytes);
                            }
                        } else {
                            attestationBytes2 = b_2.m(in, numberOfBytes);
                        }
                    } else {
                        attestationBytes = b_2.m(in, numberOfBytes);
                    }
                }
                b_2.w(in, end);
                return new AuthenticatorAttestationResponse(attestationBytes, attestationBytes2, attestationBytes3, attestationStrings);
            case 26:
                end = b_2.T(in);
                index = 0;
                stringValue = null;
                int errorInt = 0;
                while (in.dataPosition() < end) {
                    int numberOfBytes = in.readInt();
                    char fieldReference = (char) numberOfBytes;
                    if (fieldReference != 2) {
                        if (fieldReference != 3) {
                            if (fieldReference != 4) {
                                b_2.N(in, numberOfBytes);
                            } else {
                                errorInt = b_2.F(in, numberOfBytes);
                            }
                        } else {
                            stringValue = b_2.q(in, numberOfBytes);
                        }
                    } else {
                        index = b_2.F(in, numberOfBytes);
                    }
                }
                b_2.w(in, end);
                return new AuthenticatorErrorResponse(stringValue, index, errorInt);
            case 27:
                end = b_2.T(in);
                stringValue = null;
                String criteriaString2 = null;
                String criteriaString3 = null;
                Boolean criteriaFlag = null;
                while (in.dataPosition() < end) {
                    int numberOfBytes = in.readInt();
                    char fieldReference = (char) numberOfBytes;
                    if (fieldReference != 2) {
                        if (fieldReference != 3) {
                            if (fieldReference != 4) {
                                if (fieldReference != 5) {
                                    b_2.N(in, numberOfBytes);
                                } else {
                                    criteriaString3 = b_2.q(in, numberOfBytes);
                                }
                            } else {
                                criteriaString2 = b_2.q(in, numberOfBytes);
                            }
                        } else {
                            index = b_2.J(in, numberOfBytes);
                            if (index != 0) {
                                b_2.U(in, index, 4);
                                criteriaFlag = (in.readInt() != 0);
                            } else {
                                criteriaFlag = null;
                            }
                        }
                    } else {
                        stringValue = b_2.q(in, numberOfBytes);
                    }
                }
                b_2.w(in, end);
                return new AuthenticatorSelectionCriteria(stringValue, criteriaString2, criteriaString3, criteriaFlag);
            case 28:
                end = b_2.T(in);
                PublicKeyCredentialCreationOptions creationOptions = null;
                Uri creationUri = null;
                byte[] creationDataBytes = null;
                while (in.dataPosition() < end) {
                    int numberOfBytes = in.readInt();
                    char fieldReference = (char) numberOfBytes;
                    if (fieldReference != 2) {
                        if (fieldReference != 3) {
                            if (fieldReference != 4) {
                                b_2.N(in, numberOfBytes);
                            } else {
                                creationDataBytes = b_2.m(in, numberOfBytes);
                            }
                        } else {
                            creationUri = (Uri) b_2.p(in, numberOfBytes, Uri.CREATOR);
                        }
                    } else {
                        creationOptions = (PublicKeyCredentialCreationOptions) b_2.p(in, numberOfBytes, PublicKeyCredentialCreationOptions.CREATOR);
                    }
                }
                b_2.w(in, end);
                return new BrowserPublicKeyCredentialCreationOptions(creationOptions, creationUri, creationDataBytes);
            default:
                end = b_2.T(in);
                PublicKeyCredentialRequestOptions requestOptions = null;
                Uri requestUri = null;
                byte[] requestDataBytes = null;
                while (in.dataPosition() < end) {
                    int numberOfBytes = in.readInt();
                    char fieldReference = (char) numberOfBytes;
                    if (fieldReference != 2) {
                        if (fieldReference != 3) {
                            if (fieldReference != 4) {
                                b_2.N(in, numberOfBytes);
                            } else {
                                requestDataBytes = b_2.m(in, numberOfBytes);
                            }
                        } else {
                            requestUri = (Uri) b_2.p(in, numberOfBytes, Uri.CREATOR);
                        }
                    } else {
                        requestOptions = (PublicKeyCredentialRequestOptions) b_2.p(in, numberOfBytes, PublicKeyCredentialRequestOptions.CREATOR);
                    }
                }
                b_2.w(in, end);
                return new BrowserPublicKeyCredentialRequestOptions(requestOptions, requestUri, requestDataBytes);
        }
    }

}
