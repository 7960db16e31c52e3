/*
 * Stand-in for Huawei scan kit's HmsScan (not served): a decoded code and its text.
 */
package com.huawei.hms.ml.scan;

public class HmsScan extends HmsScanBase {
    private final int scanType;
    private final String originalValue;
    private final String showResult;

    public HmsScan(int scanType, String originalValue, String showResult) {
        this.scanType = scanType;
        this.originalValue = originalValue;
        this.showResult = showResult;
    }

    public int getScanType() {
        return scanType;
    }

    public String getOriginalValue() {
        return originalValue;
    }

    public String getShowResult() {
        return showResult;
    }
}
