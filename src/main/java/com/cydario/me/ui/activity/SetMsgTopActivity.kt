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

/**
 * Each switch mirrors one stored ...UiShow flag and writes it back the moment it is toggled. There
 * is no separate save step.
 */
class SetMsgTopActivity : BaseTitleActivity<ActivitySetMsgTopBinding, BaseViewModel>(), HandlerPoster {

    override fun createObserver() {}

    override fun getHandler(): Handler {
        return HandlerPoster.mainHandler
    }

    override fun onViewCreated(savedInstanceState: Bundle?) {
        setTitle("消息顶部自定义")
        // Checked states are restored before any listener is attached, so opening the page never
        // writes the flags back. Moving a setChecked below its listener would rewrite that flag on
        // every open.
        vt.apply {
            mSwitchAit.setChecked(aitUiShow)
            mSwitchImportant.setChecked(importantUiShow)
            mSwitchWeb.setChecked(webUiShow)

            mSwitchAi.setChecked(aiUiShow)
            mSwitchChatSing.setChecked(chatSingUiShow)

            mSwitchChatGroup.setChecked(chatGroupUiShow)
            mSwitchCustomGrouping.setChecked(customGroupingUiShow)

            // From here on, each toggle is stored at once through the matching put...UiShow call,
            // one flag per switch.
            mSwitchAit.setOnCheckedChangeListener { button, z -> onAitChecked(button, z) }
            mSwitchImportant.setOnCheckedChangeListener { button, z -> onImportantChecked(button, z) }
            mSwitchWeb.setOnCheckedChangeListener { button, z -> onWebChecked(button, z) }

            mSwitchAi.setOnCheckedChangeListener { button, z -> onAiChecked(button, z) }
            mSwitchChatSing.setOnCheckedChangeListener { button, z -> onChatSingChecked(button, z) }

            mSwitchChatGroup.setOnCheckedChangeListener { button, z -> onChatGroupChecked(button, z) }
            mSwitchCustomGrouping.setOnCheckedChangeListener { button, z -> onCustomGroupingChecked(button, z) }
        }
    }

    // Inflates the page content into the container of the title layout.
    override fun viewBindingContent(): ActivitySetMsgTopBinding {
        return ActivitySetMsgTopBinding.inflate(layoutInflater, vb.contentLayout, true)
    }

    companion object {

        /**
         * Only the new checked state is stored, so the switch and its flag stay equal.
         */
        private fun onAitChecked(button: CompoundButton?, isCheck: Boolean) {
            putAitUiShow(isCheck)
        }

        private fun onChatGroupChecked(button: CompoundButton?, isCheck: Boolean) {
            putChatGroupUiShow(isCheck)
        }

        private fun onChatSingChecked(button: CompoundButton?, isCheck: Boolean) {
            putChatSingUiShow(isCheck)
        }

        private fun onImportantChecked(button: CompoundButton?, isCheck: Boolean) {
            putImportantUiShow(isCheck)
        }

        private fun onWebChecked(button: CompoundButton?, isCheck: Boolean) {
            putWebUiShow(isCheck)
        }

        private fun onAiChecked(button: CompoundButton?, isCheck: Boolean) {
            putAiUiShow(isCheck)
        }

        private fun onCustomGroupingChecked(button: CompoundButton?, isCheck: Boolean) {
            putCustomGroupingUiShow(isCheck)
        }
    }

}
