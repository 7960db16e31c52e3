/*
 * Stand-in for SVGAPlayer (not served): its svga.proto message MovieEntity, a whole SVGA movie:
 * version, canvas, images by key, sprites and sounds, as Wire 2.2.0 generates it. Its adapter is
 * the app's own copy of the generated one, svga.codec.MovieEntityAdapter.
 */
package com.opensource.svgaplayer.proto;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.internal.Internal;

import java.util.List;
import java.util.Map;

import okio.ByteString;

import svga.codec.MovieEntityAdapter;

public final class MovieEntity extends Message<MovieEntity, MovieEntity.Builder> {
    @SuppressWarnings("unchecked")
    public static final ProtoAdapter<MovieEntity> ADAPTER = new MovieEntityAdapter();
    private static final long serialVersionUID = 0L;

    public final String version;
    public final MovieParams params;
    public final Map<String, ByteString> images;
    public final List<SpriteEntity> sprites;
    public final List<AudioEntity> audios;

    public MovieEntity(String version, MovieParams params, Map<String, ByteString> images, List<SpriteEntity> sprites, List<AudioEntity> audios, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.version = version;
        this.params = params;
        this.images = Internal.immutableCopyOf("images", images);
        this.sprites = Internal.immutableCopyOf("sprites", sprites);
        this.audios = Internal.immutableCopyOf("audios", audios);
    }

    @Override
    public Builder newBuilder() {
        Builder builder = new Builder();
        builder.version = version;
        builder.params = params;
        builder.images = Internal.copyOf("images", images);
        builder.sprites = Internal.copyOf("sprites", sprites);
        builder.audios = Internal.copyOf("audios", audios);
        builder.addUnknownFields(unknownFields());
        return builder;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        if (version != null) builder.append(", version=").append(version);
        if (params != null) builder.append(", params=").append(params);
        if (images != null) builder.append(", images=").append(images);
        if (sprites != null) builder.append(", sprites=").append(sprites);
        if (audios != null) builder.append(", audios=").append(audios);
        return builder.replace(0, 2, "MovieEntity{").append('}').toString();
    }

    public static final class Builder extends Message.Builder<MovieEntity, Builder> {
        public String version;
        public MovieParams params;
        public Map<String, ByteString> images = Internal.newMutableMap();
        public List<SpriteEntity> sprites = Internal.newMutableList();
        public List<AudioEntity> audios = Internal.newMutableList();

        public Builder version(String version) {
            this.version = version;
            return this;
        }

        public Builder params(MovieParams params) {
            this.params = params;
            return this;
        }

        public Builder images(Map<String, ByteString> images) {
            Internal.checkElementsNotNull(images);
            this.images = images;
            return this;
        }

        public Builder sprites(List<SpriteEntity> sprites) {
            Internal.checkElementsNotNull(sprites);
            this.sprites = sprites;
            return this;
        }

        public Builder audios(List<AudioEntity> audios) {
            Internal.checkElementsNotNull(audios);
            this.audios = audios;
            return this;
        }

        @Override
        public MovieEntity build() {
            return new MovieEntity(version, params, images, sprites, audios, buildUnknownFields());
        }
    }
}
