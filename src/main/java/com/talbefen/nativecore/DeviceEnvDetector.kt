package com.talbefen.nativecore

/**
 * The device environment check: what kind of device the app runs on. ThirdPartySdk classifies the
 * device from its probes and stores the kind's name; only a cloud phone is flagged.
 */
object DeviceEnvDetector {
    enum class DeviceType {
        EMULATOR,
        CLOUD_PHONE,
        UNKNOWN,
        REAL_DEVICE,
    }
}
