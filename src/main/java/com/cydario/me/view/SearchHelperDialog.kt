/*
 * A drop-down shadow popup that lists help entries; tapping an entry opens BaseWebKitActivity with
 * the entry's dictType and code as the "type" and "code" extras. The list passed to the
 * constructor is handed by reference to the adapter. update() therefore changes that same list in
 * place and notifies the adapter instead of swapping in a new list. The adapter is created lazily,
 * the first time either onCreate or update touches it.
 */
package com.cydario.me.view

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.lxj.xpopup.impl.PartShadowPopupView
import com.cydario.commonlib.helper.webview.BaseWebKitActivity
import com.cydario.commonlib.uikit.model.HelpModel
import com.cydario.me.R
import java.io.Serializable

@SuppressLint("MissingInflatedId")
class SearchHelperDialog(context: Context, val list: MutableList<HelpModel>) :
    PartShadowPopupView(context) {
    override fun getImplLayoutId(): Int {
        return R.layout.pop_search_helper_layout
    }


    /**
     * Built on the same list instance, so changes made through update are what the RecyclerView
     * shows.
     */
    private val adapter: HelpModelAdapter by lazy {
        HelpModelAdapter(com.cydario.commonlib.R.layout.item_help_layout, list)
    }

    override fun onCreate() {
        super.onCreate()
        val mRecyclerView: RecyclerView = findViewById(R.id.mRecyclerView)
        mRecyclerView.layoutManager = LinearLayoutManager(context)
        mRecyclerView.adapter = adapter
        adapter.setOnItemClickListener { _, _, position ->
            val model = list[position]

            val arrayList = arrayListOf<Pair<String, Any?>>(
                "type" to model.dictType,
                "code" to model.code
            )

            val intent = Intent(context, BaseWebKitActivity::class.java)
            // Copies each pair into the intent extras according to the value's type
            for ((key, value) in arrayList) {
                // String is matched before CharSequence and Serializable, so it uses the String
                // overload. Arrays and ArrayLists are cast to Serializable. A null value or an
                // unlisted type falls through to else, so for example a null code adds no "code"
                // extra.
                when (value) {
                    is Int -> intent.putExtra(key, value)
                    is Byte -> intent.putExtra(key, value)
                    is Char -> intent.putExtra(key, value)
                    is Short -> intent.putExtra(key, value)
                    is Boolean -> intent.putExtra(key, value)
                    is Long -> intent.putExtra(key, value)
                    is Float -> intent.putExtra(key, value)
                    is Double -> intent.putExtra(key, value)
                    is String -> intent.putExtra(key, value)
                    is CharSequence -> intent.putExtra(key, value)
                    is Serializable -> intent.putExtra(key, value)
                    is Parcelable -> intent.putExtra(key, value)
                    is Array<*> -> intent.putExtra(key, value as Serializable)
                    is ArrayList<*> -> intent.putExtra(key, value as Serializable)
                    is BooleanArray -> intent.putExtra(key, value)
                    is ByteArray -> intent.putExtra(key, value)
                    is ShortArray -> intent.putExtra(key, value)
                    is CharArray -> intent.putExtra(key, value)
                    is IntArray -> intent.putExtra(key, value)
                    is LongArray -> intent.putExtra(key, value)
                    is FloatArray -> intent.putExtra(key, value)
                    is DoubleArray -> intent.putExtra(key, value)
                    is Bundle -> intent.putExtra(key, value)
                    is Intent -> intent.putExtra(key, value as Parcelable)
                    else -> Unit
                }
            }
            // Started from the popup's context; the popup itself is not dismissed here.
            context.startActivity(intent)
        }

    }

    fun update(data: List<HelpModel>) {
        list.clear()
        list.addAll(data)
        adapter.notifyDataSetChanged()
    }
}
