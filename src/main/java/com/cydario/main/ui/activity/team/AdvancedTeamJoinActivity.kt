/*
 * Shows a group's profile and lets the user either open its chat or ask to join it. Callers launch
 * it through start with an account id and a source value. onViewCreated copies the account into
 * the view model's sessionId and requests the team info. createObserver then reacts to uiState:
 * team info JSON becomes a TeamModel, which buildView renders and TeamDao stores, while join
 * results either open the chat or show a toast.
 */
package com.cydario.main.ui.activity.team

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import android.widget.TextView
import androidx.lifecycle.Observer
import com.google.gson.Gson
import com.cydario.baselib.base.activity.BaseActivity
import com.cydario.baselib.help.ToolBarOptions
import com.cydario.baselib.other.isEmptyBase
import com.cydario.commonlib.helper.ext.setOnClickDelayedListener
import com.cydario.commonlib.helper.logger.toast
import com.cydario.commonlib.uikit.view.HeadImageView
import com.cydario.commonlib.widget.label.LabelsView
import com.cydario.main.R
import com.cydario.commonlib.config.router.startChat
import com.cydario.main.ui.viewmodel.chat.MessageViewModel
import com.orhanobut.logger.Logger
import socket.db.dao.TeamDao
import socket.db.model.TeamModel
import java.io.Serializable
import java.util.ArrayList

class AdvancedTeamJoinActivity : BaseActivity<MessageViewModel>() {

    companion object {
        /**
         * source defaults to 0, the same fallback that the lazy source field uses when it reads
         * the extra back.
         */
        fun start(context: Context, userId: String, source: Int = 0) {
            val params: MutableList<Pair<String, Any>> = mutableListOf<Pair<String, Any>>().apply {
                add("account" to userId)
                add("source" to source)
            }
            val intent = Intent(context, AdvancedTeamJoinActivity::class.java)
            // Put each pair into the intent according to its value type
            params.forEach {
                // String is tested before CharSequence and Serializable, so it reaches the String
                // overload of putExtra. With the two pairs built above, only the Int and String
                // branches are hit. A value that matches no branch is dropped without an error.
                when (val value = it.second) {
                    is Int -> intent.putExtra(it.first, value)
                    is Byte -> intent.putExtra(it.first, value)
                    is Char -> intent.putExtra(it.first, value)
                    is Short -> intent.putExtra(it.first, value)
                    is Boolean -> intent.putExtra(it.first, value)
                    is Long -> intent.putExtra(it.first, value)
                    is Float -> intent.putExtra(it.first, value)
                    is Double -> intent.putExtra(it.first, value)
                    is String -> intent.putExtra(it.first, value)
                    is CharSequence -> intent.putExtra(it.first, value)
                    is java.io.Serializable -> intent.putExtra(it.first, value)
                    is Parcelable -> intent.putExtra(it.first, value)
                    is Array<*> -> intent.putExtra(it.first, value as Serializable)
                    is ArrayList<*> -> intent.putExtra(it.first, value as Serializable)
                    is BooleanArray -> intent.putExtra(it.first, value)
                    is ByteArray -> intent.putExtra(it.first, value)
                    is ShortArray -> intent.putExtra(it.first, value)
                    is CharArray -> intent.putExtra(it.first, value)
                    is IntArray -> intent.putExtra(it.first, value)
                    is LongArray -> intent.putExtra(it.first, value)
                    is FloatArray -> intent.putExtra(it.first, value)
                    is DoubleArray -> intent.putExtra(it.first, value)
                    is Bundle -> intent.putExtra(it.first, value)
                    is Intent -> intent.putExtra(it.first, value as Parcelable)
                }
            }
            context.startActivity(intent)
        }
    }

    /**
     * Being lazy, the extra is read on first use, which comes from the join button's click
     * handler, after the activity already holds its intent.
     */
    private val source: Int by lazy { intent.getIntExtra("source", 0) }

    /**
     * A null model leaves every view as the layout defines it.
     */
    private fun buildView(mModel: TeamModel?) {
        if (null != mModel) {
            if(mModel.introduce.isEmptyBase()){
                findViewById<TextView>(R.id.tvInfo)!!.text = getString(R.string.group_info_hint)
            }else{
                findViewById<TextView>(R.id.tvInfo)!!.text = mModel.introduce
            }

            // Any role other than -1 turns the button into a chat shortcut for this group. For -1
            // the layout's label stays, and a click sends a join request tagged with source.
            if (mModel.role != -1){
                findViewById<TextView>(R.id.tvApply)!!.text = "发消息"
                findViewById<TextView>(R.id.tvApply)!!.setOnClickDelayedListener {
                    startChat(true, mModel.id, name = mModel.name)
                }
            }else{
                findViewById<TextView>(R.id.tvApply)!!.setOnClickDelayedListener {
                    mViewModel.addGroup(source)
                }
            }

            findViewById<TextView>(R.id.tv_name)!!.text = mModel.name
            findViewById<TextView>(R.id.tvId)!!.text = "ID:" + mModel.groupNo
            findViewById<HeadImageView>(R.id.iv_avatar)!!.loadHead(mModel.cover, null)
            // Labels are comma separated, so "a,b" shows two labels. An empty value skips the call
            // and leaves the LabelsView unchanged.
            if (!mModel.label.isEmptyBase()){
                findViewById<LabelsView>(R.id.mLabelsView)!!.setLabels(mModel.label.split(","))
            }
        }
    }

    override fun createObserver() {
        mViewModel.uiState.observe(this, Observer { model ->
            if (model.showProgress) {
                showLoading()
            }
            // Each field of the state is checked on its own, so one emission can trigger several
            // of these branches.
            model.getTeamInfo?.let {
                dismissLoading()
                var mModel = Gson().fromJson(it["group"].asJsonObject, TeamModel::class.java)
                // role comes from the outer object, not from "group". When it is absent, the role
                // Gson parsed into the model is kept.
                if(it.has("role")){
                    mModel.role = it["role"].asInt
                }
                buildView(mModel)
                // The model is stored only after the views are built, and it carries the role
                // taken from the outer object.
                TeamDao.getInstance().saveTeamMode(mModel)
            }
            model.addGroup?.let {
                dismissLoading()
                // A status of 1 opens the chat at once, using the sessionId set in onViewCreated.
                // A missing or other status only toasts the join-applied text.
                if(it.has("status") && it["status"].asInt == 1){
                    startChat(true, mViewModel.sessionId.toString())
                }else{
                    toast(getString(R.string.join_team_apply_succ))
                }
            }
            model.showError?.let {
                dismissLoading()
                Logger.d(it)
                toast(it)
            }
            // Unlike showError, this case also closes the screen, since there is no group info to
            // show.
            model.showInfoError?.let {
                dismissLoading()
                Logger.d(it)
                toast(it)
                finish()
            }
        })
    }

    override fun getLayoutId(): Int = R.layout.activity_team_join

    override fun onViewCreated(savedInstanceState: Bundle?) {
        setToolBar(ToolBarOptions().apply {
            titleString =  getString(R.string.team_info_title2) 
        })
        // sessionId must be set before getTeamInfo runs, and the join result also reads it later
        // to open the chat.
        mViewModel.sessionId = intent.getStringExtra("account").toString()
        mViewModel.getTeamInfo()
    }
}
