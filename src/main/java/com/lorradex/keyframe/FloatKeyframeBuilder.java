/*
 * Turns a map of percentage stops into float keyframes for one animated property. When the stops
 * have no 0% entry, the first frame comes from the element's current value. Values for keys that
 * start with the translate key, and for border radius, are read as dp and converted to pixels.
 * Other values are parsed as plain floats, and a FloatEvaluator interpolates between frames.
 */
package com.lorradex.keyframe;

import android.animation.FloatEvaluator;
import android.animation.Keyframe;
import android.animation.TypeEvaluator;
import android.content.Context;

import com.lorradex.animation.AnimationProperty;
import com.lorradex.meta.ClassTag;
import com.lorradex.util.DisplayUtils;
import com.lorradex.util.ParseUtils;
import com.lorradex.widget.AnimatedElement;

import java.util.TreeMap;

/**
 * 浮点关键帧
 */
@ClassTag(ids = {0, 1, 635, 39})
public class FloatKeyframeBuilder extends KeyframeBuilder {
    public FloatKeyframeBuilder(Context context, AnimatedElement target, String key, TreeMap<Float, String> stops) {
        super(context, target, key, stops);
    }

    @Override
    public void addStartKeyframe() {
        // Any property not listed in the switch starts from 0.
        float defaultValue = 0;
        switch (property) {
            case TRANSLATE_X:
                defaultValue = target.getTranslateX();
                break;
            case TRANSLATE_Y:
                defaultValue = target.getTranslateY();
                break;
            case SCALE_X:
                defaultValue = target.getScaleX();
                break;
            case SCALE_Y:
                defaultValue = target.getScaleY();
                break;
            case ROTATE_X:
                defaultValue = target.getRotateX();
                // Rotating about X or Y is a 3D flip, so the view's camera distance is raised to
                // 10000 first; a larger distance flattens the perspective.
                if (target.getView() != null) {
                    target.getView().setCameraDistance(10000f);
                }
                break;
            case ROTATE_Y:
                defaultValue = target.getRotateY();
                if (target.getView() != null) {
                    target.getView().setCameraDistance(10000f);
                }
                break;
            case ROTATE_Z:
                defaultValue = target.getRotateZ();
                break;
            case ALPHA:
                defaultValue = target.getAlpha();
                break;
            case BORDER_RADIUS:
                defaultValue = target.getBorderRadius();
                break;
        }
        // Fraction 0 is correct here because buildKeyframes calls this only when the stops have no
        // 0% entry.
        Keyframe keyframe = Keyframe.ofFloat(0, defaultValue);
        keyframes.add(keyframe);
    }

    @Override
    public void addKeyframe(float fraction, String value) {
        // The translate test matches on the key's prefix, so every key starting with the translate
        // key counts. Text that does not parse falls back to the 0 passed to parseFloat, and that
        // 0 still goes through dpToPx.
        Keyframe keyframe = Keyframe.ofFloat(fraction, key.startsWith(AnimationProperty.TRANSLATE.getKey()) || property == AnimationProperty.BORDER_RADIUS ? DisplayUtils.dpToPx(context, ParseUtils.parseFloat(value, 0F)) : ParseUtils.parseFloat(value, 0F));
        keyframes.add(keyframe);
    }

    @Override
    public TypeEvaluator createEvaluator() {
        return new FloatEvaluator();
    }
}
