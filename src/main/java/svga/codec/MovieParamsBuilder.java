package svga.codec;

import com.opensource.svgaplayer.proto.MovieParams;
import com.squareup.wire.Message;

public final class MovieParamsBuilder extends com.squareup.wire.c_2 {
    public Float viewBoxWidth;
    public Float viewBoxHeight;
    public Integer fps;
    public Integer frames;

    @Override
    public final Message c() {
        return new MovieParams(this.viewBoxWidth, this.viewBoxHeight, this.fps, this.frames, d());
    }
}
