/*
 * Lists the account's devices in two lists, online devices including this one and offline ones,
 * and lets the user remove one device or all other devices. initData asks the view model for the
 * user, and createObserver feeds each uiState's user into updateListData. updateListData refills
 * listDataLogin and listDataLogOut in place, and the two adapters show those same lists. Each
 * removal goes through a confirmation dialog and then modifyLoginSetting with type "1", and a
 * modifyLoginSetting or deleteDevice state, or the bus event, calls initData again to reload.
 */
package com.cydario.me.ui.activity.setting

import android.annotation.SuppressLint
import android.os.Bundle
import android.os.Handler
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import app.common2.HandlerPoster
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.velretia.socket.model.UserLogin
import com.velretia.socket.utils.DateUtils
import com.jeremyliao.liveeventbus.LiveEventBus
import com.cydario.baselib.BaseApp
import com.cydario.baselib.other.isEmptyBase
import com.cydario.commonlib.business.activity.BaseTitleActivity
import com.cydario.commonlib.helper.getKtxColor
import com.cydario.commonlib.helper.ext.doClick
import com.cydario.commonlib.helper.ext.getSpanColor
import com.cydario.commonlib.helper.ext.setKtxVisible
import com.cydario.commonlib.helper.ext.visible
import com.cydario.commonlib.helper.ext.gone
import com.cydario.commonlib.helper.logger.toast
import com.cydario.commonlib.helper.sys.AppUtils
import com.cydario.commonlib.uikit.model.UserDeviceModel
import com.cydario.commonlib.widget.dialog.ICustomDialog
import com.cydario.commonlib.widget.dialog.showMessageDialog
import com.cydario.me.R
import com.cydario.me.databinding.ActivityEquipmentManagementBinding
import com.cydario.me.ui.viewmodule.LoginSetViewModel

/**
 * 设备管理
 */
class EquipmentManagementActivity : BaseTitleActivity<ActivityEquipmentManagementBinding, LoginSetViewModel>() {

    override fun getHandler(): Handler = HandlerPoster.mainHandler

    override fun initData() {
        // The result comes back through uiState.user in createObserver, not as a return value.
        mViewModel.getUser_2()
    }

    /**
     * Offline devices other than this one; adapter shows it. Filled only by updateListData.
     */
    private val listDataLogOut = mutableListOf<UserDeviceModel>()
    /**
     * This device first, then other devices whose online flag is 1; adapter2 shows it.
     */
    private val listDataLogin = mutableListOf<UserDeviceModel>()

    /**
     * Row adapter for offline devices; every row gets a delete button that removes just that
     * device.
     */
    private val adapter = object : BaseQuickAdapter<UserDeviceModel, BaseViewHolder>(R.layout.item_device_layout) {
        override fun convert(holder: BaseViewHolder, item: UserDeviceModel) {
            holder.setText(R.id.tvName, item.deviceName)
            val info = StringBuffer()
                .append("登录位置：${if (item.city.isEmptyBase()) "未知" else item.city}\n")
                .append("应用版本：${if (!item.appVersion.isEmptyBase()) item.appVersion else "未知"}\n")
                .append("最后登录时间：${DateUtils.convertTimeToFormat2(item.updateTime)}\n")
            holder.setText(R.id.tvInfo, info)
            holder.getView<TextView>(R.id.tvDelete).setOnClickListener {
                // Passes one name and one number, so the request has the same shape as the
                // comma-joined batch from deleteLayout.
                deleteEquipment(
                    item.deviceName.toString(),
                    item.deviceNo.toString(),
                    "删除后，此账号将从该设备退出登录。被退出后将变为新设备，再次登录需要进行验证。"
                )
            }
            val icon = holder.getView<ImageView>(R.id.icon)
            icon.setImageResource(
                when {
                    // The first matching branch wins, so order matters; for example "iOS 17"
                    // lowercases to "ios 17" and gets the iPhone icon, while "macOS" matches "mac"
                    // and gets the PC icon.
                    item.deviceVersion.lowercase().contains("android") -> {
                        R.mipmap.equipment_android
                    }

                    item.deviceVersion.lowercase().contains("iphone") ||
                            item.deviceVersion.lowercase().contains("ios") -> {
                        R.mipmap.equipment_iphone
                    }

                    item.deviceVersion.lowercase().contains("harmony") -> {
                        // Harmony gets the same icon as the else branch.
                        R.mipmap.equipment_unkown
                    }

                    item.deviceVersion.lowercase().contains("windows") ||
                            item.deviceVersion.lowercase().contains("mac") -> {
                        R.mipmap.equipment_pc
                    }

                    item.deviceVersion.lowercase().contains("web") -> {
                        R.mipmap.equipment_pc
                    }

                    else -> {
                        R.mipmap.equipment_unkown
                    }
                }
            )
        }
    }
    /**
     * Row adapter for online devices; it marks this device and hides the delete button for it.
     */
    private val adapter2 = object : BaseQuickAdapter<UserDeviceModel, BaseViewHolder>(R.layout.item_device_layout) {
        override fun convert(holder: BaseViewHolder, item: UserDeviceModel) {
            holder.setText(R.id.tvName, item.deviceName)
            val isCurrentDevice = item.deviceNo == AppUtils.getUniqueId(BaseApp.appContext)
            holder.getView<View>(R.id.tvCurr).setKtxVisible(isCurrentDevice)
            val info = StringBuffer()
                .append("登录位置：${if (item.city.isEmptyBase()) "未知" else item.city}·在线\n")
                .append("应用版本：${if (!item.appVersion.isEmptyBase()) item.appVersion else "未知"}\n")
                .append("最后登录时间：${DateUtils.dateString(System.currentTimeMillis())}\n")
            // "·在线" is three characters, so the span index..index+3 colors exactly that tag.
            val index = info.indexOf("·在线")
            holder.setText(
                R.id.tvInfo,
                info.getSpanColor(index, index + 3, getKtxColor(R.color.color_64d892))
            )
            holder.getView<TextView>(R.id.tvDelete).apply {
                // This device cannot delete itself; its row hides the button instead.
                if (item.deviceNo != AppUtils.getUniqueId(BaseApp.appContext)) {
                    visible()
                    setOnClickListener {
                        showMessageDialog("您确定删除该设备吗？",
                            object : ICustomDialog {
                                override fun cancel() {}

                                override fun confirm() {
                                    // Sends the same request as deleteEquipment, but behind its
                                    // own shorter message.
                                    mViewModel.modifyLoginSetting(hashMapOf("type" to "1", "deviceName" to item.deviceName.toString(), "deviceNo" to item.deviceNo.toString()))
                                }
                            }
                        )
                    }
                } else gone()
            }
            holder.getView<ImageView>(R.id.icon).setImageResource(
                if (isCurrentDevice) {
                    R.mipmap.equipment_android
                } else {
                    when {
                        item.deviceVersion.lowercase().contains("android") -> {
                            R.mipmap.equipment_android
                        }

                        item.deviceVersion.lowercase().contains("iphone") ||
                                item.deviceVersion.lowercase().contains("ios") -> {
                            R.mipmap.equipment_iphone
                        }

                        item.deviceVersion.lowercase().contains("harmony") -> {
                            R.mipmap.equipment_unkown
                        }

                        item.deviceVersion.lowercase().contains("windows") ||
                                item.deviceVersion.lowercase().contains("mac") -> {
                            R.mipmap.equipment_pc
                        }

                        item.deviceVersion.lowercase().contains("web") -> {
                            R.mipmap.equipment_pc
                        }

                        else -> {
                            R.mipmap.equipment_unkown
                        }
                    }
                }
            )
        }
    }

    /**
     * Inflates the content into vb.container and attaches it there.
     */
    override fun viewBindingContent() =
        ActivityEquipmentManagementBinding.inflate(layoutInflater, vb.container, true)

    override fun onViewCreated(savedInstanceState: Bundle?) {
        setTitle("设备管理")
        vt.mRecyclerView.layoutManager = LinearLayoutManager(this)
        vt.mRecyclerViewLogin.layoutManager = LinearLayoutManager(this)
        vt.mRecyclerView.adapter = adapter
        vt.mRecyclerViewLogin.adapter = adapter2
        // The adapters get these list objects themselves, so clearing and refilling them in
        // updateListData and then calling notify updates the screen.
        adapter.setNewInstance(listDataLogOut)
        adapter2.setNewInstance(listDataLogin)
        vt.deleteLayout.doClick {
            val list = mutableListOf<UserDeviceModel>()
            val uniqueId = AppUtils.getUniqueId(BaseApp.appContext)
            // Skips this device so the batch never logs out the phone doing the removal.
            list.addAll(listDataLogin.filter { it.deviceNo != uniqueId })
            list.addAll(listDataLogOut)
            val names = list.joinToString(separator = ",", transform = { it.deviceName.toString() })
            // Names and numbers are joined in the same order; for example devices A/no1 and B/no2
            // give "A,B" and "1,2".
            val nos = list.joinToString(separator = ",", transform = { it.deviceNo.toString() })
            deleteEquipment(names, nos, "确定要一键强制退出并删除其他设备吗？被退出后将变为新设备，再次登录需要进行验证。")
        }
    }

    /**
     * 删除设备
     */
    private fun deleteEquipment(names: String, nos: String, msg: String) {
        // Only confirm sends the request; cancel does nothing.
        showMessageDialog(msg, object : ICustomDialog {
            override fun cancel() {}

            override fun confirm() {
                mViewModel.modifyLoginSetting(
                    hashMapOf(
                        "type" to "1",
                        "deviceName" to names,
                        "deviceNo" to nos
                    )
                )
            }
        })
    }

    /**
     * 更新列表信息
     */
    @SuppressLint("NotifyDataSetChanged")
    private fun updateListData(user: UserLogin?) {
        // A null user leaves the current lists and layout visibility unchanged.
        if (user == null) return
        listDataLogin.clear()
        listDataLogOut.clear()
        user.userDevice?.run {
            forEach {
                // This device goes into the login list whatever its online flag is, and is put at
                // index 0 so it shows first.
                if (it.deviceNo == (AppUtils.getUniqueId(BaseApp.appContext))) {
                    if (listDataLogin.size > 0) {
                        listDataLogin.add(0, it)
                    } else {
                        listDataLogin.add(it)
                    }
                } else {
                    // Other devices are split only by online == 1; any other value counts as
                    // offline.
                    if (it.online == 1) {
                        listDataLogin.add(it)
                    } else {
                        listDataLogOut.add(it)
                    }
                }
                // Notifies both adapters after each device is placed, not once after the loop.
                adapter.notifyDataSetChanged()
                adapter2.notifyDataSetChanged()
            }
        }
        // Shows the remove-all control when there is an offline device or more than one online
        // device, since one entry is normally this phone; for example only this phone gives size
        // 1, so the control is hidden.
        vt.deleteLayout.setKtxVisible(listDataLogOut.size > 0 || listDataLogin.size > 1)
        vt.logOutLayout.setKtxVisible(listDataLogOut.size > 0)
    }

    override fun createObserver() {
        // Reloads when another screen reports a deletion over the bus.
        LiveEventBus.get("DELETE_DIVICE_SUCC", String::class.java).observe(this) {
            initData()
        }
        // One state can set several flags, so the checks below are independent and may each call
        // initData.
        mViewModel.uiState.observe(this) { state ->
            if (state.showProgress) {
                showLoading()
            }
            state.run {
                if (modifyLoginSetting) {
                    initData()
                }
                if (deleteDevice) {
                    dismissLoading()
                    toast("删除成功")
                    initData()
                }
                // Runs for every emitted state, dismissing loading each time; updateListData then
                // returns early when user is null.
                user.run {
                    dismissLoading()
                    //加载更新
                    updateListData(this)
                }
            }
            // Any error text hides loading and is shown as a toast.
            state.showError?.run {
                dismissLoading()
                toast(this)
            }
        }
    }

    /**
     * Posting with zero delay routes through postDelayed, and postAtTime uses mainHandler with
     * this activity as the token.
     */
    override fun post(runnable: Runnable) = postDelayed(runnable, 0)
    override fun postAtTime(runnable: Runnable, uptimeMillis: Long) =
        HandlerPoster.mainHandler.postAtTime(runnable, this, uptimeMillis)
}
