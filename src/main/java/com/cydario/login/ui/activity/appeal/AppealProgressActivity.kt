/*
 * Shows the status of an account or device appeal that was already submitted. onViewCreated sets
 * the labels from the "type" extra, prepares a three-column picture grid and asks SignViewModel to
 * load the appeal with the "token" and "id" extras. createObserver then reacts to each uiState
 * emission: it fills in the account, time, reason and pictures. When state is 1 it also shows the
 * platform reply and a button that moves to AppealActivity. Any other state shows the pending
 * marker.
 */
package com.cydario.login.ui.activity.appeal

import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import android.widget.ImageView
import androidx.recyclerview.widget.GridLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.cydario.baselib.other.dp2px
import com.cydario.baselib.other.isEmptyBase
import com.cydario.commonlib.R
import com.cydario.commonlib.business.activity.BaseTitleActivity
import com.cydario.commonlib.helper.dip2px
import com.cydario.commonlib.helper.getKtxColor
import com.cydario.commonlib.helper.ext.doClick
import com.cydario.commonlib.helper.ext.gone
import com.cydario.commonlib.helper.ext.invisible
import com.cydario.commonlib.helper.ext.setKtxVisible
import com.cydario.commonlib.helper.ext.visible
import com.cydario.commonlib.helper.logger.LogUtilBase
import com.cydario.commonlib.helper.logger.toast
import com.cydario.commonlib.helper.sys.AppUtils
import com.cydario.commonlib.tri.loader.HioImageView
import com.cydario.commonlib.tri.loader.loadCorners
import com.cydario.commonlib.tri.loader.loadNormal
import com.cydario.commonlib.uikit.view.setLongClick
import com.cydario.commonlib.widget.GridItemDecoration
import com.cydario.login.databinding.ActivityAppealProgressLayoutBinding
import com.cydario.login.ui.viewmodule.SignViewModel
import java.io.Serializable

class AppealProgressActivity : BaseTitleActivity<ActivityAppealProgressLayoutBinding, SignViewModel>() {

    /**
     * Defaults to 1 when the extra is absent; it decides whether the bottom layout is shown and is
     * passed on to AppealActivity.
     */
    internal val appeal: Int by lazy { intent.getIntExtra("appeal", 1) }
    /**
     * Value 1 means a device appeal; any other value, including the default 0, is handled as an
     * account appeal.
     */
    private val type by lazy { intent.getIntExtra("type", 0) }
    /**
     * May be null; the later toString call turns null into the text "null" before it is sent.
     */
    private val token by lazy { intent.getStringExtra("token") }
    private val userId by lazy { intent.getStringExtra("id") }

    override fun createObserver() {
        // The showProgress, getUserAppeal and showError fields are checked separately, so one
        // emission can both show and dismiss the loading indicator.
        mViewModel.uiState.observe(this) {
            if (it.showProgress) {
                showLoading()
            }
            it.getUserAppeal?.let {
                dismissLoading()
                // A missing or mistyped field makes a later accessor throw; the catch below logs
                // it, keeps the fields already set and skips filling the picture grid.
                try {
                    vt.tvItem1.text = if (type == 1) {
                        // For device appeals the shown identifier comes from this device, not from
                        // the server response.
                        AppUtils.getUniqueId(this)
                    } else {
                        it.get("account").asString.toString()
                    }
                    // The long-click receives the exact text just set, so for device appeals it is
                    // the local unique id.
                    vt.tvItem1.setLongClick("${vt.tvItem1.text}")
                    vt.tvTime.text = "提交申诉：${it.get("createTime").asString}"
                    vt.tvContent.text = it.get("appealReason").asString.toString()
                    val pictureList = arrayListOf<String>()
                    // Collects each entry's imageUrl in server order; an entry without imageUrl
                    // throws and ends the whole bind.
                    it.get("pictureList").asJsonArray?.forEach { value ->
                        pictureList.add(value.asJsonObject.get("imageUrl").asString)
                    }
                    // An absent state is handled the same as any state other than 1.
                    if (it.has("state")) {
                        when (it.get("state").asInt) {
                            1 -> {
                                vt.replyLayout.visible()
                                // Without a reply the text falls back to "无"; the time line is
                                // only set when replyTime exists.
                                if (it.has("reply")) {
                                    vt.tvTimeReply.text = "平台回复：${it.get("replyTime").asString}"
                                    vt.tvContentReply.text = it.get("reply").asString.toString()
                                } else {
                                    if (it.has("replyTime")) {
                                        vt.tvContentReply.text = "无"
                                        vt.tvTimeReply.text = "平台回复：${it.get("replyTime").asString}"
                                    } else vt.tvContentReply.text = "无"
                                }
                                // The bottom layout holding the apply button is shown only when
                                // appeal is 1.
                                vt.bottomLayout.setKtxVisible(appeal == 1)
                                vt.tvApply.doClick {
                                    val pairs = arrayOf<Pair<String, Any?>>(
                                        "appeal" to appeal,
                                    )
                                    // the current extras are passed on together with the appeal flag
                                    val extras = intent.extras
                                    val appealIntent = Intent(this, AppealActivity::class.java)
                                    // Copying the old extras first means the "appeal" value added
                                    // below overwrites any existing "appeal" entry.
                                    if (extras != null) {
                                        appealIntent.putExtras(extras)
                                    }
                                    // The first matching branch wins, so String is caught before
                                    // CharSequence and Serializable; values of any other type are
                                    // dropped without notice.
                                    pairs.forEach { (key, value) ->
                                        when (value) {
                                            is Int -> appealIntent.putExtra(key, value)
                                            is Byte -> appealIntent.putExtra(key, value)
                                            is Char -> appealIntent.putExtra(key, value)
                                            is Short -> appealIntent.putExtra(key, value)
                                            is Boolean -> appealIntent.putExtra(key, value)
                                            is Long -> appealIntent.putExtra(key, value)
                                            is Float -> appealIntent.putExtra(key, value)
                                            is Double -> appealIntent.putExtra(key, value)
                                            is String -> appealIntent.putExtra(key, value)
                                            is CharSequence -> appealIntent.putExtra(key, value)
                                            is Serializable -> appealIntent.putExtra(key, value)
                                            is Parcelable -> appealIntent.putExtra(key, value)
                                            is Array<*> -> appealIntent.putExtra(key, value as Serializable)
                                            is ArrayList<*> -> appealIntent.putExtra(key, value as Serializable)
                                            is BooleanArray -> appealIntent.putExtra(key, value)
                                            is ByteArray -> appealIntent.putExtra(key, value)
                                            is ShortArray -> appealIntent.putExtra(key, value)
                                            is CharArray -> appealIntent.putExtra(key, value)
                                            is IntArray -> appealIntent.putExtra(key, value)
                                            is LongArray -> appealIntent.putExtra(key, value)
                                            is FloatArray -> appealIntent.putExtra(key, value)
                                            is DoubleArray -> appealIntent.putExtra(key, value)
                                            is Bundle -> appealIntent.putExtra(key, value)
                                            is Intent -> appealIntent.putExtra(key, value as Parcelable)
                                            else -> Unit
                                        }
                                    }
                                    startActivity(appealIntent)
                                    // Finishing removes this progress screen from the back stack
                                    // once the new appeal form opens.
                                    finish()
                                }
                            }

                            else -> {
                                // Any state other than 1 shows the in-progress marker and hides
                                // the separating line.
                                vt.appealIng.visible()
                                vt.line.gone()
                            }
                        }
                    } else {
                        vt.appealIng.visible()
                        vt.line.gone()
                    }
                    // Replaces the grid contents in one step; it is reached only if nothing above
                    // threw.
                    adapter.setNewInstance(pictureList.toMutableList())
                } catch (e: Exception) {
                    LogUtilBase.w(e)
                }
            }
            // A failed request also ends the loading indicator and shows its message as a toast.
            it.showError?.let {
                dismissLoading()
                toast(it)
            }
        }
    }

    /**
     * Inflates the page into the base class's content container and attaches it there.
     */
    override fun viewBindingContent(): ActivityAppealProgressLayoutBinding =
        ActivityAppealProgressLayoutBinding.inflate(layoutInflater, vb.contentLayout, true)


    /**
     * Built when the activity is constructed, so it already exists when onViewCreated assigns it
     * to the list.
     */
    private val adapter = object : BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_image_layout) {
        init {
            addChildClickViewIds(R.id.ivDelete)
            addChildClickViewIds(R.id.ivImage)
        }

        override fun convert(holder: BaseViewHolder, item: String) {
            val imageView = holder.getView<HioImageView>(R.id.ivImage)
            // The delete icon is only made invisible, so it still keeps its space in the item
            // layout.
            holder.getView<ImageView>(R.id.ivDelete).invisible()
            // An empty URL shows the placeholder photo icon; otherwise the image loads with 4 dp
            // rounded corners.
            if (item.isEmptyBase()) imageView.loadNormal(R.mipmap.report_ico_photo)
            else imageView.loadCorners(
                item,
                dp2px(4)
            )
        }
    }

    override fun onViewCreated(savedInstanceState: Bundle?) {
        // The title and the field label both follow the same type check as the identifier shown in
        // createObserver.
        setTitle(if (type == 1) "设备号申诉" else "账号申诉")
        vt.tvName.text = if (type == 1) "设备号" else "申诉账号ID"
        vt.mRecyclerView.layoutManager = GridLayoutManager(this@AppealProgressActivity, 3)
        // Spacing of 12 dp and 8 dp with a transparent color separates the cells without drawing
        // any visible lines.
        vt.mRecyclerView.addItemDecoration(
            GridItemDecoration(
                dip2px(12F),
                dip2px(8F),
                getKtxColor(com.cydario.baselib.R.color.transparent),
                false
            )
        )
        vt.mRecyclerView.adapter = adapter
        // The request is sent on every view creation; its result arrives through the observer set
        // up in createObserver.
        mViewModel.getUserAppeal(token.toString(), userId.toString())
    }
}
