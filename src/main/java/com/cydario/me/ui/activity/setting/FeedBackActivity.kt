/*
 * Runs a feedback screen where the user types report text, sees its length counted against 500,
 * and attaches pictures shown in a three-column grid. The grid's data is mViewModel.listImage
 * itself, handed to the adapter, so any change to that list followed by notifyDataSetChanged
 * redraws the grid. An empty string in the list stands for the "add picture" cell: the adapter
 * draws it as a photo icon without a delete button. Picked pictures come back through
 * onActivityResult and go to mViewModel.uploadImg. The view model then reports progress, success
 * or errors through uiState, which handleReportState turns into loading, toasts, a grid refresh or
 * closing the screen.
 */
package com.cydario.me.ui.activity.setting

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.widget.ImageView
import androidx.recyclerview.widget.GridLayoutManager
import app.common2.HandlerPoster
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.config.PictureConfig
import com.cydario.baselib.other.dp2px
import com.cydario.baselib.other.isEmptyBase
import com.cydario.commonlib.business.activity.BaseDbActivity
import com.cydario.commonlib.config.router.startUserInfo
import com.cydario.commonlib.helper.dip2px
import com.cydario.commonlib.helper.ext.invisible
import com.cydario.commonlib.helper.ext.setSpanColor
import com.cydario.commonlib.helper.ext.visible
import com.cydario.commonlib.helper.getKtxColor
import com.cydario.commonlib.helper.logger.toast
import com.cydario.commonlib.tri.loader.HioImageView
import com.cydario.commonlib.tri.loader.loadCorners
import com.cydario.commonlib.widget.GridItemDecoration
import com.cydario.commonlib.widget.dialog.showSelectPictureDialog
import com.cydario.me.R
import com.cydario.me.databinding.ActivityFeedBackLayoutBinding
import com.cydario.me.ui.viewmodule.FeedBackViewModel

class FeedBackActivity : BaseDbActivity<FeedBackViewModel, ActivityFeedBackLayoutBinding>()
{
    companion object
    {
        // For a 12-character text this shows "12/500"; it only counts and does not shorten the
        // text.
        fun FeedBackActivity.updateCountText(text: CharSequence)
        {
            mViewModel.countText.value = "${text.length}/500"
        }

        // Each flag is checked on its own, so one model can trigger several branches in this
        // order.
        fun FeedBackActivity.handleReportState(model: FeedBackViewModel.ReportUiModel)
        {
            if (model.showProgress) showLoading()
            if (model.addReport)
            {
                dismissLoading()
                toast("反馈成功")
                // A successful report toasts "反馈成功" and closes the screen.
                finish()
            }
            if (model.uploadImgSuccess)
            {
                dismissLoading()
                adapter.notifyDataSetChanged()
            }
            model.showError?.let {
                dismissLoading()
                toast(it)
            }
        }
    }

    override fun createObserver()
    {
        // Wires uiState to handleReportState for the life of this activity.
        mViewModel.uiState.observe(this, { handleReportState(it) })
    }

    override fun getHandler(): Handler = HandlerPoster.mainHandler

    override fun getLayoutId(): Int = R.layout.activity_feed_back_layout

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?)
    {
        super.onActivityResult(requestCode, resultCode, data)
        // An empty or null selection is ignored.
        if (resultCode == Activity.RESULT_OK && requestCode == PictureConfig.CHOOSE_REQUEST)
        {
            val result = PictureSelector.obtainSelectorList(data)
            if (result.isNullOrEmpty()) return
            // Every selected item is uploaded in one batch by its availablePath.
            mViewModel.uploadImg(result.map { it.availablePath })
        }
    }

    override fun onViewCreated(savedInstanceState: Bundle?)
    {
    }

    override fun onBindViewModel(binding: ActivityFeedBackLayoutBinding)
    {
        binding.viewModel = mViewModel
        mViewModel.reportContent.observe(this, { updateCountText(it) })

        val gridLayoutManager = GridLayoutManager(this, 3)
        val recyclerView = binding.recyclerView
        recyclerView.layoutManager = gridLayoutManager
        val itemDecoration = GridItemDecoration(
            dip2px(12f),
            dip2px(8f),
            com.cydario.baselib.R.color.transparent.getKtxColor(),
            false
        )
        recyclerView.addItemDecoration(itemDecoration)
        recyclerView.adapter = adapter
        // Adding the placeholder before the adapter gets the list makes the grid start with a
        // single add cell.
        mViewModel.listImage.add("")
        adapter.setNewInstance(mViewModel.listImage)
        adapter.setOnItemChildClickListener { _, view, position ->
            when (view.id)
            {
                R.id.ivDelete ->  // 删除一个
                {
                    mViewModel.listImage.removeAt(position)
                    // The add cell returns only when 5 real pictures remain and none is present.
                    // For example, six pictures fill the grid, and deleting one leaves five, so ""
                    // is appended and six cells show again.
                    if (mViewModel.listImage.size== 5 && !mViewModel.listImage.contains(""))
                    {
                        mViewModel.listImage.add("")
                    }
                    adapter.notifyDataSetChanged()
                }
                R.id.ivImage ->
                {
                    // Only the placeholder cell opens the picker; tapping a real picture does
                    // nothing.
                    if (mViewModel.listImage[position].isEmptyBase() )
                    {
                        // With the placeholder counted in size, 7 - size leaves room for six
                        // pictures in all. Two pictures plus the placeholder give size 3, so 4
                        // more may be picked.
                        showSelectPictureDialog(7 - mViewModel.listImage.size)
                    }
                }
            }
        }
        val service = binding.tvService
        val length = service.text.toString().length
        // The last six characters of tvService are coloured and made clickable, opening
        // startUserInfo with "1100" and 1.
        service.setSpanColor(length - 6, length, click = { startUserInfo("1100",1) })
    }

    /**
     * Created when the activity is constructed, so it exists before onBindViewModel attaches it
     * and before handleReportState refreshes it.
     */
    private val adapter = object : BaseQuickAdapter<String, BaseViewHolder>(
        com.cydario.commonlib.R.layout.item_image_layout
    )
    {
        init
        {
            // Registering both views lets the item child click listener receive taps on either.
            addChildClickViewIds(R.id.ivDelete)
            addChildClickViewIds(R.id.ivImage)
        }

        override fun convert(holder: BaseViewHolder, item: String)
        {
            val ivImage = holder.getView<HioImageView>(R.id.ivImage)
            val ivDelete = holder.getView<ImageView>(R.id.ivDelete)

            if (item.isEmptyBase())
            {
                // invisible rather than gone keeps the delete button's space in the cell.
                ivDelete.invisible()
                ivImage.setImageResource(com.cydario.commonlib.R.mipmap.report_ico_photo)
            } else
            {
                ivDelete.visible()
                // Real entries are treated as image paths and drawn with 4dp rounded corners.
                ivImage.loadCorners(item, dp2px(4))
            }
        }
    }
}
