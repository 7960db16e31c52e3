/*
 * Singleton factory that returns a new empty map from Int to View on every call, so callers never
 * share a cache.
 */
package com.cydario.main.adapter

import android.view.View
import java.util.HashMap

object ViewCacheFactory : () -> HashMap<Int, View?>{
    override fun invoke(): HashMap<Int, View?> = hashMapOf<Int, View?>()


}
