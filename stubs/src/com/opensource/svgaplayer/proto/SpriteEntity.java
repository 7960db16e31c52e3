/*
 * Stand-in for SVGAPlayer (not served): its svga.proto message SpriteEntity, one sprite of a movie:
 * its image key, its frames and its matte, as Wire 2.2.0 generates it.
 */
package com.opensource.svgaplayer.proto;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;
import com.squareup.wire.internal.Internal;

import java.io.IOException;
import java.util.List;

import okio.ByteString;

public final class SpriteEntity extends Message<SpriteEntity, SpriteEntity.Builder> {
    public static final ProtoAdapter<SpriteEntity> ADAPTER = new ProtoAdapter_SpriteEntity();
    private static final long serialVersionUID = 0L;

    public final String imageKey;
    public final List<FrameEntity> frames;
    public final String matteKey;

    public SpriteEntity(String imageKey, List<FrameEntity> frames, String matteKey, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.imageKey = imageKey;
        this.frames = Internal.immutableCopyOf("frames", frames);
        this.matteKey = matteKey;
    }

    @Override
    public Builder newBuilder() {
        Builder builder = new Builder();
        builder.imageKey = imageKey;
        builder.frames = Internal.copyOf("frames", frames);
        builder.matteKey = matteKey;
        builder.addUnknownFields(unknownFields());
        return builder;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        if (imageKey != null) builder.append(", imageKey=").append(imageKey);
        if (frames != null) builder.append(", frames=").append(frames);
        if (matteKey != null) builder.append(", matteKey=").append(matteKey);
        return builder.replace(0, 2, "SpriteEntity{").append('}').toString();
    }

    public static final class Builder extends Message.Builder<SpriteEntity, Builder> {
        public String imageKey;
        public List<FrameEntity> frames = Internal.newMutableList();
        public String matteKey;

        public Builder imageKey(String imageKey) {
            this.imageKey = imageKey;
            return this;
        }

        public Builder frames(List<FrameEntity> frames) {
            Internal.checkElementsNotNull(frames);
            this.frames = frames;
            return this;
        }

        public Builder matteKey(String matteKey) {
            this.matteKey = matteKey;
            return this;
        }

        @Override
        public SpriteEntity build() {
            return new SpriteEntity(imageKey, frames, matteKey, buildUnknownFields());
        }
    }

    private static final class ProtoAdapter_SpriteEntity extends ProtoAdapter<SpriteEntity> {
        ProtoAdapter_SpriteEntity() {
            super(FieldEncoding.LENGTH_DELIMITED, SpriteEntity.class);
        }

        @Override
        public int encodedSize(SpriteEntity value) {
            return (value.imageKey != null ? ProtoAdapter.STRING.encodedSizeWithTag(1, value.imageKey) : 0)
                    + FrameEntity.ADAPTER.asRepeated().encodedSizeWithTag(2, value.frames)
                    + (value.matteKey != null ? ProtoAdapter.STRING.encodedSizeWithTag(3, value.matteKey) : 0)
                    + value.unknownFields().size();
        }

        @Override
        public void encode(ProtoWriter writer, SpriteEntity value) throws IOException {
            if (value.imageKey != null) {
                ProtoAdapter.STRING.encodeWithTag(writer, 1, value.imageKey);
            }
            FrameEntity.ADAPTER.asRepeated().encodeWithTag(writer, 2, value.frames);
            if (value.matteKey != null) {
                ProtoAdapter.STRING.encodeWithTag(writer, 3, value.matteKey);
            }
            writer.writeBytes(value.unknownFields());
        }

        @Override
        public SpriteEntity decode(ProtoReader reader) throws IOException {
            Builder builder = new Builder();
            long token = reader.beginMessage();
            for (int tag; (tag = reader.nextTag()) != -1; ) {
                switch (tag) {
                    case 1:
                        builder.imageKey(ProtoAdapter.STRING.decode(reader));
                        break;
                    case 2:
                        builder.frames.add(FrameEntity.ADAPTER.decode(reader));
                        break;
                    case 3:
                        builder.matteKey(ProtoAdapter.STRING.decode(reader));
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
