/*
 * Collects a report about an account or chat: the launching intent fills ReportViewModel, and two
 * three-column image grids let the user attach pictures. Each grid is backed by a view-model list
 * of paths that may hold an empty string, shown as an "add" tile, and holds at most six entries.
 * Tapping that tile in the first grid opens WatchChatRecordActivity; in the second it opens a
 * picture dialog. The chosen items come back through onActivityResult, which updates the list,
 * calls checkContent and refreshes the adapter. uiState drives the loading indicator, the success
 * toast and finish, and error toasts.
 */
package com.cydario.main.ui.activity.report

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.recyclerview.widget.GridLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.luck.picture.lib.basic.PictureSelector
import com.cydario.baselib.R as BaseR
import com.cydario.baselib.base.constant.SessionTypeEnum
import com.cydario.baselib.other.dp2px
import com.cydario.baselib.other.isEmptyBase
import com.cydario.commonlib.R as CommonR
import com.cydario.commonlib.business.activity.BaseDbActivity
import com.cydario.commonlib.config.router.startWatchImage
import com.cydario.commonlib.helper.dip2px
import com.cydario.commonlib.helper.getKtxColor
import com.cydario.commonlib.helper.ext.invisible
import com.cydario.commonlib.helper.ext.visible
import com.cydario.commonlib.helper.logger.toast
import com.cydario.commonlib.tri.loader.HioImageView
import com.cydario.commonlib.tri.loader.loadCorners
import com.cydario.commonlib.uikit.model.WatchImageOption
import com.cydario.commonlib.widget.GridItemDecoration
import com.cydario.commonlib.widget.dialog.showSelectPictureDialog
import com.cydario.main.R
import com.cydario.main.databinding.ActivityReportLayoutBinding
import com.cydario.main.model.ChatRecordBody
import com.cydario.main.ui.activity.watch.WatchChatRecordActivity
import com.cydario.main.ui.viewmodel.chat.ReportViewModel
import com.cydario.main.utils.DensityUtils

class ReportActivity : BaseDbActivity<ReportViewModel, ActivityReportLayoutBinding>() {

    override fun createObserver() {
        // Bound to this activity's lifecycle, so showUiModel runs only while the activity is at
        // least started.
        mViewModel.uiState.observe(this) { showUiModel(it) }
    }

    override fun getLayoutId(): Int = R.layout.activity_report_layout

    override fun onViewCreated(savedInstanceState: Bundle?) {

    }

    override fun onBindViewModel(binding: ActivityReportLayoutBinding) {
        binding.setModel(mViewModel)
        // toString keeps reportId non-null; a missing extra becomes the text "null".
        mViewModel.reportId = intent.getStringExtra("account").toString()
        mViewModel.teamId = intent.getStringExtra("teamId")
        // Without a chatType extra the report is treated as a one-to-one session.
        mViewModel.chatType = intent.getStringExtra("chatType") ?: SessionTypeEnum.P2P.value
        mViewModel.reportContent.observe(this) { updateCountText(it) }
        // reportType is -1 when no reason was passed.
        mViewModel.reportType = intent.getIntExtra("reason", -1)
        mViewModel.type = intent.getIntExtra("type", 0)
        // For any positive type, the way selector is hidden. contentLayout's own LayoutParams
        // object gets an 8 dp top margin and is then assigned to imageLayout.
        if (mViewModel.type > 0) {
            mViewModel.isShowWay.value = View.GONE
            binding.contentLayout.layoutParams?.let {
                if (it is LinearLayout.LayoutParams) {
                    it.topMargin = dip2px(8)
                    binding.imageLayout.layoutParams = it
                }
            }
        }
        // Three columns with 12 dp and 8 dp gaps and a transparent divider.
        var layoutManager = GridLayoutManager(this, 3)
        binding.imageRecycler.layoutManager = layoutManager
        binding.imageRecycler.addItemDecoration(
            GridItemDecoration(
                DensityUtils.dpToPx(12f),
                DensityUtils.dpToPx(8f),
                getKtxColor(BaseR.color.transparent),
                false
            )
        )
        binding.imageRecycler.adapter = adapter

        // A new manager is needed because a LayoutManager can be attached to only one RecyclerView
        // at a time.
        layoutManager = GridLayoutManager(this, 3)
        binding.textRecycler.layoutManager = layoutManager
        binding.textRecycler.addItemDecoration(
            GridItemDecoration(
                DensityUtils.dpToPx(12f),
                DensityUtils.dpToPx(8f),
                getKtxColor(BaseR.color.transparent),
                false
            )
        )
        binding.textRecycler.adapter = adapter2
        // Each list is seeded with one empty entry, so both grids start with just the add tile.
        mViewModel.listImage.add("")
        mViewModel.listImage2.add("")
        // From here on the click handlers and onActivityResult change these view-model lists in
        // place and then only call notifyDataSetChanged.
        adapter.setNewInstance(mViewModel.listImage)
        adapter.setOnItemChildClickListener { quickAdapter, view, position ->
            onPhotoChildClick(quickAdapter, view, position)
        }
        adapter2.setNewInstance(mViewModel.listImage2)
        adapter2.setOnItemChildClickListener { quickAdapter, view, position ->
            onSecondPhotoChildClick(quickAdapter, view, position)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Cancelled or failed results are ignored for every request code.
        if (resultCode == Activity.RESULT_OK) {
            var paths: ArrayList<String>? = null
            when (requestCode) {
                188 -> {
                    val selectResult = PictureSelector.obtainSelectorList(data)
                    if (selectResult != null) {
                        paths = ArrayList()
                        for (media in selectResult) {
                            paths.add(media.availablePath)
                        }
                    }
                    // An empty or missing selection returns before any list is touched.
                    if (paths.isNullOrEmpty()) {
                        return
                    }
                    // New paths go after the existing entries, so the add tile may end up in the
                    // middle. Example: 2 images plus the tile, 4 picked, gives 7 entries; more
                    // than 6, so the tile is removed and 6 images remain.
                    mViewModel.listImage2.addAll(paths)
                    if (mViewModel.listImage2.size > 6) {
                        mViewModel.listImage2.remove("")
                    }
                    mViewModel.checkContent()
                    adapter2.notifyDataSetChanged()
                }
                111 -> {
                    // The returned chat records replace the stored list, and the summary text
                    // shows their count, or 0 if the list is null.
                    val chatRecord = data?.getSerializableExtra("list_data") as ArrayList<ChatRecordBody>
                    mViewModel.listChatRecord = chatRecord
                    mViewModel.reportTypeChat.value = String.format(
                        getString(R.string.report_chat_re_zj2),
                        mViewModel.listChatRecord?.size ?: 0
                    )
                    mViewModel.checkContent()
                }
                112 -> {
                    // The returned list replaces listImage entirely. The add tile is put back only
                    // below 6 entries: 6 returned paths leave no tile, 3 give 3 images plus the
                    // tile.
                    paths = data?.getSerializableExtra("list_data") as ArrayList<String>
                    mViewModel.listImage.clear()
                    mViewModel.listImage.addAll(paths)
                    if (mViewModel.listImage.size < 6) {
                        mViewModel.listImage.add("")
                    }
                    mViewModel.checkContent()
                    adapter.notifyDataSetChanged()
                }
            }
        }
    }

    /**
     * 图片适配器
     */
    private val adapter =
        object :
            BaseQuickAdapter<String, BaseViewHolder>(CommonR.layout.item_image_layout) {
            // Registering both ids routes taps on the delete icon and on the image to
            // setOnItemChildClickListener.
            init {
                addChildClickViewIds(R.id.ivDelete)
                addChildClickViewIds(R.id.ivImage)
            }

            override fun convert(holder: BaseViewHolder, item: String) {
                val imageView = holder.getView<HioImageView>(R.id.ivImage)
                val ivDelete = holder.getView<ImageView>(R.id.ivDelete)
                // An empty item is the add tile: it shows the photo icon, and the delete icon is
                // hidden with invisible so the cell keeps its layout.
                if (item.isEmptyBase()) {
                    ivDelete.invisible()
                    imageView.setImageResource(R.mipmap.report_ico_photo)
                } else {
                    ivDelete.visible()
                    // Real paths load with corners rounded by 4 dp.
                    imageView.loadCorners(item, dp2px(this@ReportActivity, 4))
                }
            }
        }

    /**
     * 选择图片适配器
     */
    private val adapter2 =
        object :
            BaseQuickAdapter<String, BaseViewHolder>(CommonR.layout.item_image_layout) {
            // Same child ids as the first grid, handled by onSecondPhotoChildClick.
            init {
                addChildClickViewIds(R.id.ivDelete)
                addChildClickViewIds(R.id.ivImage)
            }

            override fun convert(holder: BaseViewHolder, item: String) {
                val imageView = holder.getView<HioImageView>(R.id.ivImage)
                val ivDelete = holder.getView<ImageView>(R.id.ivDelete)
                if (item.isEmptyBase()) {
                    ivDelete.invisible()
                    imageView.setImageResource(R.mipmap.report_ico_photo)
                } else {
                    ivDelete.visible()
                    imageView.loadCorners(item, dp2px(this@ReportActivity, 4))
                }
            }
        }

    /**
     * Private extension functions on ReportActivity keep the UI handlers out of the class body
     * while still reaching mViewModel and both adapters.
     */
    companion object {
        /**
         * 显示ui
         */
        @JvmStatic
        private fun ReportActivity.showUiModel(it: ReportViewModel.ReportUiModel) {
            // The flags are checked on their own, so one model can both start loading and then end
            // it through success or error.
            if (it.showProgress) {
                showLoading()
            }

            // Success hides loading, toasts and closes the screen.
            if (it.addReport) {
                dismissLoading()
                toast(getString(CommonR.string.report_success))
                finish()
            }

            // Any error message hides loading and is shown as a toast; the screen stays open.
            it.showError?.let { msg ->
                dismissLoading()
                toast(msg)
            }
        }

        /**
         * 图片适配器点击
         */
        @JvmStatic
        private fun ReportActivity.onPhotoChildClick(
            adapter: BaseQuickAdapter<*, *>,
            view: View,
            position: Int
        ) {
            // Removing an entry re-adds the tile at the end only if the list is below 6 and has
            // none. Example: 6 images with no tile; deleting one leaves 5, so the tile is
            // appended.
            if (view.id == R.id.ivDelete) {
                mViewModel.listImage.removeAt(position)
                if (mViewModel.listImage.size < 6) {
                    if (!mViewModel.listImage.contains("")) {
                        mViewModel.listImage.add("")
                    }
                }
                this.adapter.notifyDataSetChanged()
            } else if (view.id == R.id.ivImage && mViewModel.listImage[position].isEmptyBase()) {
                val list = arrayListOf<String>()
                list.addAll(mViewModel.listImage)
                val intent = Intent(this, WatchChatRecordActivity::class.java)
                intent.putExtra("account", mViewModel.reportId)
                intent.putExtra("type", 2)
                intent.putExtra("chatType", mViewModel.chatType)
                intent.putExtra("list_data", list)
                startActivityForResult(intent, 112)
            } else {
                // A tap on a real image opens the viewer with the non-empty paths joined by commas
                // and the tapped adapter position as the start index.
                mViewModel.listImage.takeIf { !it.isNullOrEmpty() }?.let {
                    startWatchImage(
                        WatchImageOption().apply {
                            urls = mViewModel.listImage.filter { !it.isEmptyBase() }
                                .joinToString(",")
                            index = position
                        }
                    )
                }
            }
        }

        /**
         * 选择图片适配器点击
         */
        @JvmStatic
        private fun ReportActivity.onSecondPhotoChildClick(
            adapter: BaseQuickAdapter<*, *>,
            view: View,
            position: Int
        ) {
            // Same delete-and-restore-tile rule as the first grid, applied to listImage2.
            if (view.id == R.id.ivDelete) {
                mViewModel.listImage2.removeAt(position)
                if (mViewModel.listImage2.size < 6) {
                    if (!mViewModel.listImage2.contains("")) {
                        mViewModel.listImage2.add("")
                    }
                }
                adapter2.notifyDataSetChanged()
            } else if (view.id == R.id.ivImage) {
                // Only the add tile reacts. The dialog is asked for 6 minus the real images, e.g.
                // 4 images allow 2 more.
                if (mViewModel.listImage2[position].isEmptyBase()) {
                    val list = mViewModel.listImage2.filter { !it.isEmptyBase() }
                    this.showSelectPictureDialog(6 - list.size)
                }
            }
        }

        /**
         * 更新字数
         */
        @JvmStatic
        private fun ReportActivity.updateCountText(t: CharSequence) {
            // Shows the current length against 50, e.g. 12 characters give "12/50".
            mViewModel.countText.value = "${t.length}/50"
        }
    }
}
