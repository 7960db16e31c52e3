package app.transform;

import app.load.LoadOptions;

import app.resource.Resource;

// --- 默认恒等转换器（直接返回输入） ---
public final class IdentityTransformer implements ValueTransformer {
    /**
     * One shared stateless instance. transform returns its input and ignores ctx.
     */
    public static final IdentityTransformer INSTANCE = new IdentityTransformer();

    @Override
    public Resource transform(Resource input, LoadOptions ctx) {
        return input;
    }
}
