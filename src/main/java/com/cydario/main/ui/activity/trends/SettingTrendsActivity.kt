/*
 * Loads the user's trends settings and shows them as four setting rows built from the returned
 * JSON. onViewCreated asks the view model for the settings, and the uiState observer hands the
 * resulting JsonObject to setController, which adds the rows. The first row opens
 * SelectLookRangeActivity with the current type. Its result goes back to the launcher callback,
 * which saves the new index, sends it to modifyTrendsSet and updates that row's text. Each switch
 * row sends its own key on every toggle, and the type field is shared by the JSON load, the click
 * handler and the result callback.
 */
package com.cydario.main.ui.activity.trends

import android.content.Intent
import android.os.Bundle

import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.Observer

import com.google.gson.JsonObject
import com.cydario.baselib.other.toInt
import com.cydario.commonlib.R
import com.cydario.commonlib.business.activity.BaseControllerActivity
import com.cydario.commonlib.helper.ext.add
import com.cydario.commonlib.helper.logger.LogUtilBase
import com.cydario.commonlib.widget.controller.ItemController
import com.cydario.main.ui.viewmodel.trends.TrendsViewModel

/**
 * @类描述：设置动态
 **/
class SettingTrendsActivity : BaseControllerActivity<TrendsViewModel>() {
    /**
     * Index into lookRanges, valid from 0 to 3; any other value makes lookRanges[type] throw.
     */
    private var type = 0
    /**
     * Registered as a field initializer, so it exists before the activity starts, as the Activity
     * Result API requires.
     */
    private val resultResult =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            if (it.resultCode == RESULT_OK) {
                // A result without data is ignored, and a missing "type" extra falls back to 0,
                // the first range.
                it.data?.let { data ->
                    type =
                        data.getIntExtra("type", 0)
                    // 修改动态权限
                    mViewModel.modifyTrendsSet(hashMapOf("lookRange" to type.toString()))
                    // Looked up by TYPE_ID; it is null if the row was never added, and the safe
                    // call below then skips the text update.
                    val findViewById =
                        vt.itemController.findViewById<ItemController>(
                            TYPE_ID
                        )
                    findViewById?.setRightText(
                        lookRanges[type]
                    )
                }
            }
        }

    override fun onViewCreated(savedInstanceState: Bundle?) {
        setTitle("设置")
        // The response arrives asynchronously through uiState, observed in createObserver.
        mViewModel.getTrendsSet()
    }

    override fun createObserver() {
        mViewModel.uiState.observe(this, Observer {
            it.getTrendsSet?.let {
                // If a key is missing or not numeric, the exception is logged and later rows are
                // not added, while rows already added stay.
                try {
                    setController(it)
                } catch (e: Exception) {
                    LogUtilBase.w(e)
                }
            }
        })
    }

    private fun setController(json: JsonObject) {
        // For example, lookRange 2 shows lookRanges[2], the third label.
        type = json["lookRange"].asInt
        vt.itemController.add(
            ItemController(this)
                .addSectionView("动态权限设置")
                .asStyle(ItemController.ItemStyle.NORMAL)
                .setTitle("允许好友查看动态范围")
                .setRightText(lookRanges[type])
                .showMore()
                .setControllerId(TYPE_ID).onItemClick {
                    // Reads type when clicked, so after a picker result the newly chosen index is
                    // passed.
                    val intent = Intent(this@SettingTrendsActivity, SelectLookRangeActivity::class.java)
                    intent.putExtra("type", type)
                    resultResult.launch(intent)
                }
        )

        vt.itemController.add(
            ItemController(this)
                .asStyle(ItemController.ItemStyle.SWITCH)
                .setTitle("允许陌生人查看十条动态")
                .setSectionSpace()
                .setChecked(json["stranger"].asInt == 1)
                .onCheckedChange {
                    // Only the changed key is sent, so the other settings are left untouched.
                    mViewModel.modifyTrendsSet(hashMapOf("stranger" to it.toInt().toString()))
                }
        )
        vt.itemController.add(
            ItemController(this)
                .addSectionView("关闭后，将隐藏个人资料页的动态入口")
                .asStyle(ItemController.ItemStyle.SWITCH)
                .setTitle("我的动态")
                .setSectionSpace()
                .setChecked(json["dynamicSwitch"].asInt == 1)
                .onCheckedChange {
                    mViewModel.modifyTrendsSet(hashMapOf("dynamicSwitch" to it.toInt().toString()))
                }
        )

        vt.itemController.add(
            ItemController(this)
                .addSectionView("开启后，任何人发布动态将不能@我")
                .asStyle(ItemController.ItemStyle.SWITCH)
                .setTitleDrawable(0, 0, R.mipmap.me_set_ico_vip, 0)
                .setTitle("不允许任何人@我")
                .setChecked(json["allow"].asInt == 1)
                .setSectionSpace()
                .setVipType(1)
                .onCheckedChange {
                    mViewModel.modifyTrendsSet(hashMapOf("allow" to it.toInt().toString()))
                }
        )
    }

    companion object {
        const val TYPE_ID = 0x123
        val lookRanges = arrayListOf(
            "全部",
            "最近半年",
            "最近一个月",
            "最近三天"
        )
    }
}
