/*
 * Kind, fixed at construction, selects the loader that build returns. Kinds 0 and 1 wrap a payload
 * object, created with this factory, in a byte-array VariantModelLoader. Kind 2 gives an
 * EmptyModelLoader for files. Kinds 3 to 5 wrap the Uri factory registered for one data type in a
 * StreamModelLoader. Kind 6 and every other value use the UrlModel-to-InputStream factory, kind 6
 * through a UrlModelLoader and the others through a StreamModelLoader in mode 1.
 */
package image.loader;

import android.content.res.AssetFileDescriptor;
import android.net.Uri;
import android.os.ParcelFileDescriptor;

import com.amap.api.col.util.e3_2;

import java.io.InputStream;

public final class ResourceLoaderFactory implements ModelLoaderFactory {
    public final int kind;

    public ResourceLoaderFactory(int kind){
        this.kind = kind;
    }

    @Override
    public final ModelLoader build(LoaderFactories factories) {
        ModelLoader loader;
        switch (kind) {
            case 0:
                loader = new VariantModelLoader(new com.amap.api.col.s.m_2(this, 6), 0);
                break;
            case 1:
                loader = new VariantModelLoader(new e3_2(this, 6), 0);
                break;
            case 2:
                loader = new EmptyModelLoader(0);
                break;
            case 3:
                // This relies on factories already holding a Uri to AssetFileDescriptor
                // registration; the lookup result is passed on without a null check.
                loader = new StreamModelLoader(factories.getFactory(Uri.class,
                        AssetFileDescriptor.class), 0);
                break;
            case 4:
                loader = new StreamModelLoader(factories.getFactory(Uri.class,
                        ParcelFileDescriptor.class), 0);
                break;
            case 5:
                 loader = new StreamModelLoader(factories.getFactory(Uri.class,
                        InputStream.class), 0);
                break;
            case 6:
                loader = new UrlModelLoader(factories.getFactory(UrlModel.class,
                        InputStream.class));
                break;
            default:
                loader = new StreamModelLoader(factories.getFactory(UrlModel.class,
                        InputStream.class), 1);
                break;
        }

        return loader;
    }
}
