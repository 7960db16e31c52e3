/*
 * A horizontal LinearLayout that inflates a nickname TextView and a row of badge images, then
 * shows or hides those badges from person or group data. The constructor reads the name's text,
 * color and size from the NameStyleAttr attributes. Callers pass a SpanVo to setLiangIcon for a
 * person, or a SpanTeamVo to addTeamSpeIcon for a group. Both hide every badge with goneIcon,
 * either up front or in their early-return branches, and then set each badge in turn. The
 * defaultColor field is stored by setDefaultColor and is applied by addTeamSpeIcon when the group
 * has no beautifulNumber.
 */
package com.cydario.commonlib.widget.user

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.ColorInt
import androidx.core.graphics.drawable.DrawableCompat
import com.velretia.socket.uikit.enums.TeamRole
import com.velretia.socket.xmpp.ConfigOptions
import com.cydario.baselib.R.dimen
import com.cydario.baselib.other.dp2px
import com.cydario.baselib.other.isEmptyBase
import com.cydario.commonlib.R
import com.cydario.commonlib.business.getRankingIcon
import com.cydario.commonlib.business.getVipIconId
import com.cydario.commonlib.business.loadIcon
import com.cydario.commonlib.constant.AppConfig
import com.cydario.commonlib.helper.getKtxColor
import com.cydario.commonlib.helper.getKtxDimension
import com.cydario.commonlib.helper.anim.loadApngUrl
import com.cydario.commonlib.helper.ext.aiConfig
import com.cydario.commonlib.helper.ext.gone
import com.cydario.commonlib.helper.ext.setSearchSpanColor
import com.cydario.commonlib.helper.ext.visible
import com.cydario.commonlib.uikit.enums.TeamColorType
import com.cydario.commonlib.uikit.model.SpanTeamVo
import com.cydario.commonlib.uikit.model.SpanVo
import com.cydario.commonlib.widget.ApngImage
import textstyle.setTextColorGradient

class NameStyleTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {
    private var ivReal: ImageView? = null//实名
    private var ivVipIcon: ImageView? = null//会员
    private var ivOnlyIcon: ImageView? = null//唯一靓号
    private var ivRankIcon: ApngImage? = null//排行
    private var ivEmojiIcon: ImageView? = null//头像自己头像表情
    private var ivStartIcon: ImageView? = null//星级
    private var ivLiang: ImageView? = null//靓号
    private var tvUserName: TextView? = null//用户昵称
    /**
     * Stays null until setDefaultColor is called, and getDefaultColor then falls back to
     * color_333333.
     */
    private var defaultColor: Int? = null

    private fun initView(attrs: AttributeSet? = null) {
        val mTypeArray = context.obtainStyledAttributes(attrs, R.styleable.NameStyleAttr)
        // The layout is inflated into this view itself, so the findViewById calls below find its
        // children; they must run after this line or every field stays null.
        LayoutInflater.from(context).inflate(R.layout.base_name_style_layout, this)
        tvUserName = findViewById(R.id.tvNSTUserName)//用户昵称
        ivEmojiIcon = findViewById(R.id.ivNSTEmojiIcon)//头像自己头像表情
        ivLiang = findViewById(R.id.ivNSTLiang)//靓号
        ivReal = findViewById(R.id.ivNSTReal)//实名
        ivStartIcon = findViewById(R.id.ivNSTStartIcon)//星级
        ivVipIcon = findViewById(R.id.ivNSTVipIcon)//会员
        ivOnlyIcon = findViewById(R.id.ivNSTOnlyIcon)//唯一靓号
        ivRankIcon = findViewById(R.id.ivNSTRankIcon)//排行
        tvUserName?.setTextColor(
            mTypeArray.getColor(
                R.styleable.NameStyleAttr_textColor, getKtxColor(R.color.color_444444)
            )
        )//标题颜色
        // If the attribute is not set, getString gives null and the name starts as an empty
        // string.
        tvUserName?.text = mTypeArray.getString(R.styleable.NameStyleAttr_text) ?: ""

        // getDimension already returns pixels, so the size is applied in COMPLEX_UNIT_PX to avoid
        // scaling it a second time.
        tvUserName?.setTextSize(
            TypedValue.COMPLEX_UNIT_PX, mTypeArray.getDimension(
                R.styleable.NameStyleAttr_textSize, getKtxDimension(dimen.base_name_title_size)
            )//标题大小
        )
        gravity = Gravity.CENTER_VERTICAL//垂直居中
    }

    init {
        initView(attrs)
    }

    /**
     * 给图标设置颜色
     */
    private fun setItemIconSkin(icon: ImageView) {
        // Tints whatever drawable the icon holds at call time with the skin's mainTextColor, so it
        // must run after the image is set; with no drawable nothing changes. Color.parseColor
        // throws IllegalArgumentException if mainTextColor is not a parsable color string.
        if (ConfigOptions.skin != null) {
            val skin = ConfigOptions.skin
            skin?.let {
                val parseColor = Color.parseColor(it.mainTextColor)
                icon.drawable?.let { iconDrawable ->
                    val drawable = DrawableCompat.wrap(iconDrawable).mutate()
                    DrawableCompat.setTint(
                        drawable,
                        parseColor
                    )
                    icon.setImageDrawable(drawable)
                }
            }
        }
    }

    /**
     * 隐藏所有图标
     */
    fun goneIcon() {
        ivReal?.gone()
        ivVipIcon?.gone()
        ivOnlyIcon?.gone()
        ivRankIcon?.gone()
        ivEmojiIcon?.gone()
        ivStartIcon?.gone()
        ivLiang?.gone()
    }

    fun setMaxWidth(maxWidth: Int) {
        tvUserName?.maxWidth = maxWidth
    }

    fun getDefaultColor() = defaultColor ?: getKtxColor(R.color.color_333333)

    /**
     * 设置默认色值
     */
    fun setDefaultColor(@ColorInt color: Int) {
        defaultColor = color
    }

    /**
     * 获取名字
     */
    fun getTextView() = tvUserName

    /**
     * 设置名字
     */
    fun setText(text: CharSequence?) {
        tvUserName?.text = text
    }

    /**
     * 设置文字颜色
     */
    fun setTextColor(@ColorInt color: Int) {
        // A paint shader takes precedence over the plain color when text is drawn, so any gradient
        // from setTextColorGradient is cleared first.
        tvUserName?.paint?.shader = null
        tvUserName?.setTextColor(color)
    }

    /**
     * 设置渐变文字
     */
    fun setTextColorGradient() {
        tvUserName.setTextColorGradient()
    }

    /**
     * 设置文字搜索
     */
    fun setSearchSpanColor(text: CharSequence, words: String) {
        tvUserName?.setSearchSpanColor(text, words)
    }


    fun addTeamSpeIcon(vo: SpanTeamVo) {
        goneIcon()//隐藏所有图标
        tvUserName?.ellipsize = vo.ellipsize//设置未尾尾注
        // Recolors the caller's extra views. Only TextViews are touched: beautifulNumber equal to
        // 1 takes the team color, and otherwise isList makes them gray.
        vo.views?.forEach { view ->
            if (vo.beautifulNumber == 1 && view is TextView) {
                //获取颜色
                view.setTextColor(getKtxColor(TeamColorType.typeOfValue(vo.nickNameColour).color))
            } else if (view is TextView && vo.isList) {
                view.setTextColor(getKtxColor(R.color.color_999999))
            }
        }
        //头像icon
        if (!vo.nicknameEmoji.isEmptyBase()) {
            ivEmojiIcon?.visible()
            ivEmojiIcon?.loadIcon("${vo.nicknameEmoji}")
        } else {
            ivEmojiIcon?.gone()
        }
        //靓号vip
        if (vo.beautifulNumber > 0 && vo.isLiang) {
            //获取颜色
            val nameColour = TeamColorType.typeOfValue(vo.nickNameColour)
            setTextColor(getKtxColor(nameColour.color))
            ivOnlyIcon?.visible()
            ivOnlyIcon?.setImageResource(nameColour.icon)
        } else if (vo.beautifulNumber > 0) {
            //获取颜色
            val nameColour = TeamColorType.typeOfValue(vo.nickNameColour)
            setTextColor(getKtxColor(nameColour.color))
            ivOnlyIcon?.gone()
        } else {
            setTextColor(getDefaultColor())
            ivOnlyIcon?.gone()
        }

        // Groups never show the person-only ivLiang badge.
        ivLiang?.gone()
        //认证
        if (AppConfig.OFFICIAL_TEAMS.contains(vo.groupId)) {
            ivVipIcon?.visible()
            ivVipIcon?.setImageResource(R.mipmap.official_red)
        } else {
            ivVipIcon?.gone()
        }

    }

    /**
     * 设置数据
     */
    fun setLiangIcon(user: SpanVo?) {
        // A null user clears every badge and leaves the name text and color unchanged.
        if (user == null) {
            goneIcon()
            return
        }
        //头像icon
        if (!user.nicknameEmoji.isEmptyBase() && id != R.id.tv_account_me) {
            ivEmojiIcon?.visible()
            ivEmojiIcon?.loadIcon("${user.nicknameEmoji}")
        } else {
            ivEmojiIcon?.gone()
        }

        //官方数字开通
        if (AppConfig.OFFICIAL_NOS.contains(user.id) ||
            aiConfig?.aiAccount?.contains(user.id) == true
        ) {
            if (tag?.toString() != "102") {

                goneIcon()
                ivStartIcon?.visible()
                ivStartIcon?.setImageResource(R.mipmap.official)
                ivStartIcon?.let { setItemIconSkin(it) }
                return
            }
        }
        // Id "104" gets only the keep icon and skips every later badge.
        if (!user.id.isEmptyBase() && "104" == user.id) {
            goneIcon()
            ivStartIcon?.visible()
            ivStartIcon?.setImageResource(R.mipmap.main_group_keep_icon)
            return
        }
        //VIP 隐身
        if (user.id != ConfigOptions.loginId && user.isHideId && ((user.vipType == 2) || (user.vipType == 1))) {
            ivStartIcon?.visible()
            ivStartIcon?.setImageResource(user.vipColor.hideId)
        } else if (user.role == TeamRole.Owner.role) {
            ivStartIcon?.visible()
            ivStartIcon?.setImageResource(R.drawable.nim_qunzhu)
        } else if (user.role == TeamRole.ManagerSuper.role) {
            ivStartIcon?.visible()
            ivStartIcon?.setImageResource(R.drawable.nim_super_guanliyuan)
        } else if (user.role == TeamRole.Manager.role) {
            ivStartIcon?.visible()
            ivStartIcon?.setImageResource(R.drawable.nim_guanliyuan)
        } else {
            ivStartIcon?.gone()
        }
        //设置实名
        if (user.realName == 1) {
            ivReal?.visible()
            ivReal?.setImageResource(R.mipmap.my_ico_real)
        } else if (id == R.id.tv_account_me) {
            ivReal?.visible()
            ivReal?.setImageResource(R.mipmap.my_ico_real_def)
        } else {
            ivReal?.gone()
        }

        //设置唯一靓号
        if (user.isOnly > 0) {
            ivOnlyIcon?.visible()
            ivOnlyIcon?.loadIcon("file:///android_asset/my_ico_wei.gif")
        } else if (id == R.id.tv_account_me) {
            ivOnlyIcon?.visible()
            ivOnlyIcon?.setImageResource(R.mipmap.my_ico_wei_def)
        } else {
            ivOnlyIcon?.gone()
        }

        //设置靓号
        if (user.beautifulNumber > 0) {
            ivLiang?.visible()
            ivLiang?.setImageResource(user.vipColor.liangDrawable)
        } else if (id == R.id.tv_account_me) {
            ivLiang?.visible()
            ivLiang?.setImageResource(R.mipmap.ico_liang_def)
        } else {
            ivLiang?.gone()
        }
        //设置会员
        if (user.vipType > 0 || user.blackDiamond > 0) {
            val vipIconId = getVipIconId(
                vipType = user.vipType,
                grade = user.vipGrade,
                colorIndex = user.vipColor.type,
                nameplate = user.nameplate,
                blackDiamond = user.blackDiamond,
            )
            // The icon width follows the first matching rule. Example: blackDiamond 0, vipType 2
            // and grade 6 skip the first two rules and get 46dp, while grade 9 gets 60dp because
            // the grade rule is checked first.
            if (user.blackDiamond > 0) {
                ivVipIcon?.layoutParams?.width = dp2px(80)
            } else if (user.vipGrade >= 9) {
                ivVipIcon?.layoutParams?.width = dp2px(60)
            } else if ((user.vipType == 2) && (user.vipGrade > 5)) {
                ivVipIcon?.layoutParams?.width = dp2px(46)
            } else {
                ivVipIcon?.layoutParams?.width = dp2px(44)
            }
            ivVipIcon?.visible()
            ivVipIcon?.loadIcon(vipIconId)
        } else if (id == R.id.tv_account_me) {
            ivVipIcon?.visible()
            ivVipIcon?.loadIcon(R.drawable.ico_vip_def)
        } else {
            ivVipIcon?.gone()
        }
        //设置排行
        if (user.ranking in 1..10) {
            val rankingIcon = getRankingIcon(user.ranking)
            ivRankIcon?.loadApngUrl(rankingIcon)
            ivRankIcon?.visible()
        } else {
            ivRankIcon?.gone()
        }
    }


}
