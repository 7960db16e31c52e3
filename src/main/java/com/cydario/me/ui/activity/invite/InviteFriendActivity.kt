/*
 * Shows the invite-friends page: it asks the view model for invite summary data, then fills
 * counts, reward caps and binding status from each UI state it observes. Clicks open record
 * screens, a statistics screen, a routed share dialog and a bind popup. `whetherBinding` is the
 * state shared between state handling and the bind popup, which reads it each time the popup
 * opens. The page stays in light mode and hands out the shared main handler.
 */
package com.cydario.me.ui.activity.invite

import com.cydario.commonlib.constant.BaseCallBack
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.util.TypedValue
import androidx.appcompat.app.AppCompatDelegate
import androidx.fragment.app.DialogFragment
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.lxj.xpopup.XPopup
import com.cydario.baselib.other.setStatusTopImmer
import com.cydario.commonlib.business.activity.BaseVBActivity
import com.cydario.commonlib.helper.ext.gone
import com.cydario.commonlib.helper.ext.setOnClickDelayedListener
import com.cydario.commonlib.helper.logger.toast
import com.cydario.commonlib.widget.dialog.showSheetDialog
import com.cydario.me.databinding.ActivityInviteFriendLayoutBinding
import com.cydario.me.ui.viewmodule.InviteViewModel
import com.cydario.me.view.InviteBindPopup
import app.common2.HandlerPoster
import app.common.CommonUtils2

@Route(path = "/mine/Invite")
class InviteFriendActivity : BaseVBActivity<ActivityInviteFriendLayoutBinding, InviteViewModel>() {
    /**
     * Updated from the server's "whetherBinding" field or after a successful bind, and passed to
     * InviteBindPopup on each click, so the popup gets the latest value.
     */
    private var whetherBinding = false

    override fun createObserver() {
        // The request is sent first; its results only reach the page through uiState.
        mViewModel.inviteHomeInfo()
        mViewModel.uiState.observe(this) {
            handleUiModel(it)
        }
    }

    /**
     * The parts of a model are checked one after another, so one model can show progress, deliver
     * data, report a bind and carry an error together; any of data, bind success or error
     * dismisses loading.
     */
    private fun handleUiModel(it: InviteViewModel.UserUiModel) {
        if (it.showProgress) {
            showLoading()
        }
        val dataObj = it.inviteHomeInfo
        if(dataObj != null) {
            dismissLoading()
            if(dataObj.has("effective")){
                vb.tvEfficient.text = "${dataObj["effective"].asInt}人"
            }
            if(dataObj.has("invalid")){
                vb.tvInvalid.text = "${dataObj["invalid"].asInt}人"
            }
            if(dataObj.has("whetherBinding")){
                whetherBinding = dataObj["whetherBinding"].asBoolean
            }
            // Missing flags count as 0, which keeps both reward rows visible.
            val exp = if(dataObj.has("exp")) dataObj["exp"].asInt else 0
            val score = if(dataObj.has("score")) dataObj["score"].asInt else 0

            // Example: exp=1, score=1 shows the ended text, hides the other three views and
            // returns, which also skips the bind and error checks below. exp=1, score=0 hides the
            // exp row and shows maxScore. exp=0, score=0 changes the label and shows both maxExp
            // and maxScore.
            if (exp == 1 && score == 1) {
                vb.tvExp.text = "活动已结束";
                vb.tvExp.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16f);
                vb.tvExpLabel.gone()
                vb.tvScore.gone()
                vb.tvScoreLabel.gone()
                return
            } else {
                if (exp == 0 && score == 0) {
                    vb.tvExpLabel.text = "经验和";
                }
                if (exp == 1) {
                    vb.tvExpLabel.gone()
                    vb.tvExp.gone()
                } else {
                    if(dataObj.has("maxExp")){
                        vb.tvExp.text = dataObj["maxExp"].asInt.toString();
                    }

                }
                if (score == 1) {
                    vb.tvScoreLabel.gone()
                    vb.tvScore.gone()
                } else {
                    if(dataObj.has("maxScore")){
                        vb.tvScore.text = dataObj["maxScore"].asInt.toString();
                    }

                }
            }
        }
        // Setting the flag here lets the next bind popup open with the bound state without a
        // reload.
        if (it.bindingInvited) {
            dismissLoading()
            toast("绑定成功")
            whetherBinding = true
        }
        it.showError?.let {
            dismissLoading()
            toast(it)
        }
    }

    override fun setStatus() {
        setStatusTopImmer()
    }

    override fun setDefaultNightMode() {
        // this page is always shown in light mode
        if (CommonUtils2.isNightMode(this)) {
            // This sets only this activity's delegate, so other screens keep the app's night
            // setting.
            delegate.localNightMode = AppCompatDelegate.MODE_NIGHT_NO;
        }
    }
    override fun onViewCreated(savedInstanceState: Bundle?) {
        vb.llTitleBackLayout.setOnClickListener {
            mViewModel.backClick(it)
        }

        vb.rightLayout.setOnClickListener {
            // Position 0 opens the records, 1 the experience and points statistics. The third entry
            // has no action here.
            this.showSheetDialog(mutableListOf("邀请记录","经验积分统计","活动规则"), object : BaseCallBack { override fun callBack(position: Any) {
                // `position` is typed Any, so only a boxed Int 0 or 1 matches; any other value
                // does nothing.
                when (position) {
                    0 -> startActivity(Intent(this@InviteFriendActivity, InviteRecordActivity::class.java).putExtra("index", 0))
                    1 -> startActivity(Intent(this@InviteFriendActivity, ExperienceDetailActivity::class.java))
                }
            } })
        }

        vb.tvInvite.setOnClickListener {
            // The routed result is cast to DialogFragment, so the "/me/invite" route must resolve
            // to one, or the cast throws ClassCastException.
            ARouter.getInstance().build("/me/invite").withString("content",getString(com.cydario.commonlib.R.string.not_user_info))
                .navigation()
                .let {
                    (it as DialogFragment).show(supportFragmentManager,"INVITE_DIALOG")
                }
        }
        // The popup is built fresh on each click and destroyed on dismiss, so it always receives
        // the current `whetherBinding`.
        vb.tvBindInvite.setOnClickDelayedListener {
            XPopup.Builder(this)
                .isDestroyOnDismiss(true)
                .isViewMode(false)
                .asCustom(InviteBindPopup(this,whetherBinding,mViewModel))
                .show()
        }
        // Index 0 matches the first sheet entry; the second record layout below opens the same
        // activity with index 1.
        vb.layoutRecord1.setOnClickDelayedListener {
            startActivity(Intent(this, InviteRecordActivity::class.java).putExtra("index", 0))
        }
        vb.layoutRecord2.setOnClickDelayedListener {
            startActivity(Intent(this, InviteRecordActivity::class.java).putExtra("index", 1))
        }
    }

    override fun viewBinding() = ActivityInviteFriendLayoutBinding.inflate(layoutInflater)
    /**
     * Returns the shared main-thread handler rather than creating one for this page.
     */
    override fun getHandler(): Handler = HandlerPoster.mainHandler

}
