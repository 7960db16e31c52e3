/*
 * Stand-in for Huawei scan kit's ScanUtil (not served; native decoder). The stand-in decodes
 * nothing: every bitmap answers "no code found" (an empty array).
 */
package com.huawei.hms.hmsscankit;

import android.content.Context;
import android.graphics.Bitmap;

import com.huawei.hms.ml.scan.HmsScan;
import com.huawei.hms.ml.scan.HmsScanAnalyzerOptions;

public class ScanUtil {
    public static HmsScan[] decodeWithBitmap(Context context, Bitmap bitmap, HmsScanAnalyzerOptions options) {
        return new HmsScan[0];
    }
}
