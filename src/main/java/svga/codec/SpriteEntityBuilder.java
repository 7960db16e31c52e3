/*
 * Collects an image key, a mutable frame list and a matte key; build() creates a SpriteEntity from
 * them plus the unknown fields buffered by Message.Builder.
 */
package svga.codec;

import com.opensource.svgaplayer.proto.SpriteEntity;
import com.squareup.wire.Message;
import com.squareup.wire.internal.Internal;

import java.util.AbstractList;

public final class SpriteEntityBuilder extends Message.Builder {
    public String imageKey;
    public AbstractList frames = (AbstractList) Internal.newMutableList();
    public String matteKey;

    @Override
    public final Message build() {
        return new SpriteEntity(this.imageKey, this.frames, this.matteKey, buildUnknownFields());
    }
}
