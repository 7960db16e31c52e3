/*
 * Lists a fixed set of system permissions with a description and whether each is granted, and
 * opens a settings screen when a row is tapped. onViewCreated fills the data list, which the
 * adapter already holds by reference, and then attaches the adapter. convert checks the live grant
 * state for every row it binds. The auth field picks the check: "1" means drawing over other apps,
 * "2" means storage, and any other value is treated as a manifest permission name. onResume calls
 * notifyDataSetChanged so every state is checked again whenever the screen returns to the
 * foreground.
 */
package com.cydario.me.ui.activity.setting

import android.Manifest
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.os.Handler
import android.provider.Settings
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.cydario.commonlib.business.activity.BaseTitleActivity
import com.cydario.commonlib.business.viewmodel.BaseViewModel
import com.cydario.commonlib.helper.sys.AppUtils
import com.cydario.me.R
import com.cydario.me.databinding.ActivityAuthManagerLayoutBinding
import app.common2.HandlerPoster

class AuthManagementAct : BaseTitleActivity<ActivityAuthManagerLayoutBinding, BaseViewModel>() {

    /**
     * Must stay above adapter: property initializers run top to bottom, and adapter takes this
     * list when it is built.
     */
    private val data: MutableList<ContentData> = mutableListOf()

    private val adapter: BaseQuickAdapter<ContentData, BaseViewHolder> =
        object : BaseQuickAdapter<ContentData, BaseViewHolder>(
            R.layout.me_item_auth_manager_layout,
            data
        ) {
            override fun convert(holder: BaseViewHolder, item: ContentData) {
                holder.getView<TextView>(R.id.tvTitle).apply {
                    text = item.title
                }
                val tvState = holder.getView<TextView>(R.id.tvState)
                val tvContent = holder.getView<TextView>(R.id.tvContent).apply {
                    text = item.content
                }
                // The overlay row is judged only by Settings.canDrawOverlays and not by the
                // package permission check.
                if (item.auth == "1") {
                    if (Settings.canDrawOverlays(this@AuthManagementAct)) {
                        tvState.text = "已开启"
                    } else {
                        tvState.text = "未设置"
                    }
                } else if (item.auth == "2") {
                    //存储
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                        if (Environment.isExternalStorageManager()) {
                            tvState.text = "已开启"
                        } else {
                            tvState.text = "未设置"
                        }
                    } else {
                        if (packageManager.checkPermission(
                                Manifest.permission.READ_EXTERNAL_STORAGE,
                                this@AuthManagementAct.packageName
                            ) == PackageManager.PERMISSION_GRANTED
                        ) {
                            tvState.text = "已开启"
                        } else {
                            tvState.text = "未设置"
                        }
                    }
                } else {
                    // Here auth holds a permission name such as ACCESS_FINE_LOCATION and is
                    // checked against this package.
                    if (PackageManager.PERMISSION_GRANTED == packageManager.checkPermission(
                            item.auth,
                            this@AuthManagementAct.packageName
                        )
                    ) {
                        tvState.text = "已开启"
                    } else {
                        tvState.text = "未设置"
                    }
                }
                // The overlay row opens the overlay settings. Every other row, storage included,
                // goes to the general permission settings through AppUtils.
                holder.itemView.setOnClickListener {
                    if (item.auth == "1") {
                        AppUtils.openSetOverlay(this@AuthManagementAct)
                    } else {
                        AppUtils.openSetPermission(this@AuthManagementAct)
                    }
                }
            }
        }

    override fun createObserver() {
    }

    override fun getHandler(): Handler {
        return HandlerPoster.mainHandler
    }

    override fun post(runnable: Runnable): Boolean {
        return postDelayed(runnable, 0L)
    }

    override fun postAtTime(runnable: Runnable, uptimeMillis: Long): Boolean {
        return HandlerPoster.mainHandler.postAtTime(runnable, this, uptimeMillis)
    }

    /**
     * Rebinding all rows re-runs the checks in convert, so a permission changed on another screen
     * is shown correctly on return.
     */
    override fun onResume() {
        super.onResume()
        adapter.notifyDataSetChanged()
    }

    /**
     * The rows are added before the adapter is attached, so the first layout pass already shows
     * all five entries.
     */
    override fun onViewCreated(savedInstanceState: Bundle?) {
        setTitle("系统权限管理")
        vt.mRecyclerView.layoutManager = LinearLayoutManager(this)
        data.apply {
            add(
                ContentData(
                    "位置信息",
                    "当你使用发送地理位置消息等功能时，我们会向您申请授权位置权限",
                    Manifest.permission.ACCESS_FINE_LOCATION
                )
            )
            add(
                ContentData(
                    "存储",
                    "当你使用头像修改、发送图片或者文件消息等功能时，我们会向您申请授权存储权限",
                    "2"
                )
            )
            add(
                ContentData(
                    "麦克风",
                    "当你使用音视频通话、发送语音消息等功能时，我们会向您申请授权麦克风权限",
                    Manifest.permission.RECORD_AUDIO
                )
            )
            add(
                ContentData(
                    "相机",
                    "当你使用音视频通话、发送语音消息等功能时，我们会向您申请授权麦克风权限",
                    Manifest.permission.CAMERA
                )
            )
            add(
                ContentData(
                    "悬浮窗",
                    "当你使用音视频通话最小化等功能时，我们会向您申请授权悬浮窗权限",
                    "1"
                )
            )
        }
        vt.mRecyclerView.adapter = adapter
    }

    override fun viewBindingContent(): ActivityAuthManagerLayoutBinding {
        // Inflates the content into the base class's contentContainer and attaches it there,
        // passing true, so the view joins that container's layout.
        return ActivityAuthManagerLayoutBinding.inflate(layoutInflater, vb.contentContainer, true)
    }

    /**
     * Each row's data: title and content are shown as text, and auth is either one of the markers
     * "1" or "2" or a permission name.
     */
    data class ContentData(var title: String, var content: String, var auth: String)

}
