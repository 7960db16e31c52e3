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
}
