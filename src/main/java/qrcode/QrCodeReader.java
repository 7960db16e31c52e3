package qrcode;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.ChecksumException;
import com.google.zxing.DecodeHintType;
import com.google.zxing.FormatException;
import com.google.zxing.NotFoundException;
import com.google.zxing.Reader;
import com.google.zxing.Result;
import com.google.zxing.ResultMetadataType;
import com.google.zxing.ResultPoint;
import com.google.zxing.qrcode.decoder.Decoder;
import com.google.zxing.qrcode.detector.a_2;

import com.cydario.main.ui.viewmodel.RouteNavigator;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.common.DecoderResult;
import com.google.zxing.common.PerspectiveTransform;
import com.google.zxing.common.detector.MathUtils;
import com.google.zxing.qrcode.detector.FinderPatternInfo;
import com.google.zxing.qrcode.detector.FinderPattern;
import com.google.zxing.qrcode.decoder.QRCodeDecoderMetaData;
import com.google.zxing.qrcode.decoder.Version;
import com.google.zxing.common.GridSampler;
import util.CommonUtils;

import java.util.List;
import java.util.Map;

/**
 * This implementation can detect and decode QR Codes in an image.
 */
public final class QrCodeReader implements Reader {

  public static final ResultPoint[] EMPTY_POINTS = new ResultPoint[0];

  public final Decoder decoder = new Decoder();

  /**
   * Locates and decodes a QR code in an image.
   *
   * @return the decoded result with its points and metadata
   * @throws NotFoundException if a QR code cannot be found
   * @throws FormatException if a QR code cannot be decoded
   */
  @Override
  public final Result decode(BinaryBitmap image, Map hints)
      throws NotFoundException, ChecksumException, FormatException {
    DecoderResult decoderResult;
    ResultPoint[] points;
    // Pure path: reads the code straight off the bitmap, assuming it is unrotated and unskewed
    // with a white border, so no finder detection runs.
    if (hints != null && hints.containsKey(DecodeHintType.PURE_BARCODE)) {
      BitMatrix bits = image.getBlackMatrix();
      int[] leftTopBlack = bits.getTopLeftOnBit();
      int[] rightBottomBlack = bits.getBottomRightOnBit();
      if (leftTopBlack == null || rightBottomBlack == null) {
        throw NotFoundException.getNotFoundInstance();
      }

      float moduleSize = computeModuleSize(leftTopBlack, bits);

      int top = leftTopBlack[1];
      int bottom = rightBottomBlack[1];
      int left = leftTopBlack[0];
      int right = rightBottomBlack[0];
      if (left >= right || top >= bottom) {
        throw NotFoundException.getNotFoundInstance();
      }
      if (bottom - top != right - left) {
        // Special case, where bottom-right module wasn't black so we found something else in the last row
        // Assume it's a square, so use height as the width
        right = left + (bottom - top);
        if (right >= bits.getWidth()) {
          // Abort if that would not make sense -- off image
          throw NotFoundException.getNotFoundInstance();
        }
      }

      // Example: a 210-pixel span with 10-pixel modules gives 21 modules per side.
      int matrixWidth = Math.round((right - left + 1) / moduleSize);
      int matrixHeight = Math.round((bottom - top + 1) / moduleSize);
      if (matrixWidth <= 0 || matrixHeight <= 0) {
        throw NotFoundException.getNotFoundInstance();
      }
      if (matrixHeight != matrixWidth) {
        // Only possibly decode square regions
        throw NotFoundException.getNotFoundInstance();
      }

      // Push in the "border" by half the module width so that we start
      // sampling in the middle of the module. Just in case the image is a
      // little off, this will help recover.
      int nudge = (int) (moduleSize / 2.0f);
      top += nudge;
      left += nudge;

      // But careful that this does not sample off the edge
      // "right" is the farthest-right valid pixel location -- right+1 is not necessarily
      // This is positive by how much the inner x loop below would be too large
      int nudgedTooFarRight = left + (int) ((matrixWidth - 1) * moduleSize) - right;
      if (nudgedTooFarRight > 0) {
        if (nudgedTooFarRight > nudge) {
          // Neither way fits; abort
          throw NotFoundException.getNotFoundInstance();
        }
        // Shifting back by at most nudge puts the last column on right while the first stays at or
        // right of the original left.
        left -= nudgedTooFarRight;
      }
      // See logic above
      int nudgedTooFarDown = top + (int) ((matrixHeight - 1) * moduleSize) - bottom;
      if (nudgedTooFarDown > 0) {
        if (nudgedTooFarDown > nudge) {
          // Neither way fits; abort
          throw NotFoundException.getNotFoundInstance();
        }
        top -= nudgedTooFarDown;
      }

      // Now just read off the bits
      BitMatrix bits2 = new BitMatrix(matrixWidth, matrixHeight);
      for (int y = 0; y < matrixHeight; y++) {
        int iOffset = top + (int) (y * moduleSize);
        for (int x = 0; x < matrixWidth; x++) {
          // One pixel is sampled per module, at left + x * moduleSize.
          if (bits.get(left + (int) (x * moduleSize), iOffset)) {
            bits2.set(x, y);
          }
        }
      }
      decoderResult = decoder.decode(bits2, hints);
      // The pure path reports no result points.
      points = EMPTY_POINTS;
    } else {
      BitMatrix matrix = image.getBlackMatrix();
      a_2 detector = new a_2(matrix);
      if (hints != null) {
        RouteNavigator.checkCallback(hints.get(DecodeHintType.NEED_RESULT_POINT_CALLBACK));
      }
      detector.resultPointCallback = null;
      BitMatrix detectorImage = (BitMatrix) detector.image;
      FinderPatternInfo patternInfo =
              new com.google.zxing.qrcode.detector.a_2(detectorImage).findFinderPatterns(hints);
      FinderPattern topLeft = (FinderPattern) patternInfo.getTopLeft();
      FinderPattern topRight = (FinderPattern) patternInfo.getTopRight();
      FinderPattern bottomLeft = (FinderPattern) patternInfo.getBottomLeft();

      float topRightModuleSize = detector.calculateModuleSize(topLeft, topRight);
      // Averages the module sizes seen along two finder-pattern pairs; below one pixel per module
      // the grid cannot be sampled.
      float moduleSize = (detector.calculateModuleSize(topLeft, bottomLeft) + topRightModuleSize) / 2.0f;
      if (moduleSize < 1.0f) {
        throw NotFoundException.getNotFoundInstance();
      }

      // Estimate the symbol dimension from the distances between the finder patterns
      int tltrCentersDimension = MathUtils.round(ResultPoint.distance(topLeft, topRight) / moduleSize);
      int centersDimension =
          (MathUtils.round(ResultPoint.distance(topLeft, bottomLeft) / moduleSize) + tltrCentersDimension) / 2;
      // Finder centres sit 3.5 modules in from each edge, hence +7. The switch rounds to a size of
      // the form 4k+1: 13 becomes 21 and 15 becomes 21, while 16 would give 23, which is rejected.
      int dimension = centersDimension + 7;
      switch (dimension & 0x03) {
        case 0:
          dimension = centersDimension + 8;
          break;
        case 2:
          dimension = centersDimension + 6;
          break;
        case 3:
          throw NotFoundException.getNotFoundInstance();
        default:
          break;
      }

      if (dimension % 4 != 1) {
        throw FormatException.getFormatInstance();
      }
      Version provisionalVersion;
      try {
        // Example: 21 gives version 1 and 25 gives version 2. A number outside the supported range
        // surfaces as IllegalArgumentException and is reported as FormatException.
        provisionalVersion = Version.getVersionForNumber((dimension - 17) / 4);
      } catch (IllegalArgumentException e) {
        throw FormatException.getFormatInstance();
      }
      // Equals dimension - 7, e.g. 18 for version 2.
      int modulesBetweenCenters = provisionalVersion.getVersionNumber() * 4 + 10;
      int alignmentCount = provisionalVersion.getAlignmentPatternCenters().length;

      float topLeftY = topLeft.getY();
      float topLeftX = topLeft.getX();
      float topRightY = topRight.getY();
      float topRightX = topRight.getX();
      float bottomLeftY = bottomLeft.getY();
      float bottomLeftX = bottomLeft.getX();

      // Look for an alignment pattern near the expected bottom-right corner, widening the search each time
      ResultPoint alignmentPattern;
      findAlignment: {
        // With no alignment centres for this version, no search is made and the corner is
        // estimated instead.
        if (alignmentCount > 0) {
          // Pulls the fourth corner of the finder parallelogram 3 modules toward top-left.
          // Example: 1 - 3/18 ≈ 0.833 for version 2.
          float correctionToTopLeft = 1.0f - 3.0f / modulesBetweenCenters;
          int estAlignmentX = (int) CommonUtils.interpolate(
              topRightX - topLeftX + bottomLeftX, topLeftX, correctionToTopLeft, topLeftX);
          int estAlignmentY = (int) CommonUtils.interpolate(
              topRightY - topLeftY + bottomLeftY, topLeftY, correctionToTopLeft, topLeftY);
          int allowanceFactor = 4;
          // Tries allowances of 4, 8 and 16. If every attempt fails, decoding continues without an
          // alignment pattern.
          while (allowanceFactor <= 16) {
            float allowance = allowanceFactor;
            try {
              alignmentPattern = detector.findAlignmentInRegion(moduleSize, estAlignmentX, estAlignmentY, allowance);
              break findAlignment;
            } catch (NotFoundException e) {
              allowanceFactor <<= 1;
            }
          }
        }
        alignmentPattern = null;
      }

      // Module-space coordinate of the far finder centres, e.g. 17.5 for a 21-module code. The
      // alignment centre lies 3 modules further in, so 14.5.
      float dimMinusThree = dimension - 3.5f;
      float sourceBottomRight;
      float bottomRightX;
      float bottomRightY;
      if (alignmentPattern != null) {
        bottomRightX = alignmentPattern.getX();
        bottomRightY = alignmentPattern.getY();
        sourceBottomRight = dimMinusThree - 3.0f;
      } else {
        bottomRightX = topRightX - topLeftX + bottomLeftX;
        bottomRightY = topRightY - topLeftY + bottomLeftY;
        sourceBottomRight = dimMinusThree;
      }
      // Maps module-space corners to image points in the order top-left, top-right, bottom-right,
      // bottom-left.
      PerspectiveTransform transform = PerspectiveTransform.quadrilateralToQuadrilateral(
          3.5f, 3.5f, dimMinusThree, 3.5f, sourceBottomRight, sourceBottomRight, 3.5f, dimMinusThree,
          topLeft.getX(), topLeft.getY(), topRight.getX(), topRight.getY(), bottomRightX, bottomRightY, bottomLeft.getX(), bottomLeft.getY());
      BitMatrix sampled = GridSampler.getInstance().sampleGrid((BitMatrix) detector.image, dimension, dimension, transform);
      // Point order is bottom-left, top-left, top-right, then alignment if found. The swap below
      // depends on this order.
      points = alignmentPattern == null
          ? new ResultPoint[] {bottomLeft, topLeft, topRight}
          : new ResultPoint[] {bottomLeft, topLeft, topRight, alignmentPattern};
      decoderResult = decoder.decode(sampled, hints);
    }

    Object result = decoderResult.getOther();
    if (result instanceof QRCodeDecoderMetaData) {
      ((QRCodeDecoderMetaData) result).getClass();
      // The detection path always has at least 3 points, so bottom-left and top-right trade
      // places. Pure-path results have none to swap.
      if (points.length >= 3) {
        // Swap the first and third points
        ResultPoint uMark =points[0];
        points[0] =points[2];
        points[2]= uMark;
      }
    }

    Result result2 = new Result(
        decoderResult.getText(), decoderResult.getRawBytes(), points, BarcodeFormat.QR_CODE);
    List byteSegments = decoderResult.getByteSegments();
    if (byteSegments != null) {
      result2.putMetadata(ResultMetadataType.BYTE_SEGMENTS, byteSegments);
    }
    String ecLevel = decoderResult.getECLevel();
    if (ecLevel != null) {
      result2.putMetadata(ResultMetadataType.ERROR_CORRECTION_LEVEL, ecLevel);
    }
    int parity = decoderResult.getStructuredAppendParity();
    // Structured-append metadata is added only when both parity and sequence number are
    // non-negative.
    if (parity >= 0) {
      int sequenceNumber = decoderResult.getStructuredAppendSequenceNumber();
      if (sequenceNumber >= 0) {
        result2.putMetadata(
            ResultMetadataType.STRUCTURED_APPEND_SEQUENCE,
            sequenceNumber);
        result2.putMetadata(ResultMetadataType.STRUCTURED_APPEND_PARITY, parity);
      }
    }
    return result2;
  }

  @Override
  public final Result decode(BinaryBitmap image) throws NotFoundException, ChecksumException, FormatException {
    return decode(image, null);
  }

  @Override
  public final void reset() {
  }

  /**
   * Estimates the module size in a "pure" image -- that is, pure monochrome image
   * which contains only an unrotated, unskewed, image of a code, with some white border
   * around it -- by walking diagonally from the top-left black pixel.
   */
  private static float computeModuleSize(
          int[] leftTopBlack, BitMatrix image) throws NotFoundException {

    int height = image.getHeight();
    int width = image.getWidth();
    int x = leftTopBlack[0];
    int y = leftTopBlack[1];
    boolean inBlack = true;
    int transitions = 0;
    // Walks the diagonal through the top-left finder pattern, whose runs are 1:1:3:1:1 modules.
    // The fifth colour change comes after 7 modules.
    while (x < width && y < height) {
      if (inBlack != image.get(x, y)) {
        if (++transitions == 5) {
          break;
        }
        inBlack = !inBlack;
      }
      x++;
      y++;
    }
    // Reaching the image edge before the fifth change means no finder pattern was found.
    if (x == width || y == height) {
      throw NotFoundException.getNotFoundInstance();
    }

    // Example: 70 pixels to the fifth change gives 10 pixels per module.
    return (x - leftTopBlack[0]) / 7.0f;
  }
}
