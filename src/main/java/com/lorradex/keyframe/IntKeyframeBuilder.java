/*
 * Builds integer keyframes from percentage stops. For background colour, values are parsed as
 * colour strings and blended with ArgbEvaluator, so each channel is interpolated separately. Every
 * other property parses plain ints, with 0 as the fallback, and uses IntEvaluator.
 */
package com.lorradex.keyframe;

import android.animation.ArgbEvaluator;
import android.animation.IntEvaluator;
import android.animation.Keyframe;
import android.animation.TypeEvaluator;
import android.content.Context;

import com.lorradex.animation.AnimationProperty;
import com.lorradex.meta.ClassTag;
import com.lorradex.util.ColorUtils;
import com.lorradex.util.ParseUtils;
import com.lorradex.widget.AnimatedElement;

import java.util.TreeMap;

/**
 * 整型关键帧
 */
@ClassTag(ids = {0, 1, 635, 30})
public class IntKeyframeBuilder extends KeyframeBuilder {
    public IntKeyframeBuilder(Context context, AnimatedElement target, String key, TreeMap<Float, String> stops) {
        super(context, target, key, stops);
    }

    @Override
    public void addStartKeyframe() {
        // Only background colour gets an implicit start frame from the element's current colour;
        // other properties with no 0% stop get none.
        if (property == AnimationProperty.BACKGROUND_COLOR) {
            Keyframe keyframe = Keyframe.ofInt(0, target.getBackgroundColor());
            keyframes.add(keyframe);
        }
    }

    @Override
    public void addKeyframe(float fraction, String value) {
        Keyframe keyframe;
        if (property == AnimationProperty.BACKGROUND_COLOR) {
            keyframe = Keyframe.ofInt(fraction, ColorUtils.parseColor(value));
        } else {
            keyframe = Keyframe.ofInt(fraction, ParseUtils.parseInt(value, 0));
        }
        keyframes.add(keyframe);
    }

    @Override
    public TypeEvaluator createEvaluator() {
        // An IntEvaluator on packed ARGB ints would carry values across channel boundaries, which
        // is why colours use ArgbEvaluator instead.
        if (property == AnimationProperty.BACKGROUND_COLOR) {
            return new ArgbEvaluator();
        }
        return new IntEvaluator();
    }
}
