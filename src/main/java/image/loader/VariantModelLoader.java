/*
 * Kind chooses both the model type and the meaning of payload. Kind 0 takes byte arrays and
 * decodes them with payload as a ByteDecoder. Kind 1 takes any model whose string form starts with
 * data:image. Other kinds take File models. Kind 1 loads through a StatusObserver in mode 0 and
 * the remaining kinds in mode 1. Each kind keys its load data on the model itself.
 */
package image.loader;

import java.io.File;

import key.ObjectKey;
import load.Options;

public final class VariantModelLoader implements ModelLoader {
    public final int kind;
    public final Object payload;

    public VariantModelLoader(Object payload, int kind) {
        this.kind = kind;
        this.payload = payload;
    }

    @Override
    public final LoadData buildLoadData(Object model, int width, int height, Options options) {
        int kind = this.kind;
        Object payload = this.payload;
        switch (kind) {
            case 0:
                // payload must match the kind, or the cast throws ClassCastException when the load
                // data is built.
                byte[] bytes = (byte[])model;
                return new LoadData(new ObjectKey(bytes), new ByteArrayDataFetcher(bytes, (ByteDecoder)payload));
            case 1:
                return new LoadData(new ObjectKey(model), new StatusObserver(0, model.toString(), (com.amap.api.col.s.m_2) payload));
            default:
                File file = (File)model;
                return new LoadData(new ObjectKey(file), new StatusObserver(1, file, (FileDecoder) payload));
        }
    }

    @Override
    public final boolean handles(Object model) {
        boolean result;
        int kind = this.kind;
        switch(kind) {
            case 0:
               byte[] bytes = (byte[])model;
               result = true;
               break;
            case 1:
               // For example, a model whose string is data:image/png;base64,... is accepted, but a
               // plain file path is not.
               result = model.toString().startsWith("data:image");
               break;
            default:
               File file = (File)model;
               result = true;
        }

        return result;
    }
}
