/*
 * Collects an appeal reason and up to three photo attachments for a frozen account or device, then
 * submits them through SignViewModel. onViewCreated seeds the image list with one empty
 * placeholder and wires the photo grid, the character counter and the submit button.
 * onActivityResult sends each picked picture to uploadImg. createObserver reacts to uiState by
 * inserting returned image URLs ahead of the placeholder, or, after a successful submit, opening
 * AppealProgressActivity with the appeal count raised by one. listImage is the adapter's own
 * backing list and is changed in place, so each change is followed by notifyDataSetChanged.
 */
package com.cydario.login.ui.activity.appeal

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.GridLayoutManager
import app.common2.HandlerPoster
import com.alibaba.android.arouter.facade.annotation.Route
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.velretia.socket.model.UpImageUrl
import com.jeremyliao.liveeventbus.LiveEventBus
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.config.PictureConfig
import com.cydario.baselib.R.color
import com.cydario.baselib.other.dp2px
import com.cydario.baselib.other.isEmptyBase
import com.cydario.commonlib.R
import com.cydario.commonlib.business.activity.BaseTitleActivity
import com.cydario.commonlib.helper.dip2px
import com.cydario.commonlib.helper.getKtxColor
import com.cydario.commonlib.helper.ext.invisible
import com.cydario.commonlib.helper.ext.setOnClickDelayedListener
import com.cydario.commonlib.helper.ext.visible
import com.cydario.commonlib.helper.gson.toJsonString
import com.cydario.commonlib.helper.logger.toast
import com.cydario.commonlib.helper.sys.AppUtils
import com.cydario.commonlib.tri.loader.HioImageView
import com.cydario.commonlib.tri.loader.loadCorners
import com.cydario.commonlib.tri.loader.loadNormal
import com.cydario.commonlib.uikit.view.setLongClick
import com.cydario.commonlib.widget.GridItemDecoration
import com.cydario.commonlib.widget.dialog.ICustomDialog
import com.cydario.commonlib.widget.dialog.showMessageDialog
import com.cydario.commonlib.widget.dialog.showSelectPictureDialog
import com.cydario.login.databinding.ActivityAppealLayoutBinding
import com.cydario.login.model.UserAppeal
import com.cydario.login.ui.viewmodule.SignViewModel

/**
 * Each item is an uploaded image URL; an empty string is the add-photo tile, with its delete
 * button hidden. A frozen account lands here (/sign/accountFreeze) with its id, account and token.
 */
@Route(path = "/sign/accountFreeze")
class AppealActivity : BaseTitleActivity<ActivityAppealLayoutBinding, SignViewModel>() {
    /**
     * Defaults to 1 when the extra is absent. After a successful submit, this value plus one is
     * written into the extras passed to the progress screen.
     */
    private val appeal by lazy { intent.getIntExtra("appeal",1) }
    /**
     * Chooses the title, the label and which value is shown (device number or account), and is
     * sent as appealType in string form.
     */
    private val type by lazy { intent.getIntExtra("type",0)} // 0-> 账号申请  1-> 设备号
    private val token by lazy { intent.getStringExtra("token") }
    private val userId by lazy { intent.getStringExtra("id") }
    private val account by lazy { intent.getStringExtra("account") }
    /**
     * Holds uploaded URLs in order, followed by an empty placeholder while fewer than three images
     * are present. setNewInstance hands this same instance to the adapter.
     */
    private val listImage by lazy { mutableListOf<String>() }
    /**
     * Used only as the denominator of the counter label.
     */
    private val max = 200
    /**
     * Sent with every submission, whatever the appeal type.
     */
    private val deviceNo by lazy { AppUtils.getUniqueId(this) }
    /**
     * Registering both child ids routes taps on them to the setOnItemChildClickListener set in
     * onViewCreated.
     */
    private val adapter = object : BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_image_layout) {
        init {
            addChildClickViewIds(R.id.ivDelete)
            addChildClickViewIds(R.id.ivImage)
        }
        override fun convert(holder: BaseViewHolder, item: String) {
            val ivImage = holder.getView<HioImageView>(R.id.ivImage)
            val ivDelete = holder.getView<ImageView>(R.id.ivDelete)
            if (item.isEmptyBase()) {
                ivDelete.invisible()
                ivImage.loadNormal(com.cydario.login.R.mipmap.apply_ico_photo)
            } else {
                ivDelete.visible()
                ivImage.loadCorners(item, dp2px(this@AppealActivity, 4))
            }
        }
    }
    /**
     * All posts go through the shared main handler.
     */
    override fun getHandler(): Handler {
        return HandlerPoster.mainHandler
    }

    override fun post(runnable: Runnable): Boolean {
        return postDelayed(runnable, 0)
    }

    /**
     * The activity is passed as the token, so its callbacks can be removed together by that token.
     */
    override fun postAtTime(runnable: Runnable, uptimeMillis: Long): Boolean {
        return getHandler().postAtTime(runnable, this, uptimeMillis)
    }

    override fun viewBindingContent(): ActivityAppealLayoutBinding {
        // Inflated without attaching and then added by hand, so the binding wraps the view inside
        // the base activity's content container.
        val view = layoutInflater.inflate(com.cydario.login.R.layout.activity_appeal_layout, vb.contentLayout, false)
        vb.contentLayout.addView(view)
        return ActivityAppealLayoutBinding.bind(view)
    }

    override fun createObserver() {
        // One emitted state can carry several fields, and each is checked on its own.
        mViewModel.uiState.observe(this) {
            if (it.showProgress) {
                showLoading()
            }
            it.uploadImgSuccess?.let {json ->
                dismissLoading()
                val imageUrl = json.get("fileUrl").asString
                // The new URL goes just before the last element, the placeholder. For example,
                // ["a",""] becomes ["a","b",""].
                listImage.add(listImage.size - 1,imageUrl)
                // A third image gives ["a","b","c",""] with size 4. Removing index 3 drops the
                // placeholder, so a full grid shows no add tile.
                if (listImage.size >= 4) {
                    listImage.removeAt(3)
                }
                adapter.notifyDataSetChanged()
            }

            if (it.userAppeal) {
                dismissLoading()
                toast("提交成功")
                //修改账号申诉次数
                val extras = intent.extras
                extras?.apply {
                    this.putInt("appeal",appeal + 1)
                }
                startActivity(Intent(this, AppealProgressActivity::class.java).apply { extras?.let { putExtras(it) } })
                // Tells other listeners on this key that the appeal succeeded before this screen
                // closes.
                LiveEventBus.get<Boolean>("APPEAL_SUCC_EVENT").post(true)
                finish()
            }

            it.showError?.let { message ->
                dismissLoading()
                toast(message)
            }
        }
    }

    override fun onViewCreated(savedInstanceState: Bundle?) {
        setTitle(if (type == 1) "设备号申诉" else "账号申诉")
        vt.tvName.text = if (type == 1) "设备号" else "申诉账号ID"
        vt.tvItem1.text = if (type == 1) deviceNo else account
        vt.tvItem1.setLongClick(vt.tvItem1.text.toString())
        listImage.add("")
        vt.mRecyclerView.layoutManager =  GridLayoutManager(this,3)
        vt.mRecyclerView.addItemDecoration(GridItemDecoration(dip2px(12f),dip2px(8f),getKtxColor(color.transparent),false))
        vt.mRecyclerView.adapter = adapter
        adapter.setNewInstance(listImage)
        adapter.setOnItemChildClickListener { _, view, position ->
            if (view.id == R.id.ivDelete) {
                // After deleting from a full grid, the placeholder comes back. For example,
                // ["a","b","c"] minus "b" is ["a","c"] with no "", which becomes ["a","c",""]. If
                // the placeholder is already present, the list only shrinks.
                listImage.removeAt(position)
                if (listImage.size == 2 && !listImage.contains("")) {
                    listImage.add("")
                }
                adapter.notifyDataSetChanged()
            } else if (view.id == R.id.ivImage && listImage[position].isEmptyBase()) {
                // Only the placeholder tile opens the picker. Because the placeholder is counted
                // in the list, 4 minus the size equals the free slots: ["a",""] allows 2.
                showSelectPictureDialog(4 - listImage.size)
            }
        }

        vt.etContent.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }
            override fun afterTextChanged(s: Editable?) {
                // A null or whitespace-only text shows 0; otherwise the raw length is shown,
                // spaces included.
                if (s.isNullOrBlank()) {
                    vt.tvCount.text = "0/${max}"
                } else {
                    vt.tvCount.text = "${s.length}/${max}"
                }
            }
        })

        vt.tvSubmit.setOnClickDelayedListener {
            val ed = vt.etContent.text.toString()
            // The reason is required; photos are optional.
            if (ed.isBlank()) {
                toast("请输入申诉理由")
                return@setOnClickDelayedListener
            }
            val params = UserAppeal()
            params.appealReason = ed
            val accessorys = mutableListOf<UpImageUrl>()
            // The placeholder is skipped. Because it is always last, images keep contiguous
            // positions starting at 0, and those positions are sent with each URL.
            listImage.forEachIndexed { index, s ->
                if (s.isNotBlank()) {
                    accessorys.add(UpImageUrl(s,index))
                }
            }
            params.userAppealAccessorys = accessorys
            params.deviceNo = deviceNo
            params.appealType = "$type"
            // Both ids are converted with toString, so a missing extra is sent as the text "null".
            mViewModel.userAppeal(params.toJsonString(), token.toString(), userId.toString())
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only a successful result from the picture selector is handled. Each selected file is
        // uploaded separately, and the URLs come back one at a time through uiState.
        if (resultCode == RESULT_OK) {
            if (requestCode == PictureConfig.CHOOSE_REQUEST) {
                val result = PictureSelector.obtainSelectorList(data)
                if (!result.isNullOrEmpty()) {
                    result.forEach {
                        mViewModel.uploadImg(it.availablePath, token.toString(),userId.toString())
                    }
                }
            }
        }
    }

    override fun onRightClickListener(view: View) {
        // Leaving through the title's right button asks for confirmation first; cancel just closes
        // the dialog.
        showMessageDialog("您还未提交申诉，确定要退出吗？", object : ICustomDialog {
            override fun confirm() {
                onBackPressed()
            }
            override fun cancel() {
            }
        })
    }
}
