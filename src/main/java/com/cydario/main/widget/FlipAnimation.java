/*
 * Rotates a view about the vertical axis from 0 to 90 degrees around a fixed pivot, using a Camera
 * for the 3D projection. The Animation framework calls initialize before the first frame, and it
 * must run first because it creates the camera and resolves the pivot that applyTransformation
 * uses.
 */
package com.cydario.main.widget;

import android.graphics.Camera;
import android.graphics.Matrix;
import android.view.animation.Animation;
import android.view.animation.Transformation;

public final class FlipAnimation extends Animation {
    public final boolean reverse;
    public final float depth;
    public final float fromDegrees;
    public Camera camera;
    public final float toDegrees;
    public float pivotX;
    public float pivotY;
    public FlipAnimation(float pivotX, float pivotY) {
        this.fromDegrees = 0.0f;
        this.toDegrees = 90.0f;
        this.pivotX = pivotX;
        this.pivotY = pivotY;
        this.depth = 0.0f;
        this.reverse = false;
    }

    @Override
    public final void applyTransformation(float f, Transformation t) {
        // Linear interpolation between the two angles, e.g. f = 0.5 gives 45 degrees.
        float degrees = (((this.toDegrees - this.fromDegrees) * f) + this.fromDegrees);
        float centerX = this.pivotX;
        float centerY = this.pivotY;
        Camera camera = this.camera;
        Matrix matrix = t.getMatrix();
        // save and restore keep each frame's translation and rotation from piling up on the
        // camera.
        camera.save();
        if (this.reverse) {
            camera.translate(0.0f, 0.0f, this.depth * f);
        } else {
            camera.translate(0.0f, 0.0f, this.depth * (1.0f - f));
        }
        camera.rotateY(degrees);
        camera.getMatrix(matrix);
        camera.restore();
        // Moving the pivot to the origin first and back afterwards makes the view turn about the
        // pivot instead of its top-left corner.
        matrix.preTranslate(-centerX, -centerY);
        matrix.postTranslate(centerX, centerY);
    }

    @Override
    public final void initialize(int width, int height, int parentWidth, int parentHeight) {
        super.initialize(width, height, parentWidth, parentHeight);
        this.camera = new Camera();
        // Type 0 is Animation.ABSOLUTE, so the pivots are kept as the pixel values passed in.
        this.pivotX = resolveSize(0, this.pivotX, width, parentWidth);
        this.pivotY = resolveSize(0, this.pivotY, height, parentHeight);
    }
}
