/*
 * Value type whose equality and hash cover only the URI, cache key, stream keys, MIME type,
 * subtitle configs and tag. Two items that differ only in their DRM or ads configuration are
 * therefore equal and have the same hash.
 */
package com.google.android.exoplayer2

import android.net.Uri

class PlaybackItem(
    val uri: Uri,
    val cacheKey:String?,
    // Accepted but not stored; compared and hashed as null
    config: MediaItem.DrmConfiguration?,
    extraConfig: MediaItem.AdsConfiguration?,
    val streamKeys:List<*>,
    val mimeType:String?,
    val subtitleConfigs: List<*>,
    val tag: Any?
) {
    /**
     * Returns true at once for the same instance. Otherwise it compares the six stored properties
     * with ==, and any object that is not a PlaybackItem, null included, gives false.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other is PlaybackItem){
            return uri == other.uri
                    && cacheKey == other.cacheKey
                    && streamKeys == other.streamKeys
                    && mimeType == other.mimeType
                    && subtitleConfigs == other.subtitleConfigs
                    && tag == other.tag

        }
        return false
    }

    override fun hashCode(): Int {
        var result = uri.hashCode();
        result = 31 * result + (cacheKey?.hashCode() ?: 0)
        // These two zero terms fill the DRM and ads slots, keeping the order of the constructor's
        // parameters.
        result = 31 * result + (0);
        result = 31 * result + (0);
        result = 31 * result + streamKeys.hashCode();
        result = 31 * result + (mimeType?.hashCode() ?: 0)
        result = 31 * result + subtitleConfigs.hashCode();
        result = 31 * result + (tag?.hashCode() ?: 0)
        return result
    }


}
