/*
 * Lets the user pick a profile background from a three-column grid and returns the choice to the
 * caller. The current choice comes in as the "content" extra and is held in selectImage. Tapping a
 * cell replaces selectImage and rebinds every cell so that one tick mark shows. The image list
 * comes from the view model as one comma-separated field, with a blank placeholder put first.
 * Tapping the right action finishes with RESULT_OK and sends selectImage back under the same
 * "content" key.
 */
package com.cydario.me.ui.activity.aty

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.GridLayoutManager
import com.alibaba.android.arouter.facade.annotation.Route
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.cydario.baselib.R.color
import com.cydario.baselib.help.dip2px
import com.cydario.baselib.other.isEmptyBase
import com.cydario.commonlib.R.drawable
import com.cydario.commonlib.business.activity.BaseRecyclerActivity
import com.cydario.commonlib.helper.getKtxColor
import com.cydario.commonlib.helper.ext.config
import com.cydario.commonlib.helper.ext.setKtxVisible
import com.cydario.commonlib.helper.ext.visible
import com.cydario.commonlib.tri.loader.loadCorners
import com.cydario.commonlib.widget.GridItemDecoration
import com.cydario.commonlib.helper.dip2px
import com.cydario.me.R
import com.cydario.me.ui.viewmodule.UserInfoViewModel

@Route(path = "/mine/UserBg")
class SelectBackgroundAct : BaseRecyclerActivity<String, UserInfoViewModel>() {

    /**
     * Holds the chosen URL, or the blank placeholder. It is null when the caller sent nothing and
     * no cell has been tapped.
     */
    private var selectImage: String? = null
    override fun buildViews() {
        setTitle("选择背景图")
        setRightActionBar(null, "完成")
        selectImage = intent.getStringExtra("content")
        vt.rootLayout.setBackgroundColor(color.white.getKtxColor())
        vt.rootLayout.setPadding(12.dip2px(), 0, 12.dip2px(), 0)
        // Refresh and load-more are both turned off, because the image list arrives as a single
        // response.
        vt.smartRefreshLayout.setEnableRefresh(false)
        vt.smartRefreshLayout.setEnableLoadMore(false)
        setAdapter(object : BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_select_backgroud_layout) {

            override fun convert(holder: BaseViewHolder, item: String) {
                holder.getView<ImageView>(R.id.ivImage).apply {
                    // Entries that isEmptyBase treats as empty get the rounded gradient drawable
                    // instead of a loaded image.
                    if (item.isEmptyBase()) {
                        setImageResource(com.cydario.commonlib.R.drawable.common_grad_bg_drawable_4)
                    } else {
                        loadCorners(item, 4.dip2px())
                    }
                }
                // With no selection yet, position 0, the default entry, is ticked. Otherwise a
                // cell is ticked only when its string equals selectImage.
                if (selectImage.isEmptyBase() && holder.absoluteAdapterPosition == 0) {
                    holder.getView<View>(R.id.ivSelect).apply {
                        visible()
                    }
                } else {
                    holder.getView<View>(R.id.ivSelect).apply {
                        setKtxVisible(selectImage == item)
                    }
                }

            }
        })
        setOnItemClick {
            selectImage = getPositionItem(it)
            // Rebinds all cells, so the previously ticked cell clears and only the new match shows
            // the tick.
            notifyDataSetChanged()
        }
        loadData()
    }

    override fun loadData() {
        mViewModel.getBackGroundImages()
    }

    override fun createObserver() {
        mViewModel.uiState.observe(this) {
            it.getBackGroundImages?.let {
                if (it.has("backGroundImages")) {
                    // the blank first entry stands for the default background
                    submitList(arrayListOf<String>(" ").apply {
                        // For example, a response value of "a.jpg,b.jpg" gives the list [" ",
                        // "a.jpg", "b.jpg"]. An empty value still adds one "" entry after the
                        // placeholder.
                        addAll(it["backGroundImages"].asString.split(","))
                    })
                }

            }
        }
    }

    override fun initRecyclerView() {
        // Three columns, with 6dp transparent gaps added by the decoration below.
        vt.mRecyclerView.config(GridLayoutManager(this, 3))
        vt.mRecyclerView.addItemDecoration(GridItemDecoration(6.dip2px(), 6.dip2px(),
            color.transparent.getKtxColor(), false))
    }

    override fun onRightClickListener(view: View) {
        Intent().apply {
            // Sends null when nothing was passed in and no cell was tapped.
            putExtra("content", selectImage)
            setResult(Activity.RESULT_OK, this)
        }
        finish()
    }


}
