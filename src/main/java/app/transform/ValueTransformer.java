package app.transform;

import app.load.LoadOptions;

import app.resource.Resource;

// --- 值转换器接口（ Transformer ） ---
public interface ValueTransformer {
    /**
     * Returns the resource to use in place of input. The identity implementation returns input
     * unchanged.
     */
    Resource transform(Resource input, LoadOptions ctx);
}
