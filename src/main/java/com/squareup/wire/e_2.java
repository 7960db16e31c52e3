package com.squareup.wire;

import java.io.IOException;
import java.util.Map;

/**
 * One entry of an SVGA movie's images map (image key to image bytes), as a message whose field 1 is
 * the key (keyAdapter) and field 2 the value (valueAdapter). The map adapter reads the fields
 * itself, so decoding a whole entry here is not supported, as in Wire's own map-entry adapter.
 */
public final class e_2 extends ProtoAdapter<Map.Entry> {
    public final ProtoAdapter keyAdapter = ProtoAdapter.STRING;
    public final ProtoAdapter valueAdapter = ProtoAdapter.BYTES;

    public e_2() {
        super(FieldEncoding.LENGTH_DELIMITED, Map.Entry.class);
    }

    @Override
    public int encodedSize(Map.Entry entry) {
        return keyAdapter.encodedSizeWithTag(1, entry.getKey()) + valueAdapter.encodedSizeWithTag(2, entry.getValue());
    }

    @Override
    public void encode(ProtoWriter writer, Map.Entry entry) throws IOException {
        keyAdapter.encodeWithTag(writer, 1, entry.getKey());
        valueAdapter.encodeWithTag(writer, 2, entry.getValue());
    }

    @Override
    public Map.Entry decode(ProtoReader reader) {
        throw new UnsupportedOperationException();
    }
}
