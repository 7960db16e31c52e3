/*
 * Settings page with seven switches that turn individual display flags on or off under the title
 * "消息顶部自定义". When the page opens, each switch is set from its stored flag, such as aitUiShow. Each
 * switch is then given a SetMsgTopCheckListener that carries a distinct index from 0 to 6. Each of
 * the companion's static handlers writes one flag back through its matching put function. The page
 * reads and writes these flags directly, so its view model holds no state.
 */
package com.cydario.me.ui.activity

import android.os.Bundle
import android.os.Handler
import android.widget.CompoundButton
import app.common2.HandlerPoster
import com.cydario.commonlib.business.activity.BaseTitleActivity
import com.cydario.commonlib.business.viewmodel.BaseViewModel
import com.cydario.commonlib.helper.ext.aiUiShow
import com.cydario.commonlib.helper.ext.aitUiShow
import com.cydario.commonlib.helper.ext.chatGroupUiShow
import com.cydario.commonlib.helper.ext.chatSingUiShow
import com.cydario.commonlib.helper.ext.customGroupingUiShow
import com.cydario.commonlib.helper.ext.importantUiShow
import com.cydario.commonlib.helper.ext.putAiUiShow
import com.cydario.commonlib.helper.ext.putAitUiShow
import com.cydario.commonlib.helper.ext.putChatGroupUiShow
import com.cydario.commonlib.helper.ext.putChatSingUiShow
import com.cydario.commonlib.helper.ext.putCustomGroupingUiShow
import com.cydario.commonlib.helper.ext.putImportantUiShow
import com.cydario.commonlib.helper.ext.putWebUiShow
import com.cydario.commonlib.helper.ext.webUiShow
import com.cydario.me.databinding.ActivitySetMsgTopBinding

class SetMsgTopActivity : BaseTitleActivity<ActivitySetMsgTopBinding, BaseViewModel>(), HandlerPoster {

    /**
     * Left empty because nothing on this page is driven by view model state.
     */
    override fun createObserver() {}

    override fun getHandler(): Handler {
        // Supplies the shared main handler held by HandlerPoster.
        return HandlerPoster.mainHandler
    }

    override fun onViewCreated(savedInstanceState: Bundle?) {
        setTitle("消息顶部自定义")
        vt.apply {
            // Every switch is checked from its stored flag before any listener is attached, so
            // restoring the saved state fires no change callback and writes nothing back.
            mSwitchAit.setChecked(aitUiShow)
            mSwitchImportant.setChecked(importantUiShow)
            mSwitchWeb.setChecked(webUiShow)

            mSwitchAi.setChecked(aiUiShow)
            mSwitchChatSing.setChecked(chatSingUiShow)

            mSwitchChatGroup.setChecked(chatGroupUiShow)
            mSwitchCustomGrouping.setChecked(customGroupingUiShow)

            // The indices follow the declaration order: 0 ait, 1 important, 2 web, 3 ai, 4 chat
            // sing, 5 chat group, 6 custom grouping. Adding or reordering a switch means keeping
            // each index matched to its switch.
            mSwitchAit.setOnCheckedChangeListener(SetMsgTopCheckListener(0))
            mSwitchImportant.setOnCheckedChangeListener(SetMsgTopCheckListener(1))
            mSwitchWeb.setOnCheckedChangeListener(SetMsgTopCheckListener(2))

            mSwitchAi.setOnCheckedChangeListener(SetMsgTopCheckListener(3))
            mSwitchChatSing.setOnCheckedChangeListener(SetMsgTopCheckListener(4))

            mSwitchChatGroup.setOnCheckedChangeListener(SetMsgTopCheckListener(5))
            mSwitchCustomGrouping.setOnCheckedChangeListener(SetMsgTopCheckListener(6))
        }
    }

    // Inflates the page content into the container of the title layout.
    override fun viewBindingContent(): ActivitySetMsgTopBinding {
        return ActivitySetMsgTopBinding.inflate(layoutInflater, vb.contentLayout, true)
    }

    companion object {

        /**
         * Each handler ignores the button and stores isCheck directly. For example,
         * onAitChecked(null, false) stores false through putAitUiShow, and a null button is
         * accepted because it is never read.
         */
        @JvmStatic
        fun onAitChecked(button: CompoundButton?, isCheck: Boolean) {
            putAitUiShow(isCheck)
        }

        @JvmStatic
        fun onChatGroupChecked(button: CompoundButton?, isCheck: Boolean) {
            putChatGroupUiShow(isCheck)
        }

        @JvmStatic
        fun onChatSingChecked(button: CompoundButton?, isCheck: Boolean) {
            putChatSingUiShow(isCheck)
        }

        @JvmStatic
        fun onImportantChecked(button: CompoundButton?, isCheck: Boolean) {
            putImportantUiShow(isCheck)
        }

        @JvmStatic
        fun onWebChecked(button: CompoundButton?, isCheck: Boolean) {
            putWebUiShow(isCheck)
        }

        @JvmStatic
        fun onAiChecked(button: CompoundButton?, isCheck: Boolean) {
            putAiUiShow(isCheck)
        }

        @JvmStatic
        fun onCustomGroupingChecked(button: CompoundButton?, isCheck: Boolean) {
            putCustomGroupingUiShow(isCheck)
        }
    }

}
