/*
 * Lets the user exchange annual SVIP coupons for black-diamond status. onViewCreated fills a
 * two-image banner, wires the back button, the agreement link and the exchange button, and asks
 * the view model for coupon counts. createObserver sends each uiState update to
 * onVipUiStateChanged, which handles a successful exchange, shows the coupon progress line and
 * toasts errors. The exchange request goes out only after the agreement box is checked and the
 * confirm dialog is accepted.
 */
package com.cydario.me.ui.activity.vip

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.widget.ImageView

import com.velretia.socket.utils.DateUtils
import com.jeremyliao.liveeventbus.LiveEventBus
import com.cydario.baselib.other.setStatusTopImmer
import com.cydario.commonlib.business.activity.BaseVBActivity
import com.cydario.commonlib.helper.getKtxColor
import com.cydario.commonlib.helper.ext.blackDiamondExchange
import com.cydario.commonlib.helper.ext.currentTimeMillis
import com.cydario.commonlib.helper.ext.loginUserInfo
import com.cydario.commonlib.helper.ext.updateUserInfo
import com.cydario.commonlib.helper.ext.setSpanColor
import com.cydario.commonlib.helper.ext.setOnClickDelayedListener
import com.cydario.commonlib.helper.logger.toast
import com.cydario.commonlib.helper.webview.BaseWebKitActivity
import com.cydario.commonlib.widget.dialog.ICustomDialog
import com.cydario.commonlib.widget.dialog.showMessageDialog
import com.cydario.me.R
import com.cydario.me.databinding.ActivityOpenBlackLayoutBinding
import com.cydario.me.model.BlackBannerModel
import com.cydario.me.ui.activity.coupon.CompositeVipCouponActivity
import com.cydario.me.ui.viewmodule.VipViewModel
import handler.mainHandler

class OpenBlackActivity : BaseVBActivity<ActivityOpenBlackLayoutBinding, VipViewModel>()
{

	private val listP = ArrayList<BlackBannerModel>()




	override fun onViewCreated(savedInstanceState: Bundle?)
	{
		listP.add(BlackBannerModel(R.mipmap.black_item_icon1))
		listP.add(BlackBannerModel(R.mipmap.black_item_icon2))

		// The adapter casts each banner item view to ImageView, so the root of
		// vip_privilege_banner2 must be an ImageView.
		vb.xBanner.setBannerData(R.layout.vip_privilege_banner2, listP)
		vb.xBanner.setmAdapter { _, model2, view, position ->
			val binding = view as ImageView
			val mData = model2 as BlackBannerModel
			binding.setImageResource(mData.resId)
		}
		vb.llTitleBackLayout.setOnClickDelayedListener {
			finish()
		}

		// Only the text from character 6 to the end is coloured and clickable; the click opens the
		// web page with type "vipAgreement".
		vb.tvPrivacy.setSpanColor(6, vb.tvPrivacy.text.length, getKtxColor(R.color.color_ddad8d), click = {
			startActivity(Intent(this, BaseWebKitActivity::class.java).putExtra("type", "vipAgreement"))
		})

		// The coupon counts arrive later through uiState and are drawn in onVipUiStateChanged.
		mViewModel.couponVipNum()
		vb.ivExchange.setOnClickDelayedListener {
			if(!vb.tvPrivacy.isChecked)
			{
				toast("请阅读并同意《星河会员服务协议》")
				return@setOnClickDelayedListener
			}

			// A missing user counts as 0, so it gets the plain exchange prompt.
			val blackDiamond = mViewModel.user?.blackDiamond ?: 0
			// There are three cases: 0 shows the exchange prompt, a negative value shows the
			// catch-up prompt, and a positive value toasts and returns with no dialog.
			val message = if(blackDiamond == 0)
			{
				"确定要用${blackDiamondExchange}张年SVIP会员进行兑换黑钻贵族吗？兑换后可享受对应特权。"
			}
			else
			{
				// 负数表示黑钻已过期，需要补卡
				if(blackDiamond < 0)
				{
					// If these fields are missing, the message falls back to 1 card and an expiry
					// time of now.
					val supplementSvipCard = mViewModel.user?.supplementSvipCard ?: 1
					val blackDiamondExpiredTime = mViewModel.user?.blackDiamondExpiredTime ?: currentTimeMillis()

					// Both times are cut to yyyy-MM-dd before DateUtils.getDiffDays is called, so
					// the count works on calendar days rather than hours.
					val ss = "由于您连续${DateUtils.getDiffDays(DateUtils.dateString(blackDiamondExpiredTime, "yyyy-MM-dd"), DateUtils.dateString(currentTimeMillis(), "yyyy-MM-dd"), "yyyy-MM-dd HH:mm:ss")}天没续费，您需要再补${supplementSvipCard}张SVIP年会后，才能继续享受黑钻特权。具体规则请查看《会员成长等级规则》。"

					ss
				}
				else
				{
					toast("您已经是黑砖了")
					return@setOnClickDelayedListener
				}
			}
			showMessageDialog(message, object : ICustomDialog {
				override fun confirm() {
					// The exchange runs only on confirm; its result reaches onVipUiStateChanged
					// through uiState.
					mViewModel.blackDiamond()
				}

				override fun cancel() {
				}
			})
		}
	}

	override fun getHandler(): Handler = mainHandler

	override fun post(runnable: Runnable): Boolean {
		return postDelayed(runnable, 0L)
	}

	override fun postAtTime(runnable: Runnable, uptimeMillis: Long): Boolean {
		// Passing the activity as the token tags these callbacks, so they can be removed by token
		// later.
		return mainHandler.postAtTime(runnable, this, uptimeMillis)
	}

	override fun setStatus() {
		setStatusTopImmer()
	}

	override fun viewBinding(): ActivityOpenBlackLayoutBinding {
		return ActivityOpenBlackLayoutBinding.inflate(layoutInflater)
	}

	companion object {
		/**
		 * with(activity) resolves vb, toast, finish and startActivity against the given activity.
		 */
		fun onVipUiStateChanged(activity: OpenBlackActivity, it: VipViewModel.VipUiModel) {
			with(activity) {
				if (it.blackDiamond) {
					toast("兑换成功")
					// Marks the cached login user as a member, saves it and posts
					// CHANGE_BLACK_SVIP_SUCC before the screen closes.
					loginUserInfo()?.apply {
						blackDiamond = 1
						updateUserInfo()
						LiveEventBus.get<String>("CHANGE_BLACK_SVIP_SUCC").post("")
					}
					finish()
				}
				// Uses the first coupon entry with vipGroupType 6; if there is none, tvCount keeps
				// its current text.
				it.couponVipNum?.firstOrNull { couponVipNum -> return@firstOrNull couponVipNum.vipGroupType == 6 }?.let {
					var ss =
						"兑换黑钻会员需要${blackDiamondExchange}张年svip券，当前已有${it.num}/${blackDiamondExchange}  前往合成"
					vb.tvCount.text = ss
					// The link span starts one character before "往" and runs to the end, so it
					// covers the trailing two-character action label.
					val indexOf = ss.indexOf("往")
					vb.tvCount.setSpanColor(indexOf - 1, ss.length, getKtxColor(R.color.color_fbba3c), click = {
						startActivity(Intent(this, CompositeVipCouponActivity::class.java))
					})
				}
				it.showError?.let {
					toast(it)
				}
			}
		}
	}

	override fun createObserver() {
		// The observer is tied to this activity's lifecycle, so updates stop once it is destroyed.
		mViewModel.uiState.observe(this) { onVipUiStateChanged(this, it) }
	}


}
