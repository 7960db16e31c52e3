/*
 * Shows a list of help entries for the dictionary type passed in the intent, and opens each tapped
 * entry in a web view. createObserver shows a loading indicator and sends the getHtml request
 * asynchronously. SafeSecondCallback dismisses the indicator and fills the shared adapter. Taps
 * look up the row in that adapter's data and pass its dictType and code on.
 */
package com.cydario.me.ui.activity

import android.os.Bundle
import androidx.recyclerview.widget.RecyclerView
import com.velretia.socket.xmpp.http.getService
import org.jetbrains.anko.startActivity
import com.cydario.baselib.base.activity.BaseActivity
import com.cydario.baselib.base.viewmodel.BaseViewModel
import com.cydario.baselib.help.ToolBarOptions
import com.cydario.commonlib.helper.webview.BaseWebKitActivity
import com.cydario.me.R

class SafeSecondActivity : BaseActivity<BaseViewModel>() {

    val adapter = SafeSecondAdapter(R.layout.item_help_layout)

    override fun createObserver() {
        showLoading()
        val map = hashMapOf<String, String>()
        // When the "type" extra is absent, toString() turns the null into the text "null", which
        // is then sent as dictType.
        map["dictType"] = intent.getStringExtra("type").toString()
        // The !! throws if getHtml returns null; otherwise the callback must dismiss the loading
        // indicator shown above.
        val Call = getService().getHtml(map)!!
        Call.enqueue(SafeSecondCallback(this))
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_safe_secound_layout
    }

    override fun onViewCreated(savedInstanceState: Bundle?) {
        setToolBar(ToolBarOptions().apply {
            titleString = intent.getStringExtra("title") ?: "安全学堂"
        })
        findViewById<RecyclerView>(R.id.mRecyclerView).run {
            this.layoutManager = androidx.recyclerview.widget.LinearLayoutManager(this@SafeSecondActivity)
            this.adapter = this@SafeSecondActivity.adapter
        }
        // pos indexes adapter.data, which the callback replaces wholesale when a response arrives.
        adapter.setOnItemClickListener { _, _, pos ->
            val item = adapter.data[pos]
            this.startActivity<BaseWebKitActivity>(
                "type" to item.dictType,
                "code" to item.code
            )
        }
    }

}
