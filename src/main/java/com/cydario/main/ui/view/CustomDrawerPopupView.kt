/*
 * Side drawer that shows the logged-in user's avatar, nickname, account, labels and signature. It
 * also has entries that route to the mine pages and a logout confirmation. initPopupContent runs
 * the base setup, fills the views from the user captured at construction, then attaches the click
 * handlers. The lazy view fields resolve on first use, so initViews is their first reader.
 */
package com.cydario.main.ui.view

import android.content.Context
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import com.velretia.socket.model.UserLogin
import com.lxj.xpopup.core.DrawerPopupView
import com.cydario.baselib.other.isEmptyBase
import com.cydario.commonlib.config.router.startLogin
import com.cydario.commonlib.helper.ext.loginUserInfo
import com.cydario.commonlib.uikit.view.HeadImageView
import com.cydario.commonlib.widget.dialog.ICustomDialog
import com.cydario.commonlib.widget.dialog.showMessageDialog
import com.cydario.commonlib.widget.label.LabelsView
import com.cydario.main.R
import com.cydario.main.ui.viewmodel.RouteNavigator

class CustomDrawerPopupView(context:Context):DrawerPopupView(context) {
    val ivAvatar:HeadImageView by lazy { findViewById<HeadImageView>(R.id.ivAvatar) }
    val tvNickname:TextView by lazy { findViewById<TextView>(R.id.tv_nickname) }
    val tvAccount: TextView by lazy { findViewById<TextView>(R.id.tv_account) }
    val mLabelsView: LabelsView by lazy { findViewById<LabelsView>(R.id.mLabelsView) }
    val tvInfo:TextView by lazy { findViewById<TextView>(R.id.tv_info) }
    /**
     * Read once when the drawer is constructed; nothing here reassigns it, so a later profile
     * change is not reflected by this instance.
     */
    private var user: UserLogin? = loginUserInfo()
    override fun getImplLayoutId(): Int {
        return  R.layout.pop_main_center_layout
    }

    override fun initPopupContent() {
        super.initPopupContent()
        initViews()
        findViewById<RelativeLayout>(R.id.userInfoLayout).setOnClickListener { RouteNavigator.navigate("/mine/UserInfo") }
        findViewById<ImageView>(R.id.ivQr).setOnClickListener { RouteNavigator.navigate("/mine/Qr") }
        findViewById<TextView>(R.id.tvColltion).setOnClickListener { RouteNavigator.navigate("/mine/Collect") }
        findViewById<TextView>(R.id.tvSetting).setOnClickListener { RouteNavigator.navigate("/mine/Setting") }
        findViewById<TextView>(R.id.tvAbout).setOnClickListener { RouteNavigator.navigate("/mine/About") }
        findViewById<TextView>(R.id.tvHelper).setOnClickListener { RouteNavigator.navigate("/mine/Helper") }
        findViewById<TextView>(R.id.tvLogout).setOnClickListener {
            context.showMessageDialog("您确定退出登录吗？",object :ICustomDialog{
                override fun confirm() {
                    // Only confirm calls startLogin; the cancel branch does nothing.
                    startLogin()
                }

                override fun cancel() {

                }

            })
        }
    }
    private fun initViews() {
        ivAvatar.loadAvatar(
            user?.portrait,
            user?.id
        )
        tvNickname.text = user?.nick
        tvAccount.text = "ID:${user?.account}"
        if (user?.label.isEmptyBase()) {
            mLabelsView.setLabels(ArrayList<String>())
        } else {
            // Labels come from one comma-separated string, so "music,travel" gives two labels;
            // when isEmptyBase reports it empty, an empty list is set instead.
            mLabelsView.setLabels(user?.label?.split(","))
        }
        // Falls back to the placeholder "说点什么吧!" when isEmptyBase reports the signature empty,
        // otherwise shows the signature itself.
        if(user?.autograph.isEmptyBase()){
            tvInfo.text = "说点什么吧!"
        }else user?.autograph.apply {  tvInfo.text=this  }
    }
}
