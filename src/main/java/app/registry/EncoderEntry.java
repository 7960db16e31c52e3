package app.registry;

import com.bumptech.glide.load.Encoder;

/**
 * One registration of TransformerRegistry: the encoder that writes data of the given type.
 */
public final class EncoderEntry {
    public final Class<?> type;
    public final Encoder encoder;

    public EncoderEntry(Class<?> type, Encoder encoder) {
        this.type = type;
        this.encoder = encoder;
    }
}
