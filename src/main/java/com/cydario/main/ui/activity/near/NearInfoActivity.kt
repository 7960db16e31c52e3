/*
 * Edits the current user's nearby profile. onBindViewModel asks NearbyViewModel for the profile,
 * and createObserver sends every uiState value to onUiStateChanged. That method stores the user
 * and calls updateInfo, which rebuilds mViewModel.listImage and the text fields. Pictures sit in a
 * four-column grid that can be reordered by dragging and that opens sheets to set the portrait,
 * view, delete or add images. Signature, picture and city results come back through
 * onActivityResult and are written both to user and to mViewModel.map. The toolbar buttons read
 * that map to decide whether to save, leave at once or ask before leaving.
 */
package com.cydario.main.ui.activity.near

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import app.common2.HandlerPoster
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.velretia.socket.model.UpImageUrl
import com.velretia.socket.utils.DateUtils
import com.jeremyliao.liveeventbus.LiveEventBus
import com.luck.picture.lib.basic.PictureSelector
import com.cydario.baselib.R
import com.cydario.baselib.help.ToolBarOptions
import com.cydario.baselib.other.dp2px
import com.cydario.baselib.other.isEmptyBase
import com.cydario.commonlib.business.activity.BaseDbActivity
import com.cydario.commonlib.config.router.startWatchImage
import com.cydario.commonlib.constant.BaseCallBack
import com.cydario.commonlib.helper.dip2px
import com.cydario.commonlib.helper.getKtxColor
import com.cydario.commonlib.helper.ext.isVip
import com.cydario.commonlib.helper.ext.loginUserInfo
import com.cydario.commonlib.helper.ext.setKtxVisible
import com.cydario.commonlib.helper.ext.updateUserInfo
import com.cydario.commonlib.helper.logger.toast
import com.cydario.commonlib.tri.loader.HioImageView
import com.cydario.commonlib.tri.loader.loadCorners
import com.cydario.commonlib.tri.loader.loadNormal
import com.cydario.commonlib.uikit.model.WatchImageOption
import com.cydario.commonlib.widget.GridItemDecoration
import com.cydario.commonlib.widget.dialog.ICustomDialog
import com.cydario.commonlib.widget.dialog.showMessageBottomDialogCancel
import com.cydario.commonlib.widget.dialog.showOpenVipDialog
import com.cydario.commonlib.widget.dialog.showSelectPictureDialog
import com.cydario.commonlib.widget.dialog.showSheetDialog
import com.cydario.main.R as MainR
import com.cydario.main.databinding.ActivityUserInfoNearBinding
import com.cydario.main.ui.viewmodel.RouteNavigator
import com.cydario.main.ui.viewmodel.near.NearbyViewModel

/**
 * Screen class bound to ActivityUserInfoNearBinding and driven by NearbyViewModel.
 */
class NearInfoActivity : BaseDbActivity<NearbyViewModel, ActivityUserInfoNearBinding>() {

    /**
     * Set in onBindViewModel and null before that, so updateInfo reaches views through safe calls.
     */
    private var binding: ActivityUserInfoNearBinding? = null

    /**
     * Draws one grid cell per UpImageUrl. It gets mViewModel.listImage through setNewInstance at
     * the end of onViewCreated.
     */
    private val adapter: BaseQuickAdapter<UpImageUrl, BaseViewHolder> =
        object :
            BaseQuickAdapter<UpImageUrl, BaseViewHolder>(MainR.layout.item_image_layout2) {
            override fun convert(holder: BaseViewHolder, item: UpImageUrl) {
                val img = holder.getView<HioImageView>(MainR.id.ivImage)
                val tvHeader = holder.getView<TextView>(MainR.id.tvHeader)
                // The header label shows only on row 0, where updateInfo puts the portrait when
                // there is one.
                tvHeader.setKtxVisible(holder.layoutPosition == 0)
                // sort == -1 marks the "add" cell that updateInfo appends. That cell shows an
                // icon, and the others load their URL with 4dp rounded corners.
                if (item.sort == -1) img.loadNormal(MainR.mipmap.near_add_imag) else img.loadCorners(
                    item.imageUrl,
                    this@NearInfoActivity.dp2px(4)
                )
            }
        }

    /**
     * True when no add cell is present (eight or more images), and only then may the last row be
     * dragged.
     */
    private var isLastDragUnable = true
    override fun onViewCreated(savedInstanceState: Bundle?) {
        mViewModel.userAttributeConfig(1)
        mViewModel.userAttributeConfig(2)
        mViewModel.isEdit = true
        val navigation = ToolBarOptions()
        navigation.titleString = "编辑资料"
        navigation.rightString = "完成"
        setToolBar(navigation)
        //刷新
        LiveEventBus.get("LIANG_EXCHENG_SUCC", String::class.java)
            .observe(this) { refreshNearInfo(this, it) }
        db.rvImages.layoutManager = GridLayoutManager(this, 4)
        db.rvImages.isNestedScrollingEnabled = true
        db.rvImages.addItemDecoration(
            GridItemDecoration(
                dip2px(4.0f),
                dip2px(4.0f),
                R.color.transparent.getKtxColor(),
                false
            )
        )
        db.rvImages.adapter = adapter
        val callback = MyItemTouchHelper().also {
            it.adapter = adapter
            it.nearbyViewModel = mViewModel
        }
        // Drags start by hand from onLongClick, not from the helper's own long-press.
        val itemTouchHelper = ItemTouchHelper(callback)
        itemTouchHelper.attachToRecyclerView(db.rvImages)
        db.rvImages.addOnItemTouchListener(object : OnRecyclerItemClickListener(db.rvImages) {
            override fun onItemClick(viewHolder: RecyclerView.ViewHolder) {
                // Rows are read from listImage by layoutPosition, so the adapter rows and
                // listImage must stay in the same order.
                val url = mViewModel.listImage[viewHolder.layoutPosition]
                if (url.sort == -1) {
                    if (isVip()) {
                        // The add cell is counted in size, so the cap ends at eight real images.
                        // For example, portrait plus three pictures plus the add cell gives size
                        // 5, which allows 9 - 5 = 4 more.
                        showSelectPictureDialog(9 - mViewModel.listImage.size)
                    } else {
                        showOpenVipDialog("开通VIP可上传8张")
                    }
                } else {
                    if (url.sort != -1) {
                        // The current portrait only offers viewing, and every other image offers
                        // three actions. Because of this, what an index means depends on how long
                        // the list is.
                        val list =
                            if (url.imageUrl == mViewModel.user?.portrait) {
                                mutableListOf("查看大图")
                            } else {
                                mutableListOf("设为头像", "查看大图", "删除照片")
                            }
                        showSheetDialog(list, object : BaseCallBack {
                            override fun callBack(index: Any) {
                                when (index as Int) {
                                    0 -> {
                                        // With one option, index 0 means view. Otherwise it means
                                        // "set as portrait", which swaps URLs: if slot 0 holds A
                                        // and the tapped cell holds B, slot 0 becomes B and the
                                        // tapped cell gets the user's current portrait.
                                        if (list.size == 1) startLookBig(viewHolder.layoutPosition)
                                        else {
                                            mViewModel.listImage[0].imageUrl = url.imageUrl
                                            url.imageUrl = mViewModel.user?.portrait
                                            mViewModel.updatePictureList()
                                        }
                                    }
                                    1 -> {
                                        startLookBig(viewHolder.layoutPosition)
                                    }
                                    2 -> {
                                        // Removes by row position and then calls
                                        // updatePictureList, as the swap does.
                                        mViewModel.listImage.removeAt(viewHolder.layoutPosition)
                                        mViewModel.updatePictureList()
                                    }
                                }
                            }
                        })
                    }
                }
            }

            override fun onLongClick(viewHolder: RecyclerView.ViewHolder) {
                // && binds tighter than ||. So every row except the last can be dragged, and the
                // last row only when isLastDragUnable is true, which keeps the add cell fixed.
                if (viewHolder.layoutPosition == adapter.data.size - 1 && isLastDragUnable || viewHolder.layoutPosition != adapter.data.size - 1)
                    itemTouchHelper.startDrag(viewHolder)
            }
        })
        adapter.setNewInstance(mViewModel.listImage)
    }

    /**
     * A plain post becomes a zero-delay postDelayed.
     */
    override fun post(runnable: Runnable): Boolean {
        return postDelayed(runnable, 0)
    }

    override fun postAtTime(runnable: Runnable, uptimeMillis: Long): Boolean {
        // Posts on the shared main handler and uses this activity as the token.
        return HandlerPoster.mainHandler.postAtTime(runnable, this, uptimeMillis)
    }

    override fun getHandler(): Handler = HandlerPoster.mainHandler

    override fun getLayoutId(): Int {
        return MainR.layout.activity_user_info_near
    }

    override fun onBindViewModel(binding: ActivityUserInfoNearBinding) {
        this.binding = binding
        binding.viewModel = mViewModel
        // The fetched profile does not come back here; it arrives later through uiState.
        mViewModel.getNearInfo()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK) {
            when (requestCode) {
                // The signature goes both into user and into map, and map entries count as pending
                // edits. content!! throws if the "content" extra is missing.
                100 -> {
                    val content = data?.getStringExtra("content")
                    mViewModel.user?.autograph = content!!
                    mViewModel.map["autograph"] = content.toString()
                    updateInfo()
                }
                // Loading stays visible until onUiStateChanged sees uploadImgSuccess or showError.
                188, 909 -> { //图片选择
                    val localMedia = PictureSelector.obtainSelectorList(data)
                    showLoading()
                    mViewModel.uploadImg(localMedia)
                }
                101 -> {
                    // The city is split on spaces and must have at least three parts, or indexing
                    // throws. For "A B C": countries A, province B, city C. For "A B ", the empty
                    // third part becomes a single space.
                    val address = data?.getStringExtra("city")?.split(" ")
                    address?.let {
                        mViewModel.user?.countries = it[0]
                        mViewModel.user?.province = it[1]
                        val city = if (it[2].isNullOrEmpty()) " " else it[2]
                        mViewModel.user?.city = city
                        mViewModel.map["countries"] = it[0]
                        mViewModel.map["province"] = it[1]
                        mViewModel.map["city"] = city
                        updateInfo()
                    }
                }
            }
        }
    }

    /**
     * Rebuilds listImage as: the portrait (sort 0) if present, then pictureList, then an add cell
     * if there are fewer than eight items. For example, portrait plus seven pictures makes eight,
     * so no add cell is added and the last row can be dragged. It also copies fields into the
     * cached login info and fills the views.
     */
    private fun updateInfo() {
        mViewModel.user?.let {
            mViewModel.listImage.clear()
            it.portrait?.let { portrait ->
                UpImageUrl(portrait, 0).apply {
                    mViewModel.listImage.add(this)
                }
            }
            it.pictureList?.let { pictures -> mViewModel.listImage.addAll(pictures) }
            if (mViewModel.listImage.size < 8) {
                isLastDragUnable = false
                mViewModel.listImage.add(UpImageUrl(null, -1))
            } else {
                isLastDragUnable = true
            }
            adapter.notifyDataSetChanged()
            // Nickname and location overwrite the cached info only when non-empty. Signature,
            // birthday and sex are always copied.
            loginUserInfo()?.let { info ->
                if (!it.nickName.isEmptyBase()) info.nickName = it.nickName!!
                info.autograph = it.autograph
                info.birthday = it.birthday
                if (!it.countries.isEmptyBase()) info.countries = it.countries!!
                if (!it.province.isEmptyBase()) info.province = it.province!!
                if (!it.city.isEmptyBase()) info.city = it.city!!
                info.sex = it.sex
            }
            binding?.tvBirthday?.text = DateUtils.dateString(it.birthday, "yyyy-MM-dd")
            binding?.tvNickName?.text = it.nickName
            mViewModel.sex.value = if (it.sex == 1) "男" else "女"
            // The three parts are joined with no separator, and null parts become "".
            mViewModel.address.value = (it.countries ?: "") + (it.province ?: "") + (it.city ?: "")
            binding?.tvAutograph?.text = it.autograph
            if (!it.earning.isEmptyBase()) {
                binding?.tvEarning?.text = it.earning
            }
            if (!it.height.isEmptyBase()) {
                binding?.tvHeight?.let { tvHeight ->
                    RouteNavigator.setTextWithSuffix(it.height?.removeSuffix("CM"), "CM", tvHeight)
                }
            }
            if (!it.occupation.isEmptyBase()) {
                binding?.tvOccupation?.text = it.occupation
            }
        }
    }

    override fun onNavigateRightClicked() {
        // An empty map means nothing was edited, so the screen just closes. Otherwise
        // modifyNearData saves, and its success closes the screen.
        if (mViewModel.map.isNullOrEmpty()) {
            finish()
        } else {
            mViewModel.modifyNearData()
        }
    }

    override fun onNavigateUpClicked() {
        if (mViewModel.map.isNullOrEmpty()) {
            super.onNavigateUpClicked()
        } else {
            // confirm does nothing and keeps editing. cancel closes the screen without saving the
            // map.
            showMessageBottomDialogCancel("放弃对交友资料的修改吗?", "继续编辑", object : ICustomDialog {
                override fun confirm() {

                }

                override fun cancel() {
                    finish()
                }
            }, false, false, null, "放弃")
        }
    }

    override fun createObserver() {
        val viewModel = mViewModel
        // One observer sends every UI model to onUiStateChanged.
        viewModel.uiState.observe(this) { onUiStateChanged(this, viewModel, it) }
    }

    /**
     * Only entries with a URL are passed, joined by commas. position is a listImage index; it
     * lines up with the filtered list because the add cell, which has no URL, sits last.
     */
    fun startLookBig(position: Int) {
        val netList = ArrayList<String>()
        val idList = ArrayList<String>()
        netList.addAll(mViewModel.listImage.filter { !it.imageUrl.isEmptyBase() }
            .map { it.imageUrl!! })
        idList.addAll(mViewModel.listImage.filter { !it.imageUrl.isEmptyBase() }
            .map { it.id ?: "" })
        val option = WatchImageOption()
        option.urls = netList.joinToString(",")
        option.index = position
        startWatchImage(option)
    }

    companion object {
        /**
         * msg is not used; any event triggers a full refetch.
         */
        fun refreshNearInfo(activity: NearInfoActivity, msg: String?) {
            activity.mViewModel.getNearInfo()
        }

        /**
         * Each flag is checked on its own, so one model can trigger several branches, and each
         * branch dismisses loading.
         */
        fun onUiStateChanged(
            that: NearInfoActivity,
            viewModel: NearbyViewModel,
            model: NearbyViewModel.NearbyUiModel
        ) {
            if (model.getNearInfo != null) {
                that.dismissLoading()
                that.mViewModel.user = model.getNearInfo
                that.updateInfo()
            }

            if (model.uploadImgSuccess) {
                that.dismissLoading()
                // Only redraws the grid; listImage is not rebuilt here.
                that.adapter.notifyDataSetChanged()
            }

            if (model.updateInfo) {
                that.dismissLoading()
                that.updateInfo()
            }

            if (model.modifyNearData) {
                that.dismissLoading()
                that.toast("更新成功")
                // Portrait and nickname go into the cached login info and fall back to the current
                // values when the user's are null. updateUserInfo is then called on it before the
                // screen closes.
                loginUserInfo()?.let { info ->
                    info.portrait = viewModel.user?.portrait ?: info.portrait
                    info.nickName = viewModel.user?.nickName ?: info.nickName
                    info.updateUserInfo()
                }
                that.finish()
            }

            // An error message dismisses loading and is shown as a toast. The screen stays open so
            // editing can go on.
            val showError = model.showError
            if (showError != null) {
                that.dismissLoading()
                that.toast(showError)
            }
        }
    }

}
