/*
 * Runs the real-name verification screen, where the user fills in a name, an ID number and photos
 * of the ID card's two sides. Photos come from the gallery picker or a custom camera through
 * onActivityResult, which previews each one and passes its path to the view model's uploadIdCard
 * with side 0 or 1. The observer in createObserver copies the upload response into the model and
 * the input fields, and opens RealNameFinishActivity once realNameAuth is reported. Text watchers
 * keep the model's name and number in step with the inputs, so realNameAuth submits whatever the
 * fields hold.
 */
package com.cydario.me.ui.activity.setting.security

import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import com.velretia.socket.log.logv
import com.jeremyliao.liveeventbus.LiveEventBus
import com.luck.picture.lib.basic.PictureSelector
import com.cydario.baselib.help.dip2px
import com.cydario.baselib.other.isEmptyBase
import com.cydario.commonlib.R
import com.cydario.commonlib.business.activity.BaseTitleActivity
import com.cydario.commonlib.constant.BaseCallBack
import com.cydario.commonlib.helper.ext.setSpanColor
import com.cydario.commonlib.helper.ext.doClick
import com.cydario.commonlib.helper.ext.showPermissionTip
import com.cydario.commonlib.helper.logger.toast
import com.cydario.commonlib.helper.webview.BaseWebKitActivity
import com.cydario.commonlib.tri.loader.loadCornersAppoint
import com.cydario.commonlib.tri.loader.selectImage
import com.cydario.commonlib.tri.permission.PermissionConstant
import com.cydario.commonlib.tri.picture.CustomCropEngine
import com.cydario.commonlib.widget.dialog.showMessageDialog
import com.cydario.commonlib.widget.dialog.showSheetDialog
import com.cydario.commonlib.widget.dialog.ICustomDialog
import com.wildma.idcardcamera.camera.CameraActivity
import org.jetbrains.anko.startActivity
import com.cydario.me.databinding.ActvitiyRealNameAuthLayoutBinding
import com.cydario.me.ui.viewmodule.RealNameViewModel

/**
 * 描述：实名认证
 */
class RealNameAuthActivity : BaseTitleActivity<ActvitiyRealNameAuthLayoutBinding, RealNameViewModel>() {
    /**
     * Optional "id" extra; when present it becomes the model's cardVoucherId, changes the title
     * and causes an event-bus post after a successful submit.
     */
    private val couponId by lazy { intent.getStringExtra("id") }
    override fun createObserver() {
        mViewModel.uiState.observe(this) { uiModel ->
            if (uiModel.showProgress) showLoading()
            // Each key is copied only if present, so a response without fileUrl leaves both stored
            // image URLs unchanged.
            uiModel.uploadIdCard?.run {
                dismissLoading()
                if (has("validDate")) mViewModel.model.validDate = get("validDate").asString
                if (has("userRealName")) {
                    mViewModel.model.userRealName = get("userRealName").asString
                    // setText fires the watcher added in onViewCreated, which writes the same
                    // value back into the model.
                    vt.etName.setText(mViewModel.model.userRealName ?: "")
                }
                if (has("idCardNumber")) {
                    mViewModel.model.idCardNumber = get("idCardNumber").asString
                    vt.etIdCard.setText(mViewModel.model.idCardNumber ?: "")
                }
                if (has("fileUrl")) {
                    // The side is chosen from mViewModel.type when the response arrives, not from
                    // the request that produced it; type 1 means the back, matching
                    // uploadIdCard(path, 1) for request code 2.
                    if (mViewModel.type == 1) mViewModel.model.idCardBackImageUrl = get("fileUrl").asString
                    else mViewModel.model.idCardFrontImageUrl = get("fileUrl").asString
                }
            }
            if (uiModel.realNameAuth) {
                dismissLoading()
                // Only when a voucher id was passed, an empty string is posted on this bus key
                // before the screen closes.
                if (!couponId.isEmptyBase()) LiveEventBus.get<String>("LIANG_EXCHENG_SUCC").post("")
                startActivity<RealNameFinishActivity>("model" to mViewModel.model)
                finish()
            }

            // Errors also dismiss the loading indicator, so a failed upload or submit doesn't
            // leave it showing.
            uiModel.showError?.let {
                dismissLoading()
                toast(it)
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // RESULT_OK comes from the picture selector and takes the first item's path; result code
        // 17 carries the camera activity's path under "image_path"; any other code gives null, so
        // nothing happens.
        val path = if (resultCode == RESULT_OK) {
            val selectList = PictureSelector.obtainSelectorList(data)
            if (!selectList.isNullOrEmpty()) selectList[0].availablePath
            else null
        } else if (resultCode == 17) {
            // result of the custom camera
            data?.getStringExtra("image_path")
        }else null
        if (path != null && !TextUtils.isEmpty(path)) {
            ("path=$path").logv()
            // Request code 1 is the front and 2 the back, as set by takePhoto; each uploads with
            // side 0 or 1 and previews the local file with only the top corners rounded by 22dp.
            when (requestCode) {
                1 -> {
                    mViewModel.uploadIdCard(path, 0)
                    vt.ivFront.loadCornersAppoint(path, dip2px(22), leftTop = true, rightTop = true, leftBottom = false, rightBottom = false)
                }

                2 -> {
                    mViewModel.uploadIdCard(path, 1)
                    vt.ivBack.loadCornersAppoint(path, dip2px(22), leftTop = true, rightTop = true, leftBottom = false, rightBottom = false)
                }
            }
        }
    }

    override fun onViewCreated(savedInstanceState: Bundle?) {
        setTitle(if (couponId.isEmptyBase()) "实名认证" else "新实名认证")
        // The clickable span runs from character 6 of the checkbox text to its end and opens the
        // agreement page.
        vt.cbAgreement.setSpanColor(6, vt.cbAgreement.text.length, click = {
            startActivity<BaseWebKitActivity>("type" to "realNameAgreement")
        })
        if (!couponId.isEmptyBase()) mViewModel.model.cardVoucherId = couponId
        vt.etName.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                mViewModel.model.userRealName = s.toString()
            }
        })
        vt.etIdCard.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                mViewModel.model.idCardNumber = s.toString()
            }
        })
        // Submitting needs the agreement box checked, a confirmation in the dialog, then storage
        // permission; if permission is refused only a toast is shown.
        vt.tvCommit.doClick {
            if (!vt.cbAgreement.isChecked) toast("请先同意青禾实名认证服务协议")
            else showMessageDialog("提交后证件信息已做绑定后不能修改，确定提交吗？", object : ICustomDialog {
                override fun confirm() {
                    showPermissionTip(title = "读写手机存储权限", permissions = PermissionConstant.externalPermissionArray) { granted ->
                        if (granted) mViewModel.realNameAuth()
                        else toast(getString(R.string.base_setting_permission_msg))
                    }
                }

                override fun cancel() {}
            })
        }
        vt.layoutFront.setOnClickListener { takePhoto(1) }
        vt.layoutBack.setOnClickListener { takePhoto(2) }
    }
    /**
     * type doubles as the request code (1 front, 2 back); sheet index 0 opens the picker with
     * CustomCropEngine(1.585f), and index 1 opens CameraActivity after camera and storage
     * permission, also passing type as an extra.
     */
    private fun takePhoto(type: Int) {
        showSheetDialog(mutableListOf("从相册中选择", "拍照"), object : BaseCallBack {
            override fun callBack(value: Any) {
                when (value as Int) {
                    0 -> selectImage(1, requestCode = type, mCrop = CustomCropEngine(1.585f))

                    1 -> {
                        showPermissionTip(getString(R.string.external_per_dialog5), "摄像头/存储权限", PermissionConstant.realNamePermissionArray) { granted ->
                            if (granted) startActivityForResult(Intent(this@RealNameAuthActivity, CameraActivity::class.java).putExtra("type", type), type)
                        }
                    }
                }
            }
        })
    }

    /**
     * Inflates the content layout into vb.c with attachToParent set to true, so it sits inside the
     * base title layout.
     */
    override fun viewBindingContent() = ActvitiyRealNameAuthLayoutBinding.inflate(layoutInflater, vb.c, true)
}
