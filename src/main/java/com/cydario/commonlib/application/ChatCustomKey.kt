/*
 * Acts as a Glide cache key built from one string: two keys are equal, share a hash and feed the
 * same bytes to the disk-cache digest exactly when their cacheName values match.
 */
package com.cydario.commonlib.application

import com.bumptech.glide.load.Key

import java.security.MessageDigest

class ChatCustomKey(private val cacheName:String) :Key{
    override fun equals(other: Any?): Boolean {
        if (other is ChatCustomKey){
            return cacheName == other.cacheName
        }
        return false
    }

    override fun hashCode(): Int {
        return cacheName.hashCode()
    }

    override fun updateDiskCacheKey(messageDigest: MessageDigest) {
        messageDigest.update(cacheName.toByteArray(Key.CHARSET))
    }
}
