/*
 * Shows a list of nearby users. On creation, if location services are on and both location
 * permissions are granted, it starts location tracking and requests the list from NearbyViewModel.
 * A fix with error code 0 is uploaded once, as longitude "x" and latitude "y", and then tracking
 * stops. The view model's uiState drives the screen: progress shows loading, a nearPeople list
 * replaces listData and refreshes the adapter, and an error shows a toast. A list or an error also
 * stops the icon spin started by the upload button.
 */
package com.cydario.main.ui.activity.near

import android.Manifest
import android.animation.ObjectAnimator
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.widget.CheckBox
import android.widget.TextView
import androidx.core.content.PermissionChecker
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.facade.annotation.Route
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.velretia.socket.model.NearModel
import com.lxj.xpopup.XPopup
import com.cydario.baselib.R as BaseR
import com.cydario.baselib.other.isEmptyBase
import com.cydario.baselib.other.setStatusTopImmer
import com.cydario.commonlib.R as CommonR
import com.cydario.commonlib.business.setLiangStyle
import com.cydario.commonlib.business.activity.BaseVBActivity
import com.cydario.commonlib.helper.NumberFormatUtils
import com.cydario.commonlib.helper.getKtxColor
import com.cydario.commonlib.helper.getString
import com.cydario.commonlib.helper.ext.getIsRefusePermission
import com.cydario.commonlib.helper.ext.getUserId
import com.cydario.commonlib.helper.ext.openAppSetting
import com.cydario.commonlib.helper.ext.setOnClickDelayedListener
import com.cydario.commonlib.helper.ext.showPermissionTip
import com.cydario.commonlib.helper.ext.toLabel
import com.cydario.commonlib.helper.logger.toast
import com.cydario.commonlib.helper.sys.AppUtils
import com.cydario.commonlib.tri.permission.PermissionConstant
import com.cydario.commonlib.uikit.http.NIMClient
import com.cydario.commonlib.uikit.model.SpanVo
import com.cydario.commonlib.uikit.view.HeadImageView
import com.cydario.commonlib.widget.user.NameStyleTextView
import com.cydario.main.R
import com.cydario.main.databinding.MainActivityNearbyLayoutBinding
import com.cydario.main.ui.view.NearFitDialog
import com.cydario.main.ui.viewmodel.RouteNavigator
import com.cydario.main.ui.viewmodel.near.NearbyViewModel
import app.common2.HandlerPoster

@Route(path = "/main/Nearby")
class NearbyListActivity :
    BaseVBActivity<MainActivityNearbyLayoutBinding, NearbyViewModel>() {
    companion object {
        /**
         * Shows the location permission tip. Its callback always opens this screen, whatever the
         * permission result. NIMClient.usePosition() is called only when the callback's Boolean is
         * true.
         */
        fun start(context: Context) {
            context.showPermissionTip(
                getString(CommonR.string.location_per_dialog1),
                "定位权限",
                PermissionConstant.Group.LOCATION
            ) {
                val intent = Intent(context, NearbyListActivity::class.java)
                context.startActivity(intent)
                if (it) {
                    NIMClient.usePosition()
                }
            }
        }
    }

    /**
     * Spin of the upload icon. It is non-null only between startUpdate and stopUpdate.
     */
    private var mObjectAnimator: ObjectAnimator? = null

    override fun viewBinding(): MainActivityNearbyLayoutBinding {
        return MainActivityNearbyLayoutBinding.inflate(layoutInflater)
    }

    private fun initLocation() {
        // Null locations are ignored, as are fixes that arrive once isLocation is false. A failed
        // fix shows a toast but leaves isLocation set, so a later good fix can still be uploaded.
        mViewModel.initLocation(this) { location ->
            if (location != null && mViewModel.isLocation) {
                if (location.errorCode == 0) {
                    // Cleared before uploading, so only one upload happens even if more fixes
                    // arrive before stopLocation takes effect.
                    mViewModel.isLocation = false
                    mViewModel.uploadLocation(
                        hashMapOf(
                            "x" to location.longitude.toString(),
                            "y" to location.latitude.toString()
                        )
                    )
                    mViewModel.stopLocation()
                } else {
                    toast(com.cydario.commonlib.helper.getString(R.string.location_fail))
                }
            }
        }
    }

    private fun startUpdate() {
        // Each call builds a new animator: one full turn every 200 ms, repeated until stopUpdate
        // cancels it.
        mObjectAnimator = ObjectAnimator.ofFloat(vb.ivUpload, "rotation", 0F, 360F)
        mObjectAnimator?.duration = 200L
        mObjectAnimator?.repeatCount = ObjectAnimator.INFINITE
        mObjectAnimator?.start()
    }

    private fun stopUpdate() {
        // Does nothing when no animator exists, so the observer and onDestroy can call it freely.
        mObjectAnimator?.cancel()
        mObjectAnimator = null
    }

    override fun createObserver() {
        // The three fields are checked one by one, so a single emission can show loading and also
        // deliver data. Loading is dismissed only by a list or an error.
        mViewModel.uiState.observe(this) { model ->
            if (model.showProgress) {
                showLoading()
            }
            model.nearPeople?.let {
                dismissLoading()
                stopUpdate()
                // Refills the same list the adapter was built with, so the adapter shows the new
                // rows without receiving a new list.
                listData.clear()
                listData.addAll(it)
                adapter.notifyDataSetChanged()
            }
            model.showError?.let {
                dismissLoading()
                stopUpdate()
                toast(it)
            }
        }
    }

    override fun onViewCreated(savedInstanceState: Bundle?) {
        vb.llTitleBackLayout.setOnClickListener { finish() }
        vb.ivMe.setOnClickDelayedListener {
            // Opens the user's own profile with the current user id (empty if null), online state
            // 1, distance 0.0 and an empty age.
            NearDetailActivity.start(this, com.cydario.commonlib.helper.ext.getUserId().orEmpty(), 1, 0.0, "")
        }
        vb.ivFitter.setOnClickDelayedListener {
            // The filter dialog gets the same view model instance that this screen observes.
            val popView = NearFitDialog(this, mViewModel)
            XPopup.Builder(this).asCustom(popView).show()
        }
        vb.ivUpload.setOnClickDelayedListener {
            // The icon keeps spinning until uiState delivers a list or an error.
            startUpdate()
            mViewModel.getNearList(false)
        }
        vb.mRecyclerView.layoutManager = LinearLayoutManager(this)
        vb.mRecyclerView.adapter = adapter
        // Inflated without a parent. Its text is replaced by the location permission message.
        val emptyView = LayoutInflater.from(this).inflate(R.layout.empty_friend_layout, null)
        emptyView.findViewById<TextView>(R.id.tvContent)?.text =
            getString(CommonR.string.location_per_dialog5)
        adapter.setEmptyView(emptyView)
        adapter.setOnItemClickListener { _, _, position ->
            val item = adapter.data[position]
            NearDetailActivity.start(
                this, item.targetUserId, item.onLineState,
                item.distance, item.age.toString()
            )
        }
        // All three checks must pass: location enabled, fine permission granted and coarse
        // permission granted. Otherwise there is no tracking and no list request.
        if (AppUtils.isOPen(this) &&
            packageManager.checkPermission(
                Manifest.permission.ACCESS_FINE_LOCATION, packageName
            ) == PermissionChecker.PERMISSION_GRANTED &&
            packageManager.checkPermission(
                Manifest.permission.ACCESS_COARSE_LOCATION, packageName
            ) == PermissionChecker.PERMISSION_GRANTED
        ) {
            //位置权限得到
            initLocation()
            mViewModel.getNearList()
        }
        // Runs apart from the check above. If the location permission was recorded as refused, app
        // settings open.
        if (getIsRefusePermission(PermissionConstant.Group.LOCATION.toLabel())) {
            openAppSetting("定位")
        }
    }

    /**
     * Property initializers run at construction, before onViewCreated, so the adapter exists when
     * the RecyclerView is set up, even though it is declared below.
     */
    private val listData = mutableListOf<NearModel>()
    private val adapter = object :
        BaseQuickAdapter<NearModel, BaseViewHolder>(R.layout.main_item_near_list_layout, listData) {
        override fun convert(holder: BaseViewHolder, item: NearModel) {
            val heads: HeadImageView? = holder.getView(R.id.ivAvatar)
            heads?.setAvatar(
                item.portrait,
                item.targetUserId,
                item.pendantUrl
            )
            val nameTv = holder.getView<TextView>(R.id.tvName)
            val onLine = holder.getView<TextView>(R.id.tvOnline)
            val iconNameTv = holder.getView<NameStyleTextView>(R.id.tvIconName)
            val checkBox = holder.getView<CheckBox>(R.id.tvAge)
            nameTv.text = item.nickName
            iconNameTv.setLiangStyle(
                SpanVo.obtain(
                    item.targetUserId ?: "",
                    "",
                    item.beautifulNumber,
                    item.vipType,
                    item.nickNameColour,
                    0,
                    item.isOnly,
                    item.vipGrade,
                    item.nameplate,
                    item.specialSvip,
                    0,
                    item.nicknameEmoji,
                    item.realName
                ),
                arrayOf(nameTv)
            )
            // A blank signature falls back to the "no user info" text.
            if (item.autograph.isEmptyBase()) {
                holder.setText(R.id.tvInfo, getString(CommonR.string.not_user_info))
            } else {
                holder.setText(R.id.tvInfo, item.autograph)
            }
            checkBox.text = item.age.toString()
            // Only sex 1 gets the male style. Any other value, including 0, gets the female style.
            if (item.sex == 1) {
                checkBox.setBackgroundResource(R.drawable.sex_man_bg)
                checkBox.setTextColor(getKtxColor(BaseR.color.color_4f92f7))
                checkBox.setCompoundDrawablesWithIntrinsicBounds(
                    R.mipmap.linear_man, 0, 0, 0
                )
            } else {
                checkBox.setBackgroundResource(R.drawable.sex_gril_bg)
                checkBox.setTextColor(getKtxColor(BaseR.color.color_ed7794))
                checkBox.setCompoundDrawablesWithIntrinsicBounds(
                    R.mipmap.linear_woman, 0, 0, 0
                )
            }
            // Distance is in km. 0.1 or less shows "<100m", for example 0.05 gives "<100m". Larger
            // values are formatted and given a "km" suffix, for example 2.5 becomes the formatted
            // number plus "km".
            val distanceStr: String = if (item.distance <= 0.1) {
                "<100m"
            } else {
                NumberFormatUtils.format(item.distance) + "km"
            }
            // Only onLineState 1 counts as online. Every other value shows offline.
            if (item.onLineState == 1) {
                //在线
                RouteNavigator.setDistanceText(distanceStr, " 在线", onLine)
            } else {
                //离线
                RouteNavigator.setDistanceText(distanceStr, " 离线", onLine)
            }
        }
    }

    /**
     * Routes through postDelayed with zero delay instead of the default view handler.
     */
    override fun post(runnable: Runnable): Boolean {
        return postDelayed(runnable, 0)
    }

    override fun postAtTime(runnable: Runnable, uptimeMillis: Long): Boolean {
        // Uses the shared main handler with this activity as the token, so its pending callbacks
        // can be removed together by that token.
        return HandlerPoster.mainHandler.postAtTime(runnable, this, uptimeMillis)
    }

    override fun onDestroy() {
        // Cancels the spin before teardown. Location resources are released after
        // super.onDestroy().
        stopUpdate()
        super.onDestroy()
        mViewModel.destroyLocation()
    }

    override fun getHandler(): Handler {
        // Gives callers the same shared main handler used by postAtTime, so all posts share one
        // queue.
        return HandlerPoster.mainHandler
    }

    override fun setStatus() {
        // Applies the immersive top status bar style.
        setStatusTopImmer()
    }
}
