/*
 * Stand-in for SVGAPlayer (not served): its svga.proto message FrameEntity, one frame of a sprite:
 * alpha, box, transform and clip path (its vector shapes, field 5, are kept as unknown fields), as
 * Wire 2.2.0 generates it.
 */
package com.opensource.svgaplayer.proto;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

import java.io.IOException;

import okio.ByteString;

public final class FrameEntity extends Message<FrameEntity, FrameEntity.Builder> {
    public static final ProtoAdapter<FrameEntity> ADAPTER = new ProtoAdapter_FrameEntity();
    private static final long serialVersionUID = 0L;

    public final Float alpha;
    public final Layout layout;
    public final Transform transform;
    public final String clipPath;

    public FrameEntity(Float alpha, Layout layout, Transform transform, String clipPath, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.alpha = alpha;
        this.layout = layout;
        this.transform = transform;
        this.clipPath = clipPath;
    }

    @Override
    public Builder newBuilder() {
        Builder builder = new Builder();
        builder.alpha = alpha;
        builder.layout = layout;
        builder.transform = transform;
        builder.clipPath = clipPath;
        builder.addUnknownFields(unknownFields());
        return builder;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        if (alpha != null) builder.append(", alpha=").append(alpha);
        if (layout != null) builder.append(", layout=").append(layout);
        if (transform != null) builder.append(", transform=").append(transform);
        if (clipPath != null) builder.append(", clipPath=").append(clipPath);
        return builder.replace(0, 2, "FrameEntity{").append('}').toString();
    }

    public static final class Builder extends Message.Builder<FrameEntity, Builder> {
        public Float alpha;
        public Layout layout;
        public Transform transform;
        public String clipPath;

        public Builder alpha(Float alpha) {
            this.alpha = alpha;
            return this;
        }

        public Builder layout(Layout layout) {
            this.layout = layout;
            return this;
        }

        public Builder transform(Transform transform) {
            this.transform = transform;
            return this;
        }

        public Builder clipPath(String clipPath) {
            this.clipPath = clipPath;
            return this;
        }

        @Override
        public FrameEntity build() {
            return new FrameEntity(alpha, layout, transform, clipPath, buildUnknownFields());
        }
    }

    private static final class ProtoAdapter_FrameEntity extends ProtoAdapter<FrameEntity> {
        ProtoAdapter_FrameEntity() {
            super(FieldEncoding.LENGTH_DELIMITED, FrameEntity.class);
        }

        @Override
        public int encodedSize(FrameEntity value) {
            return (value.alpha != null ? ProtoAdapter.FLOAT.encodedSizeWithTag(1, value.alpha) : 0)
                    + (value.layout != null ? Layout.ADAPTER.encodedSizeWithTag(2, value.layout) : 0)
                    + (value.transform != null ? Transform.ADAPTER.encodedSizeWithTag(3, value.transform) : 0)
                    + (value.clipPath != null ? ProtoAdapter.STRING.encodedSizeWithTag(4, value.clipPath) : 0)
                    + value.unknownFields().size();
        }

        @Override
        public void encode(ProtoWriter writer, FrameEntity value) throws IOException {
            if (value.alpha != null) {
                ProtoAdapter.FLOAT.encodeWithTag(writer, 1, value.alpha);
            }
            if (value.layout != null) {
                Layout.ADAPTER.encodeWithTag(writer, 2, value.layout);
            }
            if (value.transform != null) {
                Transform.ADAPTER.encodeWithTag(writer, 3, value.transform);
            }
            if (value.clipPath != null) {
                ProtoAdapter.STRING.encodeWithTag(writer, 4, value.clipPath);
            }
            writer.writeBytes(value.unknownFields());
        }

        @Override
        public FrameEntity decode(ProtoReader reader) throws IOException {
            Builder builder = new Builder();
            long token = reader.beginMessage();
            for (int tag; (tag = reader.nextTag()) != -1; ) {
                switch (tag) {
                    case 1:
                        builder.alpha(ProtoAdapter.FLOAT.decode(reader));
                        break;
                    case 2:
                        builder.layout(Layout.ADAPTER.decode(reader));
                        break;
                    case 3:
                        builder.transform(Transform.ADAPTER.decode(reader));
                        break;
                    case 4:
                        builder.clipPath(ProtoAdapter.STRING.decode(reader));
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
