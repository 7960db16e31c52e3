/*
 * Lets the signed-in user manage their welcome messages, each either text or an image, listed from
 * the view model's listDataWel. Tapping an entry opens a text or image editor for a result, and
 * long-pressing opens UpdateWelcomePopup. In both cases selectId carries the chosen entry's id
 * through to the save request. Text results are saved at once with putWelcome. Images are first
 * uploaded, with their size kept in mapFile, and saved only when the upload result comes back
 * through uiState. Every save or delete result reloads the list with getWelcome, which also
 * decides whether the add control is shown.
 */
package com.cydario.me.ui.activity.welcome

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.facade.annotation.Route
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.config.PictureConfig
import com.luck.picture.lib.entity.LocalMedia
import com.lxj.xpopup.core.PopupInfo
import com.cydario.baselib.help.ToolBarOptions
import com.cydario.commonlib.business.activity.BaseDbActivity
import com.cydario.commonlib.helper.ext.loginUserInfo
import com.cydario.commonlib.helper.gson.toJsonString
import com.cydario.commonlib.helper.logger.toast
import com.cydario.commonlib.helper.webview.BaseWebKitActivity
import com.cydario.me.R
import com.cydario.me.databinding.ActivityMineWelcomeLayoutBinding
import com.cydario.me.ui.viewmodule.PrivacySetViewModel
import com.cydario.me.ui.viewmodule.PrivacySetViewModel.UserUiModel
import com.cydario.me.view.UpdateWelcomePopup

@Route(path = "/mine/welcome")
class MineWelcomeActivity : BaseDbActivity<PrivacySetViewModel, ActivityMineWelcomeLayoutBinding>() {

    /**
     * 选中的id
     */
    private var selectId = ""

    /**
     * 选择图片的附带参数
     */
    private val mapFile = HashMap<String, Any>()


    override fun getLayoutId(): Int {
        return R.layout.activity_mine_welcome_layout
    }

    /**
     * Starts loading the list as soon as the binding is attached. It also seeds isOpenWelcome,
     * which is true only when the logged-in user's welcomeState equals 1; a missing user or
     * setting leaves it false, and that later keeps the add control hidden.
     */
    override fun onBindViewModel(binding: ActivityMineWelcomeLayoutBinding) {
        binding.viewModel = mViewModel
        mViewModel.getWelcome()
        mViewModel.isOpenWelcome.value = loginUserInfo()?.setting?.welcomeState == 1
    }

    override fun onViewCreated(savedInstanceState: Bundle?) {
        val tool = ToolBarOptions()
        tool.titleString = "我的欢迎语"
        tool.rightString = getString(com.cydario.commonlib.R.string.illustrate)
        setToolBar(tool)

        db.welcomeLayout.layoutManager = LinearLayoutManager(this)
        // The adapter holds the view model's listDataWel list itself, so a refresh means changing
        // that list in place and calling notifyDataSetChanged, as onUiStateChanged does.
        db.welcomeLayout.adapter =
            MineWelcomeAdapter(R.layout.item_welcome_layout, mViewModel.listDataWel).also {
                // 长按
                it.setOnItemLongClickListener { adapter, view, position ->
                    selectId = mViewModel.listDataWel[position].id
                    val popupInfo = PopupInfo()
                    popupInfo.a = true
                    popupInfo.b = true
                    popupInfo.c = true
                    popupInfo.d = false
                    popupInfo.e = null
                    popupInfo.f = null
                    popupInfo.g = null
                    popupInfo.k = false
                    popupInfo.l = true
                    popupInfo.m = null
                    popupInfo.n = true
                    popupInfo.q = true
                    popupInfo.r = true
                    popupInfo.s = true
                    popupInfo.t = false
                    popupInfo.u = false
                    popupInfo.v = false
                    popupInfo.w = -1
                    popupInfo.x = false
                    // The popup receives the pressed entry's id and the shared view model;
                    // returning true marks the long press as handled.
                    UpdateWelcomePopup(this, selectId, mViewModel)
                        .apply { this.popupInfo = popupInfo }
                        .show()
                    return@setOnItemLongClickListener true
                }
                // 点击
                it.setOnItemClickListener { adapter, view, position ->
                    val bean = mViewModel.listDataWel[position]
                    selectId = bean.id
                    // A contentType of 1 opens the image editor with request code 101; any other
                    // value opens the text editor with 100. onActivityResult dispatches on these
                    // same two codes.
                    if (bean.contentType == 1) {
                        val intent = Intent(this, SelectWelcomeImageActivity::class.java)
                        intent.putExtra("content", bean.content)
                        startActivityForResult(intent, 101)
                    } else {
                        val intent = Intent(this, InputContentActivity::class.java)
                        intent.putExtra("content", bean.content)
                        startActivityForResult(intent, 100)
                    }
                }
            }

    }

    override fun createObserver() {
        mViewModel.uiState.observe(this) {
            onUiStateChanged(it)
        }
    }

    /**
     * One UserUiModel can carry several results at once, and each is handled separately in this
     * order, so a single state may both dismiss loading and trigger a reload.
     */
    private fun onUiStateChanged(it: UserUiModel) {
        // uiState的属性
        with(it) {
            if (showProgress) showLoading()
            // selectId is reset after a save so that a later save does not reuse this entry's id.
            if (putWelcome) {
                dismissLoading()
                selectId = ""
                mViewModel.getWelcome()
            }
            if (delWelcome) {
                // 删除
                selectId = ""
                mViewModel.getWelcome()
            }
            // Second step of an image save: the uploaded URL is added to the width and height
            // already stored in mapFile, and the whole map is sent as a JSON string in content.
            // For example, a 1080 by 720 picture sends width 1080, height 720 and the url.
            uploadImgSuccess?.let { fileResult ->
                dismissLoading()
                //保存图片 地址 和 规格
                val imgUrl = fileResult["fileUrl"].asString
                mapFile["url"] = imgUrl
                val map = hashMapOf<String, String>("content" to mapFile.toJsonString())
                map["contentType"] = "1"//图片
                // The id is sent only when an entry was tapped or long-pressed; a blank selectId
                // leaves it out of the request.
                if (selectId.isNotBlank()) {
                    map["id"] = selectId
                }
                mViewModel.putWelcome(map)
            }
            getWelcome?.let { data ->
                mViewModel.listDataWel.clear()
                mViewModel.listDataWel.addAll(data)
                // For example, three entries hide the add control, while two entries show it only
                // if isOpenWelcome is true.
                if (mViewModel.listDataWel.size >= 3) {
                    mViewModel.isAddWelcome.postValue(View.GONE)
                } else {
                    if (mViewModel.isOpenWelcome.value == true) {
                        mViewModel.isAddWelcome.postValue(View.VISIBLE)
                    } else {
                        mViewModel.isAddWelcome.postValue(View.GONE)
                    }
                }
                db.welcomeLayout.adapter?.notifyDataSetChanged()
            }
            // Errors end any loading state and are shown to the user as a toast.
            showError?.let {
                dismissLoading()
                toast(it)
            }
        }
    }


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A cancelled result clears selectId, so the next save does not carry the last tapped id.
        if (resultCode != Activity.RESULT_OK) selectId = ""
        if (resultCode == Activity.RESULT_OK) {
            when (requestCode) {
                // For camera or gallery picks, only the first selected item is used. Its size goes
                // into mapFile, and the actual save waits for the upload result in
                // onUiStateChanged.
                PictureConfig.REQUEST_CAMERA, PictureConfig.CHOOSE_REQUEST -> {
                    val media: LocalMedia = PictureSelector.obtainSelectorList(data)[0]
                    mapFile["height"] = media.height
                    mapFile["width"] = media.width
                    mViewModel.uploadImg(media.availablePath)
                }
                // Text needs no upload, so it is saved directly with contentType 0.
                100 -> {
                    //text
                    val content = data?.getStringExtra("content").toString()
                    val map = hashMapOf<String, String>("content" to content)
                    map["contentType"] = "0"
                    if (selectId.isNotBlank()) {
                        map["id"] = selectId
                    }
                    mViewModel.putWelcome(map)
                }
                101 -> {
                    //自定义图片 跳转
                    mapFile.clear()
                    mapFile["height"] = data?.getIntExtra("height", 0) ?: 0
                    mapFile["width"] = data?.getIntExtra("width", 0) ?: 0
                    mViewModel.uploadImg(data?.getStringExtra("path").toString())
                }
            }
        }
    }

    /**
     * The right toolbar button opens the web page with type "welcome".
     */
    override fun onNavigateRightClicked() {
        val intent = Intent(this@MineWelcomeActivity, BaseWebKitActivity::class.java)
        intent.putExtra("type", "welcome")
        startActivity(intent)
    }
}
