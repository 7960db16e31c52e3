/*
 * Base class that turns one property's stop map, keyed by percent with string values, into
 * PropertyValuesHolders. createHolders calls buildKeyframes, then wraps the frames in a holder
 * named after the property and sets the subclass evaluator. buildKeyframes adds a start frame when
 * no 0 stop exists, then one frame per stop, then an end frame. Subclasses decide how each frame
 * is created and interpolated. The keyframes and holders lists are never cleared, so a second
 * createHolders call adds duplicate frames and holders.
 */
package com.lorradex.keyframe;

import android.animation.Keyframe;
import android.animation.PropertyValuesHolder;
import android.animation.TypeEvaluator;
import android.content.Context;

import com.lorradex.animation.AnimationProperty;
import com.lorradex.meta.ClassTag;
import com.lorradex.widget.AnimatedElement;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

/**
 * 关键帧 基类
 */
@ClassTag(ids = {0, 1, 635, 35})
public abstract class KeyframeBuilder {

    // 关键字
    public String key;
    // 上下文
    public Context context;
    // 动画作用的元素
    public AnimatedElement target;
    // 样式属性
    public AnimationProperty property;
    // 关键帧
    public List<Keyframe> keyframes;
    // This is the list createHolders fills and returns.
    public List<PropertyValuesHolder> holders;

    // Keys are percentages from 0 to 100. Frames follow the map's iteration order, so a TreeMap
    // gives ascending fractions.
    public Map<Float, String> stops;

    public KeyframeBuilder(Context context, AnimatedElement target, String key, Map<Float, String> stops) {
        this.context = context;
        this.key = key;
        this.stops = stops;
        holders = new ArrayList<>();
        keyframes = new ArrayList<>();
        // The property is derived from the key once. getType, the subclass switches and the holder
        // name all read it.
        this.property = AnimationProperty.fromKey(this.key);
        this.target = target;
    }

    public String getType() {
        return property.getType();
    }

    public boolean hasStartKeyframe() {
        if (stops != null && stops.size() > 0) {
            // Looks up the boxed key 0.0f, so only a stop stored exactly as 0 counts as a start
            // frame.
            return stops.containsKey(0F);
        }
        return false;
    }

    public void buildKeyframes() {
        if (stops != null && stops.size() > 0) {
            if (!hasStartKeyframe()) {
                addStartKeyframe();
            }
            for (Map.Entry<Float, String> entry : stops.entrySet()) {
                if (entry != null) {
                    // Percent becomes a fraction; for example, stop 25 gives 0.25.
                    addKeyframe(entry.getKey() / 100F, entry.getValue());
                }
            }
            // 增加最后一帧
            addEndKeyframe();
        }
    }

    public abstract void addStartKeyframe();

    public abstract void addKeyframe(float fraction, String value);

    public abstract TypeEvaluator createEvaluator();

    public List<PropertyValuesHolder> createHolders() {
        String propertyName = property.getPropertyName();
        buildKeyframes();
        PropertyValuesHolder holder = PropertyValuesHolder.ofKeyframe(propertyName, keyframes.toArray(new Keyframe[0]));

        TypeEvaluator evaluator = createEvaluator();
        // A subclass may return null, in which case the holder keeps its default evaluator.
        if (evaluator != null) {
            holder.setEvaluator(evaluator);
        }

        holders.add(holder);
        return holders;
    }

    public void addEndKeyframe() {
        if (stops != null && stops.size() > 0) {
            // Only a TreeMap exposes lastKey, so stops held in any other map type get no end frame
            // from this method.
            if (stops instanceof TreeMap) {
                Float key = ((TreeMap<Float, String>) stops).lastKey();
                if (key != 100F) {
                    addKeyframe(100F, stops.get(key));
                }
            }
        }
    }
}
