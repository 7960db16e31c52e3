/*
 * Shows a QR code for a friend-assisted login and tracks how many friends have confirmed it. On
 * creation the activity encodes the QR image on a background coroutine, asks SignViewModel for the
 * confirming friends and starts a countdown to the expiry time passed in the intent. The view
 * model's uiState drives the screen: a friend list refreshes the tip and the list, a user result
 * switches account and closes the page, and an error is toasted. The companion functions request
 * the login, refetch the friends, or save the QR image. The countdown subscription lives until
 * onDestroy disposes it.
 */
package com.cydario.login.ui.activity

import android.os.Bundle
import android.os.Handler
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.velretia.socket.log.loge
import app.common2.HandlerPoster
import com.cydario.baselib.help.CommonUtils
import com.cydario.baselib.other.dp2px
import com.cydario.baselib.other.runInLifeCycleIO
import com.cydario.commonlib.business.activity.BaseTitleActivity
import com.cydario.commonlib.constant.AppConfig
import com.cydario.commonlib.helper.dip2px
import com.cydario.commonlib.helper.ext.currentTimeMillis
import com.cydario.commonlib.helper.ext.showPermissionTip
import com.cydario.commonlib.helper.ext.switchAccountSuccess
import com.cydario.commonlib.helper.ext.visible
import com.cydario.commonlib.helper.ext.file.saveImageToGallery
import com.cydario.commonlib.helper.logger.toast
import com.cydario.commonlib.lifecycle.KtxManager
import com.cydario.commonlib.uikit.view.HeadImageView
import com.cydario.commonlib.widget.dialog.showMessageDialog
import com.cydario.login.R
import com.cydario.login.databinding.ActivityInvitationLayoutBinding
import com.cydario.login.model.VerifyFriend
import com.cydario.login.ui.viewmodule.SignViewModel
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.disposables.Disposable
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class InvitationActivity : BaseTitleActivity<ActivityInvitationLayoutBinding, SignViewModel>() {

    /**
     * A missing id or code becomes an empty string, and a missing expireTime becomes 0, which
     * makes the countdown report expiry on its first tick.
     */
    private val userId by lazy { intent.getStringExtra("id") ?: "" }
    private val code by lazy { intent.getStringExtra("code") ?: "" }
    private val expireTime by lazy { intent.getLongExtra("expireTime", 0L) }
    private var timerDisposable: Disposable? = null
    /**
     * This is the same list instance the adapter holds, so createObserver replaces its contents in
     * place rather than assigning a new list.
     */
    private val listData = mutableListOf<VerifyFriend>()
    private val adapter by lazy {
        object : BaseQuickAdapter<VerifyFriend, BaseViewHolder>(R.layout.item_verify_user_layout, listData) {
            override fun convert(helper: BaseViewHolder, data: VerifyFriend) {
                helper.getView<HeadImageView>(R.id.ivHeader).loadPortrait(data.portrait, null, null)
                helper.setText(R.id.tvName, data.nickName)
            }
        }
    }

    override fun viewBindingContent(): ActivityInvitationLayoutBinding =
        ActivityInvitationLayoutBinding.inflate(layoutInflater, vb.contentLayout, true)

    /**
     * The Handler overrides route everything to the shared main handler. postAtTime tags each
     * runnable with this activity as its token, and post goes through postDelayed with zero delay.
     */
    override fun getHandler(): Handler = HandlerPoster.mainHandler

    override fun post(runnable: Runnable): Boolean = postDelayed(runnable, 0L)

    override fun postAtTime(runnable: Runnable, uptimeMillis: Long): Boolean =
        HandlerPoster.mainHandler.postAtTime(runnable, this, uptimeMillis)

    override fun onDestroy() {
        super.onDestroy()
        // Disposing stops the interval so later ticks cannot touch views or open a dialog on a
        // destroyed activity.
        timerDisposable?.let {
            if (!it.isDisposed) {
                it.dispose()
                timerDisposable = null
            }
        }
    }

    override fun createObserver() {
        // A single state may carry several fields, and each non-null one is handled in this order:
        // friends, then user, then error.
        mViewModel.uiState.observe(this) {
            it.getVerifyFriends?.run {
                dismissLoading()
                listData.clear()
                listData.addAll(this)
                // Two confirmations unlock login: a count of 2 sets the success tip and reveals
                // the login view. A count of 1 sets the tip for one missing friend. Any other
                // count, 0 or more than 2, gets the last tip and leaves the login view as it was.
                if (listData.size == 2) {
                    vt.tvTip.text = "好友辅助成功去登录吧"
                    vt.tvLogin.visible()
                } else if (listData.size == 1) {
                    vt.tvTip.text = "还差一位好友"
                } else {
                    vt.tvTip.text = "暂无好友完成验证"
                }
                adapter.notifyDataSetChanged()
            }
            it.user?.run {
                // In account-switch mode only LoginActivity is looked up, and the result is
                // unused. Otherwise KtxManager.finishOtherActivity is called.
                if (mViewModel.isChangeAccount) {
                    KtxManager.findActivity(LoginActivity::class.java)
                } else {
                    KtxManager.finishOtherActivity()
                }
                // the login goes on in the process's scope (switchAccountSuccess), and the page ends with it
                switchAccountSuccess(this@InvitationActivity, this)
                finish()
            }
            it.showError?.run {
                toast(this)
                dismissLoading()
            }
        }
    }

    override fun onViewCreated(savedInstanceState: Bundle?) {
        // This must be set before any login result arrives, since createObserver reads it when
        // handling a user.
        mViewModel.isChangeAccount = intent.getBooleanExtra("isChangeAccount", false)
        vt.mRecyclerView.layoutManager = LinearLayoutManager(this)
        vt.mRecyclerView.adapter = adapter
        vt.tvLogin.setOnClickListener(InvitationClickListener(this, 0))
        vt.tvUpdate.setOnClickListener(InvitationClickListener(this, 1))
        // The QR payload comes from userId and code. A 222 dp square bitmap is encoded off the
        // main thread and then set on the main dispatcher.
        val verifyQrUrl = AppConfig.getVerifyQrUrl(userId, code)
        verifyQrUrl.loge()
        runInLifeCycleIO {
            val bitmap = CommonUtils.createQRCode(verifyQrUrl, dp2px(222), dp2px(222))
            withContext(Dispatchers.Main) {
                vt.ivQrCode.setImageBitmap(bitmap)
            }
        }
        vt.tvSave.setOnClickListener(InvitationClickListener(this, 2))
        // This is the first fetch of friends, and onInvitationOptionClick repeats it.
        mViewModel.getVerifyFriends(userId, code)
        startTimer()
    }

    companion object {
        @JvmStatic
        fun onInvitationClick(activity: InvitationActivity, view: View) = activity.run {
            // The result comes back through uiState as user or showError.
            mViewModel.friendVerifyLogin(userId, code)
        }

        @JvmStatic
        fun onInvitationOptionClick(activity: InvitationActivity, view: View) = activity.run {
            mViewModel.getVerifyFriends(userId, code)
        }

        @JvmStatic
        fun onInvitationActionClick(activity: InvitationActivity, view: View) = activity.run {
            showPermissionTip {
                // The image is saved only when the permission callback passes true. The bitmap is
                // taken from the ImageView as it is displayed.
                if (it) saveImageToGallery(CommonUtils.getBitmap(vt.ivQrCode), false)
            }
        }
    }

    private fun startTimer() {
        // Whole seconds left, truncated by integer division: an expiry 90 500 ms ahead gives 90.
        val time = (expireTime - currentTimeMillis()) / 1000
        // The interval emits 0, 1, 2… starting immediately, and map turns each tick into seconds
        // left. With time = 3, take(4) yields 3, 2, 1, 0, and the 0 shows 00:00 and opens the
        // expiry dialog. With a negative time, take(1) yields that negative value, which still
        // takes the expired branch.
        timerDisposable = Flowable
            .interval(0, 1, TimeUnit.SECONDS)
            .onBackpressureBuffer()
            // one extra tick so the countdown reaches zero
            .take(maxOf(time, 0) + 1)
            .map { t -> time - t }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                if (it <= 0) {
                    vt.tvTimer.text = "验证结果(00:00)"
                    showMessageDialog("验证已过期,请退出重新验证。", "我知道了", false, StartTimerDialogListener(this), false)
                } else {
                    vt.tvTimer.text = "验证结果(${times(it)})"
                }
            })
    }

    /**
     * Formats seconds as HH:MM:SS and pads single digits with a leading zero. For example, 3725
     * splits into 1 hour, 2 minutes and 5 seconds, giving "01:02:05". Hours of 100 or more keep
     * all their digits.
     */
    private fun times(time: Long): String {
        val stringBuffer = StringBuffer()
        val hours: Long = time / 3600
        if (hours.toString().length == 1) {
            stringBuffer.append("0$hours")
        } else {
            stringBuffer.append(hours)
        }
        stringBuffer.append(":")
        val minute: Long = time % 3600 / 60
        if (minute.toString().length == 1) {
            stringBuffer.append("0$minute")
        } else {
            stringBuffer.append(minute)
        }
        stringBuffer.append(":")
        val second: Long = time % 60
        if (second.toString().length == 1) {
            stringBuffer.append("0$second")
        } else {
            stringBuffer.append(second)
        }
        return stringBuffer.toString()
    }

}
