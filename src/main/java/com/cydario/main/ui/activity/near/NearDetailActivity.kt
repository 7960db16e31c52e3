/*
 * Shows a nearby user's profile page. onBindViewModel copies the launch extras into
 * NearbyViewModel, then either renders the logged-in user's local data or asks the view model to
 * load the target user, and requests the nearby details. The uiState observer passes each result
 * on to buildViews (basic profile from a User) or buildNearInfo (distance and online text, photos,
 * banner), and dismisses the loading dialog. mViewModel.listImage feeds both the header banner and
 * the horizontal thumbnail adapter, and banner page changes move selectIndex so the matching
 * thumbnail is highlighted.
 */
package com.cydario.main.ui.activity.near

import com.stx.xhb.androidx.XBanner
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.widget.FrameLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import app.common2.HandlerPoster
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.google.android.material.appbar.AppBarLayout
import com.velretia.socket.model.UpImageUrl
import com.velretia.socket.model.UserLogin
import com.velretia.socket.xmpp.UserManager
import com.velretia.socket.xmpp.db.model.User
import com.luck.picture.lib.basic.PictureSelector
import com.cydario.baselib.other.dp2px
import com.cydario.baselib.other.isEmptyBase
import com.cydario.baselib.other.setStatusTopImmer
import com.cydario.baselib.other.startActivity
import com.cydario.commonlib.business.activity.BaseDbActivity
import com.cydario.commonlib.business.setLevelView
import com.cydario.commonlib.business.setLiangStyle
import com.cydario.commonlib.config.router.startWatchImage
import com.cydario.commonlib.helper.NumberFormatUtils
import com.cydario.commonlib.helper.ext.currentTimeMillis
import com.cydario.commonlib.helper.ext.gone
import com.cydario.commonlib.helper.ext.loginUserInfo
import com.cydario.commonlib.helper.ext.setKtxVisible
import com.cydario.commonlib.helper.ext.userId as currentUserId
import com.cydario.commonlib.helper.getKtxColor
import com.cydario.commonlib.helper.logger.toast
import com.cydario.commonlib.helper.logger.toastIcon
import com.cydario.commonlib.tri.loader.HioImageView
import com.cydario.commonlib.tri.loader.loadCorners
import com.cydario.commonlib.tri.loader.loadNormal
import com.cydario.commonlib.uikit.model.SpanVo
import com.cydario.commonlib.uikit.model.WatchImageOption
import com.cydario.commonlib.widget.AppBarStateChangeListener
import com.cydario.main.R
import com.cydario.main.databinding.ActivityNearDetailBinding
import com.cydario.main.model.NearUserInfo
import com.cydario.main.ui.viewmodel.near.NearbyViewModel
import java.util.Date

class NearDetailActivity : BaseDbActivity<NearbyViewModel, ActivityNearDetailBinding>() {

    companion object {
        /**
         * 开启界面
         */
        fun start(
            context: Context, userId: String,
            onlineState: Int, distance: Double, age: String
        ) {
            // The extra keys must match the ones read back in onBindViewModel: "account",
            // "onlineState", "distance" and "age".
            context.startActivity<NearDetailActivity>(
                "account" to userId, "onlineState" to onlineState,
                "distance" to distance, "age" to age
            )
        }
    }

    /**
     * Index into mViewModel.listImage of the banner page now shown; only onPageSelected changes
     * it, and the adapter reads it on every bind.
     */
    private var selectIndex = 0

    /**
     * Shows the same mViewModel.listImage as the banner, so every change to that list must be
     * followed by notifyDataSetChanged.
     */
    private val adapter = object :
        BaseQuickAdapter<UpImageUrl, BaseViewHolder>(R.layout.item_image_layout3) {
        override fun convert(holder: BaseViewHolder, item: UpImageUrl) {
            val ivImage = holder.getView<HioImageView>(R.id.ivImage)
            // The highlight frame is shown only on the row whose layoutPosition equals
            // selectIndex, so moving selectIndex means rebinding every row.
            holder.getView<FrameLayout>(R.id.ivBox).setKtxVisible(selectIndex == holder.layoutPosition)
            ivImage.loadCorners(item.imageUrl, dp2px(4))
        }
    }

    /**
     * 构建视图
     */
    private fun buildViews(vo: User) = with(db) {
        /*若是当前登录的账号*/
        if (vo.id == currentUserId) {
            // The visibility fields take 0 and 8, the values of View.VISIBLE and View.GONE: on the
            // own profile the add-image and self views show and the no-send view hides.
            mViewModel.isAddImage.value = 0
            mViewModel.isShowSelf.value = 0
            mViewModel.isShowNoSend.value = 8
            friendView.text = "编辑资料"
        } else if (vo.whetherFriends == 1) {
            // Friends hide the not-friend views; anyone else shows them.
            mViewModel.isShowNoFriend.value = 8
        } else {
            mViewModel.isShowNoFriend.value = 0
        }

        levelTextView.text = "Lv.${vo.grade}"
        mViewModel.nickName.value = vo.showName
        //性别为1时为男
        mViewModel.isMan.value = vo.sex == 1
        //计算用户的年龄，如果实在无法获得，则自己计算
        if (mViewModel.age.value.isNullOrBlank()) {
            val start_cal = Date(currentTimeMillis())
            val end_cal = Date(vo.birthday)
            val age = start_cal.year - end_cal.year
            mViewModel.age.value = "${age}"
        }
        // Sex 1 gets the male icon and blue text; every other value gets the female icon and pink
        // text.
        if (vo.sex == 1) {
            genderCheckBox.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.linear_man, 0, 0, 0)
            genderCheckBox.setTextColor(getKtxColor(com.cydario.baselib.R.color.color_4f92f7))
        } else {
            genderCheckBox.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.linear_woman, 0, 0, 0)
            genderCheckBox.setTextColor(getKtxColor(com.cydario.baselib.R.color.color_ed7794))
        }
        mLevelRcv.setLevelView(vo.grade)
        mViewModel.sex.value = "${vo.age}"

        // The three parts are joined with no separator, and the address row is hidden only when
        // the joined text is blank.
        mViewModel.address.value = "${vo.countries}${vo.province}${vo.city}"
        if (mViewModel.address.value.isNullOrBlank()) {
            addressLayout.gone()
        }

        // An empty signature shows the placeholder string instead of leaving the field blank.
        if (vo.autograph.isEmptyBase()) {
            mViewModel.sign.value = getString(com.cydario.commonlib.R.string.not_user_info)
        } else {
            mViewModel.sign.value = vo.autograph
        }
    }

    /**
     * 构建数据
     */
    private fun buildNearInfo(user: NearUserInfo) = with(db) {
        // The distance is in kilometres and comes from the launch extra. Up to 0.1 it reads
        // "<100m"; for example 0.05 gives "<100m", while 2.3 is formatted by NumberFormatUtils
        // with "km" added.
        var distance = mViewModel.distance
        var distance_str = ""
        if (distance <= 0.1) {
            distance_str = "<100m"
        } else {
            distance_str = "${NumberFormatUtils.formatNumber(mViewModel.distance)}km"
        }

        // Only onlineState 1 counts as online; the default 0 and any other value show offline.
        if (mViewModel.onlineState == 1) {
            mViewModel.online.value = "$distance_str·在线"
        } else {
            mViewModel.online.value = "$distance_str·离线"
        }

        // The list is rebuilt from scratch on each call, so later rebuilds (modifyNearData, login
        // changes) do not pile up duplicates.
        mViewModel.listImage.clear()
        user.pictureList?.apply {
            mViewModel.listImage.addAll(this)
        }

        if (!user.height.isEmptyBase()) {
            // removeSuffix keeps "CM" from doubling: both "175CM" and "175" become "身高175CM". It
            // strips only the uppercase suffix.
            mViewModel.height.value = "身高${user.height?.removeSuffix("CM")}CM"
        } else {
            heightLayout.gone()
        }

        if (!user.occupation.isEmptyBase()) {
            mViewModel.occupation.value = "${user.occupation}"
        } else {
            mViewModel.isShowOccupation.value = 8
        }

        if (!user.earning.isEmptyBase()) {
            mViewModel.earning.value = "月收入${user.earning}"
        } else {
            earningLayout.gone()
        }

        // The portrait always sits at index 0, ahead of the pictures, so banner page 0 and the
        // first thumbnail are the avatar.
        mViewModel.listImage.add(0, UpImageUrl(user.portrait))
        // Once the list holds 8 or more entries, portrait included, the add-image entry is hidden
        // (8 = GONE).
        if (mViewModel.listImage.size >= 8) {
            mViewModel.isAddImage.value = 8
        }

        banner.setBannerData(com.cydario.commonlib.R.layout.image_banner, mViewModel.listImage)
        banner.setmAdapter { banner, item, holder, position ->
            (holder as HioImageView).loadNormal((item as UpImageUrl).imageUrl)
        }
        // Tapping a banner page opens the image viewer with the comma-joined non-empty URLs,
        // starting at the tapped position.
        banner.e = XBanner.OnItemClickListener { banner, item, view, position ->

            val urls = ArrayList<String>().apply {
                addAll(mViewModel.listImage.filter {
                    !it.imageUrl.isEmptyBase()
                }.map {
                    it.imageUrl!!
                })
            }.joinToString(",")
            val ids = ArrayList<String>().apply {
                addAll(mViewModel.listImage.filter {
                    !it.imageUrl.isEmptyBase()
                }.map {
                    it.id ?: ""
                })
            }
            startWatchImage(
                WatchImageOption().apply {
                    this.urls = urls
                    index = position
                }
            )
        }

        banner.h?.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(state: Int) {
            }

            override fun onPageScrolled(
                position: Int, positionOffset: Float, positionOffsetPixels: Int
            ) {
            }

            // coerceAtLeast(1) keeps the modulo from dividing by zero when the banner has no real
            // items; for example, position 7 with 3 images selects index 1.
            override fun onPageSelected(position: Int) {
                // The pager counts pages endlessly; the item is the position within the data.
                selectIndex = position % banner.realCount.coerceAtLeast(1)
                adapter.notifyDataSetChanged()
            }
        })
        // Redraws the thumbnails from the rebuilt list and the current selectIndex.
        adapter.notifyDataSetChanged()
    }

    /**
     * One uiState can carry several results at once. Each branch is checked on its own, so a
     * single emission can show loading, rebuild views and toast.
     */
    override fun createObserver() {
        //昵称修改
        mViewModel.nickName.observe(this) { setNickName(this, it) }
        mViewModel.uiState.observe(this) { model ->
            if (model.showProgress) {
                showLoading()
            }
            /*用户信息*/
            model.userDetail?.apply {
                dismissLoading()
                buildViews(this)
            }
            /*详情*/
            model.getNearInfo?.apply {
                dismissLoading()
                buildNearInfo(this)
            }
            // This branch carries no payload; it rebuilds from the NearUserInfo the view model
            // already holds in user.
            if (model.modifyNearData) {
                dismissLoading()
                mViewModel.user?.apply {
                    buildNearInfo(this)
                }
            }
            if (model.addFriends) {
                dismissLoading()
                toastIcon(getString(R.string.add_friend_apply_toast), icon = com.cydario.commonlib.R.mipmap.succ_rame)
            }
            //显示错误
            model.showError?.apply {
                dismissLoading()
                toast(this)
            }
        }
    }

    /**
     * Request codes 188 and 909 are both handled as picture-selector results: the chosen media are
     * uploaded with the loading dialog shown.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK) {
            when (requestCode) {
                188, 909 -> {
                    val list = PictureSelector.obtainSelectorList(data)
                    showLoading()
                    mViewModel.uploadImg(list)
                }
            }
        }
    }

    /**
     * Runnables posted here go onto the shared main handler with this activity as the token, so
     * they can be removed by that token.
     */
    override fun post(runnable: Runnable): Boolean = postDelayed(runnable, 0)
    override fun postAtTime(runnable: Runnable, uptimeMillis: Long): Boolean =
        handler.postAtTime(runnable, this@NearDetailActivity, uptimeMillis)

    override fun getHandler(): Handler = HandlerPoster.mainHandler

    override fun getLayoutId(): Int = R.layout.activity_near_detail

    override fun setStatus() {
        setStatusTopImmer()
    }

    /**
     * The order matters. Distance, onlineState and age must be in the view model before buildViews
     * or buildNearInfo read them, and the adapter is attached to listImage before any result fills
     * it.
     */
    override fun onBindViewModel(binding: ActivityNearDetailBinding) = binding.run {
        viewModel = mViewModel
        // Expanded shows the transparent toolbar on a dark background; collapsed shows the title
        // on white. setStatus re-applies the immersive status bar after each background change.
        val stateChangeListener = object : AppBarStateChangeListener() {
            override fun onStateChanged(appBarLayout: AppBarLayout, state: State) {
                when (state) {
                    State.EXPANDED -> {
                        /*展开状态*/
                        mViewModel.isShowTitle.value = 8
                        toolbar.setBackgroundColor(getKtxColor(com.cydario.baselib.R.color.transparent))
                        rootLayout.setBackgroundColor(getKtxColor(com.cydario.commonlib.R.color.color_474747))
                        setStatus()
                    }
                    State.COLLAPSED -> {
                        /*折叠状态*/
                        mViewModel.isShowTitle.value = 0
                        toolbar.setBackgroundColor(getKtxColor(com.cydario.baselib.R.color.white))
                        rootLayout.setBackgroundColor(getKtxColor(com.cydario.baselib.R.color.white))
                        setStatus()
                    }
                    else -> {
                        /*中间状态*/
                        mViewModel.isShowTitle.value = 8
                    }
                }
            }

            override fun onOffsetChanged(appBarLayout: AppBarLayout, i: Int) {
                super.onOffsetChanged(appBarLayout, i)
            }
        }
        appBarLayout.addOnOffsetChangedListener(stateChangeListener)

        // A missing account extra becomes an empty string, which then takes the remote-load branch
        // below unless it matches the current user id.
        mViewModel.userId = intent.getStringExtra("account") ?: ""
        //在线状态
        mViewModel.onlineState = intent.getIntExtra("onlineState", 0)
        //距离
        mViewModel.distance = intent.getDoubleExtra("distance", 0.0)

        // Stored before buildViews runs, so the birthday fallback is used only when the caller
        // passed no age.
        mViewModel.age.value = intent.getStringExtra("age")
        //请求用户的信息
        if (mViewModel.userId == currentUserId) {
            //拿到用户信息（本地登录数据）
            loginUserInfo()?.apply {
                mViewModel.userDetail = this
                buildViews(this)
            }
        } else {
            mViewModel.map["targetUserId"] = "${mViewModel.userId}"
            mViewModel.loadUser()
        }
        // Nearby details are requested in both cases; the login observer below asks again with
        // false.
        mViewModel.getNearInfo(true)
        recyclerView.layoutManager = LinearLayoutManager(this@NearDetailActivity, RecyclerView.HORIZONTAL, false)
        recyclerView.adapter = adapter
        adapter.setNewInstance(mViewModel.listImage)
        /*登录信息*/
        UserManager.instance.observeLoginUser(this@NearDetailActivity) { setLoginUserInfo(this@NearDetailActivity, it) }
    }

    override fun onViewCreated(savedInstanceState: Bundle?) {

    }

    /**
     * The UserLogin value is not used; any login change simply reloads both the user detail and
     * the nearby data.
     */
    private fun setLoginUserInfo(activity: NearDetailActivity, vo: UserLogin?) {
        //重新获取详情
        activity.mViewModel.loadUser()
        //重新获取附近用户数据
        activity.mViewModel.getNearInfo(false)
    }

    /**
     * 昵称变化后刷新昵称显示
     */
    private fun setNickName(activity: NearDetailActivity, nickName: CharSequence?) {
        //设置昵称
        activity.db.nicknameTextView.text = nickName
        activity.db.titleTextView.text = nickName
        val user = activity.mViewModel.userDetail
        if (user != null) {
            val spanVo = SpanVo.obtain(user, true, false)
            // The account-number label is blanked only for a VIP viewed by someone else with
            // hideIdState 1; in every other case it shows the formatted account.
            spanVo.nickName = if (user.isVip && user.setting?.hideIdState == 1 && user.id != currentUserId) "" else activity.getString(com.cydario.commonlib.R.string.app_name_num2, "${user.account}")
            activity.db.tvIconName.setLiangStyle(spanVo, arrayOf(activity.db.nicknameTextView, activity.db.titleTextView, activity.db.levelTextView))
        }
    }

}
