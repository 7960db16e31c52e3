/*
 * Shows the report-center entries as one list with no paging, fetched from the server with
 * dictType "reportCenter". Tapping an entry opens a web page for that entry. The request starts in
 * createObserver, and loadData is left empty. The returned JSON array is parsed off the main
 * thread, then the loading indicator is hidden and the list is submitted on Main.
 */
package com.cydario.me.ui.activity.setting

import com.chad.library.adapter.base.BaseQuickAdapter
import org.jetbrains.anko.startActivity
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.google.gson.JsonArray
import com.google.gson.reflect.TypeToken
import com.velretia.socket.http.RequestCallback
import com.cydario.baselib.other.runInLifeCycleIO
import com.cydario.commonlib.R
import com.cydario.commonlib.business.activity.BaseRecyclerActivity
import com.cydario.commonlib.business.viewmodel.BaseViewModel
import com.cydario.commonlib.helper.gson.appGson
import com.cydario.commonlib.helper.webview.BaseWebKitActivity
import com.cydario.commonlib.uikit.http.NIMClient
import com.cydario.commonlib.uikit.model.HelpModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * 举报中心
 */
class ReportCenterActivity : BaseRecyclerActivity<HelpModel, BaseViewModel>() {


    private val adapter = object : BaseQuickAdapter<HelpModel, BaseViewHolder>(R.layout.item_help_layout) {
        override fun convert(holder: BaseViewHolder, item: HelpModel) {
            holder.setText(com.cydario.me.R.id.tvTitle, item.mark)
        }
    }


    override fun buildViews() {
        setTitle("举报中心")
        setAdapter(adapter)
        setOnItemClick {
            val item = getPositionItem(it)
            // Each entry's dictType and code are passed under the extra keys "type" and "code".
            startActivity<BaseWebKitActivity>("type" to item.dictType, "code" to item.code)
        }
        // The whole list comes from a single request, so pull-to-refresh and load-more are turned
        // off.
        setEnableRefresh(false)
        setEnableLoadMore(false)
    }

    override fun loadData() {
    }

    override fun createObserver() {
        showLoading()
        val params = hashMapOf("dictType" to "reportCenter")
        NIMClient.getHtml(params, object : RequestCallback<JsonArray> {
            override fun onSuccess(json: JsonArray) {
                runInLifeCycleIO {
                    // The TypeToken keeps the List element type, which is erased at runtime, so
                    // Gson builds HelpModel objects.
                    val list = appGson.fromJson<List<HelpModel>>(json, object : TypeToken<List<HelpModel?>?>() {}.type)
                    withContext(Dispatchers.Main) {
                        dismissLoading()
                        submitList(list)
                    }

                }
            }
            // On failure only the loading indicator is hidden, and the list stays empty.
            override fun onFailed(error: Int, msg: String) {
                dismissLoading()
            }
        })
    }
}
