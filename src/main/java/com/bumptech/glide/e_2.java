package com.bumptech.glide;

import android.content.Context;
import android.media.MediaScannerConnection;
import android.os.Build;

import com.cydario.commonlib.uikit.SessionEventListener;

import java.io.ByteArrayOutputStream;
import java.security.KeyFactory;
import java.security.PublicKey;
import java.security.spec.X509EncodedKeySpec;
import java.util.Locale;

import javax.crypto.Cipher;

/**
 * App helpers kept under this short name: the chat-session listener, RSA encryption with the
 * server's public key, the phone maker's system (ROM), adding a saved file to the gallery.
 */
public final class e_2 {
    /** Handles taps in a chat session (on an avatar, ...). */
    public static SessionEventListener a;

    /** The application context, once known. */
    public static Context b;

    private e_2() {
    }

    /**
     * Encrypts data with an RSA public key (X.509 bytes), PKCS#1 v1.5 padding; data longer than one
     * block is encrypted block by block and the results joined.
     */
    public static byte[] r(byte[] data, byte[] publicKey) throws Exception {
        PublicKey key = KeyFactory.getInstance("RSA").generatePublic(new X509EncodedKeySpec(publicKey));
        Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
        cipher.init(Cipher.ENCRYPT_MODE, key);
        int block = cipher.getOutputSize(1) - 11;
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        for (int offset = 0; offset < data.length; offset += block) {
            out.write(cipher.doFinal(data, offset, Math.min(block, data.length - offset)));
        }
        return out.toByteArray();
    }

    /**
     * Whether the phone runs the named maker system: "EMUI" (Huawei), "MAGIC" (Honor), "MIUI"
     * (Xiaomi, Redmi), "VIVO", "OPPO" (also OnePlus, realme).
     */
    public static boolean j(String rom) {
        String maker = (Build.MANUFACTURER + " " + Build.BRAND).toLowerCase(Locale.ROOT);
        switch (rom) {
            case "EMUI":
                return maker.contains("huawei");
            case "MAGIC":
                return maker.contains("honor");
            case "MIUI":
                return maker.contains("xiaomi") || maker.contains("redmi");
            case "VIVO":
                return maker.contains("vivo");
            case "OPPO":
                return maker.contains("oppo") || maker.contains("oneplus") || maker.contains("realme");
            default:
                return false;
        }
    }

    /** Adds a saved file to the media store, so the gallery shows it. */
    public static void F(Context context, String path) {
        MediaScannerConnection.scanFile(context, new String[]{path}, null, null);
    }

    /**
     * The push SDK's delivery mode, as stored by its registration (0 when none): 1 means the app
     * takes the SDK's answers by callback, not as command messages.
     */
    public static int x(Context context) {
        return context.getSharedPreferences("mipush_extra", 0).getInt("pushMode", 0);
    }

    /** A push command message (register, set-alias ...) with its arguments and result. */
    public static com.xiaomi.mipush.sdk.MiPushCommandMessage t(String command, java.util.List<String> arguments,
            long resultCode, String reason, String category, java.util.List<String> autoMarkPkgs) {
        return new com.xiaomi.mipush.sdk.MiPushCommandMessage(command, arguments, resultCode, reason);
    }

    /** Hands a command message to the app's push receiver. */
    public static void G(Context context, com.xiaomi.mipush.sdk.MiPushCommandMessage message) {
        com.xiaomi.mipush.sdk.PushMessageHelper.deliver(context, message,
                com.xiaomi.mipush.sdk.PushMessageHelper.MESSAGE_COMMAND);
    }
}
