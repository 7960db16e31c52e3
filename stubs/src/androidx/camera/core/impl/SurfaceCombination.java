/*
 * Stand-in for CameraX's SurfaceCombination (not served; hardware): a list of stream configurations
 * a camera supports together.
 */
package androidx.camera.core.impl;

import java.util.ArrayList;
import java.util.List;

public final class SurfaceCombination {
    private final List<SurfaceConfig> surfaceConfigs = new ArrayList<>();

    public boolean addSurfaceConfig(SurfaceConfig config) {
        return surfaceConfigs.add(config);
    }

    public List<SurfaceConfig> getSurfaceConfigList() {
        return surfaceConfigs;
    }
}
