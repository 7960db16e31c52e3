/*
 * Shows one user's profile detail screen. The start helper puts account, onlineState and source
 * into the intent, and onBindViewModel copies them into the view model, wires the collapsing app
 * bar and asks the view model to load the user. createObserver reacts to the view model's UI state
 * by showing or dismissing loading, rendering a loaded user through buildViews, or toasting an
 * error. Later nickName emissions refresh only the name views, reusing the user that buildViews
 * stored. Runnable posting is routed to a shared main-thread handler.
 */
package com.cydario.main.ui.activity.find

import app.common2.HandlerPoster
import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.view.View
import com.google.android.material.appbar.AppBarLayout
import com.velretia.socket.xmpp.db.model.User
import com.cydario.baselib.other.dp2px
import com.cydario.baselib.other.isEmptyBase
import com.cydario.baselib.other.setStatusTopImmer
import com.cydario.commonlib.business.activity.BaseDbActivity
import com.cydario.commonlib.business.setLevelView
import com.cydario.commonlib.business.setLiangStyle
import com.cydario.commonlib.helper.ext.gone
import com.cydario.commonlib.helper.ext.visible
import com.cydario.commonlib.helper.getKtxColor
import com.cydario.commonlib.helper.logger.toast
import com.cydario.commonlib.tri.loader.loadBroder
import com.cydario.commonlib.uikit.model.SpanVo
import com.cydario.commonlib.uikit.view.setLongClick
import com.cydario.commonlib.widget.AppBarStateChangeListener
import com.cydario.main.R
import com.cydario.main.databinding.ActivityFindDetailBinding
import com.cydario.main.ui.viewmodel.FindDetailViewModel
import com.cydario.baselib.R as BaseR
import com.cydario.commonlib.R as CommonR

class FindDetailActivity : BaseDbActivity<FindDetailViewModel, ActivityFindDetailBinding>() {

    internal fun buildViews(user: User) {
        // Store the user first, because the nickName observer reads mViewModel.user with a
        // non-null assertion when it rebuilds the styled name.
        mViewModel.user = user
        //设置头像
        db.ivAvatar.loadBroder(
            url = user.portrait,
            placeholderImage = CommonR.mipmap.def_user_header,
            isCircular = true,
            borderWidth = dp2px(1)
        )
        // Only whetherFriends == 1 counts as a friend: the no-friend section is hidden and the
        // send button gets white text on the themed background. Any other value shows the
        // add-friend area with dark text on the gradient background.
        if (user.whetherFriends == 1) {
            mViewModel.isShowNoFriend.value = View.GONE
            db.ivSend.setImageResource(R.mipmap.stranger_ico_send)
            db.tvSend.setTextColor(getKtxColor(BaseR.color.white))
            db.llSendMsg.setBackgroundResource(CommonR.drawable.common_them_drawable_22)
        } else {
            //非好友该用户，查看该用户详情可以添加好友
            mViewModel.isShowNoFriend.value = View.VISIBLE
            db.ivSend.setImageResource(R.mipmap.stranger_ico_send2)
            db.tvSend.setTextColor(getKtxColor(CommonR.color.color_333333))
            db.llSendMsg.setBackgroundResource(CommonR.drawable.common_grad_bg_drawable_22)
        }
        // A blank label shows the placeholder text instead of the labels view. Otherwise the text
        // is split on commas, so "music,travel" becomes two labels.
        if (user.label.trim().isEmptyBase()) {
            db.mLabelsView.gone()
            db.tvLableNot.visible()
        } else {
            db.mLabelsView.visible()
            db.tvLableNot.gone()
            db.mLabelsView.setLabels(user.label?.split(","))
        }
        db.tvAccount.setLongClick(user.account)
        mViewModel.account.value = user.account
        if (user.beautifulNumber == 1) {
            db.tvAccount.setTextColor(getKtxColor(CommonR.color.color_liang))
        }
        db.tvName.text = user.showName
        db.tvTitleName.text = user.showName
        db.tvLevel.text = "Lv." + user.grade
        // Here four views, including tvLevel, are passed for the special-number style, while the
        // nickName observer passes only three.
        db.tvIconName.setLiangStyle(SpanVo.obtain(user, false, false), arrayOf(db.tvAccount, db.tvLevel, db.tvName, db.tvTitleName))
        // Only sex == 1 gets the male styling, and every other value, 0 included, falls to the
        // female branch.
        mViewModel.isMan.value = user.sex == 1
        if (user.sex == 1) {//男
            db.tvSex.setBackgroundResource(R.drawable.sex_man_bg)
            db.tvSex.setTextColor(getKtxColor(BaseR.color.color_4f92f7))
            db.tvSex.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.linear_man, 0, 0, 0)
        } else {//女
            db.tvSex.setBackgroundResource(R.drawable.sex_gril_bg)
            db.tvSex.setTextColor(getKtxColor(BaseR.color.color_ed7794))
            db.tvSex.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.linear_woman, 0, 0, 0)
        }
        // onlineState comes from the intent extra and defaults to 0, so only an explicit 2 shows
        // online. A launch through start with its default shows offline.
        if (mViewModel.onlineState == 2) {
            mViewModel.online.value = "·在线"
            db.tvOnline.setTextColor(getKtxColor(R.color.color_60cebb))
        } else {
            mViewModel.online.value = "·离线"
            db.tvOnline.setTextColor(getKtxColor(CommonR.color.color_999999))
        }
        db.mLevelRcv.setLevelView(user.grade)

        // The sex value receives the age as text, for example age 25 becomes "25".
        mViewModel.sex.value = "${user.age}"
        // Province and city are joined with no separator. If the result is blank, for example both
        // are empty, "无" is shown instead.
        mViewModel.address.value = "${user.province}${user.city}"
        if (mViewModel.address.value.isNullOrBlank()) {
            mViewModel.address.value = "无"
        }
        // A null autograph falls back to the not-user-info string resource.
        mViewModel.sign.value = user.autograph ?: getString(CommonR.string.not_user_info)
    }

    /**
     * Left empty because all setup happens in onBindViewModel.
     */
    override fun onViewCreated(savedInstanceState: Bundle?) {
    }


    override fun createObserver() {
        mViewModel.nickName.observe(this) {
            db.tvName.text = it //1.名字
            db.tvTitleName.text = it //2.备注名
            db.tvIconName.setLiangStyle(SpanVo.obtain(mViewModel.user!!, false, false), arrayOf(db.tvAccount, db.tvName, db.tvTitleName)) //3.靓号
        }
        // The checks below are independent, not else-branches, so a model carrying both a user and
        // an error runs both handlers.
        mViewModel.getUiState().observe(this) { model ->
            if (model.showProgress) {
                showLoading()
            }

            model.user?.let {
                dismissLoading()
                buildViews(it)
            }

            model.showInfoError?.let {
                dismissLoading()
                toast(it)
                // After an info error the screen has no user to show, so it closes instead of
                // staying half-built.
                finish()
            }

            model.showError?.let {
                dismissLoading()
                toast(it)
            }
        }
    }

    override fun getLayoutId() = R.layout.activity_find_detail

    override fun getHandler(): Handler = HandlerPoster.mainHandler

    override fun postAtTime(r: Runnable, uptimeMillis: Long): Boolean {
        // The activity is passed as the callback token, so callbacks posted here can later be
        // removed by that token from the shared handler.
        return HandlerPoster.mainHandler.postAtTime(r, this, uptimeMillis)
    }

    override fun post(r: Runnable): Boolean {
        return postDelayed(r, 0)
    }

    override fun setStatus() {
        setStatusTopImmer()
    }

    @SuppressLint(
        "SetTextI18n", "SetTextI18n", "UseCompatTextViewDrawableApis",
        "CheckResult"
    )
    override fun onBindViewModel(binding: ActivityFindDetailBinding) {
        binding.setViewModel(mViewModel)
        // If the extras are missing, onlineState defaults to 0 and source to 2. Because start
        // always sends source (default 1), source is 2 only when some other intent omits it.
        mViewModel.onlineState = intent.getIntExtra("onlineState", 0)
        mViewModel.source = intent.getIntExtra("source", 2)
        //隐藏标题
        val appBarStateChangeListener = object : AppBarStateChangeListener() {
            override fun onOffsetChanged(appBarLayout: AppBarLayout, verticalOffset: Int) {
                super.onOffsetChanged(appBarLayout, verticalOffset)
            }

            // Expanded hides the title and makes the toolbar transparent over the dark collapsing
            // area. Collapsed shows the title and turns both white. Any other state only hides the
            // title and keeps the colors from the last full state. setStatus re-applies the
            // immersive status bar after each color change.
            override fun onStateChanged(appBarLayout: AppBarLayout, state: State) {
                when (state) {
                    State.EXPANDED -> {
                        mViewModel.isShowTitle.value = View.GONE
                        binding.toolbar.setBackgroundColor(getKtxColor(BaseR.color.transparent))
                        binding.root.findViewById<View>(R.id.collapsingToolbar).setBackgroundColor(getKtxColor(CommonR.color.color_474747))
                        setStatus()
                    }
                    State.COLLAPSED -> {
                        mViewModel.isShowTitle.value = View.VISIBLE
                        binding.toolbar.setBackgroundColor(getKtxColor(BaseR.color.white))
                        binding.root.findViewById<View>(R.id.collapsingToolbar).setBackgroundColor(getKtxColor(BaseR.color.white))
                        setStatus()
                    }
                    else -> {
                        mViewModel.isShowTitle.value = View.GONE
                    }
                }
            }
        }
        binding.appBarLayout.addOnOffsetChangedListener(appBarStateChangeListener)
        // A missing account becomes an empty userId, and getUser still runs with it.
        mViewModel.userId = intent.getStringExtra("account") ?: ""
        mViewModel.getUser()
    }

    companion object {

        /**
         * The extra keys written here must match the ones onBindViewModel reads.
         */
        fun start(
            context: Context,
            userId: String,
            onlineState: Int = 0,
            source: Int = 1
        ) {
            val intent = Intent(context, FindDetailActivity::class.java)
            intent.putExtra("account", userId)
            intent.putExtra("onlineState", onlineState)
            intent.putExtra("source", source)
            context.startActivity(intent)
        }
    }

}
