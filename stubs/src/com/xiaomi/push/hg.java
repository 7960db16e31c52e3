/*
 * Stand-in for com.xiaomi.push.hg, the Xiaomi push SDK's registration request (short name from R8;
 * not served).
 */
package com.xiaomi.push;

public class hg {
    public String a;
    public String b;
    public String c;
    public String d;
    public String e;
    public String f;
    public String g;
    public String h;
    public String i;
    public int versionCode;
    public int sdkVersionCode;
    public int spaceId = -1;
    public gu reason;

    public hg a(String id) {
        a = id;
        return this;
    }

    public hg b(String appId) {
        b = appId;
        return this;
    }

    public hg c(String versionName) {
        c = versionName;
        return this;
    }

    public hg d(String packageName) {
        d = packageName;
        return this;
    }

    public hg e(String appToken) {
        e = appToken;
        return this;
    }

    public hg f(String token) {
        f = token;
        return this;
    }

    public hg g(String extra) {
        g = extra;
        return this;
    }

    public hg h(String sdkVersion) {
        h = sdkVersion;
        return this;
    }

    public hg i(String deviceIds) {
        i = deviceIds;
        return this;
    }

    public hg b(int versionCode) {
        this.versionCode = versionCode;
        return this;
    }

    public hg a(int sdkVersionCode) {
        this.sdkVersionCode = sdkVersionCode;
        return this;
    }

    public hg c(int spaceId) {
        this.spaceId = spaceId;
        return this;
    }

    public hg a(gu reason) {
        this.reason = reason;
        return this;
    }
}
