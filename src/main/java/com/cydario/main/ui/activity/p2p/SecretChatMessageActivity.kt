/*
 * Shows a secret one-to-one chat screen built on BaseMessageActivity and a MessageViewModel.
 * start() packs the chat parameters into an Intent. initDataBind() loads the "account" extra into
 * the view model as the chat id and marks the chat secret. onViewCreated() sets the secret timer
 * and loads the peer user off the main thread, while createObserver() keeps that user current from
 * a flow. On destroy it posts a clear-unread event and unregisters from MsgManager's peer-to-peer
 * observers.
 */
package com.cydario.main.ui.activity.p2p

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Parcelable
import android.view.WindowManager

import com.velretia.socket.xmpp.MsgManager
import com.velretia.socket.xmpp.UserManager
import com.jeremyliao.liveeventbus.LiveEventBus
import com.cydario.baselib.other.runInLifeCycle
import com.cydario.baselib.other.runInLifeCycleIO
import com.cydario.commonlib.helper.ext.getSecretChatTime
import com.cydario.main.R
import com.cydario.main.databinding.ActivitySecretChatMseeageBinding
import com.cydario.main.ui.activity.BaseMessageActivity
import com.cydario.main.ui.fragment.MessageFragment
import com.cydario.main.ui.viewmodel.chat.MessageViewModel

import java.io.Serializable

import kotlinx.coroutines.flow.collectLatest

import handler.mainHandler

class SecretChatMessageActivity :
    BaseMessageActivity<ActivitySecretChatMseeageBinding, MessageViewModel>() {

    override fun onCreate(savedInstanceState: Bundle?) {
        // FLAG_SECURE is set before super.onCreate() so the window is already secure before any
        // content is drawn; Android then blocks screenshots and display on non-secure screens.
        window.setFlags(
            WindowManager.LayoutParams.FLAG_SECURE,
            WindowManager.LayoutParams.FLAG_SECURE
        )
        super.onCreate(savedInstanceState)
    }

    override fun fragment(): MessageFragment {
        // The first call creates the fragment and, as a side effect, points the view model's
        // containerId at the snapshot container; later calls return the existing instance.
        return if (messageFragment == null) {
            MessageFragment().also { mViewModel.containerId = R.id.container_snapshot }
        } else {
            messageFragment!!
        }
    }

    override fun getLayoutId(): Int = R.layout.activity_secret_chat_mseeage

    override fun viewBinding(): ActivitySecretChatMseeageBinding =
        ActivitySecretChatMseeageBinding.inflate(layoutInflater)

    override fun initDataBind() {
        // A missing extra makes getStringExtra return null, and toString() turns that into the
        // text "null", so the chat id is never null. Both values are set before the base call
        // runs.
        mViewModel.setChatId(intent.getStringExtra("account").toString())
        mViewModel.container.isSecretChat = true
        super.initDataBind()
    }

    /**
     * A zero delay sends plain posts through the same delayed path as timed ones.
     */
    override fun post(r: Runnable): Boolean {
        return postDelayed(r, 0)
    }

    override fun postAtTime(r: Runnable, uptimeMillis: Long): Boolean {
        // The activity is passed as the token, so every callback queued this way can be removed
        // from the shared mainHandler by that token.
        return mainHandler.postAtTime(r, this, uptimeMillis)
    }

    override fun getHandler(): Handler = mainHandler


    override fun onViewCreated(savedInstanceState: Bundle?) {
        super.onViewCreated(savedInstanceState)
        mViewModel.container.secretSecond = getSecretChatTime()
        // The database lookup runs on the IO dispatcher inside the lifecycle scope and writes the
        // result straight into the container.
        runInLifeCycleIO {
            mViewModel.container.user = UserManager.getInstance()
                .getByFriendId(mViewModel.container.account)
        }
        vb.ivTitleRight.setOnClickListener { mViewModel.chatSettingClick(it) }
        vb.llTitleBackLayout.setOnClickListener { mViewModel.backClick(it) }
    }

    override fun createObserver() {
        runInLifeCycle {
            // collectLatest drops work for an older emission when a newer one arrives. Null
            // records are ignored, and a record whose whetherFriends is not 1 is skipped, so
            // container.user keeps its earlier value.
            UserManager.getInstance().getByFriendIdFlow(mViewModel.container.account)
                .collectLatest {
                    it?.let {
                        if (it.whetherFriends != 1){
                            return@collectLatest
                        }
                        mViewModel.container.user = it
                    }
                }
        }
    }

    override fun onDestroy() {
        // An empty string is posted, so observers of this key get only a signal with no data.
        LiveEventBus.get<Any>("UPDATE_SECRET_CLEAR_UNREAD_MSG").post("")
        // Unregistering before super.onDestroy() stops message callbacks from reaching an activity
        // that is being torn down.
        MsgManager.getInstance().removeObserverP2P(this)
        super.onDestroy()
    }


    /**
     * Left empty, so this screen applies no skin title.
     */
    override fun setSkinTitle() {}

    companion object{
        fun start(
            context: Context, account: String, nickName: String,
            isFromNearby: Boolean = false,
            searchUUid: String? = null) {
            val intent = Intent(context, SecretChatMessageActivity::class.java)
            // Each extra is a key and value pair, and its value's runtime type picks the putExtra
            // overload below. For example, start(ctx, "a", "b") stores two Strings and
            // isFromNearby=false as a Boolean. The null searchUUid matches no branch and is never
            // stored.
            val list = ArrayList<Pair<String, Any?>>()
            list += "account" to account
            list += "nick_name" to nickName
            list += "isFromNearby" to isFromNearby
            list += "searchUUid" to searchUUid
            list.forEach {
                // The first matching branch wins, so a String uses the String overload rather than
                // the CharSequence one, and a value that is both Serializable and Parcelable is
                // stored as Serializable.
                when (val second = it.second) {
                    is Int -> {
                        intent.putExtra(it.first, second)
                    }

                    is Byte -> {
                        intent.putExtra(it.first, second)
                    }

                    is Char -> {
                        intent.putExtra(it.first, second)
                    }

                    is Short -> {
                        intent.putExtra(it.first, second)
                    }

                    is Boolean -> {
                        intent.putExtra(it.first, second)
                    }

                    is Long -> {
                        intent.putExtra(it.first, second)
                    }

                    is Float -> {
                        intent.putExtra(it.first, second)
                    }

                    is Double -> {
                        intent.putExtra(it.first, second)
                    }

                    is String -> {
                        intent.putExtra(it.first, second)
                    }

                    is CharSequence -> {
                        intent.putExtra(it.first, second)
                    }

                    is Serializable -> {
                        intent.putExtra(it.first, second)
                    }

                    is Parcelable -> {
                        intent.putExtra(it.first, second)
                    }

                    is Array<*> -> {
                        intent.putExtra(it.first, second as Serializable)
                    }

                    is ArrayList<*> -> {
                        intent.putExtra(it.first, second as Serializable)
                    }

                    is BooleanArray -> {
                        intent.putExtra(it.first, second)
                    }

                    is ByteArray -> {
                        intent.putExtra(it.first, second)
                    }

                    is ShortArray -> {
                        intent.putExtra(it.first, second)
                    }

                    is CharArray -> {
                        intent.putExtra(it.first, second)
                    }

                    is IntArray -> {
                        intent.putExtra(it.first, second)
                    }

                    is LongArray -> {
                        intent.putExtra(it.first, second)
                    }

                    is FloatArray -> {
                        intent.putExtra(it.first, second)
                    }

                    is DoubleArray -> {
                        intent.putExtra(it.first, second)
                    }

                    is Bundle -> {
                        intent.putExtra(it.first, second)
                    }

                    is Intent -> {
                        intent.putExtra(it.first, second as Parcelable)
                    }
                }
            }
            context.startActivity(intent)
        }
    }


}
