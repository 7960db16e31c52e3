package com.google.zxing.qrcode.detector;

import com.google.zxing.DecodeHintType;
import com.google.zxing.NotFoundException;
import com.google.zxing.ResultPoint;
import com.google.zxing.ResultPointCallback;
import com.google.zxing.common.BitMatrix;

import java.util.Map;

/**
 * The QR detector's steps, one by one, for a reader that runs them itself: findFinderPatterns finds
 * the three finder patterns, calculateModuleSize measures the module size along one line between
 * two of them, findAlignmentInRegion looks for the alignment pattern near an estimated point. image
 * is the image searched, resultPointCallback the result-point callback (null: none). It sits in
 * ZXing's detector package to reach the steps ZXing keeps to it.
 */
public final class a_2 extends FinderPatternFinder {
    public Object image;
    public ResultPointCallback resultPointCallback;
    private final Detector detector;

    public a_2(BitMatrix image) {
        super(image);
        this.image = image;
        this.detector = new Detector(image);
    }

    public FinderPatternInfo findFinderPatterns(Map<DecodeHintType, ?> hints) throws NotFoundException {
        return find(hints);
    }

    /** Module size measured along the line from a to b (and back). */
    public float calculateModuleSize(ResultPoint a, ResultPoint b) {
        return detector.calculateModuleSize(a, b, b);
    }

    public AlignmentPattern findAlignmentInRegion(float moduleSize, int estX, int estY, float allowance) throws NotFoundException {
        return detector.findAlignmentInRegion(moduleSize, estX, estY, allowance);
    }
}
