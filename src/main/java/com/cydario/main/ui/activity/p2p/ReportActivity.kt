/*
 * Runs a report screen where the user types a reason and attaches up to six images before
 * submitting through ReportViewModel. mViewModel.listImage is shared by the grid adapter, the
 * click handler and the upload observer. An empty string in it stands for the add-photo tile,
 * which stays last while there is room. Picked images come back through onActivityResult, and each
 * one is uploaded. Each upload success inserts its URL before the tile and trims the list.
 */
package com.cydario.main.ui.activity.p2p

import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.widget.ImageView
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.GridLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.makeramen.roundedimageview.RoundedImageView
import com.cydario.commonlib.business.activity.BaseDbActivity
import com.cydario.baselib.other.isEmptyBase
import com.cydario.commonlib.helper.getKtxColor
import com.cydario.commonlib.helper.ext.invisible
import com.cydario.commonlib.helper.ext.visible
import com.cydario.commonlib.helper.logger.toast
import com.cydario.commonlib.tri.loader.ZMImageLoader
import com.cydario.commonlib.tri.loader.selectImage
import com.cydario.commonlib.widget.GridItemDecoration
import com.cydario.main.R
import com.cydario.main.databinding.ActivityReportLayoutBinding
import com.cydario.main.ui.viewmodel.chat.ReportViewModel
import com.orhanobut.logger.Logger
import external.picture.core.result.PictureResultUtils
import external.platform.util.display.DensityUtils

class ReportActivity : BaseDbActivity<ReportViewModel, ActivityReportLayoutBinding>() {

    /**
     * Grid adapter over image URL strings. An empty entry shows the add-photo icon with the delete
     * button made invisible, which keeps its space. Any other entry is loaded into the rounded
     * image and shows delete.
     */
    private val adapter =
        object : BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_image_layout) {

            // Registering both child views sends their taps to the item-child listener set in
            // onBindViewModel.
            init {
                addChildClickViewIds(R.id.ivDelete)
                addChildClickViewIds(R.id.ivImage)
            }

            override fun convert(holder: BaseViewHolder, item: String) {
                val image = holder.getView<RoundedImageView>(R.id.ivImage)
                val delete = holder.getView<ImageView>(R.id.ivDelete)
                if (item.isEmptyBase()){
                    delete.invisible()
                    image.setImageResource(R.mipmap.report_ico_photo)
                } else{
                    delete.visible()
                    val builder = ZMImageLoader.Builder()
                    builder.setTarget(image)
                    builder.setUrl(item)
                    builder.build()
                }
            }
        }


    override fun createObserver() {
        mViewModel.uiState.observe(this, Observer<ReportViewModel.ReportUiModel> {
            if (it.showProgress) {
                showLoading()
            }

            // A successful submission dismisses loading, shows a toast and closes the screen.
            if (it.addReport){
                dismissLoading()
                toast("举报成功")
                finish()
            }

            // Example: [a,b,c,d,e,""] has size 6, so the URL f is inserted at index 5, giving size
            // 7. Index 6, the tile, is then removed, leaving six images and no add tile.
            it.uploadImgSuccess?.let { json ->
                dismissLoading()
                val fileUrl = json["fileUrl"].asString
                mViewModel.listImage.add(mViewModel.listImage.size -1,fileUrl)
                if (mViewModel.listImage.size >= 7 ){
                    mViewModel.listImage.removeAt(6)
                }
                // checkContent runs again after each list change.
                mViewModel.checkContent()
                adapter.notifyDataSetChanged()
            }

            it.showError?.let { e ->
                dismissLoading()
                Logger.e(e, "")
                toast(e.toString())
            }
        })
    }

    override fun getLayoutId(): Int = R.layout.activity_report_layout

    /**
     * Only results for request code 188 with RESULT_OK are handled, and an empty or missing result
     * list does nothing.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (RESULT_OK == resultCode && requestCode == 188) {
            val list = PictureResultUtils.getResult(data)
            if (list.isNullOrEmpty()){
                return
            }
            list.forEach { localMedia ->
                val path = if (Build.VERSION.SDK_INT >= 29) {
                    localMedia.androidQToPath.let {
                        if (it.isNullOrBlank()) localMedia.path else localMedia.androidQToPath
                    }
                } else {
                    localMedia.path
                }
                // Each selected item starts its own upload, so several successes can reach the
                // observer one after another.
                mViewModel.uploadImg(path)
            }
        }
    }

    override fun onBindViewModel(binding: ActivityReportLayoutBinding) {
        binding.viewModel = mViewModel
        // type defaults to 0. A missing "account" extra is put into reportId as the text "null" by
        // the string template.
        mViewModel.type = intent.getIntExtra("type",0)
        mViewModel.reportId = "${intent.getStringExtra("account")}"
        // The counter shows the current length over 50 on each change of the report text. The 50
        // appears only in this text.
        mViewModel.reportContent.observe(this, Observer {
            mViewModel.countText.value = "${it.length}/50"
        })


        binding.mRecyclerView.let {
            // Three columns, with 12dp and 8dp spacing and white dividers from GridItemDecoration.
            it.layoutManager = GridLayoutManager(this, 3)
            it.addItemDecoration(GridItemDecoration(DensityUtils.dp2px(12.0f), DensityUtils.dp2px(8.0f), getKtxColor(R.color.color_ffffff), false))
            it.adapter = adapter
        }

        // This seeds the add-photo tile. The adapter is given the view model's list, and each
        // later change to listImage is followed by notifyDataSetChanged.
        mViewModel.listImage.add("")
        adapter.setNewInstance(mViewModel.listImage)
        adapter.setOnItemChildClickListener { adapter, view, position ->
            if (view.id == R.id.ivDelete){
                // Example: six images with no tile, then one deleted, leaves size 5 with no empty
                // entry, so the tile is added back at the end.
                mViewModel.listImage.removeAt(position)
                if (mViewModel.listImage.size == 5 && !mViewModel.listImage.contains("")){
                    mViewModel.listImage.add("")
                }
                adapter.notifyDataSetChanged()
            } else if (view.id == R.id.ivImage && mViewModel.listImage[position].isEmptyBase()){
                // This asks the picker for 7 minus the list size. With two images plus the tile
                // (size 3), up to 4 more can be picked, which keeps the total at six.
                selectImage(mViewModel.listImage.size.let { 7- it })
            }
        }

    }

    override fun onViewCreated(savedInstanceState: Bundle?) {}
}
