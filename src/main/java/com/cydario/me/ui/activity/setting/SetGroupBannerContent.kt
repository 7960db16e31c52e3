/*
 * Lets the user choose one of three levels of banner notification detail. onViewCreated reads the
 * stored choice into way, and the adapter marks the matching row. Each tap updates the user's
 * local setting and sends bannerNoticeType to the view model. When uiState reports that the
 * modification succeeded, the user info is refreshed and the activity finishes with RESULT_OK,
 * carrying the chosen value under "way". Any error in the state is shown as a toast.
 */
package com.cydario.me.ui.activity.setting

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import app.common2.HandlerPoster
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.cydario.commonlib.R.mipmap
import com.cydario.commonlib.business.activity.BaseTitleActivity
import com.cydario.commonlib.helper.ext.updateUserInfo
import com.cydario.commonlib.helper.logger.toast
import com.cydario.me.R
import com.cydario.me.databinding.ActivityAddMyVaildWayBinding
import com.cydario.me.ui.viewmodule.NotificationSetViewModel

class SetGroupBannerContent :
    BaseTitleActivity<ActivityAddMyVaildWayBinding, NotificationSetViewModel>() {
    /**
     * The selected option key, from 0 to 2. The adapter's check mark and the returned result both
     * read it, and it stays 0 until onViewCreated loads the stored setting.
     */
    private var way:Int =0

    /**
     * In each Pair, the first value is stored as bannerNoticeType and the second is the row label.
     */
    private val listData by lazy {
        mutableListOf(Pair(0,"仅显示「你收到了1条消息」"),Pair(1,"显示好友名称、群聊名"),Pair(2,"显示好友名称、群聊名及消息内容"))
    }

    override fun createObserver() {
        mViewModel.uiState.observe(this){
            // The result carries way as it stands when the state arrives, not as it was when the
            // request was sent.
            if(it.modifyMessageSetting){
                mViewModel.user?.updateUserInfo()
                setResult(Activity.RESULT_OK,Intent().apply {
                    putExtra("way",way)
                })
                finish()
            }
            // This check is separate from the success branch, so an error toasts without finishing
            // the activity.
            it.showError?.let { showError -> toast(showError) }
        }
    }


    private val adapter =object :BaseQuickAdapter<Pair<Int, String>, BaseViewHolder>(R.layout.item_select_add_way){
        override fun convert(holder: BaseViewHolder, data: Pair<Int, String>) {
            (holder.itemView as TextView).apply {
                this.text =data.second
                // For example, way=1 puts the check mark on the second row and clears the drawable
                // on the other two.
                if(data.first==way){
                    setCompoundDrawablesWithIntrinsicBounds(0,0,mipmap.group_ico_select,0)
                }else{
                    setCompoundDrawablesWithIntrinsicBounds(0,0,0,0)
                }
                setOnClickListener {
                    way =data.first
                    mViewModel.user?.setSettingAttribute {
                        // The local setting changes before the server request, so it already holds
                        // the new value whatever the response.
                        it?.bannerNoticeType =way
                    }
                    mViewModel.modifyMessageSetting(hashMapOf("bannerNoticeType" to way.toString()))
                    // Every row is rebound so that the check mark moves from the old row to the
                    // new one.
                    notifyDataSetChanged()
                }
            }
        }

    }

    override fun onViewCreated(saveInstanceState: Bundle?) {
        setTitle("加我的验证方式")
        vt.recyclerView.apply {
            layoutManager =LinearLayoutManager(this@SetGroupBannerContent)
            adapter =this@SetGroupBannerContent.adapter
        }
        // Falls back to 0 when there is no user or setting. This must run before setNewInstance so
        // the first bind marks the right row.
        way = mViewModel.user?.setting?.bannerNoticeType ?:0
        adapter.setNewInstance(listData)
    }

    override fun viewBindingContent(): ActivityAddMyVaildWayBinding =
        ActivityAddMyVaildWayBinding.inflate(layoutInflater,vb.contentLayout, true)
    override fun getHandler(): Handler =HandlerPoster.mainHandler

    override fun getLayoutId(): Int =R.layout.activity_add_my_vaild_way

}
