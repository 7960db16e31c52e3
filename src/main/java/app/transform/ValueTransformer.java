/*
 * Converts one Glide Resource into another, guided by the given Options.
 */
package app.transform;

import com.bumptech.glide.load.Options;

import com.bumptech.glide.load.engine.Resource;

// --- 值转换器接口（ Transformer ） ---
public interface ValueTransformer {
    Resource transform(Resource input, Options ctx);
}
