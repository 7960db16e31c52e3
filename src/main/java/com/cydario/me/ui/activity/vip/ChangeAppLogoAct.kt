/*
 * Shows a three-column grid of alternative app icons and lets the user pick one. Accounts that
 * pass isSVipBlack have the choice saved through the view model and then applied to the launcher
 * icon. The activity field index holds the selection: it starts from the saved user setting, item
 * clicks change it, and the adapter reads it to draw the highlight border. The confirm button does
 * one of three things: it sends other users to the VIP route, closes the screen when the saved
 * icon is chosen again, or sends a modify request. That request's result comes back through
 * uiState into handleUiState, which switches the icon only on success.
 */
package com.cydario.me.ui.activity.vip

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.view.View
import android.widget.FrameLayout
import androidx.recyclerview.widget.GridLayoutManager
import app.common2.HandlerPoster
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.cydario.commonlib.helper.dip2px
import com.cydario.commonlib.business.activity.BaseTitleActivity
import com.cydario.commonlib.helper.getKtxColor
import com.cydario.commonlib.helper.getKtxDrawable
import com.cydario.commonlib.helper.getKtxStringArray
import com.cydario.commonlib.helper.ext.changeAppLogo
import com.cydario.commonlib.helper.ext.getLogoIndex
import com.cydario.commonlib.helper.ext.isSVipBlack
import com.cydario.commonlib.helper.ext.loginUserInfo
import com.cydario.commonlib.helper.ext.setKtxVisible
import com.cydario.commonlib.helper.ext.setOnClickDelayedListener
import com.cydario.commonlib.helper.logger.toast
import com.cydario.commonlib.helper.webview.BaseWebKitActivity
import com.cydario.commonlib.widget.GridItemDecoration
import com.cydario.commonlib.widget.dialog.ICustomDialog
import com.cydario.commonlib.widget.dialog.showMessageDialog
import com.cydario.main.ui.viewmodel.RouteNavigator
import com.cydario.me.R
import com.cydario.me.databinding.ActivityChangeAppLogoBinding
import com.cydario.me.ui.viewmodule.PrivacySetViewModel

class ChangeAppLogoAct : BaseTitleActivity<ActivityChangeAppLogoBinding,PrivacySetViewModel>() {
    /**
     * Selected icon number, 1-based, so icon 1 is adapter position 0.
     */
    private var index = 1
    override fun onViewCreated(savedInstanceState: Bundle?) {
        setTitle(getString(R.string.change_app_logo))
        setRightActionBar(label = getString(com.cydario.commonlib.R.string.illustrate))
        vt.mRecyclerView.layoutManager = GridLayoutManager(this,3)
        vt.mRecyclerView.addItemDecoration(GridItemDecoration(8f.dip2px(), 8f.dip2px(), getKtxColor(com.cydario.baselib.R.color.transparent),true))
        val user = mViewModel.user
        // A missing user or setting falls back to icon 1.
        index = user?.setting?.icon?:1
        vt.mRecyclerView.adapter = object : com.chad.library.adapter.base.BaseQuickAdapter<String,BaseViewHolder>(R.layout.item_app_logo_layout, getKtxStringArray(R.array.change_app_logo_arr).toMutableList()){
            override fun convert(holder: BaseViewHolder, item: String) {
                val iconLayout = holder.getView<FrameLayout>(R.id.iconLayout)
                // Position 0 uses the default logo. Other positions look up a drawable by name
                // with the suffix position+1, so position 2 loads logo_b_3.
                if (holder.layoutPosition==0) holder.setImageResource(R.id.ivLogo, com.cydario.commonlib.R.mipmap.logo)
                else holder.setImageResource(R.id.ivLogo,getKtxDrawable("logo_b_${holder.layoutPosition+1}"))
                val tvUse = holder.getView<View>(R.id.tvUse)
                val icon = mViewModel.user?.setting?.icon?:1
                // The in-use marker compares against the saved icon, not the selection. It keeps
                // marking the current icon while the border follows the user's pick.
                tvUse.setKtxVisible(icon==holder.layoutPosition+1)
                if (holder.layoutPosition==index-1) iconLayout.setBackgroundResource(R.drawable.me_boder_drawable_6)else
                    iconLayout.setBackgroundResource(com.cydario.commonlib.R.drawable.common_grad_bg_drawable_6)
                holder.setText(R.id.tvName,item)
                // icon indices are 1-based, adapter positions 0-based
                holder.itemView.setOnClickListener {
                    this@ChangeAppLogoAct.index = holder.layoutPosition + 1
                    // A full rebind is needed so the old cell loses its border, since every cell
                    // re-reads index when it is bound.
                    notifyDataSetChanged()
                }
            }
        }

        vt.tvUse.setOnClickDelayedListener {
            // Users who fail the check only see a dialog whose confirm button opens the VIP route.
            // Nothing is saved for them.
            if (!isSVipBlack()){
                this@ChangeAppLogoAct.showMessageDialog(getString(R.string.change_app_logo4), getString(com.cydario.commonlib.R.string.go_activate), true, object : ICustomDialog{
                    override fun cancel() {
                    }

                    override fun confirm() {
                        RouteNavigator.navigate("/mine/Vip")
                    }

                })
            }else{
                // Picking the icon already saved just closes the screen without a request. This
                // check reads loginUserInfo rather than mViewModel.user.
                if (index==(loginUserInfo()?.setting?.icon?:1)){
                    finish()
                }else mViewModel.modifyPrivacySetting(hashMapOf("icon" to index.toString()))
            }
        }
    }

    private fun handleUiState(it: PrivacySetViewModel.UserUiModel) {
        if (it.showProgress) showLoading()
        // The local icon change happens only after the modify request reports success, so a failed
        // save leaves the launcher icon unchanged.
        if (it.modifyPrivacySetting){
            dismissLoading()
            toast("设置成功")
            setAppLogo()
        }
        // An error message closes the loading state and is shown as a toast.
        it.showError?.let {
            dismissLoading()
            toast(it)
        }
    }

    private fun setAppLogo() {
        // Passes the logo index returned by getLogoIndex along with the newly selected index.
        changeAppLogo(getLogoIndex(),index)
    }

    override fun createObserver() {
        // Every uiState emission, including progress and errors, is sent to handleUiState while
        // this activity is active.
        mViewModel.uiState.observe(this) { handleUiState(it) }
    }

    override fun onRightClickListener(view: View) {
        //图标说明
        startActivity(Intent(this,BaseWebKitActivity::class.java).putExtra("type", "iconExplain"))
    }

    override fun getHandler(): Handler {
        return HandlerPoster.mainHandler
    }

    /**
     * post delegates to postDelayed with zero delay rather than posting directly.
     */
    override fun post(runnable: Runnable): Boolean {
        return postDelayed(runnable, 0L)
    }

    override fun postAtTime(runnable: Runnable, uptimeMillis: Long): Boolean {
        // Passing this activity as the token lets callbacks posted here be removed as a group by
        // token on the shared main handler.
        return HandlerPoster.mainHandler.postAtTime(runnable, this, uptimeMillis)
    }

    // inflates the content layout into the title layout's container
    override fun viewBindingContent(): ActivityChangeAppLogoBinding {
        return ActivityChangeAppLogoBinding.inflate(layoutInflater, vb.container, true)
    }
}
