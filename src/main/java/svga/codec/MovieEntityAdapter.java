/*
 * Wire codec for SVGA movie data, one class playing three roles chosen by kind. Kind 0 encodes,
 * sizes and decodes a MovieEntity: version (tag 1), params (2), an images map (3) through a kind-2
 * inner adapter, sprites (4) and audios (5), keeping unrecognised fields as raw bytes. Kind 1
 * wraps an element adapter for repeated values and kind 2 handles map entries. Both work only
 * through the tagged methods, writing one record per element or entry under the same tag. Their
 * decode returns a one-element list or map that the caller merges.
 */
package svga.codec;

import com.opensource.svgaplayer.proto.AudioEntity;
import com.opensource.svgaplayer.proto.MovieEntity;
import com.opensource.svgaplayer.proto.MovieParams;
import com.opensource.svgaplayer.proto.SpriteEntity;
import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;
import com.squareup.wire.e_2;
import com.squareup.wire.internal.Internal;

import java.io.IOException;
import java.util.AbstractList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import okio.Buffer;
import okio.ByteString;

public final class MovieEntityAdapter extends ProtoAdapter {
    // 0: MovieEntity, 1: repeated list, 2: map
    public final int kind;
    /**
     * Kind 0: the kind-2 images adapter; kind 1: the element adapter; kind 2: the helper whose
     * keyAdapter and valueAdapter read entry keys and values.
     */
    public final ProtoAdapter innerAdapter;

    @Override
    public final void encode(ProtoWriter writer, Object obj) throws IOException {
        switch (kind) {
            case 0: {
                MovieEntity movieEntity = (MovieEntity) obj;
                String version = movieEntity.version;
                if (version != null) {
                    ProtoAdapter.STRING.encodeWithTag(writer, 1, version);
                }
                MovieParams movieParams = movieEntity.params;
                if (movieParams != null) {
                    MovieParams.ADAPTER.encodeWithTag(writer, 2, movieParams);
                }
                Map<String, ByteString> images = movieEntity.images;
                // One tag-3 record per image; an empty map writes nothing.
                innerAdapter.encodeWithTag(writer, 3, images);
                SpriteEntity.ADAPTER.asRepeated().encodeWithTag(writer, 4, movieEntity.sprites);
                AudioEntity.ADAPTER.asRepeated().encodeWithTag(writer, 5, movieEntity.audios);
                writer.writeBytes(movieEntity.unknownFields());
                return;
            }
            case 1: {
                List list = (List) obj;
                // Lists and maps have no bare form: every element needs its own tag, so they go
                // through encodeWithTag.
                throw new UnsupportedOperationException("Repeated values can only be encoded with a tag.");
            }
            default: {
                Map map = (Map) obj;
                throw new UnsupportedOperationException("Repeated values can only be encoded with a tag.");
            }
        }
    }

    @Override
    public final int encodedSizeWithTag(int tag, Object obj) {
        int total = 0;
        switch (kind) {
            case 1: {
                List list = (List) obj;
                int size = list.size();
                for (int index = 0; index < size; index++) {
                    total += innerAdapter.encodedSizeWithTag(tag, list.get(index));
                }
                return total;
            }
            case 2:
                for (Map.Entry entry : (Set<Map.Entry>) ((Map) obj).entrySet()) {
                    total += ((e_2) innerAdapter).encodedSizeWithTag(tag, entry);
                }
                return total;
            default:
                return super.encodedSizeWithTag(tag, obj);
        }
    }

    @Override
    public final int encodedSize(Object obj) {
        switch (kind) {
            case 0: {
                MovieEntity movieEntity = (MovieEntity) obj;
                String version = movieEntity.version;
                int versionSize = version != null ? ProtoAdapter.STRING.encodedSizeWithTag(1, version) : 0;
                MovieParams movieParams = movieEntity.params;
                int paramsSize = versionSize + (movieParams != null ? MovieParams.ADAPTER.encodedSizeWithTag(2, movieParams) : 0);
                Map<String, ByteString> images = movieEntity.images;
                int imagesSize = innerAdapter.encodedSizeWithTag(3, images) + paramsSize;
                int spritesSize = SpriteEntity.ADAPTER.asRepeated().encodedSizeWithTag(4, movieEntity.sprites) + imagesSize;
                int audiosSize = AudioEntity.ADAPTER.asRepeated().encodedSizeWithTag(5, movieEntity.audios) + spritesSize;
                return movieEntity.unknownFields().size() + audiosSize;
            }
            case 1: {
                List list = (List) obj;
                throw new UnsupportedOperationException("Repeated values can only be sized with a tag.");
            }
            default: {
                Map map = (Map) obj;
                throw new UnsupportedOperationException("Repeated values can only be sized with a tag.");
            }
        }
    }

    @Override
    public final void encodeWithTag(ProtoWriter writer, int tag, Object obj) throws IOException {
        switch (kind) {
            case 1: {
                List list = (List) obj;
                int size = list.size();
                for (int index = 0; index < size; index++) {
                    innerAdapter.encodeWithTag(writer, tag, list.get(index));
                }
                return;
            }
            case 2:
                for (Map.Entry entry : (Set<Map.Entry>) ((Map) obj).entrySet()) {
                    ((e_2) innerAdapter).encodeWithTag(writer, tag, entry);
                }
                return;
            default:
                super.encodeWithTag(writer, tag, obj);
                return;
        }
    }

    @Override
    public final Object decode(ProtoReader reader) throws IOException {
        switch (kind) {
            case 0: {
                // Stays EMPTY unless an unknown field appears.
                ByteString byteString = ByteString.EMPTY;
                // A repeated image key keeps its first position but takes the later value.
                Map<String, ByteString> map = new LinkedHashMap<>();
                // Each tag-4 or tag-5 occurrence appends one element.
                List sprites = (AbstractList) Internal.newMutableList();
                List audios = (AbstractList) Internal.newMutableList();
                long token = reader.beginMessage();
                String version = null;
                MovieParams movieParams = null;
                Buffer buffer = null;
                ProtoWriter unknownWriter = null;
                while (true) {
                    int tag = reader.nextTag();
                    if (tag == -1) {
                        break;
                    }
                    switch (tag) {
                        case 1:
                            // If tag 1 or 2 repeats, the last value wins.
                            version = (String) ProtoAdapter.STRING.decode(reader);
                            break;
                        case 2:
                            movieParams = (MovieParams) MovieParams.ADAPTER.decode(reader);
                            break;
                        case 3:
                            // Each tag-3 record decodes through kind 2 into a one-entry map and is
                            // merged here.
                            map.putAll((Map) innerAdapter.decode(reader));
                            break;
                        case 4:
                            sprites.add(SpriteEntity.ADAPTER.decode(reader));
                            break;
                        case 5:
                            audios.add(AudioEntity.ADAPTER.decode(reader));
                            break;
                        default:
                            // unknown fields are copied into a buffer
                            FieldEncoding encoding = reader.peekFieldEncoding();
                            Object value = encoding.rawProtoAdapter().decode(reader);
                            // The buffer is created lazily on the first unknown field and first
                            // receives the bytes gathered so far.
                            if (buffer == null) {
                                buffer = new Buffer();
                                unknownWriter = new ProtoWriter(buffer);
                                try {
                                    unknownWriter.writeBytes(byteString);
                                } catch (IOException e) {
                                    // The writer targets an in-memory Buffer, and any IOException
                                    // is rethrown as AssertionError so decode does not declare it
                                    // here.
                                    throw new AssertionError();
                                }
                                byteString = ByteString.EMPTY;
                            }
                            try {
                                ((ProtoAdapter) encoding.rawProtoAdapter()).encodeWithTag(unknownWriter, tag, value);
                                break;
                            } catch (IOException e) {
                                throw new AssertionError();
                            }
                    }
                }
                // Closes the length-delimited scope opened by beginMessage, which must pair with
                // it.
                reader.endMessage(token);
                return new MovieEntity(version, movieParams, map, sprites, audios,
                        buffer != null ? buffer.readByteString() : byteString);
            }
            case 1:
                // One element per occurrence of the tag; the caller joins the lists.
                return Collections.singletonList(innerAdapter.decode(reader));
            default: {
                // An entry message carries the key at tag 1 and the value at tag 2.
                long token = reader.beginMessage();
                Object key = null;
                Object value = null;
                while (true) {
                    int tag = reader.nextTag();
                    if (tag == -1) {
                        break;
                    }
                    switch (tag) {
                        case 1:
                            key = ((e_2) innerAdapter).keyAdapter.decode(reader);
                            break;
                        case 2:
                            value = ((e_2) innerAdapter).valueAdapter.decode(reader);
                            break;
                        default:
                            break;
                    }
                }
                reader.endMessage(token);
                // Both key and value are required; a missing one fails the decode.
                if (key == null) {
                    throw new IllegalStateException("Map entry with null key");
                }
                if (value == null) {
                    throw new IllegalStateException("Map entry with null value");
                }
                return Collections.singletonMap(key, value);
            }
        }
    }

    /**
     * Kind 0 for MovieEntity, with a kind-2 adapter for the images field.
     */
    public MovieEntityAdapter() {
        super(FieldEncoding.LENGTH_DELIMITED, MovieEntity.class);
        kind = 0;
        innerAdapter = new MovieEntityAdapter(0);
    }

    /**
     * Kind 1: repeats the given element adapter under the given encoding.
     */
    public MovieEntityAdapter(ProtoAdapter adapter, FieldEncoding encoding) {
        super(encoding, List.class);
        this.kind = 1;
        this.innerAdapter = adapter;
    }

    /**
     * The int argument is ignored; it only selects kind 2, built with no Java type.
     */
    public MovieEntityAdapter(int i) {
        super(FieldEncoding.LENGTH_DELIMITED, (Class<?>) null);
        this.kind = 2;
        this.innerAdapter = new e_2();
    }
}
