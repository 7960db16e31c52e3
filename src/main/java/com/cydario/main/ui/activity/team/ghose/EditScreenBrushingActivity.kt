/*
 * Screen that loads and edits one group's repeated-message detection setting through
 * EditGroupHoseViewModel, with every result arriving through its uiState. On creation it fixes the
 * setting type and a default punishWay of 4, requests the saved setting, and reads the group's
 * screen flag on an IO coroutine to set f and show or hide d and c. Clicks on f, d, e and c change
 * the view model and send updates. Frequency labels and their sent values are two lists that share
 * indexes.
 */
package com.cydario.main.ui.activity.team.ghose

import android.os.Bundle
import android.os.Handler

import app.common2.HandlerPoster

import com.velretia.socket.xmpp.GroupManager
import com.cydario.baselib.other.runInLifeCycleIO
import com.cydario.baselib.other.toInt
import com.cydario.commonlib.business.activity.BaseTitleActivity
import com.cydario.commonlib.constant.BaseCallBack
import com.cydario.commonlib.helper.ext.setKtxVisible
import com.cydario.commonlib.helper.ext.setOnClickDelayedListener
import com.cydario.commonlib.helper.ext.visible
import com.cydario.commonlib.helper.logger.toast
import com.cydario.commonlib.uikit.model.HouseKeep
import com.cydario.commonlib.widget.dialog.showSheetDialog
import com.cydario.main.constant.GroupHoseSetType
import com.cydario.main.databinding.MainActivityScreenBrushingLayoutBinding
import com.cydario.main.ui.viewmodel.EditGroupHoseViewModel

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class EditScreenBrushingActivity : BaseTitleActivity<MainActivityScreenBrushingLayoutBinding, EditGroupHoseViewModel>() {

    private var model: HouseKeep? = null

    private val listSelectHz by lazy {
        mutableListOf("30秒内相同消息3条及以上", "1分钟内相同消息3条及以上", "5分钟内相同消息5条及以上", "10分钟内相同消息7条及以上")
    }

    // Values matching the labels in listSelectHz by index
    private val listSelectHzValue by lazy {
        mutableListOf("30,3", "60,3", "300,5", "600,7")
    }

    /**
     * Uses only the newest entry and stores it in model, so later saves carry its id. A punishWay
     * of 3, for example, shows listSelect[2], and shows e with the time label only if f is already
     * checked. Values outside 1..listSelect.size leave the defaults and labels as they were.
     */
    private fun buildViews(list: List<HouseKeep>) {
        if (list.isNotEmpty()) {
            val item = list.last()
            model = item
            if (model != null) {
                mViewModel.modelId = item?.id
                if (item?.punishWay!! > 0 && item.punishWay <= mViewModel.listSelect.size) {
                    mViewModel.punishWay = item.punishWay
                    if (mViewModel.punishWay > 4) mViewModel.punishWay = 4
                    mViewModel.prohibitSpeakTime = item.prohibitSpeakTime
                    vt.h.text = mViewModel.listSelect[item.punishWay - 1]
                    if (vt.f.isChecked && item.punishWay == 3) vt.e.visible().also { vt.i.text = mViewModel.getTimeLabel() }
                    // The cycle is shown only when it exactly matches a stored value; "300,5", for
                    // example, gives index 2 and its label.
                    val indexOf = listSelectHzValue.indexOf(item.cycle)
                    if (indexOf >= 0) {
                        vt.g.text = listSelectHz[indexOf]
                    }
                }
            }
        }
    }


    override fun createObserver() {
        mViewModel.uiState.observe(this) { uiModel ->
            if (uiModel.showProgress) {
                showLoading()
            }
            // With f checked and no saved entry loaded, the first frequency, "30,3", is saved as
            // the default.
            if (uiModel.setUpGroup && vt.f.isChecked && model == null) {
                mViewModel.setGroupHousekeep(
                    cycle = listSelectHzValue[0]
                )
            }
            uiModel.getGroupHousekeep?.let {
                dismissLoading()
                buildViews(it)
            }
            uiModel.showError?.let {
                dismissLoading()
                toast(it)
            }
        }
    }

    override fun getHandler(): Handler = HandlerPoster.mainHandler

    /**
     * A zero delay routes plain posts through the same tokened path as delayed ones.
     */
    override fun post(runnable: Runnable): Boolean = postDelayed(runnable, 0L)

    // Posts with this activity as the token
    override fun postAtTime(runnable: Runnable, uptimeMillis: Long): Boolean =
        HandlerPoster.mainHandler.postAtTime(runnable, this, uptimeMillis)

    override fun onViewCreated(savedInstanceState: Bundle?) {
        setTitle("设置刷屏检测")
        // Type and default punishWay are set before the first request is made.
        mViewModel.type = GroupHoseSetType.SCREEN_BRUSHING_TEST
        mViewModel.punishWay = 4
        mViewModel.sessionId = intent.getStringExtra("account")
        mViewModel.getGroupHousekeep()
        vt.f.setOnClickDelayedListener {
            vt.d.setKtxVisible(vt.f.isChecked)
            vt.c.setKtxVisible(vt.f.isChecked)
            // Sends the new checked state as the "screen" field, converted to an Int and then to a
            // String.
            mViewModel.setUpGroup(hashMapOf("screen" to vt.f.isChecked.toInt().toString()))
        }
        // The group lookup runs off the main thread. The views are only updated after switching
        // back to Main.
        runInLifeCycleIO {
            mViewModel.team = GroupManager.getInstance().getByGroupId(mViewModel.sessionId.toString())
            withContext(Dispatchers.Main) {
                // Unchecked unless a group was found and its screen value is exactly 1.
                vt.f.isChecked = mViewModel.team != null && mViewModel.team?.screen == 1
                vt.d.setKtxVisible(vt.f.isChecked)
                vt.c.setKtxVisible(vt.f.isChecked)
            }
        }
        vt.d.setOnClickDelayedListener {
            mViewModel.showWayDialog(this, model) {
                vt.h.text = it
                // e is shown only while the chosen punishWay is 3.
                vt.e.setKtxVisible(mViewModel.punishWay == 3)
            }
        }
        vt.e.setOnClickDelayedListener {
            mViewModel.showTimeDialog(this) {
                vt.i.text = it
            }
        }
        vt.c.setOnClickDelayedListener {
            showSheetDialog(listSelectHz, object : BaseCallBack {
                override fun callBack(a: Any) {
                    // The callback argument is cast to Int and used for both lists, so label and
                    // sent value always stay paired.
                    val index = a as Int
                    vt.g.text = listSelectHz[index]
                    mViewModel.setGroupHousekeep(
                        cycle = listSelectHzValue[index]
                    )
                }
            }, "选择频率")
        }
    }

    /**
     * The content layout is inflated straight into vb.c and attached to it.
     */
    override fun viewBindingContent(): MainActivityScreenBrushingLayoutBinding =
        MainActivityScreenBrushingLayoutBinding.inflate(layoutInflater, vb.c, true)
}
