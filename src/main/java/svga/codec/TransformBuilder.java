package svga.codec;

import com.opensource.svgaplayer.proto.Transform;
import com.squareup.wire.Message;

public final class TransformBuilder extends com.squareup.wire.c_2 {
    public Float scaleX;
    public Float skewY;
    public Float skewX;
    public Float scaleY;

    @Override
    public final Message c() {
        return new Transform(this.scaleX, this.skewY, this.skewX, this.scaleY, this.translateX, this.translateY, d());
    }
    public Float translateX;
    public Float translateY;
}
