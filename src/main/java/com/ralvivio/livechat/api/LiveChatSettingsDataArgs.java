/*
 * A Parcelable value object for a live chat screen, made of six required strings and a nested
 * Settings. Settings holds the attachment limit and switch, the WebSocket URL, and an optional
 * avatar and greeting. Both classes implement value equality over every field, build hashCode and
 * toString from the same fields, and write themselves to a Parcel field by field. The outer object
 * writes its strings first and then delegates to Settings.
 */
package com.ralvivio.livechat.api;

import kotlin.jvm.internal.Intrinsics;

import android.os.Parcel;
import android.os.Parcelable;



public final class LiveChatSettingsDataArgs implements Parcelable {
    public static final Creator<LiveChatSettingsDataArgs> CREATOR = new LiveChatSettingsDataArgsCreator();
    public final String baseUrl;
    public final String brandId;
    public final String language;
    public final String phoneNumber;
    public final Settings settings;
    public final String token;
    public final String userUuid;

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof LiveChatSettingsDataArgs)) {
            return false;
        }
        LiveChatSettingsDataArgs args = (LiveChatSettingsDataArgs) other;
        // areEqual is a null-safe equals. Every field takes part, matching hashCode.
        return Intrinsics.areEqual(this.phoneNumber, args.phoneNumber)
                && Intrinsics.areEqual(this.brandId, args.brandId)
                && Intrinsics.areEqual(this.userUuid, args.userUuid)
                && Intrinsics.areEqual(this.token, args.token)
                && Intrinsics.areEqual(this.baseUrl, args.baseUrl)
                && Intrinsics.areEqual(this.language, args.language)
                && Intrinsics.areEqual(this.settings, args.settings);
    }

    @Override
    public final int hashCode() {
        // Folds the six strings with multiplier 31, multiplies by 31 once more and adds the
        // settings hash, and int overflow wraps silently. With string hashes 1 to 6 in field order
        // and a settings hash of 7, the steps are 33, 1026, 31810, 986115 and 30569571; times 31
        // gives 947656701, and adding 7 gives 947656708. No null checks are needed because the
        // constructor rejects null for every field.
        return this.settings.hashCode() + (((((this.phoneNumber.hashCode() * 31 + this.brandId.hashCode()) * 31 + this.userUuid.hashCode()) * 31 + this.token.hashCode()) * 31 + this.baseUrl.hashCode()) * 31 + this.language.hashCode()) * 31;
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder("LiveChatSettingsDataArgs(phoneNumber=").append(this.phoneNumber).append(", brandId=").append(this.brandId).append(", userUuid=");
        builder.append(this.userUuid).append(", token=").append(this.token).append(", baseUrl=");
        builder.append(this.baseUrl).append(", language=").append(this.language).append(", settings=");
        builder.append(this.settings);
        builder.append(")");
        return builder.toString();
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        Intrinsics.checkNotNullParameter(parcel, "dest");
        // A Parcel is read positionally, so any reader must take phoneNumber, brandId, userUuid,
        // token, baseUrl, language and then the Settings fields in exactly this order.
        parcel.writeString(this.phoneNumber);
        parcel.writeString(this.brandId);
        parcel.writeString(this.userUuid);
        parcel.writeString(this.token);
        parcel.writeString(this.baseUrl);
        parcel.writeString(this.language);
        // Settings is written inline, with no class marker, so its fields follow the strings
        // directly.
        this.settings.writeToParcel(parcel, flags);
    }

    /**
     * webSocketUrl is required, while avatarUrl and greeting may be null.
     */
    public static final class Settings implements Parcelable {
        public static final Creator<Settings> CREATOR = new SettingsCreator();
        public final boolean attachmentsEnabled;
        public final String avatarUrl;
        public final String greeting;
        public final int maxAttachmentSize;
        public final String webSocketUrl;

        /**
         * Only webSocketUrl is null-checked, and maxAttachmentSize is stored with no range check,
         * so zero or negative values are kept as given.
         */
        public Settings(int maxAttachmentSize, String webSocketUrl, boolean attachmentsEnabled, String avatarUrl, String greeting) {
            Intrinsics.checkNotNullParameter(webSocketUrl, "webSocketUrl");
            this.maxAttachmentSize = maxAttachmentSize;
            this.webSocketUrl = webSocketUrl;
            this.attachmentsEnabled = attachmentsEnabled;
            this.avatarUrl = avatarUrl;
            this.greeting = greeting;
        }

        @Override
        public final int describeContents() {
            return 0;
        }

        @Override
        public final boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof Settings)) {
                return false;
            }
            Settings settings = (Settings) other;
            // Two null avatars, or two null greetings, count as equal.
            return this.maxAttachmentSize == settings.maxAttachmentSize
                    && Intrinsics.areEqual(this.webSocketUrl, settings.webSocketUrl)
                    && this.attachmentsEnabled == settings.attachmentsEnabled
                    && Intrinsics.areEqual(this.avatarUrl, settings.avatarUrl)
                    && Intrinsics.areEqual(this.greeting, settings.greeting);
        }

        @Override
        public final int hashCode() {
            // For example, take maxAttachmentSize 1, a webSocketUrl hash of 2, attachmentsEnabled
            // true and both optional strings null. Then 1*31+2=33, 33*31=1023, and adding
            // Boolean.hashCode(true)=1231 gives 2254, which times 31 is 69874. The null avatar
            // adds 0, times 31 gives 2166094, and the null greeting adds 0, so the result is
            // 2166094.
            int combined = (Boolean.hashCode(this.attachmentsEnabled) + (this.maxAttachmentSize * 31 + this.webSocketUrl.hashCode()) * 31) * 31;
            String avatar = this.avatarUrl;
            int withAvatar = (combined + (avatar == null ? 0 : avatar.hashCode())) * 31;
            String greetingText = this.greeting;
            return withAvatar + (greetingText != null ? greetingText.hashCode() : 0);
        }

        @Override
        public final String toString() {
            StringBuilder sb = new StringBuilder("Settings(maxAttachmentSize=");
            sb.append(this.maxAttachmentSize);
            sb.append(", webSocketUrl=");
            sb.append(this.webSocketUrl);
            sb.append(", attachmentsEnabled=");
            sb.append(this.attachmentsEnabled);
            sb.append(", avatarUrl=");
            sb.append(this.avatarUrl);
            sb.append(", greeting=");
            return sb.append(this.greeting).append(")").toString();
        }

        @Override
        public final void writeToParcel(Parcel parcel, int flags) {
            Intrinsics.checkNotNullParameter(parcel, "dest");
            parcel.writeInt(this.maxAttachmentSize);
            parcel.writeString(this.webSocketUrl);
            // The boolean goes out as an int, 1 for true and 0 for false.
            parcel.writeInt(this.attachmentsEnabled ? 1 : 0);
            parcel.writeString(this.avatarUrl);
            parcel.writeString(this.greeting);
        }
    }

    /**
     * All seven arguments are null-checked before any field is set, and a failing check throws
     * with the parameter's name.
     */
    public LiveChatSettingsDataArgs(String phoneNumber, String brandId, String userUuid, String token, String baseUrl, String language, Settings settings) {
        Intrinsics.checkNotNullParameter(phoneNumber, "phoneNumber");
        Intrinsics.checkNotNullParameter(brandId, "brandId");
        Intrinsics.checkNotNullParameter(userUuid, "userUuid");
        Intrinsics.checkNotNullParameter(token, "token");
        Intrinsics.checkNotNullParameter(baseUrl, "baseUrl");
        Intrinsics.checkNotNullParameter(language, "language");
        Intrinsics.checkNotNullParameter(settings, "settings");
        this.phoneNumber = phoneNumber;
        this.brandId = brandId;
        this.userUuid = userUuid;
        this.token = token;
        this.baseUrl = baseUrl;
        this.language = language;
        this.settings = settings;
    }
}
