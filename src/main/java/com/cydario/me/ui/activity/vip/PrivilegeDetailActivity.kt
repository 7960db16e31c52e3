/*
 * Shows a swipeable pager of privilege card images and lets the user open or renew a membership
 * from it. onViewCreated copies the intent extras (member list, chosen member, order type) into
 * the shared VipViewModel and flags the flow as a privilege flow. It then binds the pager to the
 * image ids filled in init and opens it at the requested page. Clicks are forwarded to the view
 * model, or to callSysService for the right-hand control, and posting goes through
 * HandlerPoster.mainHandler with the activity as token.
 */
package com.cydario.me.ui.activity.vip

import android.os.Bundle
import android.os.Handler
import android.view.View
import android.widget.ImageView
import app.common2.HandlerPoster
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.velretia.socket.model.contact.Friend
import com.cydario.baselib.base.constant.OrderTypeEnum
import com.cydario.baselib.other.setStatusTopImmer
import com.cydario.commonlib.business.activity.BaseVBActivity
import com.cydario.commonlib.helper.ext.callSysService
import com.cydario.commonlib.helper.ext.gone
import com.cydario.commonlib.tri.loader.loadUrlDrawable
import com.cydario.me.R
import com.cydario.me.databinding.ActivityPrivilegeDetailLayoutBinding
import com.cydario.me.model.VipMember
import com.cydario.me.ui.viewmodule.VipViewModel

class PrivilegeDetailActivity : BaseVBActivity<ActivityPrivilegeDetailLayoutBinding, VipViewModel>() {

    /**
     * Drawable resource ids, one per pager page; init fills all 26 at construction, before
     * onViewCreated builds the adapter over this same list.
     */
    private val views: MutableList<Int> = mutableListOf()

    override fun onViewCreated(savedInstanceState: Bundle?) {
        // Starting page, 0 when the extra is absent; it is passed to setCurrentItem unchanged.
        val index = intent.getIntExtra("index", 0)
        vb.backLayout.setOnClickListener(::backClick)
        vb.rightLayout.setOnClickListener(::callSystemService)
        // With a member list, its first entry becomes the default selection. Without one, the open
        // button is hidden, though its click listener is still attached below.
        if (null != intent.getSerializableExtra("list_data")) {
            mViewModel.listData.addAll(intent.getSerializableExtra("list_data") as ArrayList<VipMember>)
            if (mViewModel.listData.size > 0) {
                mViewModel.selectMember = mViewModel.listData[0]
            }
        } else {
            vb.tvOpen.gone()
        }

        // Applied after the list step, so an explicit "model" extra overrides the first-entry
        // default.
        if (null != intent.getSerializableExtra("model")) {
            mViewModel.selectMember = intent.getSerializableExtra("model") as VipMember
        }
        // Without a "type" extra the view model keeps whatever type it already has.
        if (intent.hasExtra("type")) {
            mViewModel.type = intent.getSerializableExtra("type") as OrderTypeEnum
        }
        mViewModel.isPrivilege = true
        val user: Friend? = mViewModel.user
        // A user with vipType above 0 gets different text on the same button; the click still goes
        // to openVip.
        if (null != user && user.vipType > 0) {
            vb.tvOpen.text = "立即续费"
        }
        vb.tvOpen.setOnClickListener(::openVipClick)
        // The adapter reads the views list directly, so page n shows views[n]; convert casts the
        // item root to ImageView, so item_vip_viewpager_layout must have an ImageView as its root.
        vb.viewPager.adapter =
            object :
                BaseQuickAdapter<Int, BaseViewHolder>(R.layout.item_vip_viewpager_layout, views) {
                override fun convert(holder: BaseViewHolder, item: Int) {
                    val view = holder.itemView as ImageView
                    this@PrivilegeDetailActivity.loadUrlDrawable(item).into(view)
                }
            }
        // false jumps straight to the page with no scroll animation through earlier cards.
        vb.viewPager.setCurrentItem(index, false)
    }

    private fun backClick(view: View) {
        mViewModel.backClick(view)
    }

    private fun openVipClick(view: View) {
        mViewModel.openVip(view)
    }

    private fun callSystemService(view: View) {
        callSysService()
    }

    override fun setStatus() {
        setStatusTopImmer()
    }

    override fun createObserver() {
    }

    override fun getHandler(): Handler {
        return HandlerPoster.mainHandler
    }

    /**
     * A zero-delay postDelayed, so plain posts follow the same delayed path as every other post.
     */
    override fun post(runnable: Runnable): Boolean {
        return postDelayed(runnable, 0)
    }

    /**
     * Uses the activity as the token, so every callback posted this way can be removed by that
     * token.
     */
    override fun postAtTime(runnable: Runnable, uptimeMillis: Long): Boolean {
        return HandlerPoster.mainHandler.postAtTime(
            runnable,
            this,
            uptimeMillis
        )
    }

    override fun viewBinding(): ActivityPrivilegeDetailLayoutBinding {
        return ActivityPrivilegeDetailLayoutBinding.inflate(layoutInflater)
    }

    /**
     * Runs at construction; the order of these adds is the order of the pages.
     */
    init {
        views.add(R.mipmap.details_card_one);
        views.add(R.mipmap.details_card_two);
        views.add(R.mipmap.details_card_three);
        views.add(R.mipmap.details_card_four);
        views.add(R.mipmap.details_card_five);
        views.add(R.mipmap.details_card_six);
        views.add(R.mipmap.details_card_seven);
        views.add(R.mipmap.details_card_eight);
        views.add(R.mipmap.details_card_nine);
        views.add(R.mipmap.details_card_ten);
        views.add(R.mipmap.details_card_ten1);
        views.add(R.mipmap.details_card_ten2);
        views.add(R.mipmap.details_card_ten3);
        views.add(R.mipmap.details_card_ten4);
        views.add(R.mipmap.details_card_ten5);
        views.add(R.mipmap.details_card_ten6);
        views.add(R.mipmap.details_card_ten7);
        views.add(R.mipmap.details_card_ten8);
        views.add(R.mipmap.details_card_ten9);
        views.add(R.mipmap.details_card_twn);
        views.add(R.mipmap.details_card_twn1);
        views.add(R.mipmap.details_card_twn2);
        views.add(R.mipmap.details_card_twn3);
        views.add(R.mipmap.details_card_twn4);
        views.add(R.mipmap.details_card_twn5);
        views.add(R.mipmap.details_card_twn6);
    }
}
