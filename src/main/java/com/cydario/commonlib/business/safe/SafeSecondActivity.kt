/*
 * Shows a list of help entries fetched for the dictionary type passed in the launching intent, and
 * opens a web page for the tapped entry. The list is requested in createObserver, parsed in an IO
 * block and handed to the adapter on the main dispatcher. onViewCreated wires the adapter and its
 * click handling into the content layout that viewBindingContent inflates.
 */
package com.cydario.commonlib.business.safe

import android.os.Bundle
import android.os.Handler
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.google.gson.JsonArray
import com.google.gson.reflect.TypeToken
import com.velretia.socket.http.RequestCallback
import com.cydario.baselib.other.runInLifeCycleIO
import com.cydario.commonlib.R
import com.cydario.commonlib.business.activity.BaseTitleActivity
import com.cydario.commonlib.business.viewmodel.BaseViewModel
import com.cydario.commonlib.databinding.ActivitySafeSecoundLayoutBinding
import com.cydario.commonlib.helper.gson.appGson
import com.cydario.commonlib.helper.webview.BaseWebKitActivity
import com.cydario.baselib.other.startActivity
import com.cydario.commonlib.uikit.http.NIMClient
import com.cydario.commonlib.uikit.model.HelpModel
import handler.mainHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class SafeSecondActivity : BaseTitleActivity<ActivitySafeSecoundLayoutBinding, BaseViewModel>() {

    /**
     * Posts on the shared main-thread handler with this activity as the token, so callbacks queued
     * here can later be removed by that token.
     */
    override fun postAtTime(runnable: Runnable, uptimeMillis: Long): Boolean {
        return mainHandler.postAtTime(runnable, this, uptimeMillis)
    }

    override fun post(runnable: Runnable): Boolean {
        // Goes through postDelayed with zero delay instead of posting directly.
        return postDelayed(runnable, 0)
    }

    /**
     * Returns the shared main-thread handler rather than one owned by this activity.
     */
    override fun getHandler(): Handler {
        return mainHandler
    }


    val adapter = object: BaseQuickAdapter<HelpModel, BaseViewHolder>(R.layout.item_help_layout) {
        override fun convert(holder: BaseViewHolder, item: HelpModel) {
            // Each row shows only the entry's mark text.
            holder.setText(R.id.tvTitle, item.mark)
        }
    }

    override fun onViewCreated(savedInstanceState: Bundle?) {
        // Falls back to a fixed default title when the intent has no "title" extra.
        setTitle(intent.getStringExtra("title") ?: "安全学堂")
        vt.run {
            secondRecyclerView.layoutManager = LinearLayoutManager(this@SafeSecondActivity)
            secondRecyclerView.adapter = adapter
            adapter.setOnItemClickListener { _, _, position ->
                val pair = listOf("type" to adapter.data.get(position).dictType, "code" to adapter.data.get(position).code)
                startActivity<BaseWebKitActivity>(*pair.toTypedArray())
            }
        }
    }

    override fun createObserver() {
        showLoading()
        // The request's dictType parameter comes from the "type" extra of the launching intent.
        val map = hashMapOf("dictType" to intent.getStringExtra("type").toString())
        NIMClient.getHtml(map, object: RequestCallback<JsonArray> {
            override fun onFailed(error: Int, msg: String) {
                // On failure only the loading indicator is hidden, and the list keeps whatever it
                // held before.
                dismissLoading()
            }

            override fun onSuccess(json: JsonArray) {
                runInLifeCycleIO {
                    // JSON is turned into models inside the IO block, and the code then switches
                    // to the main dispatcher because views must be updated there.
                    val list = appGson.fromJson<List<HelpModel>>(json, object : TypeToken<List<HelpModel>>() {}.type)
                    withContext(Dispatchers.Main) {
                        dismissLoading()
                        // setNewInstance replaces the adapter's data with the parsed list rather
                        // than appending to it.
                        adapter.setNewInstance(list.toMutableList())
                    }
                }
            }
        })
    }

    override fun viewBindingContent(): ActivitySafeSecoundLayoutBinding {
        // Inflated without attaching, then added to contentContainer explicitly, so the returned
        // binding's root sits inside the base title layout's content area.
        return ActivitySafeSecoundLayoutBinding.inflate(layoutInflater, vb.contentContainer, false).also {
            vb.contentContainer.addView(it.root)
        }
    }
}
