package kotlin.jvm.internal;

/**
 * What the start-up probe found about the device: {@link #isEmulator} an emulator,
 * {@link #isCloudPhone} a cloud phone. Requests report both; the low-end check leaves emulators
 * out. {@link #fileExists} checks a local file.
 */
public final class c_2 {
    public static boolean isEmulator;
    public static boolean isCloudPhone;

    private c_2() {
    }

    /** Whether the path names a file that is on this device. */
    public static boolean fileExists(String path) {
        return path != null && !path.isEmpty() && new java.io.File(path).exists();
    }

    /** The bytes as lower-case hex text, two digits a byte. */
    public static String toHex(byte[] bytes) {
        StringBuilder sb = new StringBuilder(bytes.length * 2);
        for (byte b : bytes) {
            sb.append(Character.forDigit((b >> 4) & 0xF, 16)).append(Character.forDigit(b & 0xF, 16));
        }
        return sb.toString();
    }
}
