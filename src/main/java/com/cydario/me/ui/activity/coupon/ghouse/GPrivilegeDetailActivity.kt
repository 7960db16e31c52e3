/*
 * Shows the group privilege pages as a pager of twenty fixed images, opening at the page given by
 * the "index" extra. Members passed in "list_data" are appended to the GroupHousekeepeViewModel
 * list with the first one preselected, and a "model" extra then overrides that choice; with no
 * list the open button is hidden. The open button shows OpenGroupHoseDialog over a blurred
 * background, passing this same view model.
 */
package com.cydario.me.ui.activity.coupon.ghouse

import android.os.Bundle
import android.os.Handler
import android.widget.ImageView
import app.common2.HandlerPoster
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.cydario.baselib.other.setStatusTopImmer
import com.cydario.commonlib.business.activity.BaseVBActivity
import com.cydario.commonlib.helper.ext.callSysService
import com.cydario.commonlib.helper.ext.gone
import com.cydario.commonlib.tri.loader.loadUrlDrawable
import com.cydario.commonlib.uikit.model.GHouseMember
import com.cydario.me.R
import com.cydario.me.databinding.ActivityPrivilegeDetailLayoutBinding
import com.cydario.me.ui.viewmodule.GroupHousekeepeViewModel

class GPrivilegeDetailActivity :
    BaseVBActivity<ActivityPrivilegeDetailLayoutBinding, GroupHousekeepeViewModel>() {

    /**
     * Drawable ids in page order; a pager position is the index into this list, so position 0
     * shows page1 and position 19 shows page20.
     */
    private val views = mutableListOf<Int>(
        `R`.mipmap.me_group_kepp_page1,
        `R`.mipmap.me_group_kepp_page2,
        `R`.mipmap.me_group_kepp_page3,
        `R`.mipmap.me_group_kepp_page4,
        `R`.mipmap.me_group_kepp_page5,
        `R`.mipmap.me_group_kepp_page6,
        `R`.mipmap.me_group_kepp_page7,
        `R`.mipmap.me_group_kepp_page8,
        `R`.mipmap.me_group_kepp_page9,
        `R`.mipmap.me_group_kepp_page10,
        `R`.mipmap.me_group_kepp_page11,
        `R`.mipmap.me_group_kepp_page12,
        `R`.mipmap.me_group_kepp_page13,
        `R`.mipmap.me_group_kepp_page14,
        `R`.mipmap.me_group_kepp_page15,
        `R`.mipmap.me_group_kepp_page16,
        `R`.mipmap.me_group_kepp_page17,
        `R`.mipmap.me_group_kepp_page18,
        `R`.mipmap.me_group_kepp_page19,
        `R`.mipmap.me_group_kepp_page20,
    )

    override fun onViewCreated(savedInstanceState: Bundle?) {
        // Defaults to 0, the first page, when the extra is absent.
        val index = intent.getIntExtra("index", 0)
        vb.backLayout.setOnClickListener {
            mViewModel.backClick(it)
        }
        vb.rightLayout.setOnClickListener {
            callSysService()
        }
        if (intent.getSerializableExtra("list_data") != null) {
            // Only the ArrayList type is checked by this cast; the element type is not.
            mViewModel.listData.addAll(
                intent.getSerializableExtra("list_data") as ArrayList<GHouseMember>
            )
            // An empty list leaves selectMember unchanged.
            if (mViewModel.listData.size > 0) {
                mViewModel.selectMember = mViewModel.listData[0]
            }
        } else {
            vb.tvOpen.gone()
        }
        // Runs after the list branch, so an explicit model replaces the list's first member as the
        // selection.
        if (intent.getSerializableExtra("model") != null) {
            mViewModel.selectMember = intent.getSerializableExtra("model") as GHouseMember
        }
        vb.tvOpen.setOnClickListener {
            val dialog = com.lxj.xpopup.XPopup.Builder(this).hasBlurBg(true)
            dialog.asCustom(
                OpenGroupHoseDialog(this, mViewModel)
            ).show()
        }
        vb.viewPager.adapter = object :
            BaseQuickAdapter<Int, BaseViewHolder>(
                R.layout.item_vip_viewpager_layout,
                views
            ) {
            override fun convert(holder: BaseViewHolder, item: Int) {
                val view = holder.itemView as ImageView
                // item is a drawable resource id, not a URL.
                this@GPrivilegeDetailActivity.loadUrlDrawable(item).into(view)
            }
        }
        // Set after the adapter so the pages exist; false jumps there without a scroll animation.
        vb.viewPager.setCurrentItem(index, false)

    }

    override fun setStatus() {
        setStatusTopImmer()
    }

    override fun viewBinding(): ActivityPrivilegeDetailLayoutBinding {
        return ActivityPrivilegeDetailLayoutBinding.inflate(layoutInflater)
    }


    /**
     * Returns the shared main-thread handler instead of creating one.
     */
    override fun getHandler(): Handler {
        return HandlerPoster.mainHandler
    }


    /**
     * Nothing is observed here; the screen reads only the state set in onViewCreated.
     */
    override fun createObserver() {

    }

}
