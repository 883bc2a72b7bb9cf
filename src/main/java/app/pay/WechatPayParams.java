/*
 * Immutable holder for the ten strings of a WeChat payment request. Equality, hashing and text
 * form all cover every field. The masked constructor replaces chosen arguments with empty strings.
 * The no-argument constructor uses it to blank all ten, so default instances hold no nulls. equals
 * compares fields in declaration order, stopping at the first mismatch.
 */
package app.pay;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class WechatPayParams {
    public final String wechatId;
    public final String wechatSecret;
    public final String partnerId;
    public final String prepayId;
    public final String packageValue;
    public final String nonceStr;
    public final String timeStamp;
    public final String sign;
    public final String signType;
    public final String extData;

    /**
     * Stores the arguments as given, with no null checks.
     */
    public WechatPayParams(String wechatId, String wechatSecret, String partnerId, String prepayId, String packageValue, String nonceStr, String timeStamp, String sign, String signType, String extData) {
        this.wechatId = wechatId;
        this.wechatSecret = wechatSecret;
        this.partnerId = partnerId;
        this.prepayId = prepayId;
        this.packageValue = packageValue;
        this.nonceStr = nonceStr;
        this.timeStamp = timeStamp;
        this.sign = sign;
        this.signType = signType;
        this.extData = extData;
    }

    // Each set bit in i replaces the matching argument with "".
    public WechatPayParams(String str, String str2, String str3, String str4, String str5, String str6, String str7, String str8, String str9, String str10, int i, DefaultConstructorMarker marker) {
        // Example: mask 5 (bits 1 and 4) blanks wechatId and partnerId and keeps the other eight
        // arguments; the marker argument is ignored.
        this((i & 1) != 0 ? "" : str, (i & 2) != 0 ? "" : str2, (i & 4) != 0 ? "" : str3, (i & 8) != 0 ? "" : str4, (i & 16) != 0 ? "" : str5, (i & 32) != 0 ? "" : str6, (i & 64) != 0 ? "" : str7, (i & 128) != 0 ? "" : str8, (i & 256) != 0 ? "" : str9, (i & 512) == 0 ? str10 : "");
    }

    public String toString() {
        return "WechatPayRes(wechatId=" + this.wechatId + ", wechatSecret=" + this.wechatSecret + ", partnerId=" + this.partnerId + ", prepayId=" + this.prepayId + ", packageValue=" + this.packageValue + ", nonceStr=" + this.nonceStr + ", timeStamp=" + this.timeStamp + ", sign=" + this.sign + ", signType=" + this.signType + ", extData=" + this.extData + ")";
    }

    public int hashCode() {
        // Folds fields left to right as h*31 + next, so two fields a and b give a.hashCode()*31 +
        // b.hashCode(). Int overflow wraps silently. Each field is dereferenced, so a null passed
        // to the ten-argument constructor throws NullPointerException here. equals tolerates nulls
        // through Intrinsics.areEqual.
        return (((((((((((((((((this.wechatId.hashCode() * 31) + this.wechatSecret.hashCode()) * 31) + this.partnerId.hashCode()) * 31) + this.prepayId.hashCode()) * 31) + this.packageValue.hashCode()) * 31) + this.nonceStr.hashCode()) * 31) + this.timeStamp.hashCode()) * 31) + this.sign.hashCode()) * 31) + this.signType.hashCode()) * 31) + this.extData.hashCode();
    }

    /**
     * A null or non-WechatPayParams argument gives false because instanceof fails. Equal instances
     * also share a hashCode, since both methods use the same ten fields.
     */
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof WechatPayParams)) {
            return false;
        }
        WechatPayParams wechatPayParams = (WechatPayParams) obj;
        if (!Intrinsics.areEqual(this.wechatId, wechatPayParams.wechatId)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.wechatSecret, wechatPayParams.wechatSecret)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.partnerId, wechatPayParams.partnerId)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.prepayId, wechatPayParams.prepayId)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.packageValue, wechatPayParams.packageValue)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.nonceStr, wechatPayParams.nonceStr)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.timeStamp, wechatPayParams.timeStamp)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.sign, wechatPayParams.sign)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.signType, wechatPayParams.signType)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.extData, wechatPayParams.extData)) {
            return false;
        }
        return true;
    }

    /**
     * Only four fields have getters; the others are read through their public final fields.
     */
    public final String getPartnerId() {
        return this.partnerId;
    }

    public final String getWechatId() {
        return this.wechatId;
    }

    public final String getWechatSecret() {
        return this.wechatSecret;
    }

    public final String getPrepayId() {
        return this.prepayId;
    }

    /**
     * 1023 is 2^10 - 1, setting bits 1 through 512, so every field becomes an empty string.
     */
    public WechatPayParams() {
        this(null, null, null, null, null, null, null, null, null, null, 1023, null);
    }
}
