/*
 * Holds a 3x3 projective matrix and maps 2D points through it. It also builds matrices that send
 * the unit square onto a quadrilateral, a quadrilateral onto the square, or one quadrilateral onto
 * another by composing the two. applyMatrix uses the nine a fields. transformPoints uses separate
 * b and c coefficients, which the constructor seeds and setState replaces.
 */
package com.huawei.hms.scankit.decoder;

public final class PerspectiveTransform {
    /**
     * A point (x, y) maps to ((a11 x + a21 y + a31) / w, (a12 x + a22 y + a32) / w) with w = a13 x
     * + a23 y + a33.
     */
    private final float a11;
    private final float a12;
    private final float a13;
    private final float a21;
    private final float a22;
    private final float a23;
    private final float a31;
    private final float a32;
    private final float a33;
    private float b11;
    private float b12;
    private float b13;
    private float b14;
    private float b15;
    private float b21;
    private float b22;
    private float b23;
    private float b24;
    private float b25;
    private float c11;
    private float c12;
    private float c21;
    private float c22;

    /**
     * Arguments arrive column by column, so the first three are the x numerator's coefficients of
     * x, y and 1. The b fields copy the nine values in argument order, and b25 and all c fields
     * start at zero. Before setState, transformPoints therefore has denominator 1 and is a
     * quadratic polynomial, not the matrix mapping.
     */
    public PerspectiveTransform(float a11, float a21, float a31, float a12, float a22, float a32, float a13, float a23, float a33) {
        this.a11 = a11;
        this.a12 = a12;
        this.a13 = a13;
        this.a21 = a21;
        this.a22 = a22;
        this.a23 = a23;
        this.a31 = a31;
        this.a32 = a32;
        this.a33 = a33;
        this.b11 = a11;
        this.b12 = a21;
        this.b13 = a31;
        this.b14 = a12;
        this.b15 = a22;
        this.b21 = a32;
        this.b22 = a13;
        this.b23 = a23;
        this.b24 = a33;
        this.b25 = 0.0f;
        this.c11 = 0.0f;
        this.c12 = 0.0f;
        this.c21 = 0.0f;
        this.c22 = 0.0f;
    }

    public void setState(float b11, float b12, float b13, float b14, float b15, float b21, float b22, float b23, float b24, float b25, float c11, float c12, float c21, float c22) {
        this.b11 = b11;
        this.b12 = b12;
        this.b13 = b13;
        this.b14 = b14;
        this.b15 = b15;
        this.b21 = b21;
        this.b22 = b22;
        this.b23 = b23;
        this.b24 = b24;
        this.b25 = b25;
        this.c11 = c11;
        this.c12 = c12;
        this.c21 = c21;
        this.c22 = c22;
    }

    // Applies the rational quadratic mapping whose coefficients are set by setState
    public void transformPoints(float[] points) {
        int length = points.length;
        for (int i = 0; i < length; i += 2) {
            float x = points[i];
            int yIndex = i + 1;
            float y = points[yIndex];
            // Works in place on (x, y) pairs, so the array needs an even length: x' = (b11 x + b12
            // y + b13 x² + b14 y² + b15) / d, y' likewise with b21..b25, where d = 1 + c11 x + c12
            // y + c21 x² + c22 y².
            float denominator = this.c22 * y * y + (this.c21 * x * x + (this.c12 * y + this.c11 * x)) + 1.0f;
            points[i] = (this.b14 * y * y + (this.b13 * x * x + (this.b12 * y + this.b11 * x)) + this.b15) / denominator;
            points[yIndex] = (this.b24 * y * y + (this.b23 * x * x + (this.b22 * y + this.b21 * x)) + this.b25) / denominator;
        }
    }

    public static PerspectiveTransform quadrilateralToSquare(float x0, float y0, float x1, float y1, float x2, float y2, float x3, float y3) {
        // The adjugate equals the inverse up to a scalar that cancels in the division by w, so the
        // result maps the quadrilateral back onto the unit square.
        return squareToQuadrilateral(x0, y0, x1, y1, x2, y2, x3, y3).adjoint();
    }

    public static PerspectiveTransform squareToQuadrilateral(float x0, float y0, float x1, float y1, float x2, float y2, float x3, float y3) {
        // Corners map as (0,0)→(x0,y0), (1,0)→(x1,y1), (1,1)→(x2,y2) and (0,1)→(x3,y3). When dx3
        // and dy3 are both zero the shape is a parallelogram and the map is affine; e.g. the unit
        // square itself gives the identity.
        float dx3 = x0 - x1 + x2 - x3;
        float dy3 = y0 - y1 + y2 - y3;
        if (dx3 == 0.0f && dy3 == 0.0f) {
            return new PerspectiveTransform(x1 - x0, x2 - x1, x0, y1 - y0, y2 - y1, y0, 0.0f, 0.0f, 1.0f);
        }
        float dx1 = x1 - x2;
        float dx2 = x3 - x2;
        float dy1 = y1 - y2;
        float dy2 = y3 - y2;
        // Cross product of the edges from corner 2 to corners 1 and 3, which is zero when those
        // edges are parallel.
        float denominator = dx1 * dy2 - dx2 * dy1;
        float a13 = androidx.camera.core.processing.util.a_2.b(dx2, dy3, dy2 * dx3, denominator);
        float a23 = androidx.camera.core.processing.util.a_2.b(dx3, dy1, dx1 * dy3, denominator);
        return new PerspectiveTransform(a13 * x1 + (x1 - x0), a23 * x3 + (x3 - x0), x0, a13 * y1 + (y1 - y0), a23 * y3 + (y3 - y0), y0, a13, a23, 1.0f);
    }

    public static PerspectiveTransform quadrilateralToQuadrilateral(float x0, float y0, float x1, float y1, float x2, float y2, float x3, float y3, float x0p, float y0p, float x1p, float y1p, float x2p, float y2p, float x3p, float y3p) {
        PerspectiveTransform quadToSquare = quadrilateralToSquare(x0, y0, x1, y1, x2, y2, x3, y3);
        // quadToSquare is the argument of multiply, so it is applied first and the
        // square-to-second-quadrilateral map second.
        return squareToQuadrilateral(x0p, y0p, x1p, y1p, x2p, y2p, x3p, y3p).multiply(quadToSquare);
    }

    public void applyMatrix(float[] points) {
        int length = points.length;
        // The entries are copied to locals once; e.g. the matrix from squareToQuadrilateral sends
        // (1,0) to (x1, y1), and a point where w is zero yields infinity or NaN.
        float a11 = this.a11;
        float a12 = this.a12;
        float a13 = this.a13;
        float a21 = this.a21;
        float a22 = this.a22;
        float a23 = this.a23;
        float a31 = this.a31;
        float a32 = this.a32;
        float a33 = this.a33;
        for (int i = 0; i < length; i += 2) {
            float x = points[i];
            int yIndex = i + 1;
            float y = points[yIndex];
            float denominator = a23 * y + a13 * x + a33;
            points[i] = (a21 * y + a11 * x + a31) / denominator;
            points[yIndex] = (y * a22 + x * a12 + a32) / denominator;
        }
    }

    public PerspectiveTransform adjoint() {
        // Transposed cofactors; e.g. diag(2, 2, 1) gives diag(2, 2, 4), its inverse times 4, which
        // as a mapping halves points that the original doubled.
        return new PerspectiveTransform((this.a22 * this.a33) - (this.a23 * this.a32), (this.a23 * this.a31) - (this.a21 * this.a33), (this.a21 * this.a32) - (this.a22 * this.a31), (this.a13 * this.a32) - (this.a12 * this.a33), (this.a33 * this.a11) - (this.a13 * this.a31), (this.a31 * this.a12) - (this.a32 * this.a11), (this.a12 * this.a23) - (this.a13 * this.a22), (this.a13 * this.a21) - (this.a23 * this.a11), (this.a11 * this.a22) - (this.a12 * this.a21));
    }

    public PerspectiveTransform multiply(PerspectiveTransform perspectiveTransform) {
        // Entry (r,c) is the sum over k of the argument's a_rk times this a_kc, so mapping a point
        // through the product applies the argument's map first, then this one's.
        return new PerspectiveTransform((this.a21 * perspectiveTransform.a12) + (this.a11 * perspectiveTransform.a11) + (this.a31 * perspectiveTransform.a13), (this.a21 * perspectiveTransform.a22) + (this.a11 * perspectiveTransform.a21) + (this.a31 * perspectiveTransform.a23), (this.a31 * perspectiveTransform.a33) + ((this.a21 * perspectiveTransform.a32) + (this.a11 * perspectiveTransform.a31)), (this.a32 * perspectiveTransform.a13) + ((this.a22 * perspectiveTransform.a12) + (this.a12 * perspectiveTransform.a11)), (this.a32 * perspectiveTransform.a23) + ((this.a22 * perspectiveTransform.a22) + (this.a12 * perspectiveTransform.a21)), (this.a32 * perspectiveTransform.a33) + ((this.a22 * perspectiveTransform.a32) + (this.a12 * perspectiveTransform.a31)), (perspectiveTransform.a13 * this.a33) + ((perspectiveTransform.a12 * this.a23) + (perspectiveTransform.a11 * this.a13)), (perspectiveTransform.a23 * this.a33) + ((perspectiveTransform.a22 * this.a23) + (perspectiveTransform.a21 * this.a13)), (this.a33 * perspectiveTransform.a33) + ((this.a23 * perspectiveTransform.a32) + (this.a13 * perspectiveTransform.a31)));
    }
}
