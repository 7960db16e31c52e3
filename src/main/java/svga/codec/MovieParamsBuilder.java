/*
 * Holds view-box size, fps and frame count as nullable values; build() passes them with buffered
 * unknown fields to MovieParams in that order.
 */
package svga.codec;

import com.opensource.svgaplayer.proto.MovieParams;
import com.squareup.wire.Message;

public final class MovieParamsBuilder extends Message.Builder {
    public Float viewBoxWidth;
    public Float viewBoxHeight;
    public Integer fps;
    public Integer frames;

    @Override
    public final Message build() {
        return new MovieParams(this.viewBoxWidth, this.viewBoxHeight, this.fps, this.frames, buildUnknownFields());
    }
}
