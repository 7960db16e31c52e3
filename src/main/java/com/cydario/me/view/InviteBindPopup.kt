/*
 * Bottom popup that either shows who invited the current user or lets the user enter an account,
 * look it up and bind it as their inviter. In view mode, onCreate fetches the inviter right away
 * and the OK button only closes the popup. In input mode, isNext drives a two-click flow on the OK
 * button. The first click queries the typed text through lookBind, whose success callback swaps
 * the input section for the user-info section. The second click passes the text to the view
 * model's bindingInvited and closes the popup.
 */
package com.cydario.me.view

import android.content.Context
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import app.common.CommonUtils2
import com.velretia.socket.http.RequestCallback
import com.velretia.socket.xmpp.db.model.User
import com.lxj.xpopup.core.BottomPopupView
import com.cydario.baselib.other.isEmptyBase
import com.cydario.commonlib.helper.ext.gone
import com.cydario.commonlib.helper.ext.visible
import com.cydario.commonlib.helper.logger.toast
import com.cydario.commonlib.helper.sys.AppUtils
import com.cydario.commonlib.uikit.http.NIMClient
import com.cydario.commonlib.uikit.view.HeadImageView
import com.cydario.commonlib.widget.ClearEditText
import com.cydario.me.R
import com.cydario.me.ui.viewmodule.InviteViewModel

class InviteBindPopup(context: Context, val whetherBinding: Boolean, val mViewModel: InviteViewModel) :
    BottomPopupView(context) {

    private val inputLayout: LinearLayout by lazy {
        findViewById<LinearLayout>(R.id.inputLayout)
    }
    private val infoLayout: LinearLayout by lazy {
        findViewById<LinearLayout>(R.id.infoLayout)
    }
    private val tvOk: TextView by lazy {
        findViewById<TextView>(R.id.tvOk)
    }
    /**
     * Set to true as soon as the first lookup request is sent, not when it returns. onSuccess
     * checks it to decide whether to relabel the OK button and swap the layouts.
     */
    private var isNext = false
    override fun getImplLayoutId(): Int {
        return R.layout.pop_invite_bing_layout
    }

    override fun onCreate() {
        super.onCreate()
        val editText: ClearEditText = findViewById<ClearEditText>(R.id.etInput)
        val tvCancel: TextView = findViewById<TextView>(R.id.tvCancel)
        val tvTitle: TextView = findViewById<TextView>(R.id.tvTitle)

        if(whetherBinding){
            infoLayout.visible()
            inputLayout.gone()
            tvOk.text = "确定"
            tvTitle.text = "查看邀请者"
            tvCancel.gone()
            // No account is passed here. The request relies on whetherBinding being true to fetch
            // the existing inviter, and since isNext is still false, onSuccess only fills the info
            // fields that are already visible.
            lookBind(HashMap<String,String>())


        }else{
            inputLayout.visible()
            infoLayout.gone()
        }

        //确定
        tvOk.setOnClickListener {
           if(whetherBinding){
                dismiss()
            }else{
                // First click looks up the entered account, second click binds it
                if(!isNext){
                    val content = editText.text.toString()
                    if(content.isEmptyBase()){
                        context.toast("请填写绑定者海鸥号或手机号")
                        return@setOnClickListener
                    }

                    // This cast requires the popup's context to be an AppCompatActivity; any other
                    // context throws a ClassCastException here.
                    AppUtils.hideInputMethod2(context as AppCompatActivity,editText)
                    val params: HashMap<String, String> =
                        hashMapOf("account" to content)

                    lookBind(params)
                    isNext = true
                }
                else{

                    // This binds whatever text the field holds at the second click; the value
                    // returned by the lookup is not reused.
                    val content = editText.text.toString()
                    mViewModel.bindingInvited(content)
                    dismiss()

                }
            }
        }
        //取消
        tvCancel.setOnClickListener {
            dismiss()
        }
    }

    /**
     * The mode flag and params are handed to NIMClient.lookInvitation. Failures show the server
     * message as a toast, and success fills the avatar, nickname and account views.
     */
    private fun lookBind(params: HashMap<String, String>) {
        val ivAvatar: HeadImageView = findViewById<HeadImageView>(R.id.ivAvatar)
        val tvUserName: TextView = findViewById<TextView>(R.id.tvUserName)
        val tvAccount: TextView = findViewById<TextView>(R.id.tvAccount)

        NIMClient.lookInvitation(whetherBinding,params, object : RequestCallback<User> {


            override fun onFailed(error: Int, msg: String) {
                context.toast(msg)
            }

            override fun onSuccess(model: User) {
                // This branch runs only in input mode after the first click, moving the user from
                // entering an account to confirming the binding.
                if(isNext){
                    tvOk.text = "立即绑定"
                    infoLayout.visible()
                    inputLayout.gone()
                }
                ivAvatar.loadPortrait(model.portrait, model.id, model.pendantUrl)
                tvUserName.text = model.nickName
                // The fixed label is joined with the account and written into tvAccount.
                CommonUtils2.setConcatenatedText(
                    "海鸥号：",
                    model.account,
                    tvAccount
                )

            }
        })


    }
}
