/*
 * Immutable record pairing a ValueTransformer with the input and output classes it is registered
 * for, read by TransformerRegistry when matching types.
 */
package app.transform;

// --- 转换器注册条目 ---
public final class TransformerEntry {
    public final Class<?> inputType;
    public final Class<?> outputType;
    public final ValueTransformer transformer;

    public TransformerEntry(Class<?> inputType, Class<?> outputType, ValueTransformer transformer) {
        this.inputType = inputType;
        this.outputType = outputType;
        this.transformer = transformer;
    }
}
