/*
 * Shows the mass-message history stored under the conversation id "team_1001" as a non-paged list
 * with a footer button that starts a new mass send. The list is reloaded on IO and set on the main
 * thread each time the screen resumes. Item buttons either resend through MassMessageActivity or
 * open an image viewer. A top-right sheet opens settings or rules, or clears the history from both
 * the adapter and MsgManager. palyerAnim plays an audio attachment while animating a view's
 * background.
 */
package com.cydario.main.ui.activity.mass

import org.jetbrains.anko.startActivity
import android.graphics.drawable.AnimationDrawable
import android.media.MediaPlayer
import android.os.Handler
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.alibaba.android.arouter.facade.annotation.Route
import com.velretia.socket.uikit.attachment.AudioAttachment
import com.velretia.socket.xmpp.ConfigOptions
import com.velretia.socket.xmpp.MsgManager
import com.velretia.socket.xmpp.db.model.ChatMessage
import com.cydario.baselib.help.dip2px
import com.cydario.baselib.other.runInLifeCycleIO
import com.cydario.commonlib.business.activity.BaseRecyclerActivity
import com.cydario.commonlib.config.router.startWatchImage
import com.cydario.commonlib.constant.BaseCallBack
import com.cydario.commonlib.helper.getKtxColor
import com.cydario.commonlib.helper.ext.doClick
import com.cydario.commonlib.helper.ext.groupSendSwitch
import com.cydario.commonlib.helper.logger.LogUtilBase
import com.cydario.commonlib.helper.logger.toast
import com.cydario.commonlib.helper.webview.BaseWebKitActivity
import com.cydario.commonlib.uikit.model.FriendOption
import com.cydario.commonlib.uikit.model.WatchImageOption
import com.cydario.commonlib.widget.dialog.ICustomDialog
import com.cydario.commonlib.widget.dialog.showMessageDialog
import com.cydario.commonlib.widget.dialog.showSheetDialog
import com.cydario.main.R
import com.cydario.main.ui.activity.friend.SelectFriendActivity
import com.cydario.main.ui.viewmodel.MassMailingViewModel
import app.common2.HandlerPoster
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

@Route(path = "/main/Mass")
class MassMailingActivity : BaseRecyclerActivity<ChatMessage, MassMailingViewModel>() {

    /**
     * One adapter instance serves both display and click lookups; loadData and clearMass replace
     * or empty its data directly.
     */
    private val adapter = MassMailingAdapter(this, R.layout.item_mass_mailing_layout)


    override fun buildViews() {


        setTitle("群发")
        setRightActionBar(com.cydario.baselib.R.mipmap.nav_ico_more)

        setAdapter(adapter)


        val tvFooter = TextView(this)
        tvFooter.gravity = Gravity.CENTER
        tvFooter.text = "新建群发"
        tvFooter.setBackgroundColor(getKtxColor(com.cydario.commonlib.R.color.color_f5f6fa))
        tvFooter.setTextColor(getKtxColor(com.cydario.baselib.R.color.themeColor))
        tvFooter.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16f)
        // The footer is a plain TextView 50dp high that works as the "new mass send" button below
        // the list.
        addFooter(tvFooter, dip2px(50))
        // Refresh and load-more are off because loadData fetches every stored message in one call,
        // so there are no further pages.
        setEnableRefresh(false)
        setEnableLoadMore(false)

        addEmptyView(
            R.mipmap.no_chat_bg,
            "能把你的通知、祝福等消息，分别\n发送给各个接收的好友们"
        )

        // groupSendSwitch is read on each click, so the switch takes effect without rebuilding the
        // view; when it is off, only a toast is shown.
        tvFooter.doClick {
            if (groupSendSwitch) {
                // The friend picker receives type 6 and a limit of 100 recipients.
                FriendOption().apply {
                    type = 6
                    max = 100
                }.let {
                    this.startActivity<SelectFriendActivity>(
                        "model" to it
                    )
                }
            } else {
                toast("群发功能维护中...")
            }
        }

        setOnItemChildClick { view, position ->
            val item = getPositionItem(position)

            if (view.id == R.id.tvAgain) {
                val extendModel = item.extendModel
                // Resending needs the stored nickname list; without it the entry cannot be
                // replayed and a toast asks for a new send.
                if (extendModel?.toNickNames != null) {
                    // A missing mass id falls back to the message's own id, and a missing count
                    // falls back to 0.
                    MassMessageActivity.start(
                        this,
                        extendModel.toMassMsgId ?: item.id,
                        extendModel.toMassCount ?: 0,
                        extendModel.toNickNames ?: "",
                    )
                } else {
                    toast("数据异常，请新建群发")
                }

            } else if (view.id == R.id.typeThumb) {
                // The image viewer gets the raw adapter item at this position, and that item is
                // passed whole in the option.
                val message = adapter.data[position]
                val option = WatchImageOption().apply {
                    this.message = message
                }
                startWatchImage(option)
            }
        }

    }

    override fun loadData() {
        runInLifeCycleIO {
            // Fetches messages older than now with Int.MAX_VALUE as the page size, which in effect
            // loads the whole conversation.
            val list = MsgManager.getInstance().getPageChatMessages(
                "team_1001",
                ConfigOptions.currentTimeMillis(),
                Int.MAX_VALUE,
                false
            )
            // The adapter is only touched on the main thread; the query itself stays on the IO
            // dispatcher.
            withContext(Dispatchers.Main) {
                adapter.setList(list)
            }
        }
    }

    /**
     * Reloading on every resume makes entries sent from other screens appear when the user
     * returns.
     */
    override fun onResume() {
        super.onResume()
        loadData()
    }

    override fun onRightClickListener(view: View) {
        showSheetDialog(
            mutableListOf(
                "群发设置",
                "群发规则",
                "清空"
            ),
            object : BaseCallBack {
                // value is the index of the chosen sheet row: 0 settings, 1 rules page, 2 clear.
                override fun callBack(value: Any) {
                    when (value) {
                        0 -> {
                            this@MassMailingActivity.startActivity<MassSetActivity>()
                        }
                        1 -> {
                            // 群发规则
                            this@MassMailingActivity.startActivity<BaseWebKitActivity>(
                                "type" to "groupSendRule",
                            )
                        }
                        2 -> {
                            clearMass()
                        }
                    }
                }
            }
        )
    }

    private fun clearMass() {
        showMessageDialog("您确定清空群发吗?", object : ICustomDialog {
            override fun cancel() {

            }

            // The UI is emptied right away; deleting the stored messages runs afterwards on IO and
            // is not awaited.
            override fun confirm() {
                adapter.data.clear()
                adapter.notifyDataSetChanged()
                runInLifeCycleIO {
                    MsgManager.getInstance().clearChatMessages("team_1001")
                }
            }

        })
    }

    internal fun palyerAnim(
        animationView: ImageView,
        ivPlayer: ImageView,
        att: AudioAttachment
    ) {
        val background = animationView.background
        // Does nothing unless the view's background is an AnimationDrawable, because every branch
        // below casts it back to one.
        if (background is AnimationDrawable) {
            val animation = animationView.background as AnimationDrawable
            animation.start()
            ivPlayer.setImageResource(com.cydario.commonlib.R.mipmap.chat_ico_voice_pause)
            // Posting delays creating the player until after the animation start and icon change
            // have been queued.
            ivPlayer.post {
                // A fresh MediaPlayer is made for every call, and only the listeners below release
                // it.
                val mediaPlayer = MediaPlayer()
                try {
                    val mEndAudioListener: MediaPlayer.OnCompletionListener?
                    mediaPlayer.setDataSource(att.path)

                    //直接播放
                    mEndAudioListener = MediaPlayer.OnCompletionListener {
                        ivPlayer.setImageResource(com.cydario.commonlib.R.mipmap.chat_ico_voice_play)
                        val endAnimation = animationView.background as AnimationDrawable
                        endAnimation.stop()
                        it.release()
                    }
                    mediaPlayer.setOnCompletionListener(mEndAudioListener)
                    // prepare() is synchronous, so loading the file runs on the thread that
                    // handles ivPlayer's posted work.
                    mediaPlayer.prepare()
                    mediaPlayer.start()
                    mediaPlayer.setVolume(1f, 1f)
                } catch (e: Exception) {
                    LogUtilBase.w(e)
                    mediaPlayer.release()
                    val errorAnimation = animationView.background as AnimationDrawable
                    errorAnimation.stop()
                    ivPlayer.setImageResource(com.cydario.commonlib.R.mipmap.chat_ico_voice_play)
                }
            }
        }
    }


    override fun getHandler(): Handler? = HandlerPoster.mainHandler

    /**
     * post is routed through postDelayed with zero delay, so both share one scheduling path.
     */
    override fun post(r: Runnable): Boolean {
        return postDelayed(r, 0)
    }

    override fun postAtTime(r: Runnable, uptimeMillis: Long): Boolean {
        // Passing this as the token groups these callbacks on the shared main handler under the
        // activity.
        return HandlerPoster.mainHandler.postAtTime(r, this, uptimeMillis)
    }

    /**
     * Uses the same image and text as the empty view added in buildViews.
     */
    override fun setEmptyView() {
        addEmptyView(
            R.mipmap.no_chat_bg,
            "能把你的通知、祝福等消息，分别\n发送给各个接收的好友们"
        )
    }


    override fun createObserver() {
    }

    override fun refresh() {
    }

}
