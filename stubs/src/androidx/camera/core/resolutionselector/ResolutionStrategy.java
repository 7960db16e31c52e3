/*
 * Stand-in for CameraX's ResolutionStrategy (not served; hardware).
 */
package androidx.camera.core.resolutionselector;

public final class ResolutionStrategy {
    public static final ResolutionStrategy HIGHEST_AVAILABLE_STRATEGY = new ResolutionStrategy();

    private ResolutionStrategy() {
    }
}
