/*
 * Collects and caches the app's identity in static fields: app label, package name, version name,
 * API key, and a signing-certificate digest joined with the package name. Each getter asks the
 * PackageManager only while its cached field is empty, so later calls return the stored value
 * without touching the Context. checkKeyState validates the cached digest or package name through
 * isValidPackage and clears whichever fails. encryptBytes rebuilds a 32-character key from
 * encodedKeys on every call through EncodeUtil.decode and decodeInts. It reuses a cached IV and
 * encrypts with a Cipher whose names come from CryptoUtils.decodeString.
 */
package com.amap.api.col.util;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.os.BaseBundle;
import android.text.TextUtils;

import java.io.File;
import java.io.FileInputStream;
import java.security.MessageDigest;
import java.util.Locale;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public abstract class AppInfo {

   public  static  String appName = "";  // app 名称
   public  static  String packageName = "";// 包名
   public  static  String versionName = "";// 版本名称
   public  static  String apiKey = "";

     public static volatile boolean initialized;
    public static String signatureHash; // 签名摘要
      /**
       * Set once a cached digest or package name passes checkKeyState; while it is true,
       * checkKeyState returns true at once.
       */
      public static boolean keyLoaded;
     /**
      * Filled lazily by encryptBytes and then shared by every later call.
      */
     public static  byte[] iv;

    /**
     * Eight encoded segments: encryptBytes packs each into one 32-bit int, and decodeInts turns
     * each int into four key characters, 32 in all.
     */
    public static final String[] encodedKeys = new String[]{
            "kp6SsA","cHE4dQ","JKekrA","XBxOHQ","CSnpKw","VwcThw","wkp6Sg","1cHE4Q"
    };

    /**
     * 解码 int
     */
    public static String decodeInts(int[] keyParts) {
        // Each input int yields four characters, so the result is four times keyParts.length
        // characters long.
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < keyParts.length; i++) {
            int cur = keyParts[i];

            // The loop builds 0x55555555, which has bits set at the even positions 0, 2, ..., 30.
            int mask = 1;
            for (int x = 0; x < 15; x ++) {
                mask = mask << 2 | 1;
            }

            // low and high swap every adjacent bit pair, for example 0b0110 becomes 0b1001.
            int low = (cur & mask) << 1;
            int high = (mask << 1 & cur) >>> 1;
            int swapped = low | high;

            // After the loop, carry has its top i bits set, for example 0xC0000000 for i = 2,
            // because the arithmetic right shift keeps the sign bit.
            int carry = 0;
            for (int x = 0; x < i; x++) {
                carry = carry >> 1 | 1 << 31;
            }
            // Rotates swapped left by i bits, with the top i bits selected by carry wrapping to
            // the bottom. For i = 0, Java takes the shift count 32 modulo 32 and carry is 0, so
            // the value is unchanged. For i = 1, 0x80000000 becomes 0x00000001.
            cur = swapped << i | (carry & swapped) >>> (32 - i);

            char[] chars = new char[4];
            // Bytes are emitted most significant first, because byte j counted from the low end
            // lands in chars[3 - j]; 0x41424344 gives chars 0x41, 0x42, 0x43, 0x44.
            for (int j = 0; j < 4; j++) {
                char cc = (char)((cur >>> (8 * j)) & 0xff);
                chars[3 - j] = cc;

                StringBuilder kk = new StringBuilder(" ");
                for (int x = 0; x < 32; x ++) {
                    kk.append(((Integer.MIN_VALUE >>> x) & cc) >>> (31 - x));
                }
            }
            String s = new String(chars);
            sb.append(s);
        }
        return sb.toString();
    }


    /**
     * Checks the cached signatureHash first, and checks packageName only when the hash is empty.
     * An invalid non-empty value is set to null and false is returned. An empty hash together with
     * an empty package name returns true without setting keyLoaded, so the check runs again on the
     * next call. Any Throwable also yields true.
     */
    public static boolean checkKeyState() {
        try {
            if (keyLoaded) {
                return true;
            }
            // Hashes built by getSignatureHash can pass this check, because isValidPackage accepts
            // uppercase hex digits, ':' and package-name characters.
            if (AppInfo.isValidPackage(signatureHash)) {
                keyLoaded = true;
            } else {
                if (TextUtils.isEmpty(signatureHash)) {
                    if (AppInfo.isValidPackage(packageName)) {
                        keyLoaded = true;
                    } else {
                        if (TextUtils.isEmpty(packageName)) {
                            return true;
                        }
                        keyLoaded = false;
                        packageName = null;
                    }
                } else {
                    keyLoaded = false;
                    signatureHash = null;
                }
            }
            return keyLoaded;
        }catch (Throwable t) {
            return true;
        }
    }

    /**
     * Returns null when any step throws, so callers must check the result before using it.
     */
    public static byte[] encryptBytes(byte[] bytes){

        try {
            // The IV is built once and kept in the static field, so every later call uses the same
            // bytes.
            if (iv == null) {
                iv = CryptoUtils.decodeString("YAAAAAAAAAAAAAAAAAAAAAA").getBytes();
            }

            IvParameterSpec keySpec2 = new IvParameterSpec(iv);

            int[] keyParts = new int[8];
            for (int i = 0; i < 8; i++) {
                byte[] v = EncodeUtil.decode(encodedKeys[i]);
                // Packs the first four decoded bytes big-endian with v[0] as the high byte; bytes
                // 0x01, 0x02, 0x03, 0x04 give 0x01020304.
                int x = ((v[2] & 0xFF) << 8) | (v[3] & 0xFF) | ((v[1] & 0xFF) << 16)
                        | ((v[0] & 0xFF) << 24);
                keyParts[i] = x;
            }
            String key = decodeInts(keyParts);

            // UTF-8 encodes characters at or above 0x80 as two bytes, so the byte length can
            // exceed the 32 characters.
            byte[] keyBytes2 = key.getBytes("UTF-8");
            SecretKeySpec keySpec = new SecretKeySpec(keyBytes2, CryptoUtils.decodeString("EQUVT"));
            Cipher cipher = Cipher.getInstance(CryptoUtils.decodeString("CQUVTL0NCQy9QS0NTNVBhZGRpbmc"));

            cipher.init(Cipher.ENCRYPT_MODE, keySpec, keySpec2);
            return cipher.doFinal(bytes);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return null;
    }

    /**
     * 获取App 名称
     */
    public static String getAppName(Context context) {
        // The empty string marks "not loaded". After one successful lookup, the cached label is
        // returned without calling the PackageManager. On failure, the error is reported and the
        // current, possibly empty, value is returned.
        try {
            if (!"".equals(appName)) {
                return appName;
            }
            PackageManager packageManager = context.getPackageManager();
            ApplicationInfo applicationInfo = packageManager.getApplicationInfo(
                    context.getPackageName(), 0);
            appName = (String) packageManager.getApplicationLabel(applicationInfo);
        } catch (Throwable e) {
            ErrorReporter.report(e, "AI", "gAN");
        }
        return appName;
    }

    // 验证包名是否符合规则
    public static boolean isValidPackage(String pn) {
        // Null or empty input is invalid. Every character must be in 'A'..'z' (a range that also
        // admits [ \ ] ^ _ and `), in '0'..':' (the digits and the colon), or be '.'.
        if (!TextUtils.isEmpty(pn)) {
            for (char item : pn.toCharArray()) {
                if (('A' <= item && item <= 'z') || ('0' <= item && item <= ':')
                        || '.' == item) {
                } else {
                    // At the first rejected character, an errorPackage event carrying the value is
                    // logged through ConfigLock, but only when a reporter exists and the built
                    // identity has status 1. Errors here are ignored, so the method still returns
                    // false.
                    try {
                        AuthIdentityBuilder collectionSDK = new AuthIdentityBuilder("collection", "1.0", "AMap_collection_1.0");
                        String[] sdks = new String[1];
                        sdks[0] = "com.amap.api.collection";
                        collectionSDK.packages = sdks.clone();
                        AuthIdentity identity = collectionSDK.build();
                        ErrorReporter2 reporter = ErrorReporter.reporter;
                        if (reporter != null && identity.status == 1) {
                            ConfigLock.logEvent(reporter.context, identity,
                                    1, "errorPackage", pn);
                        }
                    } catch (Throwable t) {
                    }

                    return false;
                }
            }

            return true;
        } else {
            return false;
        }
    }

    //获取包名
    public static String getPackageName(Context context) {
        try {
            // Null is treated like empty, so a value cleared by checkKeyState is read again from
            // the Context. The Context's value is kept whether or not it passes isValidPackage.
            if (packageName == null || "".equals(packageName)) {
                packageName = context.getPackageName();
                if (!isValidPackage(packageName)) {
                    packageName = context.getPackageName();
                }
            }
        } catch (Throwable e) {
            ErrorReporter.report(e, "AI", "gpck");
        }
        return packageName;
    }

    public static String getVersionName(Context context) {
        try {
            // Uses the same empty-string cache rule as getAppName; a null versionName from the
            // package is turned into an empty string by the final return.
            if (!"".equals(versionName)) {
                return versionName;
            }
            PackageInfo packInfo = context.getPackageManager().getPackageInfo(
                    context.getPackageName(), 0);
            versionName = packInfo.versionName;
        } catch (Throwable e) {
            ErrorReporter.report(e, "AI", "gAV");
        }
        return versionName==null?"":versionName;
    }

    public static String getSignatureHash(Context context) {
        try {
            // Only the first signing certificate is used; an empty array throws inside the try,
            // and the previous signatureHash is returned instead.
            @SuppressLint("PackageManagerGetSignatures") PackageInfo pi = context.getPackageManager()
                    .getPackageInfo(context.getPackageName(),
                            PackageManager.GET_SIGNATURES);
            Signature[] ss = pi.signatures;
            Signature s = ss[0];
            byte[] signature = s.toByteArray();

            // 计算签名摘要
            MessageDigest md = MessageDigest.getInstance(CryptoUtils.decodeString("IU0hBMQ"));
            byte[] publicKey = md.digest(signature);
            // 字符串打包
            StringBuffer hexString = new StringBuffer();
            // Each digest byte becomes two uppercase hex digits followed by a colon, so bytes 0x0A
            // and 0xFF give "0A:FF:". The package name follows the last colon.
            for (int i = 0; i < publicKey.length; i++) {
                String appendString = Integer.toHexString(0xFF & publicKey[i])
                        .toUpperCase(Locale.US);

                if (appendString.length() == 1)
                    hexString.append("0");
                hexString.append(appendString);
                hexString.append(":");
            }

            // This local variable shadows the static packageName field, which is why the code
            // below reads the static field through the class name.
            String packageName = pi.packageName;
            if (!isValidPackage(packageName)) {
                packageName = pi.packageName;
            }

            // Appends the PackageInfo package name when the cached field is empty, and the cached
            // name otherwise. The whole string is stored as signatureHash.
            AppInfo.signatureHash = hexString.append(
                            TextUtils.isEmpty(AppInfo.packageName) ? packageName
                                    : getPackageName(context)).toString();
            return AppInfo.signatureHash;
        } catch (Throwable e) {
            ErrorReporter.report(e, "AI", "gsp");
        }
        return AppInfo.signatureHash;
    }


    /**
     * Saves the application context in AuthManager.context before reading the key. Read errors are
     * reported rather than thrown, and whatever apiKey holds, possibly empty, is returned.
     */
    public static String getApiKey(Context context) {
        // save config
        try {
            if(context != null){
                AuthManager.context = context.getApplicationContext();
            }
        } catch (Throwable e) {
        }
        try {
             readApiKey(context);
        } catch (Throwable t) {
            ErrorReporter.report(t, "AI", "gKy");
        }
        return apiKey;
    }

    public static String readApiKey(Context context) throws PackageManager.NameNotFoundException{
        // The key is read only while apiKey is null or empty; once found, it is kept for the life
        // of the process.
        if (apiKey == null || apiKey.equals("")) {
            ApplicationInfo appInfo = context
                    .getPackageManager().getApplicationInfo(
                            context.getPackageName(),
                            PackageManager.GET_META_DATA);
            if (appInfo == null) {
                return apiKey;
            }
            BaseBundle metaData = appInfo.metaData;
            if (metaData == null) {
                return apiKey;
            }
            // The manifest meta-data value wins; the stored file is read only when this entry is
            // missing.
            apiKey = metaData.getString("com.amap.api.v2.apikey");
            if (apiKey == null) {
                FileInputStream fis = null;
                String storeFile = context.getFilesDir().getAbsolutePath() + "/a/k.store";
                File file = new File(storeFile);
                // apiKey is reset to empty first, so it stays empty unless the file yields exactly
                // 32 characters.
                apiKey = "";
                if (file.exists()) {
                    try {
                        fis = new FileInputStream(file);
                        byte[] b = new byte[fis.available()];
                        fis.read(b);
                        String key = CryptoUtils.bytesToString(b);
                        if (key.length() == 32) {
                            apiKey = key;
                        }
                    } catch (Throwable ignored) {
                        // A failed read deletes the store file, so the next attempt finds no file
                        // instead of failing on it again.
                        ErrorReporter.report(ignored, "AI", "gKe");
                        try {
                            if (file.exists()) {
                                file.delete();
                            }
                        }catch (Throwable t) {
                            t.printStackTrace();
                        }
                    } finally {
                        // The stream is closed whether or not the read succeeded; a failure while
                        // closing is only printed.
                        try {
                            if (fis != null) {
                                fis.close();
                            }
                        } catch (Throwable t) {
                            t.printStackTrace();
                        }
                    }
                }
            }
        }
        return apiKey;

    }
}
