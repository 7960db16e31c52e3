/*
 * Shows a mass-message screen that reuses the shared message UI of BaseMessageActivity, with a
 * MessageFragment. The companion object's static fields carry the mass message id, count and
 * names: start writes them, and onViewCreated copies them into the view model's container and the
 * header views. Tapping the names loads recipients from MassUserRepo in the background, caches
 * them in listUser and opens MassUserDialogg on the main thread. The view model's uiState drives
 * the loading indicator and finishes the screen. onDestroy clears the static id and names unless
 * the activity is being recreated for a configuration change.
 */
package com.cydario.main.ui.activity.mass

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Parcelable

import com.velretia.socket.xmpp.db.model.MassUser
import com.velretia.socket.xmpp.db.repo.MassUserRepo
import com.lxj.xpopup.core.PopupInfo
import com.cydario.baselib.R
import com.cydario.baselib.base.constant.SessionTypeEnum
import com.cydario.baselib.other.runInLifeCycleIO
import com.cydario.baselib.other.setStatusColor
import com.cydario.commonlib.helper.logger.LogUtilBase
import com.cydario.main.R as MainR
import com.cydario.main.databinding.ActivityMassMseeageBinding
import com.cydario.main.ui.activity.BaseMessageActivity
import com.cydario.main.ui.fragment.MessageFragment
import com.cydario.main.ui.viewmodel.chat.MessageViewModel
import com.cydario.main.widget.MassUserDialogg

import app.common2.HandlerPoster

import java.io.Serializable

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class MassMessageActivity : BaseMessageActivity<ActivityMassMseeageBinding, MessageViewModel>() {

    /**
     * Recipient cache filled by the names click handler; it stays empty if the query throws or
     * returns nothing, so the next tap queries again.
     */
    private val listUser = arrayListOf<MassUser>()

    private fun setTitles() {
        vb.tvTitleName.text = getString(MainR.string.mass)
    }

    override fun fragment(): MessageFragment {
        val fragment = MessageFragment()
        // Stores the layout container id on the shared view model as a side effect of building the
        // fragment, which itself gets no arguments.
        mViewModel.containerId = MainR.id.container_snapshot
        return fragment
    }

    override fun setStatus() {
        //状态栏颜色
        setStatusColor(R.color.white, true, 0.2f)
    }

    override fun createObserver() {
        // Both flags are checked on every state; if one state has both true, loading is shown,
        // then dismissed, and the activity finishes.
        mViewModel.uiState.observe(this) {
            if (it.showProgress) {
                showLoading()
            }
            if (it.hideProgress) {
                dismissLoading()
                finish()
            }
        }
    }

    override fun initDataBind() {
        // Runs before the base implementation so the chat id and P2P type are already on the view
        // model when it binds.
        mViewModel.setChatId("team_1001", SessionTypeEnum.P2P)
        super.initDataBind()
    }

    override fun onViewCreated(savedInstanceState: Bundle?) {
        super.onViewCreated(savedInstanceState)
        setTitles()

        //群发相关id
        mViewModel.container.massMsgId = massMsgId
        mViewModel.container.massCount = massCount
        mViewModel.container.massNames = massNames

        // The count is formatted into the selected_friend_max string, e.g. a count of 3 fills its
        // placeholder with 3.
        vb.tvCount.text = getString(MainR.string.selected_friend_max, massCount)
        vb.tvUserName.text = massNames

        vb.tvUserName.setOnClickListener {
            //显示所有收发人
            if (listUser.isEmpty()) {
                showLoading()
                // The query runs off the main thread, and the dialog step switches back to
                // Dispatchers.Main because views and the popup must be touched there.
                runInLifeCycleIO {
                    try {
                        listUser.addAll(MassUserRepo.queryAllUser(massMsgId ?: ""))
                    } catch (e: Exception) {
                        // A failed query is only logged; the dialog still opens with whatever
                        // listUser holds, possibly nothing.
                        LogUtilBase.w(e)
                    }
                    withContext(Dispatchers.Main) {
                        dismissLoading()
                        showUserDialog()
                    }
                }
            } else {
                // Reuses the cached list without querying again, so later repository changes are
                // not shown.
                showUserDialog()
            }
        }
        vb.llTitleBackLayout.setOnClickListener {
            mViewModel.backClick(it)
        }


    }

    override fun getHandler(): Handler {
        return HandlerPoster.mainHandler
    }

    /**
     * Delegates to postDelayed with zero delay; only postAtTime is redirected to the shared main
     * handler here.
     */
    override fun post(action: Runnable): Boolean {
        return postDelayed(action, 0)
    }

    override fun postAtTime(action: Runnable, uptimeMillis: Long): Boolean {
        // Passes this activity as the token, so callbacks posted this way can be removed from the
        // shared handler by that token.
        return HandlerPoster.mainHandler
            .postAtTime(action, this, uptimeMillis)
    }

    private fun showUserDialog() {
        val popupInfo = PopupInfo()
        popupInfo.c = true
        popupInfo.d = false
        popupInfo.e = null
        popupInfo.f = null
        popupInfo.g = null
        popupInfo.k = false
        popupInfo.l = true
        popupInfo.m = null
        popupInfo.n = true
        popupInfo.q = true
        popupInfo.r = true
        popupInfo.s = true
        popupInfo.t = false
        popupInfo.u = false
        popupInfo.v = false
        popupInfo.w = -1
        popupInfo.x = false
        popupInfo.b = true
        popupInfo.a = true
        val view =
            MassUserDialogg(this, listUser)
        // The configured info is attached before show so the popup uses these settings.
        view.popupInfo = popupInfo
        view.show()
    }

    override fun viewBinding(): ActivityMassMseeageBinding {
        return ActivityMassMseeageBinding.inflate(layoutInflater)
    }

    override fun onDestroy() {
        // massCount is not reset here; the next start call overwrites it.
        if (!isChangingConfigurations) {
            massMsgId = null
            massNames = null
        }
        super.onDestroy()
    }

    companion object {

        /**
         * Process-wide values, so a second start call replaces them for any instance that reads
         * them later.
         */
        var massMsgId: String? = null
        var massCount: Int = 0
        var massNames: String? = null


        fun start(context: Context, id: String, count: Int, names: String) {

            // Set before startActivity so they are in place when the new activity reaches
            // onViewCreated.
            massMsgId = id
            massCount = count
            massNames = names

            val pairs = arrayOf<Pair<String, Any>>()

            val bundle = arrayListOf<Pair<String?, Any?>>()
            bundle.addAll(pairs)
            context.startActivity(
                Intent(
                    context,
                    MassMessageActivity::class.java
                ).apply {
                    bundle.forEach {
                        // The first matching type wins, e.g. a String uses the String overload
                        // rather than CharSequence; null values fall through to else and are not
                        // added.
                        when (val value = it.second) {
                            is Int -> putExtra(it.first, value as Int)
                            is Byte -> putExtra(it.first, value)
                            is Char -> putExtra(it.first, value as Char)
                            is Short -> putExtra(it.first, value as Short)
                            is Boolean -> putExtra(it.first, value as Boolean)
                            is Long -> putExtra(it.first, value as Long)
                            is Float -> putExtra(it.first, value as Float)
                            is Double -> putExtra(it.first, value as Double)
                            is String -> putExtra(it.first, value as String?)
                            is CharSequence -> putExtra(it.first, value as CharSequence?)
                            is Serializable -> putExtra(it.first, value as Serializable?)
                            is Parcelable -> putExtra(it.first, value as Parcelable?)
                            is Array<*> -> putExtra(it.first, value as Serializable)
                            is ArrayList<*> -> putExtra(it.first, value as Serializable)
                            is BooleanArray -> putExtra(it.first, value)
                            is ByteArray -> putExtra(it.first, value)
                            is ShortArray -> putExtra(it.first, value)
                            is CharArray -> putExtra(it.first, value)
                            is IntArray -> putExtra(it.first, value)
                            is LongArray -> putExtra(it.first, value)
                            is FloatArray -> putExtra(it.first, value)
                            is DoubleArray -> putExtra(it.first, value)
                            is Bundle -> putExtra(it.first, value as Bundle?)
                            is Intent -> putExtra(it.first, value as Parcelable)
                            else -> Unit
                        }
                    }
                }
            )

        }
    }
}
