/*
 * Lets the user choose round or non-round avatars. Each radio button saves the choice through
 * putRoundAvatar and then shows a dialog saying the change applies after a restart. Confirming
 * finishes all activities tracked by KtxManager and routes to "/launch/start". Cancelling keeps
 * the app running with the saved choice still pending.
 */
package com.cydario.me.ui.activity.setting

import android.os.Bundle
import android.widget.RadioButton
import com.cydario.baselib.base.activity.BaseActivity
import com.cydario.baselib.base.viewmodel.BaseViewModel
import com.cydario.baselib.help.ToolBarOptions
import com.cydario.commonlib.lifecycle.KtxManager
import com.cydario.commonlib.helper.ext.putRoundAvatar
import com.cydario.commonlib.widget.dialog.ICustomDialog
import com.cydario.commonlib.widget.dialog.showMessageDialog
import com.cydario.me.R
import com.alibaba.android.arouter.launcher.ARouter

class HeaderSetActivity : BaseActivity<BaseViewModel>() {

   /**
    * The preference is stored before the dialog opens, so it persists even if the user cancels.
    */
   private fun setAvatarStyle(isRound: Boolean) {
      putRoundAvatar(isRound)
      showMessageDialog(
         "设置成功，重启后生效!",
         "立即重启",
         false,
         object : ICustomDialog {
            override fun confirm() {
               KtxManager.finishAllActivity()
               ARouter.getInstance().build("/launch/start").navigation()
            }

            override fun cancel() {

            }
         }, false
      )
   }

   override fun getLayoutId() = R.layout.activity_header_set_layout

   override fun onViewCreated(savedInstanceState: Bundle?) {
      ToolBarOptions().apply {
         titleString = "头像设置"
      }.let { setToolBar(it) }
      // radio1 selects round avatars and radio2 selects non-round ones.
      findViewById<RadioButton>(R.id.radio1).setOnClickListener { setAvatarStyle(true) }
      findViewById<RadioButton>(R.id.radio2).setOnClickListener { setAvatarStyle(false) }
   }


   override fun createObserver() {
   }

}
