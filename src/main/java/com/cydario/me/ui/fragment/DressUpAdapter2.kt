/*
 * Binds rows of two list adapters over BobbleModel items, both reading the current user from
 * fragment.mViewModel.user and writing through to fragment.mViewModel.setBubble. On each bind,
 * convert fills in the title and a preview tinted with the item's background color. It then sets
 * whether tvBuy is enabled, based on item.usePermission and the user's integral or VIP state, and
 * attaches a click handler that applies the item for fragment.tabIndex. For showType 1 rows,
 * DressUpAdapter2 plays an animation whose loader is also registered in fragment.cache under the
 * item's bubbleUrl, using the url-to-weak-loader shape that createBubbleLoaderCache builds.
 */
package com.cydario.me.ui.fragment

import android.graphics.Color
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import animation.AssetAnimationLoader
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.opensource.svgaplayer.SVGAImageView
import com.cydario.commonlib.business.getVipIconId
import com.cydario.commonlib.business.loadIcon
import com.cydario.commonlib.business.setLiangStyle
import com.cydario.commonlib.helper.NumberFormatUtils
import com.cydario.commonlib.helper.dip2px
import com.cydario.commonlib.helper.ext.blackDiamondExchange
import com.cydario.commonlib.helper.ext.gone
import com.cydario.commonlib.helper.ext.isRoundAvatar
import com.cydario.commonlib.helper.ext.isSVipBlack
import com.cydario.commonlib.helper.ext.setOnClickDelayedListener
import com.cydario.commonlib.helper.ext.visible
import com.cydario.commonlib.tri.loader.HioImageView
import com.cydario.commonlib.tri.loader.loadAvatar
import com.cydario.commonlib.tri.loader.loadNormal
import com.cydario.commonlib.uikit.model.BobbleModel
import com.cydario.commonlib.uikit.model.SpanVo
import com.cydario.commonlib.uikit.view.HeadImageView
import com.cydario.commonlib.widget.dialog.showOpenVipDialog
import com.cydario.commonlib.widget.user.NameStyleTextView
import com.cydario.me.R
import java.lang.ref.WeakReference
import java.net.URL

/**
 * Creates the map that keeps the animation loaders of the bubble previews by url.
 */
fun createBubbleLoaderCache(): HashMap<String, WeakReference<AssetAnimationLoader>> {
    // Returns a fresh empty map; because values are WeakReference, the map alone does not keep a
    // loader reachable once the view that created it is gone.
    return HashMap()
}

/**
 * Adapter of the bubble dress-up list.
 */
class DressUpAdapter2(
    private val fragment: DressUpFragment,
    layoutResId: Int,
    data: MutableList<BobbleModel>?
) : BaseQuickAdapter<BobbleModel, BaseViewHolder>(layoutResId, data) {

    /**
     * Runs for every bind, including recycled holders, so each branch must set every view it
     * shows; the user may be null, in which case name, account and grade fall back to empty text.
     */
    override fun convert(holder: BaseViewHolder, item: BobbleModel) {
        holder.getView<TextView>(R.id.tvTitle).text = item.title
        val ivCoverBg = holder.getView<HioImageView>(R.id.ivCoverBg)
        val ivSvip = holder.getView<ImageView>(R.id.ivSvip)
        val tvIntegral2 = holder.getView<TextView>(R.id.tvIntegral2)
        val tvBuy = holder.getView<TextView>(R.id.tvBuy)
        // Only 1 and 4 get their own label; every other usePermission value, including 0 and 2, is
        // labelled "SVIP" in the texts below.
        val vipName = if (item.usePermission == 1) {
            "VIP"
        } else if (item.usePermission == 4) {
            "\u9ed1\u94bb"
        } else {
            "SVIP"
        }
        // With no user, integral is 0.0, so every comparison below against effectsGrow treats the
        // user as having nothing.
        val integral = fragment.mViewModel.user?.integral ?: 0.0
        val vo = SpanVo.obtain(fragment.mViewModel.user)
        // These three span fields are overwritten on the copy obtained from the user before vo is
        // passed to setLiangStyle.
        vo.role = 0
        vo.ranking = 0
        vo.nickName = ""
        val layoutContentBlack = holder.getView<FrameLayout>(R.id.layoutContentBlack)
        val layoutContent = holder.getView<RelativeLayout>(R.id.layoutContent)
        // showType 1 shows the animated layout and hides the static one; any other value does the
        // reverse.
        if (item.showType == 1) {
            layoutContentBlack.visible()
            layoutContent.gone()
            val ivBlackSpecialEffects = holder.getView<SVGAImageView>(R.id.ivBlackSpecialEffects)
            // A new loader is created on every bind; storing it under bubbleUrl replaces any
            // earlier loader kept for the same url.
            val loader = AssetAnimationLoader(context, ivBlackSpecialEffects)
            fragment.cache.put(item.bubbleUrl, WeakReference(loader))
            // URL throws MalformedURLException if bubbleUrl is not a valid absolute url.
            loader.load(URL(item.bubbleUrl))
            val ivHeaderBlack = holder.getView<HioImageView>(R.id.ivHeaderBlack)
            val tvNameBlack = holder.getView<TextView>(R.id.tvNameBlack)
            val tvIdBlack = holder.getView<TextView>(R.id.tvIdBlack)
            tvNameBlack.text = fragment.mViewModel.user?.nickName ?: ""
            val account = fragment.mViewModel.user?.account ?: ""
            tvIdBlack.text = "ID:$account\nLV.${fragment.mViewModel.user?.grade ?: ""}"
            // mutate() gives this row's background its own drawable state, so the tint does not
            // spread to other views sharing the same resource.
            val background = layoutContentBlack.background.mutate()
            if (!item.backgroundColor.isNullOrBlank()) {
                // Color.parseColor throws IllegalArgumentException on a string it cannot parse;
                // blank or null values use the fixed fallback color instead.
                background.setTint(Color.parseColor(item.backgroundColor))
            } else {
                background.setTint(Color.parseColor("#EAE2FF"))
            }
            // Kotlin's toString on a null portrait yields the text "null" rather than an empty
            // string.
            ivHeaderBlack.loadAvatar(fragment.mViewModel.user?.portrait.toString(), isCircular = true)
            layoutContentBlack.background = background
        } else {
            layoutContentBlack.gone()
            layoutContent.visible()
            val nickName = fragment.mViewModel.user?.nickName ?: ""
            // room taken by the badges shown beside the nickname
            var badgeWidth = if (vo.vipType > 0) 50 else 0
            if (vo.beautifulNumber == 1) {
                badgeWidth += 16
            }
            if (vo.isOnly == 1) {
                badgeWidth += 16
            }
            val ivHeader = holder.getView<HioImageView>(R.id.ivHeader)
            val tvEfficacyNickname = holder.getView<TextView>(R.id.tvEfficacyNickname)
            holder.getView<NameStyleTextView>(R.id.tvEfficacyIcon).setLiangStyle(vo, null)
            // Worked example: vipType 1 and beautifulNumber 1 give 50 + 16 = 66, so a nickname
            // longer than 5 characters is capped at dip2px(92); with all three badges it is
            // dip2px(76).
            if (nickName.length > 5 && badgeWidth > 0) {
                tvEfficacyNickname.maxWidth = dip2px(158 - badgeWidth)
            }
            tvEfficacyNickname.text = nickName
            val background = layoutContent.background.mutate()
            if (!item.backgroundColor.isNullOrBlank()) {
                background.setTint(Color.parseColor(item.backgroundColor))
            } else {
                background.setTint(Color.parseColor("#EAE2FF"))
            }
            ivHeader.loadAvatar(fragment.mViewModel.user?.portrait.toString(), isCircular = true)
            // The static preview is loaded as a plain image from bubbleUrl, not animated.
            ivCoverBg.loadNormal(item.bubbleUrl.toString(), null)
            layoutContent.background = background
        }
        // usePermission 2 is always usable, and 4 is usable only while isSVipBlack() is true;
        // other values start disabled and may be enabled below by growth value.
        if (item.usePermission == 2) {
            tvBuy.isEnabled = true
            tvBuy.alpha = 1.0f
            tvIntegral2.text = "\u514d\u8d39"
        } else if (item.usePermission == 4) {
            if (isSVipBlack()) {
                tvBuy.isEnabled = true
                tvBuy.alpha = 1.0f
            } else {
                tvBuy.isEnabled = false
                tvBuy.alpha = 0.5f
            }
            tvIntegral2.text = "(\u9700${blackDiamondExchange}\u5f20\u5e74\u4f1a\u5151\u6362)"
        } else {
            tvBuy.isEnabled = false
            tvBuy.alpha = 0.5f
            // For vipType 1, only usePermission 1 items can be unlocked by growth value; other
            // values stay disabled.
            if (fragment.mViewModel.user?.vipType == 1) {
                if (item.usePermission == 1) {
                    // Example: integral 1200 and effectsGrow 1500 fail this test, and the text
                    // shows the formatted shortfall of 300.
                    if (integral >= item.effectsGrow) {
                        tvBuy.isEnabled = true
                        tvBuy.alpha = 1.0f
                        tvIntegral2.text =
                            "\u5f53\u524d\u6210\u957f\u503c${NumberFormatUtils.format(integral)}\uff0c\u53ef\u4ee5\u4f7f\u7528\u8be5\u88c5\u626e"
                    } else {
                        tvIntegral2.text =
                            "\u5f53\u524d\u6210\u957f\u503c${NumberFormatUtils.format(integral)}\uff0c\u8ddd\u79bb$vipName${item.grade}\u8fd8\u9700${NumberFormatUtils.format(item.effectsGrow - integral)}"
                    }
                } else {
                    // Here the full effectsGrow is shown unformatted, not the difference from
                    // integral.
                    tvIntegral2.text =
                        "\u5f53\u524d\u6210\u957f\u503c${NumberFormatUtils.format(integral)}\uff0c\u8ddd\u79bb$vipName${item.grade}\u8fd8\u9700${item.effectsGrow}"
                }
            } else if (fragment.mViewModel.user?.vipType == 2) {
                if (integral >= item.effectsGrow) {
                    tvBuy.isEnabled = true
                    tvBuy.alpha = 1.0f
                    tvIntegral2.text =
                        "\u5f53\u524d\u6210\u957f\u503c${NumberFormatUtils.format(integral)}\uff0c\u53ef\u4ee5\u4f7f\u7528\u8be5\u88c5\u626e"
                } else {
                    tvIntegral2.text =
                        "\u5f53\u524d\u6210\u957f\u503c${NumberFormatUtils.format(integral)}\uff0c\u8ddd\u79bb$vipName${item.grade}\u8fd8\u9700${NumberFormatUtils.format(item.effectsGrow - integral)}"
                }
            } else if (integral > 0.0) {
                tvIntegral2.text =
                    "\u5f53\u524d\u6210\u957f\u503c${NumberFormatUtils.format(integral)}\uff0c\u9700\u8981\u5f00\u901a$vipName\u624d\u80fd\u4f7f\u7528"
            } else {
                tvIntegral2.text =
                    "\u5f53\u524d\u6210\u957f\u503c${NumberFormatUtils.format(integral)}\uff0c\u8ddd\u79bb$vipName${item.grade}\u8fd8\u9700${item.effectsGrow}"
            }
        }
        // usePermission 0 uses the type-2 icon, 1 and 4 the type-1 icon (4 with blackDiamond set),
        // and all other values hide it.
        if (item.usePermission == 0) {
            ivSvip.visible()
            ivSvip.loadIcon(getVipIconId(2, item.grade))
        } else if (item.usePermission == 1) {
            ivSvip.visible()
            ivSvip.loadIcon(getVipIconId(1, item.grade))
        } else if (item.usePermission == 4) {
            ivSvip.visible()
            ivSvip.loadIcon(getVipIconId(1, item.grade, blackDiamond = 1))
        } else {
            ivSvip.gone()
        }
        // The applied label shows only on tab 2, when this item's bubbleUrl equals the user's
        // groupEffects.
        if (item.bubbleUrl == fragment.mViewModel.user?.groupEffects && fragment.tabIndex == 2) {
            tvBuy.text = "\u53d6\u6d88\u88c5\u626e"
        } else {
            tvBuy.text = "\u7acb\u5373\u88c5\u626e"
        }
        // The permission-4 check is repeated at click time, so a user lacking isSVipBlack() gets
        // the dialog instead of a call to setBubble.
        tvBuy.setOnClickDelayedListener {
            if (item.usePermission == 4 && !isSVipBlack()) {
                fragment.requireActivity().showOpenVipDialog(3)
                return@setOnClickDelayedListener
            }
            if (fragment.mViewModel.user != null) {
                // The label changes locally right away; other rows keep their old label until they
                // are bound again.
                fragment.mViewModel.setBubble(item, fragment.tabIndex)
                tvBuy.text = "\u5df2\u88c5\u626e"
            }
        }
    }
}

/**
 * Adapter of the avatar frame dress-up list.
 */
class DressUpAdapter3(
    private val fragment: DressUpFragment,
    layoutResId: Int,
    data: MutableList<BobbleModel>?
) : BaseQuickAdapter<BobbleModel, BaseViewHolder>(layoutResId, data) {

    /**
     * Unlike the bubble adapter, this method decides the state from item.isReach and item.isUsage,
     * and treats usePermission both as a gate value and as the required growth amount.
     */
    override fun convert(holder: BaseViewHolder, item: BobbleModel) {
        val tvTitle = holder.getView<TextView>(R.id.tvTitle)
        val tvIntegral = holder.getView<TextView>(R.id.tvIntegral)
        val tvIntegral2 = holder.getView<TextView>(R.id.tvIntegral2)
        val tvLabel = holder.getView<TextView>(R.id.tvLabel)
        val tvBuy = holder.getView<TextView>(R.id.tvBuy)
        tvTitle.text = item.title
        val integral = fragment.mViewModel.user?.integral ?: 0.0
        // Set first as a default; permission-4 items overwrite it with the exchange text just
        // below.
        tvIntegral.text = "(\u9700${item.usePermission}\u6210\u957f\u503c)"
        if (item.usePermission == 4) {
            tvIntegral.text = "(\u9700${blackDiamondExchange}\u5f20\u5e74\u4f1a\u5151\u6362)"
            tvIntegral2.text = "\u5f53\u524d\u6210\u957f\u503c${NumberFormatUtils.format(integral)}"
            if (isSVipBlack()) {
                tvBuy.isEnabled = true
                tvBuy.alpha = 1.0f
                tvLabel.isEnabled = true
                tvLabel.text = "\u5df2\u8fbe\u6210"
            } else {
                tvBuy.isEnabled = false
                tvBuy.alpha = 0.5f
                tvLabel.isEnabled = false
                tvLabel.text = "\u672a\u8fbe\u6210"
            }
        } else if (item.isReach == 1) {
            tvLabel.text = "\u5df2\u8fbe\u6210"
            if (item.isUsage == 1) {
                tvBuy.isEnabled = true
                tvLabel.isEnabled = true
                tvBuy.alpha = 1.0f
                tvIntegral2.text =
                    "\u5f53\u524d\u6210\u957f\u503c${NumberFormatUtils.format(integral)}\uff0c\u53ef\u4f7f\u7528\u8be5\u5934\u50cf\u6846"
            } else {
                tvIntegral2.text =
                    "\u5f53\u524d\u6210\u957f\u503c${NumberFormatUtils.format(integral)}\uff0c\u5df2\u8d85\u8fc7\u8be5\u7b49\u7ea7"
                tvBuy.isEnabled = false
                tvLabel.isEnabled = false
                tvBuy.alpha = 0.5f
            }
        } else {
            tvLabel.isEnabled = false
            tvBuy.isEnabled = false
            tvBuy.alpha = 0.5f
            tvLabel.text = "\u672a\u8fbe\u6210"
            // Example: usePermission 500 and integral 320 show a shortfall of 180.
            tvIntegral2.text =
                "\u5f53\u524d\u6210\u957f\u503c${NumberFormatUtils.format(integral)}\uff0c\u8fd8\u9700${NumberFormatUtils.format(item.usePermission - integral)}"
        }
        val ivHeader = holder.getView<HeadImageView>(R.id.ivHeader)
        // The frame url follows the avatar shape: bubbleUrl when isRoundAvatar() is true,
        // bubbleUrlIos otherwise.
        ivHeader.setRadius(14)
        val userId = fragment.mViewModel.user?.id
        val portrait = fragment.mViewModel.user?.portrait
        val frameUrl = if (isRoundAvatar()) item.bubbleUrl else item.bubbleUrlIos
        ivHeader.loadAvatar(userId, dip2px(72), frameUrl, portrait)
        val layoutContent = holder.getView<RelativeLayout>(R.id.layoutContent)
        // Same per-row mutate-and-tint as the bubble rows, with the same parseColor rule on
        // backgroundColor.
        val background = layoutContent.background.mutate()
        if (!item.backgroundColor.isNullOrBlank()) {
            background.setTint(Color.parseColor(item.backgroundColor))
        } else {
            background.setTint(Color.parseColor("#EAE2FF"))
        }
        layoutContent.background = background
        // the pendant is stored as "<url>,<ios url>"
        val pendantUrl = "${item.bubbleUrl},${item.bubbleUrlIos}"
        // The match applies only on tab 3; it then disables tvBuy even if the branches above
        // enabled it.
        if (pendantUrl == fragment.mViewModel.user?.pendantUrl && fragment.tabIndex == 3) {
            tvBuy.text = "\u5df2\u88c5\u626e"
            tvBuy.isEnabled = false
        } else {
            tvBuy.text = "\u7acb\u5373\u88c5\u626e"
        }
        tvBuy.setOnClickDelayedListener {
            if (item.usePermission == 4 && !isSVipBlack()) {
                fragment.requireActivity().showOpenVipDialog(3)
                return@setOnClickDelayedListener
            }
            // Clicking the item held in fragment.selectModel, or clicking with no user, does
            // nothing beyond the permission-4 dialog check.
            if (item != fragment.selectModel && fragment.mViewModel.user != null) {
                fragment.mViewModel.setBubble(item, fragment.tabIndex)
                tvBuy.text = "\u5df2\u88c5\u626e"
            }
        }
    }
}
