/*
 * Holds nullable scale, skew and translation parts; build() passes them to Transform as scaleX,
 * skewY, skewX, scaleY, translateX, translateY, then unknown fields.
 */
package svga.codec;

import com.opensource.svgaplayer.proto.Transform;
import com.squareup.wire.Message;

public final class TransformBuilder extends Message.Builder {
    public Float scaleX;
    public Float skewY;
    public Float skewX;
    public Float scaleY;

    @Override
    public final Message build() {
        return new Transform(this.scaleX, this.skewY, this.skewX, this.scaleY, this.translateX, this.translateY, buildUnknownFields());
    }
    public Float translateX;
    public Float translateY;
}
