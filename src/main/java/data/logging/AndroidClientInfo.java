/*
 * Immutable value type holding twelve Android device and build attributes, any of which may be
 * null. Value semantics come from equals, hashCode and toString, which each cover every field in
 * the same declaration order. equals treats two nulls in the same field as equal, and hashCode
 * maps a null field to 0, so equal objects hash equally.
 */
package data.logging;

import util.StringUtils;

public final class AndroidClientInfo extends ClientInfoBase {

    /**
     * Boxed so the SDK version can be absent; null matches only null in equals and hashes as 0.
     */
    public final Integer sdkVersion;

    public final String model;

    public final String hardware;

    public final String device;

    public final String product;

    public final String osBuild;

    public final String manufacturer;

    public final String fingerprint;

    public final String locale;

    public final String country;
    public final String mccMnc;
    public final String applicationBuild;

    /**
     * Arguments are stored as given, with no null checks or normalization; the parameter order
     * matches the field order used by equals, hashCode and toString.
     */
    public AndroidClientInfo(Integer sdkVersion, String model, String hardware, String device, String product, String osBuild, String manufacturer, String fingerprint, String locale, String country, String mccMnc, String applicationBuild) {
        this.sdkVersion = sdkVersion;
        this.model = model;
        this.hardware = hardware;
        this.device = device;
        this.product = product;
        this.osBuild = osBuild;
        this.manufacturer = manufacturer;
        this.fingerprint = fingerprint;
        this.locale = locale;
        this.country = country;
        this.mccMnc = mccMnc;
        this.applicationBuild = applicationBuild;
    }

    @Override
    public final boolean equals(Object o) {
        // Identity shortcut that skips all field comparisons.
        if (o == this) {
            return true;
        }
        // Null and any object that is not a ClientInfoBase are unequal, because instanceof is
        // false for both.
        if (!(o instanceof ClientInfoBase)) {
            return false;
        }
        // Fields are checked one by one in declaration order through nested ifs, so the first
        // mismatch drops straight to the final return false.
        ClientInfoBase other = (ClientInfoBase) o;
        Integer sdkVersion = this.sdkVersion;
        // Each test is null-safe: a null field must meet null on the other side, otherwise equals
        // decides; for example, model null against "Pixel" fails, while null against null passes.
        if (sdkVersion != null ? sdkVersion.equals(((AndroidClientInfo) other).sdkVersion) : ((AndroidClientInfo) other).sdkVersion == null) {
            String model = this.model;
            if (model != null ? model.equals(((AndroidClientInfo) other).model) : ((AndroidClientInfo) other).model == null) {
                String hardware = this.hardware;
                if (hardware != null ? hardware.equals(((AndroidClientInfo) other).hardware) : ((AndroidClientInfo) other).hardware == null) {
                    String device = this.device;
                    if (device != null ? device.equals(((AndroidClientInfo) other).device) : ((AndroidClientInfo) other).device == null) {
                        String product = this.product;
                        if (product != null ? product.equals(((AndroidClientInfo) other).product) : ((AndroidClientInfo) other).product == null) {
                            String osBuild = this.osBuild;
                            if (osBuild != null ? osBuild.equals(((AndroidClientInfo) other).osBuild) : ((AndroidClientInfo) other).osBuild == null) {
                                String manufacturer = this.manufacturer;
                                if (manufacturer != null ? manufacturer.equals(((AndroidClientInfo) other).manufacturer) : ((AndroidClientInfo) other).manufacturer == null) {
                                    String fingerprint = this.fingerprint;
                                    if (fingerprint != null ? fingerprint.equals(((AndroidClientInfo) other).fingerprint) : ((AndroidClientInfo) other).fingerprint == null) {
                                        String locale = this.locale;
                                        if (locale != null ? locale.equals(((AndroidClientInfo) other).locale) : ((AndroidClientInfo) other).locale == null) {
                                            String country = this.country;
                                            if (country != null ? country.equals(((AndroidClientInfo) other).country) : ((AndroidClientInfo) other).country == null) {
                                                String mccMnc = this.mccMnc;
                                                if (mccMnc != null ? mccMnc.equals(((AndroidClientInfo) other).mccMnc) : ((AndroidClientInfo) other).mccMnc == null) {
                                                    String applicationBuild = this.applicationBuild;
                                                    String otherApplicationBuild = ((AndroidClientInfo) other).applicationBuild;
                                                    // The last field is written out as an explicit
                                                    // branch, and only a match here returns true.
                                                    if (applicationBuild == null) {
                                                        if (otherApplicationBuild == null) {
                                                            return true;
                                                        }
                                                    } else if (applicationBuild.equals(otherApplicationBuild)) {
                                                        return true;
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached on the first mismatched field.
        return false;
    }

    @Override
    public final int hashCode() {
        Integer sdkVersion = this.sdkVersion;
        // The hash is a multiply-XOR chain with the prime 1000003: the seed is the sdkVersion hash
        // XOR 1000003, times 1000003. With sdkVersion null the seed is 1000003 * 1000003 =
        // 1000006000009, which overflows int and wraps to -721379959.
        int hash = ((sdkVersion == null ? 0 : sdkVersion.hashCode()) ^ 1000003) * 1000003;
        String model = this.model;
        // Each later field is XORed in and then multiplied, so order matters: swapping the values
        // of two fields usually changes the result.
        hash = (hash ^ (model == null ? 0 : model.hashCode())) * 1000003;
        String hardware = this.hardware;
        hash = (hash ^ (hardware == null ? 0 : hardware.hashCode())) * 1000003;
        String device = this.device;
        hash = (hash ^ (device == null ? 0 : device.hashCode())) * 1000003;
        String product = this.product;
        hash = (hash ^ (product == null ? 0 : product.hashCode())) * 1000003;
        String osBuild = this.osBuild;
        hash = (hash ^ (osBuild == null ? 0 : osBuild.hashCode())) * 1000003;
        String manufacturer = this.manufacturer;
        hash = (hash ^ (manufacturer == null ? 0 : manufacturer.hashCode())) * 1000003;
        String fingerprint = this.fingerprint;
        hash = (hash ^ (fingerprint == null ? 0 : fingerprint.hashCode())) * 1000003;
        String locale = this.locale;
        hash = (hash ^ (locale == null ? 0 : locale.hashCode())) * 1000003;
        String country = this.country;
        hash = (hash ^ (country == null ? 0 : country.hashCode())) * 1000003;
        String mccMnc = this.mccMnc;
        hash = (hash ^ (mccMnc == null ? 0 : mccMnc.hashCode())) * 1000003;
        String applicationBuild = this.applicationBuild;
        // The final field is XORed in without a trailing multiply.
        return hash ^ (applicationBuild == null ? 0 : applicationBuild.hashCode());
    }

    @Override
    public final String toString() {
        // Produces AndroidClientInfo{sdkVersion=..., model=..., ...}; StringBuilder.append writes
        // a null reference as the text null, so absent fields show as null.
        StringBuilder builder = new StringBuilder("AndroidClientInfo{sdkVersion=");
        builder.append(this.sdkVersion);
        builder.append(", model=");
        builder.append(this.model);
        builder.append(", hardware=");
        builder.append(this.hardware);
        builder.append(", device=");
        builder.append(this.device);
        builder.append(", product=");
        builder.append(this.product);
        builder.append(", osBuild=");
        builder.append(this.osBuild);
        builder.append(", manufacturer=");
        builder.append(this.manufacturer);
        builder.append(", fingerprint=");
        builder.append(this.fingerprint);
        builder.append(", locale=");
        builder.append(this.locale);
        builder.append(", country=");
        builder.append(this.country);
        builder.append(", mccMnc=");
        builder.append(this.mccMnc);
        builder.append(", applicationBuild=");
        return StringUtils.appendAndBuild(builder, this.applicationBuild, "}");
    }
}
