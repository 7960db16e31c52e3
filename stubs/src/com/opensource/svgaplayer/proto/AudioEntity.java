/*
 * Stand-in for SVGAPlayer (not served): its svga.proto message AudioEntity, a sound of a movie: its
 * key and when it plays (frames and ms), as Wire 2.2.0 generates it.
 */
package com.opensource.svgaplayer.proto;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

import java.io.IOException;

import okio.ByteString;

public final class AudioEntity extends Message<AudioEntity, AudioEntity.Builder> {
    public static final ProtoAdapter<AudioEntity> ADAPTER = new ProtoAdapter_AudioEntity();
    private static final long serialVersionUID = 0L;

    public final String audioKey;
    public final Integer startFrame;
    public final Integer endFrame;
    public final Integer startTime;
    public final Integer totalTime;

    public AudioEntity(String audioKey, Integer startFrame, Integer endFrame, Integer startTime, Integer totalTime, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.audioKey = audioKey;
        this.startFrame = startFrame;
        this.endFrame = endFrame;
        this.startTime = startTime;
        this.totalTime = totalTime;
    }

    @Override
    public Builder newBuilder() {
        Builder builder = new Builder();
        builder.audioKey = audioKey;
        builder.startFrame = startFrame;
        builder.endFrame = endFrame;
        builder.startTime = startTime;
        builder.totalTime = totalTime;
        builder.addUnknownFields(unknownFields());
        return builder;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        if (audioKey != null) builder.append(", audioKey=").append(audioKey);
        if (startFrame != null) builder.append(", startFrame=").append(startFrame);
        if (endFrame != null) builder.append(", endFrame=").append(endFrame);
        if (startTime != null) builder.append(", startTime=").append(startTime);
        if (totalTime != null) builder.append(", totalTime=").append(totalTime);
        return builder.replace(0, 2, "AudioEntity{").append('}').toString();
    }

    public static final class Builder extends Message.Builder<AudioEntity, Builder> {
        public String audioKey;
        public Integer startFrame;
        public Integer endFrame;
        public Integer startTime;
        public Integer totalTime;

        public Builder audioKey(String audioKey) {
            this.audioKey = audioKey;
            return this;
        }

        public Builder startFrame(Integer startFrame) {
            this.startFrame = startFrame;
            return this;
        }

        public Builder endFrame(Integer endFrame) {
            this.endFrame = endFrame;
            return this;
        }

        public Builder startTime(Integer startTime) {
            this.startTime = startTime;
            return this;
        }

        public Builder totalTime(Integer totalTime) {
            this.totalTime = totalTime;
            return this;
        }

        @Override
        public AudioEntity build() {
            return new AudioEntity(audioKey, startFrame, endFrame, startTime, totalTime, buildUnknownFields());
        }
    }

    private static final class ProtoAdapter_AudioEntity extends ProtoAdapter<AudioEntity> {
        ProtoAdapter_AudioEntity() {
            super(FieldEncoding.LENGTH_DELIMITED, AudioEntity.class);
        }

        @Override
        public int encodedSize(AudioEntity value) {
            return (value.audioKey != null ? ProtoAdapter.STRING.encodedSizeWithTag(1, value.audioKey) : 0)
                    + (value.startFrame != null ? ProtoAdapter.INT32.encodedSizeWithTag(2, value.startFrame) : 0)
                    + (value.endFrame != null ? ProtoAdapter.INT32.encodedSizeWithTag(3, value.endFrame) : 0)
                    + (value.startTime != null ? ProtoAdapter.INT32.encodedSizeWithTag(4, value.startTime) : 0)
                    + (value.totalTime != null ? ProtoAdapter.INT32.encodedSizeWithTag(5, value.totalTime) : 0)
                    + value.unknownFields().size();
        }

        @Override
        public void encode(ProtoWriter writer, AudioEntity value) throws IOException {
            if (value.audioKey != null) {
                ProtoAdapter.STRING.encodeWithTag(writer, 1, value.audioKey);
            }
            if (value.startFrame != null) {
                ProtoAdapter.INT32.encodeWithTag(writer, 2, value.startFrame);
            }
            if (value.endFrame != null) {
                ProtoAdapter.INT32.encodeWithTag(writer, 3, value.endFrame);
            }
            if (value.startTime != null) {
                ProtoAdapter.INT32.encodeWithTag(writer, 4, value.startTime);
            }
            if (value.totalTime != null) {
                ProtoAdapter.INT32.encodeWithTag(writer, 5, value.totalTime);
            }
            writer.writeBytes(value.unknownFields());
        }

        @Override
        public AudioEntity decode(ProtoReader reader) throws IOException {
            Builder builder = new Builder();
            long token = reader.beginMessage();
            for (int tag; (tag = reader.nextTag()) != -1; ) {
                switch (tag) {
                    case 1:
                        builder.audioKey(ProtoAdapter.STRING.decode(reader));
                        break;
                    case 2:
                        builder.startFrame(ProtoAdapter.INT32.decode(reader));
                        break;
                    case 3:
                        builder.endFrame(ProtoAdapter.INT32.decode(reader));
                        break;
                    case 4:
                        builder.startTime(ProtoAdapter.INT32.decode(reader));
                        break;
                    case 5:
                        builder.totalTime(ProtoAdapter.INT32.decode(reader));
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
