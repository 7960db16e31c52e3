/*
 * Stand-in for SVGAPlayer (not served): its svga.proto message MovieParams, the canvas of an SVGA
 * movie: its size, frame rate and number of frames, as Wire 2.2.0 generates it.
 */
package com.opensource.svgaplayer.proto;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

import java.io.IOException;

import okio.ByteString;

public final class MovieParams extends Message<MovieParams, MovieParams.Builder> {
    public static final ProtoAdapter<MovieParams> ADAPTER = new ProtoAdapter_MovieParams();
    private static final long serialVersionUID = 0L;

    public final Float viewBoxWidth;
    public final Float viewBoxHeight;
    public final Integer fps;
    public final Integer frames;

    public MovieParams(Float viewBoxWidth, Float viewBoxHeight, Integer fps, Integer frames, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.viewBoxWidth = viewBoxWidth;
        this.viewBoxHeight = viewBoxHeight;
        this.fps = fps;
        this.frames = frames;
    }

    @Override
    public Builder newBuilder() {
        Builder builder = new Builder();
        builder.viewBoxWidth = viewBoxWidth;
        builder.viewBoxHeight = viewBoxHeight;
        builder.fps = fps;
        builder.frames = frames;
        builder.addUnknownFields(unknownFields());
        return builder;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        if (viewBoxWidth != null) builder.append(", viewBoxWidth=").append(viewBoxWidth);
        if (viewBoxHeight != null) builder.append(", viewBoxHeight=").append(viewBoxHeight);
        if (fps != null) builder.append(", fps=").append(fps);
        if (frames != null) builder.append(", frames=").append(frames);
        return builder.replace(0, 2, "MovieParams{").append('}').toString();
    }

    public static final class Builder extends Message.Builder<MovieParams, Builder> {
        public Float viewBoxWidth;
        public Float viewBoxHeight;
        public Integer fps;
        public Integer frames;

        public Builder viewBoxWidth(Float viewBoxWidth) {
            this.viewBoxWidth = viewBoxWidth;
            return this;
        }

        public Builder viewBoxHeight(Float viewBoxHeight) {
            this.viewBoxHeight = viewBoxHeight;
            return this;
        }

        public Builder fps(Integer fps) {
            this.fps = fps;
            return this;
        }

        public Builder frames(Integer frames) {
            this.frames = frames;
            return this;
        }

        @Override
        public MovieParams build() {
            return new MovieParams(viewBoxWidth, viewBoxHeight, fps, frames, buildUnknownFields());
        }
    }

    private static final class ProtoAdapter_MovieParams extends ProtoAdapter<MovieParams> {
        ProtoAdapter_MovieParams() {
            super(FieldEncoding.LENGTH_DELIMITED, MovieParams.class);
        }

        @Override
        public int encodedSize(MovieParams value) {
            return (value.viewBoxWidth != null ? ProtoAdapter.FLOAT.encodedSizeWithTag(1, value.viewBoxWidth) : 0)
                    + (value.viewBoxHeight != null ? ProtoAdapter.FLOAT.encodedSizeWithTag(2, value.viewBoxHeight) : 0)
                    + (value.fps != null ? ProtoAdapter.INT32.encodedSizeWithTag(3, value.fps) : 0)
                    + (value.frames != null ? ProtoAdapter.INT32.encodedSizeWithTag(4, value.frames) : 0)
                    + value.unknownFields().size();
        }

        @Override
        public void encode(ProtoWriter writer, MovieParams value) throws IOException {
            if (value.viewBoxWidth != null) {
                ProtoAdapter.FLOAT.encodeWithTag(writer, 1, value.viewBoxWidth);
            }
            if (value.viewBoxHeight != null) {
                ProtoAdapter.FLOAT.encodeWithTag(writer, 2, value.viewBoxHeight);
            }
            if (value.fps != null) {
                ProtoAdapter.INT32.encodeWithTag(writer, 3, value.fps);
            }
            if (value.frames != null) {
                ProtoAdapter.INT32.encodeWithTag(writer, 4, value.frames);
            }
            writer.writeBytes(value.unknownFields());
        }

        @Override
        public MovieParams decode(ProtoReader reader) throws IOException {
            Builder builder = new Builder();
            long token = reader.beginMessage();
            for (int tag; (tag = reader.nextTag()) != -1; ) {
                switch (tag) {
                    case 1:
                        builder.viewBoxWidth(ProtoAdapter.FLOAT.decode(reader));
                        break;
                    case 2:
                        builder.viewBoxHeight(ProtoAdapter.FLOAT.decode(reader));
                        break;
                    case 3:
                        builder.fps(ProtoAdapter.INT32.decode(reader));
                        break;
                    case 4:
                        builder.frames(ProtoAdapter.INT32.decode(reader));
                        break;
                    default:
                        FieldEncoding fieldEncoding = reader.peekFieldEncoding();
                        builder.addUnknownField(tag, fieldEncoding, fieldEncoding.rawProtoAdapter().decode(reader));
                }
            }
            reader.endMessage(token);
            return builder.build();
        }
    }
}
