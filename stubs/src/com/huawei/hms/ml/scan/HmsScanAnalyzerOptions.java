/*
 * Stand-in for Huawei scan kit's HmsScanAnalyzerOptions (not served): which code types to look for,
 * and whether the input is a photo.
 */
package com.huawei.hms.ml.scan;

public class HmsScanAnalyzerOptions {
    public final int mode;
    public final boolean photoMode;

    private HmsScanAnalyzerOptions(int mode, boolean photoMode) {
        this.mode = mode;
        this.photoMode = photoMode;
    }

    public static class Creator {
        private int mode = HmsScanBase.ALL_SCAN_TYPE;
        private boolean photoMode;

        public Creator setHmsScanTypes(int type, int... moreTypes) {
            mode = type;
            for (int t : moreTypes) {
                mode |= t;
            }
            return this;
        }

        public Creator setPhotoMode(boolean photoMode) {
            this.photoMode = photoMode;
            return this;
        }

        public HmsScanAnalyzerOptions create() {
            return new HmsScanAnalyzerOptions(mode, photoMode);
        }
    }
}
