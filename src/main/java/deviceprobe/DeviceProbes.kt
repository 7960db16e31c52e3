package deviceprobe

import java.io.File

/**
 * What the device check (ThirdPartySdk.initDeviceDetect) looks for: the markers that emulator
 * images leave in the Build fields (matched against the lowercased value), in files and in mounts,
 * and the two ways it reads the system (a file, a shell command).
 */
object DeviceProbes {
    val FINGERPRINT_MARKERS = listOf("generic", "emulator", "vbox", "sdk_gphone", "nox", "ttvm")

    val MODEL_MARKERS = listOf("google_sdk", "emulator", "android sdk built for", "sdk_gphone", "droid4x", "nox", "mumu", "bluestacks")

    val HARDWARE_MARKERS = listOf("goldfish", "ranchu", "vbox86", "nox", "ttvm_x86")

    val FILE_MARKERS = listOf(
        "/dev/socket/qemud",
        "/dev/qemu_pipe",
        "/system/lib/libc_malloc_debug_qemu.so",
        "/sys/qemu_trace",
        "/system/bin/qemu-props",
        "/dev/socket/genyd",
        "/dev/socket/baseband_genyd",
        "/system/bin/nox-prop",
        "/system/bin/microvirtd",
    )

    val MOUNT_MARKERS = listOf("vboxsf", "/mnt/shared/", "bluestacks")

    /** The file's text, or null when it can't be read. */
    fun readFile(path: String): String? = try {
        File(path).readText()
    } catch (e: Exception) {
        null
    }

    /** What the command prints, trimmed, or null when it can't be run. */
    fun runCommand(command: String): String? = try {
        val process = Runtime.getRuntime().exec(command)
        val out = process.inputStream.bufferedReader().use { it.readText() }
        process.waitFor()
        out.trim()
    } catch (e: Exception) {
        null
    }
}
