/*
 * Chooses barcode readers from the format hints and runs them over an image at several scales and
 * binarizations until one yields a result. setHints must run before decoding, because it stores
 * the hint map and rebuilds the reader list that decodeWithReaders walks in order. The entry
 * points derive a scale by dividing the shorter image side by one of the size fields. They then
 * ask the Binarizer for a scaled or binarized bitmap, and fall back to finer scales, other
 * binarizations or a rotated copy when nothing is found. FeatureFlags switches which paths run,
 * and ScaleTracker receives the scale factors of successful results.
 */
package com.huawei.hms.scankit.decoder;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Map;

public final class MultiFormatReader implements Reader2 {
    private int coarseSize;
    private int fineSize;
    private Map<DecodeHintType2, ?> hints;
    private int initialSize;
    private float minScale;
    private int minimumSize;
    private Reader2[] readers;

    /**
     * Compares the horizontal gap between the first two result points with the expected size; e.g.
     * a gap of 100 against 250 gives 0.4, which is distorted only when averageRatio exceeds 1.5,
     * while any ratio under 0.3 is distorted. The result needs at least two points, and the first
     * two must be non-null.
     */
    public static boolean isDistorted(DecodeResult decodeResult, float expectedSize, float averageRatio) {
        double ratio = Math.abs(decodeResult.getResultPoints()[0].getX() - decodeResult.getResultPoints()[1].getX()) / expectedSize;
        return (ratio < 0.55d && averageRatio > 1.5d) || ratio < 0.3d;
    }

    /**
     * Each size divides the shorter image side: 1080 for the first pass, 500 for coarse, 250 for
     * fine, and 128 as the reduction threshold. E.g. a 1000-pixel side gives coarse scale 2.0 and
     * fine scale 4.0. Most scale computations replace a ratio below minScale with 1.
     */
    public MultiFormatReader() {
        this.initialSize = 1080;
        this.coarseSize = 500;
        this.fineSize = 250;
        this.minimumSize = 128;
        this.minScale = 1.0f;
    }

    private DecodeResult decodeInternal(BinaryBitmap binaryBitmap, Binarizer binarizer, Map<DecodeHintType2, Object> map, float[] scaleInfo) throws NotFoundException2 {
        // Scale is the shorter side over 1080; unless SCALE_FIRST is set, anything up to 1.5 is
        // reset to 1, so a 1440-pixel side (1.33) stays unscaled while 2160 gives 2.0.
        float min = (((float) Math.min(binaryBitmap.getHeight(), binaryBitmap.getWidth())) * 1.0f) / (float) this.initialSize;
        if (!FeatureFlags.SCALE_FIRST && !(min > 1.5f)) {
            min = 1.0f;
        }
        BinaryBitmap binaryBitmap2 = binarizer.scaleInput(binaryBitmap, min);
        setHints(map);
        DecodeResult decodeResult = null;
        if (FeatureFlags.SCALE_SECOND || !FeatureFlags.SCALE_FIRST) {
            int i = 0;
            // Up to two attempts: first the plain binarization, with the alternative binarization
            // as a retry when PHOTO_RETRY is set, then a clockwise-rotated copy. If both throw,
            // decodeResult stays null and null is returned instead of an exception.
            while (i < 2) {
                try {
                    if (i == 1) {
                        decodeResult = decodeWithReaders(binarizer.binarizeRotated(ImageTransforms.rotate90(binaryBitmap2)));
                        // Marks that the result points belong to the rotated image
                        scaleInfo[1] = 2.0f;
                    } else {
                        try {
                            decodeResult = decodeWithReaders(binarizer.binarize(binaryBitmap2));
                        } catch (NotFoundException2 e) {
                            if (!FeatureFlags.PHOTO_RETRY) {
                                throw e;
                            }
                            // This put goes into the same map object that setHints stored as
                            // this.hints and that decodeWithReaders hands to every reader, so the
                            // map must be mutable.
                            map.put(DecodeHintType2.PHOTO_MODE_NUM, 1);
                            decodeResult = decodeWithReaders(binarizer.binarizeAlt(binaryBitmap2));
                        }
                    }
                    // Any success leaves the loop, so the rotated attempt runs only after the
                    // first attempt threw.
                    break;
                } catch (NotFoundException2 ignored) {
                    i++;
                }
            }
        } else {
            map.put(DecodeHintType2.PHOTO_MODE_NUM, 0);
            decodeResult = decodeWithReaders(binaryBitmap2);
        }
        if (decodeResult != null) {
            ScaleTracker.recordResult(binaryBitmap2.getSourceSize(), decodeResult, min);
        }
        // scaleInfo[0] reports the scale that was used even when nothing was found.
        scaleInfo[0] = min;
        return decodeResult;
    }

    @Override // com.huawei.hms.scankit.decoder.Reader2
    public DecodeResult decode(BinaryBitmap binaryBitmap, Map<DecodeHintType2, ?> map) throws NotFoundException2 {
        // Decodes the bitmap exactly as given, with no scaling, retry or binarization step.
        setHints(map);
        return decodeWithReaders(binaryBitmap);
    }

    public void setHints(Map<DecodeHintType2, ?> map) {
        Collection collection;
        this.hints = map;
        // A null map or a missing POSSIBLE_FORMATS entry leaves the reader list empty, and every
        // later decode then throws NotFoundException2.
        if (map == null) {
            collection = null;
        } else {
            collection = (Collection) map.get(DecodeHintType2.POSSIBLE_FORMATS);
        }
        // Readers are added in a fixed order: one shared one-dimensional reader for any of the
        // nine linear formats, then QR, Data Matrix, Aztec and PDF417.
        ArrayList arrayList = new ArrayList();
        if (collection != null) {
            if (collection.contains(BarcodeFormat2.UPC_A) || collection.contains(BarcodeFormat2.UPC_E) || collection.contains(BarcodeFormat2.EAN_13) || collection.contains(BarcodeFormat2.EAN_8) || collection.contains(BarcodeFormat2.CODABAR) || collection.contains(BarcodeFormat2.CODE_39) || collection.contains(BarcodeFormat2.CODE_93) || collection.contains(BarcodeFormat2.CODE_128) || collection.contains(BarcodeFormat2.ITF)) {
                arrayList.add(new OneDReader(this.hints));
            }
            if (collection.contains(BarcodeFormat2.QR_CODE)) {
                arrayList.add(new QRCodeReader());
            }
            if (collection.contains(BarcodeFormat2.DATA_MATRIX)) {
                arrayList.add(new DataMatrixReader());
            }
            if (collection.contains(BarcodeFormat2.AZTEC)) {
                arrayList.add(new AztecReader());
            }
            if (collection.contains(BarcodeFormat2.PDF_417)) {
                arrayList.add(new PDF417Reader());
            }
        }
        this.readers = (Reader2[]) arrayList.toArray(new Reader2[arrayList.size()]);
    }

    /**
     * Returns the first reader result that does not throw, including a null result, which callers
     * then have to check. A PDF_417 result whose point array is empty or all null counts as not
     * found, and the next reader is tried. When every reader throws, or none is configured, it
     * throws NotFoundException2.
     */
    private DecodeResult decodeWithReaders(BinaryBitmap binaryBitmap) throws NotFoundException2 {
        Reader2[] readerArray = this.readers;
        if (readerArray != null) {
            int length = readerArray.length;
            int i = 0;
            while (i < length) {
                try {
                    DecodeResult decode = readerArray[i].decode(binaryBitmap, this.hints);
                    if (decode != null && decode.getResultPoints() != null) {
                        ResultPoint[] resultPoints = decode.getResultPoints();
                        int pointCount = resultPoints.length;
                        int nonNullCount = 0;
                        for (int j = 0; j < pointCount; j++) {
                            if (resultPoints[j] != null) {
                                nonNullCount++;
                            }
                        }
                        if (nonNullCount == 0 && decode.getBarcodeFormat() == BarcodeFormat2.PDF_417) {
                            throw NotFoundException2.getInstance();
                        }
                    }
                    return decode;
                } catch (NotFoundException2 ignored) {
                    i++;
                }
            }
        }
        throw NotFoundException2.getInstance();
    }

    public DecodeResult decodeFromImages(BinaryBitmap binaryBitmap, BinaryBitmap binaryBitmap2, BinaryBitmap binaryBitmap3, Map<DecodeHintType2, ?> map, Binarizer binarizer) throws NotFoundException2 {
        setHints(map);
        // A non-null third bitmap takes precedence and is decoded alone; otherwise the first
        // bitmap is decoded, and the second is used only by the final crop fallback of
        // decodeWithCandidates.
        if (binaryBitmap3 != null) {
            return decodeScaledImage(binaryBitmap3, binarizer);
        }
        return decodeWithCandidates(binaryBitmap, binaryBitmap2, binarizer);
    }

    public DecodeResult decodeWithFallback(BinaryBitmap binaryBitmap, BinaryBitmap binaryBitmap2, Map<DecodeHintType2, Object> map, Binarizer binarizer) throws NotFoundException2 {
        DecodeResult decodeResult;
        boolean containsKey = map.containsKey(DecodeHintType2.PHOTO_MODE);
        // Slot 0 receives the scale used, and slot 1 becomes 2 when the match came from the
        // rotated image.
        float[] scaleInfo = {1.0f, 0.0f};
        boolean z = false;
        // A second bitmap selects the coarse/fine path. Otherwise decodeInternal runs only with a
        // PHOTO_MODE hint or with SCALE_FIRST off; when neither holds, nothing is tried and
        // NotFoundException2 is thrown.
        if (binaryBitmap2 != null) {
            decodeResult = decodeScaled(binaryBitmap2, binarizer, map, scaleInfo);
        } else if (containsKey || !FeatureFlags.SCALE_FIRST) {
            decodeResult = decodeInternal(binaryBitmap, binarizer, map, scaleInfo);
            if (scaleInfo[1] > 1.0f) {
                z = true;
            }
        } else {
            decodeResult = null;
        }
        if (decodeResult == null) {
            throw NotFoundException2.getInstance();
        }
        if (z) {
            // Map points from the rotated image back to the original orientation
            ResultPoint[] resultPoints = decodeResult.getResultPoints();
            if (resultPoints != null) {
                for (int i = 0; i < resultPoints.length; i++) {
                    ResultPoint resultPoint = resultPoints[i];
                    if (resultPoint != null) {
                        // Undoes the clockwise rotation: a point (x', y') in the rotated image
                        // came from column y', row height-1-x' of the original; e.g. with height
                        // 100, (10, 40) maps back to (40, 89).
                        resultPoints[i] = new ResultPoint(resultPoint.getY(), binaryBitmap.getHeight() - 1 - resultPoints[i].getX());
                    }
                }
            }
        }
        return decodeResult;
    }

    private DecodeResult decodeScaled(BinaryBitmap binaryBitmap, Binarizer binarizer, Map<DecodeHintType2, Object> map, float[] scaleInfo) throws NotFoundException2 {
        DecodeResult decodeResult;
        float expectedSize = ScaleTracker.getExpectedSize();
        float width = binaryBitmap.getWidth() < binaryBitmap.getHeight() ? (float) binaryBitmap.getWidth() : (float) binaryBitmap.getHeight();
        float scale;
        // Coarse scale is the shorter side over 500, or 1 below minScale; e.g. a 1000-pixel side
        // gives 2.0.
        if (width / this.coarseSize < this.minScale) {
            scale = 1.0f;
        } else {
            scale = width / this.coarseSize;
        }
        BinaryBitmap scaled = binarizer.scaleForDecode(binaryBitmap, scale);
        // Mean of the ratios ScaleTracker has accumulated, or 1 while it has no samples.
        float averageRatio = ScaleTracker.getSampleCount() > 0.0f ? ScaleTracker.getTotalRatio() / ScaleTracker.getSampleCount() : 1.0f;
        try {
            setHints(map);
            decodeResult = decodeWithReaders(scaled);
            // The expected size is divided by the scale so it can be compared with points found in
            // the scaled bitmap, and a distorted match is handled like no match.
            if (isDistorted(decodeResult, expectedSize / scale, averageRatio)) {
                throw NotFoundException2.getInstance();
            }
        } catch (NotFoundException2 ignored) {
            // Retries at fine scale (shorter side over 250): hybrid binarization with
            // PHOTO_MODE_NUM 2, then global binarization with 1. If the global pass also fails or
            // looks distorted, NotFoundException2 leaves this method. Without PHOTO_RETRY the
            // method returns null instead.
            if (FeatureFlags.PHOTO_RETRY) {
                float fineScale;
                if (width / ((float) this.fineSize) < this.minScale) {
                    fineScale = 1.0f;
                } else {
                    fineScale = width / ((float) this.fineSize);
                }
                scaled = binarizer.scaleForHybrid(binaryBitmap, fineScale);
                setHints(map);
                try {
                    map.put(DecodeHintType2.PHOTO_MODE_NUM, 2);
                    decodeResult = decodeWithReaders(binarizer.binarizeHybrid(scaled));
                    if (isDistorted(decodeResult, expectedSize / fineScale, averageRatio)) {
                        throw NotFoundException2.getInstance();
                    }
                } catch (NotFoundException2 ignored2) {
                    map.put(DecodeHintType2.PHOTO_MODE_NUM, 1);
                    decodeResult = decodeWithReaders(binarizer.binarizeGlobal(scaled));
                    if (isDistorted(decodeResult, expectedSize / fineScale, averageRatio)) {
                        throw NotFoundException2.getInstance();
                    }
                }
                scale = fineScale;
            } else {
                decodeResult = null;
            }
        }
        // After a successful retry this is the fine scale, matching the bitmap that produced the
        // result.
        scaleInfo[0] = scale;
        if (decodeResult != null) {
            ScaleTracker.recordResult(scaled.getSourceSize(), decodeResult, scale);
        }
        return decodeResult;
    }

    public DecodeResult decodeWithCandidates(BinaryBitmap binaryBitmap, BinaryBitmap binaryBitmap2, Binarizer binarizer) throws NotFoundException2 {
        BinaryBitmap binaryBitmap3;
        float f;
        int height = binaryBitmap.getHeight();
        int width = binaryBitmap.getWidth();
        int i = 0;
        if (width >= height) {
            width = height;
        }
        // First-pass scale is the shorter side over 1080, kept only above minScale; without
        // SCALE_FIRST it must also exceed 1.5, so a 1440-pixel side (1.33) is decoded unscaled.
        float f3 = (((float) width) * 1.0f) / ((float) this.initialSize);
        if (f3 > this.minScale) {
            f = f3;
        } else {
            f = 1.0f;
        }
        if (FeatureFlags.SCALE_FIRST) {
            binaryBitmap3 = binarizer.scaleInput(binaryBitmap, f);
        } else {
            if (!(f > 1.5f)) {
                f = 1.0f;
            }
            binaryBitmap3 = binarizer.scaleInput(binaryBitmap, f);
        }
        ResultPoint[] savedPoints = null;
        try {
            DecodeResult decodeWithReaders = decodeWithReaders(binaryBitmap3);
            // A result without bits counts as not found. When REDUCE_INPUT is off and such a
            // result still has three or more points, a copy of those points is kept and i is set
            // for the fallback.
            if (decodeWithReaders == null || decodeWithReaders.getBits() == null) {
                if (!FeatureFlags.REDUCE_INPUT && decodeWithReaders != null && decodeWithReaders.getBits() == null && decodeWithReaders.getResultPoints().length >= 3) {
                    i = 1;
                    savedPoints = (ResultPoint[]) decodeWithReaders.getResultPoints().clone();
                }
                throw NotFoundException2.getInstance();
            }
            ScaleTracker.applyScale(decodeWithReaders.getResultPoints(), f);
            return decodeWithReaders;
        } catch (NotFoundException2 ignored) {
            DecodeResult decodeFallbackScale = decodeFallbackScale(width, binarizer, binaryBitmap, binaryBitmap2);
            if (decodeFallbackScale != null) {
                // When points were kept, the fallback result is reset, given the first pass's
                // points, and scaled by the first pass's factor.
                if (i != 0) {
                    decodeFallbackScale.reset();
                    decodeFallbackScale.setResultPoints(savedPoints);
                    ScaleTracker.applyScale(decodeFallbackScale.getResultPoints(), f);
                }
                return decodeFallbackScale;
            }
            throw NotFoundException2.getInstance();
        }
    }

    public DecodeResult decodeScaledImage(BinaryBitmap binaryBitmap, Binarizer binarizer) throws NotFoundException2 {
        float f;
        BinaryBitmap binaryBitmap2;
        int height = binaryBitmap.getHeight();
        int width = binaryBitmap.getWidth();
        ResultPoint[] resultPointArr = null;
        boolean restorePoints = false;
        if (width >= height) {
            width = height;
        }
        float f2 = ((float) width) * 1.0f;
        // The shorter side over 128; with REDUCE_INPUT set, a side under 128 pixels (e.g. 100,
        // giving 0.78) is passed to binarizer.reduce with that factor.
        float f3 = f2 / ((float) this.minimumSize);
        if (f3 < this.minScale && FeatureFlags.REDUCE_INPUT) {
            binaryBitmap2 = binarizer.reduce(binaryBitmap, f3);
        } else {
            binaryBitmap2 = binaryBitmap;
        }
        // Coarse scale is the shorter side over 500, or 1 below minScale, where width still comes
        // from the unreduced bitmap.
        float f4 = f2 / ((float) this.coarseSize);
        if (!(f4 < this.minScale)) {
            f = f4;
        } else {
            f = 1.0f;
        }
        try {
            BinaryBitmap scaleForDecode = binarizer.scaleForDecode(binaryBitmap2, f);
            // Rebuilds the readers from the hints already stored, so the map must have been set
            // earlier, as decodeFromImages does.
            setHints(this.hints);
            DecodeResult decodeWithReaders = decodeWithReaders(scaleForDecode);
            if (decodeWithReaders == null || decodeWithReaders.getBits() == null) {
                if (!FeatureFlags.REDUCE_INPUT && decodeWithReaders != null && decodeWithReaders.getBits() == null && decodeWithReaders.getResultPoints().length >= 3) {
                    resultPointArr = (ResultPoint[]) decodeWithReaders.getResultPoints().clone();
                    restorePoints = true;
                }
                throw NotFoundException2.getInstance();
            }
            ScaleTracker.applyScale(decodeWithReaders.getResultPoints(), f);
            return decodeWithReaders;
        } catch (NotFoundException2 ignored) {
            DecodeResult decodeByScale = decodeByScale(width, binaryBitmap2, binarizer);
            if (decodeByScale != null) {
                if (restorePoints) {
                    decodeByScale.reset();
                    decodeByScale.setResultPoints(resultPointArr);
                    ScaleTracker.applyScale(decodeByScale.getResultPoints(), f);
                }
                return decodeByScale;
            }
            throw NotFoundException2.getInstance();
        }
    }

    /**
     * Three tries: the fine scale (side over 250) with hybrid binarization, the same scaled bitmap
     * with global binarization, then the bitmap's own luminance source unscaled. Only the first
     * two reject results without bits. The last result is returned as it is, even when null or
     * without bits, and its exception propagates.
     */
    private DecodeResult decodeByScale(int i, BinaryBitmap binaryBitmap, Binarizer binarizer) throws NotFoundException2 {
        float f = (((float) i) * 1.0f) / ((float) this.fineSize);
        if (f < this.minScale) {
            f = 1.0f;
        }
        BinaryBitmap scaleForHybrid = binarizer.scaleForHybrid(binaryBitmap, f);
        setHints(this.hints);
        try {
            DecodeResult decodeWithReaders = decodeWithReaders(binarizer.binarizeHybrid(scaleForHybrid));
            if (decodeWithReaders == null || decodeWithReaders.getBits() == null) {
                throw NotFoundException2.getInstance();
            }
            ScaleTracker.applyScale(decodeWithReaders.getResultPoints(), f);
            return decodeWithReaders;
        } catch (NotFoundException2 ignored) {
            try {
                DecodeResult decodeWithReaders2 = decodeWithReaders(binarizer.binarizeGlobal(scaleForHybrid));
                if (decodeWithReaders2 == null || decodeWithReaders2.getBits() == null) {
                    throw NotFoundException2.getInstance();
                }
                ScaleTracker.applyScale(decodeWithReaders2.getResultPoints(), f);
                return decodeWithReaders2;
            } catch (NotFoundException2 ignored2) {
                // A fresh ImageSource2 over the same luminance source, so the readers see the
                // image at scale factor 1.
                BinaryBitmap binaryBitmap2 = new BinaryBitmap(new ImageSource2(binaryBitmap.getImageSource().getLuminanceSource()));
                DecodeResult decodeWithReaders3 = decodeWithReaders(binaryBitmap2);
                if (decodeWithReaders3 != null && decodeWithReaders3.getBits() != null) {
                    ScaleTracker.applyScale(decodeWithReaders3.getResultPoints(), 1.0f);
                }
                return decodeWithReaders3;
            }
        }
    }

    private DecodeResult decodeFallbackScale(int i, Binarizer binarizer, BinaryBitmap binaryBitmap, BinaryBitmap binaryBitmap2) throws NotFoundException2 {
        DecodeResult decodeWithReaders;
        float f = 1.0f;
        try {
            // Only with SCALE_FIRST: the coarse scale (side over 500, or 1 when not above
            // minScale) with local binarization, where a result without bits falls through to the
            // crop path.
            if (FeatureFlags.SCALE_FIRST) {
                float f4 = (((float) i) * 1.0f) / ((float) this.coarseSize);
                if (!(f4 > this.minScale)) {
                    f4 = 1.0f;
                }
                decodeWithReaders = decodeWithReaders(binarizer.binarizeLocal(binarizer.scaleForDecode(binaryBitmap, f4)));
                if (decodeWithReaders != null && decodeWithReaders.getBits() != null) {
                    ScaleTracker.applyScale(decodeWithReaders.getResultPoints(), f4);
                    return decodeWithReaders;
                }
            }
            throw NotFoundException2.getInstance();
        } catch (NotFoundException2 ignored) {
            // The crop path decodes the second bitmap at side over 1080, or 1 when not above
            // minScale. Its result is returned even without bits, and in that case ScaleTracker is
            // skipped.
            float f5 = ((float) i) * 1.0f;
            float f6 = f5 / ((float) this.initialSize);
            if (f6 > this.minScale) {
                f = f6;
            }
            DecodeResult decodeWithReaders2 = decodeWithReaders(binarizer.scaleCrop(binaryBitmap2, f));
            if (decodeWithReaders2 != null && decodeWithReaders2.getBits() != null) {
                ScaleTracker.applyScale(decodeWithReaders2.getResultPoints(), f);
            }
            return decodeWithReaders2;
        }
    }
}
