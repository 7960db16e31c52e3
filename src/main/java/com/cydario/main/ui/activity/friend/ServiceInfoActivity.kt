package com.cydario.main.ui.activity.friend

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import com.velretia.socket.xmpp.UserManager
import com.velretia.socket.xmpp.db.model.User
import com.cydario.baselib.other.dp2px
import com.cydario.baselib.other.runInLifeCycleIO
import com.cydario.commonlib.R
import com.cydario.commonlib.business.activity.BaseTitleActivity
import com.cydario.commonlib.helper.ext.gone
import com.cydario.commonlib.helper.webview.BaseWebKitActivity
import com.cydario.main.databinding.ActivityServiceInfoBinding
import com.cydario.main.ui.viewmodel.UserInfoViewModel
import app.common2.HandlerPoster

/**
 * Shows the profile page of a service account, with the avatar and, for type 1, fixed intro texts;
 * the view model supplies the user through uiState.
 */
class ServiceInfoActivity : BaseTitleActivity<ActivityServiceInfoBinding, UserInfoViewModel>() {

    /**
     * Read once from the launching intent; a missing extra gives 0, which takes the else branch in
     * buildViews.
     */
    private val type by lazy { intent.getIntExtra("type", 0) }

    /**
     * The user argument is never read: type alone decides what is shown.
     */
    private fun buildViews(user: User) {
        // Type 1 hides the time label and sets time and intro texts; every other type only sets
        // the service avatar.
        if (type == 1) {
            vt.tvTimeLabel.gone()
            vt.tvTime.text = "24小时在线 全年无休"
            vt.tvInfoName.text = "鸥小智简介"
            vt.tvInfo.text = "专业唠嗑小能手，是一种基于自然语言处理技术的面向自然语言对话系统。它使用机器学习和文本生成算法，可以解决常见的问题，并向用户提供智能回复。通过监测用户的会话行为，它可以学习如何在对话中有效地进行回应，进而建立更具可信度的自然语言交互。"
            // The avatar size is 72 dp converted to pixels.
            vt.ivAvatar.loadAvatar(dp2px(this, 72), R.mipmap.ai_icon, "")
        } else{
            vt.ivAvatar.loadAvatar(dp2px(this, 72), R.mipmap.sys_service_icon, "")
        }
    }

    override fun viewBindingContent(): ActivityServiceInfoBinding {
        return ActivityServiceInfoBinding.inflate(layoutInflater, vb.contentLayout, true)
    }

    override fun onViewCreated(savedInstanceState: Bundle?) {
        // Without an account extra, the id "102" is used.
        val account = intent.getStringExtra("account") ?: "102"
        mViewModel.userId = account
        runInLifeCycleIO {
            mViewModel.user = UserManager.instance.getByFriendId(mViewModel.userId)
        }
        // Views are built here only if a user is already set; otherwise the uiState observer
        // builds them once getUser delivers one.
        if (mViewModel.user != null) {
            buildViews(mViewModel.user!!)
        }
        // The result comes back through uiState, which createObserver handles.
        mViewModel.getUser()
        vt.tvItem3.setOnClickListener {
            Intent().run {
                action = "android.intent.action.VIEW"
                data = Uri.parse("http://www.company.example/")
                // resolveActivity returns null when no installed activity handles the view intent.
                if (resolveActivity(packageManager) != null) {
                    startActivity(Intent.createChooser(this, "请选择浏览器"))
                } else {
                    // No browser available: open the page in the in-app web view
                    startActivity(
                            Intent(this@ServiceInfoActivity, BaseWebKitActivity::class.java)
                                    .putExtra("url", "http://www.company.example/")
                    )
                }
            }
        }
    }

    override fun getHandler(): Handler {
        return HandlerPoster.mainHandler
    }

    override fun post(runnable: Runnable): Boolean {
        // A zero delay sends post through the same handler path as delayed posts.
        return postDelayed(runnable, 0L)
    }

    override fun postAtTime(runnable: Runnable, uptimeMillis: Long): Boolean {
        // The activity is the token, so its callbacks can be removed from the shared main handler
        // by token.
        return HandlerPoster.mainHandler.postAtTime(runnable, this, uptimeMillis)
    }

    override fun createObserver() {
        mViewModel.uiState.observe(this) { model ->
            if (model.showProgress) {
                showLoading()
            }
            // buildViews only overwrites views, so running it on every emission is harmless. The
            // user or the error ends the loading.
            model.user?.let {
                dismissLoading()
                buildViews(it)
            }
            // An error emission ends loading but leaves the views unchanged.
            model.showUserError?.let { dismissLoading() }
        }
    }
}
