package kotlin.jvm.internal;

/**
 * What the start-up probe found about the device: {@link #a} an emulator, {@link #b} a cloud phone.
 * Requests report both; the low-end check leaves emulators out. {@link #x} checks a local file.
 */
public final class c_2 {
    public static boolean a;
    public static boolean b;

    private c_2() {
    }

    /** Whether the path names a file that is on this device. */
    public static boolean x(String path) {
        return path != null && !path.isEmpty() && new java.io.File(path).exists();
    }

    /** The bytes as lower-case hex text, two digits a byte. */
    public static String o(byte[] bytes) {
        StringBuilder sb = new StringBuilder(bytes.length * 2);
        for (byte b : bytes) {
            sb.append(Character.forDigit((b >> 4) & 0xF, 16)).append(Character.forDigit(b & 0xF, 16));
        }
        return sb.toString();
    }
}
