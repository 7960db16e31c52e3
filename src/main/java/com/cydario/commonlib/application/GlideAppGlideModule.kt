/*
 * Sets Glide's caches when it starts: a 20 MB in-memory resource cache, a 20 MB bitmap pool and a
 * 1 GB disk cache in FileCache.glideFile. Manifest module parsing is turned off.
 */
package com.cydario.commonlib.application

import android.content.Context

import com.bumptech.glide.GlideBuilder
import com.bumptech.glide.load.engine.bitmap_recycle.LruBitmapPool
import com.bumptech.glide.load.engine.cache.DiskLruCacheFactory
import com.bumptech.glide.load.engine.cache.LruResourceCache
import com.bumptech.glide.module.AppGlideModule
import com.velretia.socket.common.FileCache

class GlideAppGlideModule : AppGlideModule() {
    override fun applyOptions(context: Context, builder: GlideBuilder) {
        //自定义内存缓存大小 20M
        val maxMemory = 20971520
        val memoryCache = LruResourceCache(maxMemory.toLong())
        builder.setMemoryCache(memoryCache)

        val filePath = FileCache.glideFile.path
        // 1024L * 1024 * 1024 = 1,073,741,824 bytes; the L keeps the product in Long.
        val diskCacheFactory = DiskLruCacheFactory(filePath, 1024L * 1024 * 1024)
        builder.setDiskCache(diskCacheFactory)

        val diskCache = LruBitmapPool(maxMemory.toLong())
        builder.setBitmapPool(diskCache)
    }

    override fun isManifestParsingEnabled(): Boolean {
        return false
    }
}
