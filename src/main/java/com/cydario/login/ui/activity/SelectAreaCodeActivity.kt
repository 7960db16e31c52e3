/*
 * Lets the user pick a phone area code from a list bundled as a raw JSON resource. onViewCreated
 * wires the search box, the letter side bar and the RecyclerView, then loadData parses the
 * resource on an IO coroutine, sorts it and switches to the main thread to fill data, update the
 * side bar and refresh the adapter. Searching hands the adapter a filtered list built from data,
 * and touching a side bar letter scrolls within whatever the adapter currently shows.
 */
package com.cydario.login.ui.activity

import android.os.Bundle
import android.os.Handler
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.fastjson.JSON
import com.google.gson.JsonObject
import com.google.gson.reflect.TypeToken
import com.velretia.socket.log.logv
import com.cydario.baselib.other.runInLifeCycleIO
import com.cydario.commonlib.R
import com.cydario.commonlib.business.activity.BaseTitleActivity
import com.cydario.commonlib.business.viewmodel.BaseViewModel
import com.cydario.commonlib.helper.ext.gone
import com.cydario.commonlib.helper.ext.visible
import com.cydario.commonlib.helper.gson.getAppGson
import com.cydario.commonlib.helper.logger.LogUtilBase
import com.cydario.commonlib.helper.sys.AppUtils
import com.cydario.commonlib.uikit.model.AreaCode
import com.cydario.login.databinding.ActivitySelectAreaCodeLayoutBinding
import app.contact.ContactSortUtils
import app.contact.SortEntry
import app.common2.HandlerPoster
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.io.BufferedReader
import java.io.InputStreamReader
import java.io.Reader
import java.io.StringWriter
import java.io.Writer
import java.nio.charset.StandardCharsets

@Route(path = "/sign/areaCode")
class SelectAreaCodeActivity :
    BaseTitleActivity<ActivitySelectAreaCodeLayoutBinding, BaseViewModel>() {
    /**
     * Full sorted list, filled once by loadData; the adapter is built with it and every search
     * filter starts from it rather than from the rows on screen.
     */
    val data: MutableList<SortEntry> = mutableListOf()
    override fun getHandler(): Handler = HandlerPoster.mainHandler

    private val mLayoutManager by lazy {
        LinearLayoutManager(this)
    }

    val mAdapter: SelectAreaCodeAdapter by lazy {
        SelectAreaCodeAdapter(this, R.layout.item_select_area_code, data)
    }

    override fun viewBindingContent(): ActivitySelectAreaCodeLayoutBinding {
        // Attached at once to vb.contentLayout, the container supplied by the base activity.
        return ActivitySelectAreaCodeLayoutBinding.inflate(layoutInflater, vb.contentLayout, true)
    }

    override fun onViewCreated(savedInstanceState: Bundle?) {
        setTitle("选择手机号归属")
        setSearchView()

        vt.sideBar.setTextView(vt.textDialog)

        vt.sideBar.setOnTouchingLetterChangedListener { s: String ->
            onLetterChanged(s)
        }

        vt.recyclerView.layoutManager = mLayoutManager
        vt.recyclerView.adapter = mAdapter

        loadData()
    }

    override fun createObserver() {
    }

    /**
     * Tags each callback with this activity as its token, so callbacks can later be removed
     * together by that token.
     */
    override fun postAtTime(r: Runnable, uptimeMillis: Long): Boolean {
        return HandlerPoster.mainHandler.postAtTime(r, this, uptimeMillis)
    }

    override fun post(r: Runnable): Boolean {
        return postDelayed(r, 0L)
    }


    private fun loadData() {
        runInLifeCycleIO {
            try {
                val areaCode = loadJson(R.raw.area_code)
                // Gson is tried first; if it throws, fastjson parses the same text, and if that
                // fails too the message is logged and null is used.
                val jsonObject: JsonObject? = try {
                    getAppGson().fromJson(areaCode, JsonObject::class.java)
                } catch (e: Exception) {
                    try {
                        JSON.parseObject(areaCode, JsonObject::class.java)
                    } catch (e: Exception) {
                        ("json解析失败:" + e.message).logv()
                        null
                    }
                }
                // A null from both parsers or a missing "list" key throws here and ends in the
                // outer catch, which logs it and leaves the list empty.
                val asJsonArray = jsonObject!!.get("list").asJsonArray
                val data: List<AreaCode> =
                    getAppGson().fromJson(
                        asJsonArray,
                        object : TypeToken<List<AreaCode>>() {}.type
                    )
                // Filled by sortAndIndex while sorting, then handed to the side bar through
                // setExistMap.
                val largeLetterMap = HashMap<String, Int>()
                // Sorted on the IO thread. The addAll below is qualified because the local data
                // shadows the property, and runs on the main thread before the adapter is notified.
                val sorted = ContactSortUtils.sortAndIndex(
                        data,
                        largeLetterMap,
                        AreaCodeSelectionListener(AreaCode::city)
                    ) as List<SortEntry>
                withContext(Dispatchers.Main) {
                    this@SelectAreaCodeActivity.data.addAll(sorted)
                    vt.sideBar.setExistMap(largeLetterMap)
                    mAdapter.notifyDataSetChanged()
                }
            } catch (e: Exception) {
                LogUtilBase.w(e)
            }
        }
    }

    /**
     * Reads a raw resource as UTF-8 text through a char buffer sized by inputStream.available();
     * any exception falls through to the empty string.
     */
    fun loadJson(res: Int): String {
        val json = ""
        try {
            val inputStream = this.resources.openRawResource(res)
            val writer: Writer = StringWriter()
            val buffer = CharArray(inputStream.available())
            val reader: Reader = BufferedReader(InputStreamReader(inputStream, StandardCharsets.UTF_8))
            var n: Int
            while (reader.read(buffer).also { n = it } != -1) {
                writer.write(buffer, 0, n)
            }
            return writer.toString()
        } catch (e: Exception) {
        }
        return json
    }

    private fun onLetterChanged(s: String) {
        // The letter's char code is matched against the upper-cased first char of each sortLetter,
        // e.g. "B" gives 66 and finds the first row whose sortLetter starts with b or B; -1 means
        // no such row is shown, so nothing scrolls.
        val position: Int = mAdapter.getPositionForSection(s[0].code)
        if (position != -1) {
            // Offset 0 puts the matched row at the top of the list.
            mLayoutManager.scrollToPositionWithOffset(position, 0)
        }
    }

    companion object {
        /**
         * Static entry points that only forward to the private instance handlers.
         */
        @JvmStatic
        fun onIndexBarSelected(activity: SelectAreaCodeActivity, s: String) = activity.onLetterChanged(s)

        @JvmStatic
        fun onSelectAreaCodeViewClick(activity: SelectAreaCodeActivity, v: View) = activity.onSearchLabelClick(v)
    }

    private fun setSearchView() {
        vt.etLayout.setOnClickListener(SanLoginClickListener(this, 2))

        vt.etSearch.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                // A blank query restores the full list; otherwise entries whose city contains the
                // query as a case-sensitive substring are kept in sorted order, so deleting
                // characters widens the results again.
                if (s.isNullOrBlank()) {
                    mAdapter.setNewData(data)
                } else {
                    val newData = mutableListOf<SortEntry>()
                    data.forEach {
                        if ((it.data as AreaCode).city.contains(s.toString())) {
                            newData.add(it)
                        }
                    }
                    mAdapter.setNewData(newData)
                }
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }
        })
    }

    /**
     * Swaps the label for the edit box and makes it focusable before AppUtils.showSoftInput, so
     * the box can take input.
     */
    private fun onSearchLabelClick(v: View) {
        vt.tvSearchLabel.gone()
        vt.etSearch.visible()
        vt.etSearch.isFocusable = true
        vt.etSearch.isFocusableInTouchMode = true
        AppUtils.showSoftInput(this, vt.etSearch)
    }

}
