/*
 * Stand-in for CameraX's SurfaceConfig (not served; hardware): a stream's format and size class.
 */
package androidx.camera.core.impl;

public final class SurfaceConfig {
    public enum ConfigType {
        PRIV,
        YUV,
        JPEG,
        RAW
    }

    public enum ConfigSize {
        VGA,
        PREVIEW,
        RECORD,
        MAXIMUM,
        NOT_SUPPORT
    }

    private final ConfigType configType;
    private final ConfigSize configSize;

    private SurfaceConfig(ConfigType configType, ConfigSize configSize) {
        this.configType = configType;
        this.configSize = configSize;
    }

    public static SurfaceConfig create(ConfigType type, ConfigSize size) {
        return new SurfaceConfig(type, size);
    }

    public ConfigType getConfigType() {
        return configType;
    }

    public ConfigSize getConfigSize() {
        return configSize;
    }
}
