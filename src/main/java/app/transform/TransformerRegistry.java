/*
 * Keeps an insertion-ordered list of registered entries and answers type queries by scanning it in
 * order with Class.isAssignableFrom, under the instance lock.
 */
package app.transform;

import com.bumptech.glide.load.Encoder;

import java.util.ArrayList;

import app.registry.EncoderEntry;

// --- 转换器注册表 ---
public final class TransformerRegistry {
    public final ArrayList entries;

    // 每种 variant 都以空列表开始
    public TransformerRegistry(int variant) {
        if (variant != 1) {
            if (variant != 2) {
                entries = new ArrayList<>();
                return;
            }
            entries = new ArrayList<>();
            return;
        }
        entries = new ArrayList<>();
    }

    /**
     * Returns the encoder of the first entry whose type is stateType or a supertype of it, so
     * earlier registrations win; for example, an Object entry registered first matches every
     * class. Returns null when nothing matches.
     */
    public synchronized Encoder findFactory(Class<?> stateType) {
        final int count = entries.size();
        for (int i = 0; i < count; i++) {
            EncoderEntry entry = (EncoderEntry) entries.get(i);
            if (entry.type.isAssignableFrom(stateType)) {
                return entry.encoder;
            }
        }
        return null;
    }

    /**
     * Builds a new list on every call, empty when no entry qualifies, and holds the same lock as
     * findFactory while scanning.
     */
    public synchronized ArrayList<Class<?>> findRegisteredClasses(Class<?> toClass, Class<?> stateType) {
        ArrayList<Class<?>> registeredClasses = new ArrayList<Class<?>>();

        // 检查 toClass 是否可赋值给 stateType
        if (stateType.isAssignableFrom(toClass)) {
            // 如果 toClass 可赋值给 stateType，直接添加 stateType 作为转换目标类
            registeredClasses.add(stateType);
            return registeredClasses;
        }

        // 查找 toClass 和 stateType 匹配的注册类
        for (TransformerEntry entry : (ArrayList<TransformerEntry>) entries) {
            // An entry qualifies when it accepts toClass as input and produces stateType or a
            // subtype of it; the contains check keeps each output class once, so two entries with
            // the same outputType add it only once.
            if (entry.inputType.isAssignableFrom(toClass) && stateType.isAssignableFrom(entry.outputType) && !registeredClasses.contains(entry.outputType)) {
                registeredClasses.add(entry.outputType);
            }
        }

        return registeredClasses;
    }
}
