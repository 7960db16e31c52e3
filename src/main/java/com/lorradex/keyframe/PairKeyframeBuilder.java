/*
 * Animates properties that come as X/Y pairs, translate and scale. Each stop value is a two-number
 * JSON array, split into two parallel keyframe lists: the inherited keyframes for X and
 * secondKeyframes for Y. createHolders runs the shared buildKeyframes flow, then emits two holders
 * named with the property name plus "X" and plus "Y". Both holders use one FloatEvaluator.
 * Translate values are converted from dp to pixels; scale values are used as given.
 */
package com.lorradex.keyframe;

import android.animation.FloatEvaluator;
import android.animation.Keyframe;
import android.animation.PropertyValuesHolder;
import android.animation.TypeEvaluator;
import android.content.Context;
import android.text.TextUtils;

import com.lorradex.animation.AnimationProperty;
import com.lorradex.debug.ErrorLog;
import com.lorradex.meta.ClassTag;
import com.lorradex.util.DisplayUtils;
import com.lorradex.widget.AnimatedElement;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;

/**
 * 成对 (X/Y) 关键帧
 */
@ClassTag(ids = {0, 1, 635, 27})
public class PairKeyframeBuilder extends KeyframeBuilder {
    // Y-axis frames, kept parallel to the inherited X-axis list.
    public List<Keyframe> secondKeyframes = new ArrayList<>();

    public PairKeyframeBuilder(Context context, AnimatedElement target, String key, Map<Float, String> stops) {
        super(context,target, key, stops);
    }

    @Override
    public void addStartKeyframe() {
        // Properties other than translate and scale leave both frames null, so neither list gets a
        // start frame.
        Keyframe keyframe = null, secondKeyframe = null;
        switch (property) {
            case TRANSLATE: {
                keyframe = Keyframe.ofFloat(0f, target.getTranslateX());
                secondKeyframe = Keyframe.ofFloat(0f, target.getTranslateY());
                break;
            }
            case SCALE: {
                keyframe = Keyframe.ofFloat(0f, target.getScaleX());
                secondKeyframe = Keyframe.ofFloat(0f, target.getScaleY());
                break;
            }
        }
        if (null != keyframe) {
            keyframes.add(keyframe);
        }
        if (null != secondKeyframe) {
            secondKeyframes.add(secondKeyframe);
        }
    }

    @Override
    public void addKeyframe(float fraction, String value) {
        // An empty value adds no frame to either axis, so both lists stay the same length.
        if (TextUtils.isEmpty(value)) {
            return;
        }
        try {
            JSONArray points = new JSONArray(value);
            // Arrays of any other length, such as "[1,2,3]", are ignored for this stop.
            if (points.length() != 2) {
                return;
            }
            // optDouble gives NaN for a missing or non-numeric entry, and the cast keeps it as a
            // float NaN.
            float firstPoint = (float) points.optDouble(0);
            float secondPoint = (float) points.optDouble(1);
            if (property == AnimationProperty.TRANSLATE) {
                firstPoint = DisplayUtils.dpToPx(context, firstPoint);
                secondPoint = DisplayUtils.dpToPx(context, secondPoint);
            }
            // Both axes get a frame at the same fraction, which keeps the X and Y lists aligned.
            Keyframe keyframe = Keyframe.ofFloat(fraction, firstPoint);
            keyframes.add(keyframe);

            Keyframe secondKeyframe = Keyframe.ofFloat(fraction, secondPoint);
            secondKeyframes.add(secondKeyframe);
        } catch (JSONException e) {
            ErrorLog.print(e);
        }
    }

    @Override
    public TypeEvaluator createEvaluator() {
        return new FloatEvaluator();
    }

    @Override
    public List<PropertyValuesHolder> createHolders() {

        String propertyName = property.getPropertyName();
        buildKeyframes();

        PropertyValuesHolder xHolder = PropertyValuesHolder.ofKeyframe(propertyName + "X", keyframes.toArray(new Keyframe[0]));
        holders.add(xHolder);

        PropertyValuesHolder yHolder = PropertyValuesHolder.ofKeyframe(propertyName + "Y", secondKeyframes.toArray(new Keyframe[0]));
        holders.add(yHolder);

        // Sharing one evaluator instance works because FloatEvaluator keeps no state between
        // calls.
        TypeEvaluator evaluator = createEvaluator();
        if (evaluator != null) {
            xHolder.setEvaluator(evaluator);
            yHolder.setEvaluator(evaluator);
        }

        return holders;
    }
}
