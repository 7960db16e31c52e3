/*
 * Transformer that returns the given resource unchanged and ignores the options; a shared INSTANCE
 * is provided.
 */
package app.transform;

import com.bumptech.glide.load.Options;

import com.bumptech.glide.load.engine.Resource;

// --- 默认恒等转换器（直接返回输入） ---
public final class IdentityTransformer implements ValueTransformer {
    public static final IdentityTransformer INSTANCE = new IdentityTransformer();

    @Override
    public Resource transform(Resource input, Options ctx) {
        return input;
    }
}
