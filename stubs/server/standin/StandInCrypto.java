// Stand-in API/IM server (test scope): the one place that holds the stand-in's side of the app's encryption, to be
// kept equal to the native_secret stand-in behind com.talbefen.nativecore.SecretBridge.
package standin;

import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * The contract, as the app calls it:
 * <ul>
 * <li>SecretBridge.encryptMsgBase64(plain, iv) / decryptMsgString(base64, iv), with iv = ContactIdSet.key: the
 * msg/sendMsg "content" (AesMsgExt.addParamAes), the IM frames both ways (MessageProcessor.parseMessage decrypts
 * every frame that holds no '{'; EMConnectionManager.socketSend encrypts acks).</li>
 * <li>SecretBridge.encryptConfigBase64 / decryptConfigString: the sys/config "data" string.</li>
 * </ul>
 * As the native_secret stand-in (stubs/native/native_secret.c) does them: AES-128/CBC/PKCS5Padding, the key its
 * own (MSG_KEY, CONFIG_KEY), the IV the first 16 bytes of the iv argument the app passes (zero-filled), Base64
 * (standard alphabet, no line breaks) of UTF-8 text. MSG_IV is the app's secret.ContactIdSet.key, CONFIG_IV the
 * iv that getGlobalConfig passes. Change these together with the native stand-in and the app's iv values.
 */
final class StandInCrypto {
    static byte[] MSG_KEY = "standin-msg-key!".getBytes(StandardCharsets.US_ASCII);
    static byte[] CONFIG_KEY = "standin-cfg-key!".getBytes(StandardCharsets.US_ASCII);
    static byte[] MSG_IV = "stand-in-msg-iv!".getBytes(StandardCharsets.US_ASCII);
    static byte[] CONFIG_IV = "YOUR_CONFIG_KEY".getBytes(StandardCharsets.US_ASCII);

    private StandInCrypto() {}

    static String encryptMsg(String plain) {
        return encrypt(MSG_KEY, plain, MSG_IV);
    }

    /** The plain text, or null when the text is not a message encrypted under the stand-in's key. */
    static String decryptMsg(String base64) {
        return decrypt(MSG_KEY, base64, MSG_IV);
    }

    static String encryptConfig(String plain) {
        return encrypt(CONFIG_KEY, plain, CONFIG_IV);
    }

    static String decryptConfig(String base64) {
        return decrypt(CONFIG_KEY, base64, CONFIG_IV);
    }

    private static String encrypt(byte[] key, String plain, byte[] iv) {
        try {
            Cipher c = Cipher.getInstance("AES/CBC/PKCS5Padding");
            c.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(key, "AES"), new IvParameterSpec(Arrays.copyOf(iv, 16)));
            return Base64.getEncoder().encodeToString(c.doFinal(plain.getBytes(StandardCharsets.UTF_8)));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private static String decrypt(byte[] key, String base64, byte[] iv) {
        if (base64 == null) return null;
        try {
            Cipher c = Cipher.getInstance("AES/CBC/PKCS5Padding");
            c.init(Cipher.DECRYPT_MODE, new SecretKeySpec(key, "AES"), new IvParameterSpec(Arrays.copyOf(iv, 16)));
            byte[] raw = Base64.getDecoder().decode(base64.trim().replace('-', '+').replace('_', '/'));
            return new String(c.doFinal(raw), StandardCharsets.UTF_8);
        } catch (Exception e) {
            return null;
        }
    }

    /** A message body as the app sends it: plain JSON as it is, else decrypted. */
    static String openMsg(String text) {
        if (text == null) return null;
        String t = text.trim();
        if (t.startsWith("{") || t.startsWith("[")) return t;
        return decryptMsg(t);
    }
}
