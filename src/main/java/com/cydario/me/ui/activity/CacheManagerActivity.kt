/*
 * Shows two storage sizes, one for the per-user file cache directory and one for the app's general
 * cache, and lets the user open a chat-file cleaner or wipe the general cache after confirming.
 * getCacheSize measures both sizes on a lifecycle-bound IO coroutine and then writes them to the
 * labels on the main thread. It runs when the view is created, after a clear, and whenever another
 * screen publishes the "CLEAR_CACHE_SUCC" event.
 */
package com.cydario.me.ui.activity

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import com.velretia.socket.common.FileCache
import com.jeremyliao.liveeventbus.LiveEventBus
import com.cydario.baselib.other.runInLifeCycleIO
import com.cydario.commonlib.business.activity.BaseTitleActivity
import com.cydario.commonlib.business.viewmodel.BaseViewModel
import com.cydario.commonlib.helper.DataCleanManager
import com.cydario.commonlib.helper.ext.setOnClickDelayedListener
import com.cydario.commonlib.helper.logger.toast
import com.cydario.commonlib.widget.dialog.ICustomDialog
import com.cydario.commonlib.widget.dialog.showMessageDialog
import com.cydario.me.databinding.ActivityCacheManagerBinding
import app.common2.HandlerPoster
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.camera2.AppUtils2

class CacheManagerActivity : BaseTitleActivity<ActivityCacheManagerBinding, BaseViewModel>() {

    override fun createObserver() {
        // The observer is tied to this activity's lifecycle, so the sizes are re-read only while
        // the screen is alive.
        LiveEventBus.get("CLEAR_CACHE_SUCC", String::class.java).observe(this){
            getCacheSize()
        }
    }

    override fun getHandler(): Handler = HandlerPoster.mainHandler

    override fun post(runnable: Runnable): Boolean {
        return postDelayed(runnable, 0L)
    }

    override fun postAtTime(runnable: Runnable, uptimeMillis: Long): Boolean {
        // The activity is passed as the token, so everything posted here can later be identified
        // and removed by that token.
        return HandlerPoster.mainHandler.postAtTime(runnable, this, uptimeMillis)
    }

    override fun viewBindingContent(): ActivityCacheManagerBinding {
        // The third argument, true, attaches the inflated layout inside the base title layout's
        // container.
        return ActivityCacheManagerBinding.inflate(layoutInflater, vb.container, true)
    }

    override fun onViewCreated(savedInstanceState: Bundle?) {
        title  = "缓存管理"
        getCacheSize()
        vt.tvChatFile.setOnClickDelayedListener {
            startActivity(Intent(this, ClearChatFileActivity::class.java))
        }
        vt.tvClear.setOnClickListener {
            showMessageDialog("确定要清空海鸥缓存文件记录吗?", object : ICustomDialog {
                override fun cancel() {}

                override fun confirm() {
                    runInLifeCycleIO {
                        DataCleanManager.clearAllCache(this@CacheManagerActivity)
                        // getCacheSize starts its own coroutine, so the labels refresh separately
                        // from the toast below.
                        getCacheSize()
                        withContext(Dispatchers.Main){
                            toast("清理成功")
                        }
                    }
                }
            })
        }
    }

    fun getCacheSize(){
        runInLifeCycleIO {
            try {
                val fileDis = AppUtils2.getFormattedDirSize(FileCache.getBaseUserFile().getPath())
                val cacheSize = DataCleanManager.getTotalCacheSize(this@CacheManagerActivity)
                // The labels may only be changed on the main thread, while the measuring above
                // runs on IO.
                withContext(Dispatchers.Main) {
                    vt.tvSizeChat.text = fileDis
                    vt.tvSizeCache.text = cacheSize
                }
            }catch (e: Exception){
                // a failed size lookup leaves the labels as they are
            }
        }
    }
}
