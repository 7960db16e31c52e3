/*
 * Stand-in for SVGAPlayer (not served): its svga.proto message Layout, a frame's box (x, y, width,
 * height), as Wire 2.2.0 generates it.
 */
package com.opensource.svgaplayer.proto;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

import java.io.IOException;

import okio.ByteString;

public final class Layout extends Message<Layout, Layout.Builder> {
    public static final ProtoAdapter<Layout> ADAPTER = new ProtoAdapter_Layout();
    private static final long serialVersionUID = 0L;

    public final Float x;
    public final Float y;
    public final Float width;
    public final Float height;

    public Layout(Float x, Float y, Float width, Float height, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.x = x;
        this.y = y;
        this.width = width;
        this.height = height;
    }

    @Override
    public Builder newBuilder() {
        Builder builder = new Builder();
        builder.x = x;
        builder.y = y;
        builder.width = width;
        builder.height = height;
        builder.addUnknownFields(unknownFields());
        return builder;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        if (x != null) builder.append(", x=").append(x);
        if (y != null) builder.append(", y=").append(y);
        if (width != null) builder.append(", width=").append(width);
        if (height != null) builder.append(", height=").append(height);
        return builder.replace(0, 2, "Layout{").append('}').toString();
    }

    public static final class Builder extends Message.Builder<Layout, Builder> {
        public Float x;
        public Float y;
        public Float width;
        public Float height;

        public Builder x(Float x) {
            this.x = x;
            return this;
        }

        public Builder y(Float y) {
            this.y = y;
            return this;
        }

        public Builder width(Float width) {
            this.width = width;
            return this;
        }

        public Builder height(Float height) {
            this.height = height;
            return this;
        }

        @Override
        public Layout build() {
            return new Layout(x, y, width, height, buildUnknownFields());
        }
    }

    private static final class ProtoAdapter_Layout extends ProtoAdapter<Layout> {
        ProtoAdapter_Layout() {
            super(FieldEncoding.LENGTH_DELIMITED, Layout.class);
        }

        @Override
        public int encodedSize(Layout value) {
            return (value.x != null ? ProtoAdapter.FLOAT.encodedSizeWithTag(1, value.x) : 0)
                    + (value.y != null ? ProtoAdapter.FLOAT.encodedSizeWithTag(2, value.y) : 0)
                    + (value.width != null ? ProtoAdapter.FLOAT.encodedSizeWithTag(3, value.width) : 0)
                    + (value.height != null ? ProtoAdapter.FLOAT.encodedSizeWithTag(4, value.height) : 0)
                    + value.unknownFields().size();
        }

        @Override
        public void encode(ProtoWriter writer, Layout value) throws IOException {
            if (value.x != null) {
                ProtoAdapter.FLOAT.encodeWithTag(writer, 1, value.x);
            }
            if (value.y != null) {
                ProtoAdapter.FLOAT.encodeWithTag(writer, 2, value.y);
            }
            if (value.width != null) {
                ProtoAdapter.FLOAT.encodeWithTag(writer, 3, value.width);
            }
            if (value.height != null) {
                ProtoAdapter.FLOAT.encodeWithTag(writer, 4, value.height);
            }
            writer.writeBytes(value.unknownFields());
        }

        @Override
        public Layout decode(ProtoReader reader) throws IOException {
            Builder builder = new Builder();
            long token = reader.beginMessage();
            for (int tag; (tag = reader.nextTag()) != -1; ) {
                switch (tag) {
                    case 1:
                        builder.x(ProtoAdapter.FLOAT.decode(reader));
                        break;
                    case 2:
                        builder.y(ProtoAdapter.FLOAT.decode(reader));
                        break;
                    case 3:
                        builder.width(ProtoAdapter.FLOAT.decode(reader));
                        break;
                    case 4:
                        builder.height(ProtoAdapter.FLOAT.decode(reader));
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
