/*
 * Shows the users blocked from secret messages, grouped under letter headers, with a live name
 * filter and removal by long press. setSearchView asks PrivacySetViewModel for the list, and its
 * uiState answer reaches createObserver, which passes the users to buildViews to sort them into
 * the shared data list behind mAdapter. Typing in the search field switches the adapter to a
 * filtered copy, or back to data when the text is empty. A long press asks the view model to
 * unblock the entry, and the removal reported back through uiState is applied to both the shown
 * list and data.
 */
package com.cydario.me.ui.activity

import android.os.Bundle
import android.os.Handler
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import app.common2.HandlerPoster
import app.contact.ContactSortUtils
import app.contact.SortEntry
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.cydario.baselib.other.isEmptyBase
import com.cydario.commonlib.business.activity.BaseTitleActivity
import com.cydario.commonlib.constant.BaseCallBack
import com.cydario.commonlib.helper.getKtxColor
import com.cydario.commonlib.helper.ext.gone
import com.cydario.commonlib.helper.ext.visible
import com.cydario.commonlib.helper.logger.toast
import com.cydario.commonlib.helper.sys.AppUtils
import com.cydario.commonlib.uikit.view.HeadImageView
import com.cydario.commonlib.widget.dialog.showSheetDialog
import com.cydario.me.R
import com.cydario.me.databinding.ActivityMessagingBlackListLayoutBinding
import com.cydario.me.model.UserSecretLetterVo
import com.cydario.me.ui.viewmodule.PrivacySetViewModel

class MessagingBlacklistActivity : BaseTitleActivity<
        ActivityMessagingBlackListLayoutBinding, PrivacySetViewModel>() {

    private val mLayoutManager by lazy { LinearLayoutManager(this) }
    /**
     * This list is passed to the adapter when it is built, so buildViews refills it in place
     * instead of replacing it.
     */
    private val data = ArrayList<SortEntry>()//全部数据
    /**
     * Holds the latest search text set in afterTextChanged.
     */
    private var words = ""
    private val mAdapter = object : BaseQuickAdapter<SortEntry,BaseViewHolder>(
        R.layout.me_item_messaging_black_layout,
        data) {
        override fun convert(
            holder: BaseViewHolder,
            item: SortEntry) {
            val sortTv = holder.getView<TextView>(R.id.tv_index)
            val nameTv = holder.getView<TextView>(R.id.tv_name)
            val headImg = holder.getView<HeadImageView>(R.id.iv_avatar)
            val position = holder.bindingAdapterPosition
            // The first row always shows its letter, and later rows show it only when it differs
            // from the previous entry in data. For example, letters A, A, B give headers on rows 0
            // and 2 only.
            if (position==0){
                sortTv.visibility = View.VISIBLE
                sortTv.text = item.sortLetter
            }else{
                if (data[position-1].sortLetter.equals(item.sortLetter)){
                    //与上一个索引比较，相同就隐藏索引
                    sortTv.visibility = View.GONE
                }else{
                    sortTv.visibility = View.VISIBLE
                    sortTv.text = item.sortLetter
                }
            }
            // Each SortEntry wraps the UserSecretLetterVo that buildViews passed to sortAndIndex.
            val content = item.data as UserSecretLetterVo
            val name = content.nickName
            nameTv.text = name

            val account = content.shieldId
            headImg.loadHead(content.portrait, account)
        }
    }

    private fun buildViews(dataList:List<UserSecretLetterVo>){
        try {
            // Clearing first means each new result replaces the list rather than adding to it.
            data.clear()
            val myContact = dataList
            val idx = HashMap<String, Int>()
            // idx is filled here and then handed to vt.sideBar.setExistMap.
            val allContacts = ContactSortUtils.sortAndIndex(
                myContact, idx
            ) { item -> (item as UserSecretLetterVo).nickName } as ArrayList<SortEntry>
            data.addAll(allContacts)
            // The list is only redrawn when vt.sideBar is present.
            if (vt.sideBar!=null){
                vt.sideBar.setExistMap(idx)
                mAdapter.notifyDataSetChanged()
            }
        }catch (ex:Exception){
        }
    }

    private fun setSearchView() {
        vt.searchLayout.setOnClickListener {
            vt.tvSearchLabel.gone()
            vt.etSearch.visible()
            vt.etSearch.isFocusable = true
            vt.etSearch.isFocusableInTouchMode = true
            AppUtils.showSoftInput(this@MessagingBlacklistActivity,vt.etSearch)
        }
        vt.mRecyclerView.apply {
            // The adapter is attached here, before the fetch at the end of this method, so the
            // first result fills a list that is already set up.
            layoutManager = mLayoutManager
            adapter = mAdapter
        }
        mAdapter.setEmptyView(
            LayoutInflater.from(this).inflate(
                com.cydario.commonlib.R.layout.base_list_empty_layout,null
            )
        )
        mAdapter.setOnItemLongClickListener { adapter, view, position ->
            val item = mAdapter.data[position]
            showSheetDialog(
                arrayListOf("移除屏蔽密信名单"),getKtxColor(com.cydario.commonlib.R.color.color_999999),
                object :BaseCallBack{
                    override fun callBack(t: Any) {
                        // The sheet's one row (key 0) removes the entry.
                        when(t as Int){
                            0->{
                                // The outcome comes back through uiState.secretMessaging, where
                                // createObserver removes the entry.
                                mViewModel.secretMessaging(item)
                            }
                        }
                    }
                },"是否将${(item.data as UserSecretLetterVo).nickName}移除黑名单")
            return@setOnItemLongClickListener true
        }
        mViewModel.getMessagingBlack()
    }

    override fun createObserver() {
        // The fields of one state are checked on their own, so a single update can both end
        // loading and deliver data or an error.
        mViewModel.uiState.observe(this) { model ->
            if (model.showProgress) {
                showLoading()
            }
            model.getMessagingBlack?.let {
                dismissLoading()
                buildViews(it)
            }
            model.secretMessaging?.let {
                dismissLoading()
                mAdapter.remove(it)
                // While a search is shown, the adapter holds a filtered copy. The entry is then
                // also removed from data, so it does not come back when the search is cleared.
                if (mAdapter.data !== data) data.remove(it)
            }
            model.showError?.let {
                dismissLoading()
                toast(it)
            }
        }
    }

    override fun getHandler(): Handler {
        // Work posted through this activity runs on the app's shared main-thread handler.
        return HandlerPoster.mainHandler
    }

    override fun onViewCreated(savedInstanceState: Bundle?) {
        setTitle("屏蔽密信名单")
        setSearchView()
        vt.etSearch.addTextChangedListener(object :TextWatcher{
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }
            // The filter is a case-sensitive substring match on nickName over the full data list.
            // Empty text per isEmptyBase shows data again.
            override fun afterTextChanged(s: Editable?) {
                words = s.toString()
                if (words.isEmptyBase()){
                    mAdapter.setNewData(data)
                }else{
                    val mFilterData = ArrayList<SortEntry>()
                    for (contact in data) {
                        val uvo = contact.data as UserSecretLetterVo
                        if (uvo.nickName.contains(words)) {
                            mFilterData.add(contact)
                        }
                    }
                    mAdapter.setNewData(mFilterData)
                }
            }
        })
    }

    override fun post(runnable: Runnable): Boolean {
        // A plain post is a post delayed by zero milliseconds.
        return postDelayed(runnable, 0L)
    }

    override fun postAtTime(runnable: Runnable, uptimeMillis: Long): Boolean {
        // Runnables are posted with this activity as their token, so they can be removed together
        // by that token.
        return HandlerPoster.mainHandler.postAtTime(runnable, this, uptimeMillis)
    }

    override fun viewBindingContent(): ActivityMessagingBlackListLayoutBinding {
        // attachToParent is true, so the content root is added to the parent when it is inflated.
        return ActivityMessagingBlackListLayoutBinding.inflate(layoutInflater, vb.c, true)
    }

}
