/*
 * Picks VIP, SVIP, black-diamond and ranking icons, and builds level-badge rows and styled user
 * names for display. getVipIconId returns either an asset GIF path (String) or a drawable resource
 * id (Int), and loadVipIcon hands that value to loadIcon to show it. setLevelView turns a numeric
 * level into a list of badge drawables that setLevelList shows in a RecyclerView grid or row, or
 * inline in a TextView. setLiangStyle sets a name's text, icon and colour, then restyles the views
 * passed with it to match.
 */
package com.cydario.commonlib.business

import android.graphics.drawable.Drawable
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.graphics.drawable.DrawableCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.cydario.commonlib.R
import com.cydario.commonlib.helper.CenteredImageSpan
import com.cydario.commonlib.helper.getKtxColor
import com.cydario.commonlib.helper.getKtxDrawable
import com.cydario.commonlib.helper.ext.osUrl
import com.cydario.commonlib.helper.ext.visible
import com.cydario.commonlib.tri.loader.loadUrlDrawable
import com.cydario.commonlib.uikit.enums.VipColorType
import com.cydario.commonlib.uikit.model.SpanTeamVo
import com.cydario.commonlib.uikit.model.SpanVo
import com.cydario.commonlib.widget.user.NameStyleTextView
import java.lang.ref.WeakReference
import java.util.regex.Pattern
import kotlin.math.pow
import viewhelper.ViewHelper

/**
 * Placeholder text that the TextView branch of setLevelList appends once per badge and then covers
 * with an image span.
 */
const val flag = "%separated%"

/**
 * VIP图标资源表
 */
private val resourceVipMap = mapOf(
    "ico_vip1" to R.drawable.ico_vip1,
    "ico_vip2" to R.drawable.ico_vip2,
    "ico_vip3" to R.drawable.ico_vip3,
    "ico_vip4" to R.drawable.ico_vip4,
    "ico_vip5" to R.drawable.ico_vip5,
    "ico_vip6" to R.drawable.ico_vip6,
    "ico_vip7" to R.drawable.ico_vip7,
    "ico_vip8" to R.drawable.ico_vip8,
    "ico_vip9" to R.drawable.ico_vip9,
    "ico_svip_1" to R.drawable.ico_svip_1,
    "ico_svip_2" to R.drawable.ico_svip_2,
    "ico_svip_3" to R.drawable.ico_svip_3,
    "ico_svip_4" to R.drawable.ico_svip_4,
    "ico_svip_5" to R.drawable.ico_svip_5,
    "ico_svip_6" to R.drawable.ico_svip_6,
    "ico_svip_7" to R.drawable.ico_svip_7,
    "ico_svip_8" to R.drawable.ico_svip_8,
    "ico_svip1_1" to R.drawable.ico_svip1_1,
    "ico_svip2_1" to R.drawable.ico_svip2_1,
    "ico_svip3_1" to R.drawable.ico_svip3_1,
    "ico_svip4_1" to R.drawable.ico_svip4_1,
    "ico_svip5_1" to R.drawable.ico_svip5_1,
    "ico_svip6_1" to R.drawable.ico_svip6_1,
    "ico_svip7_1" to R.drawable.ico_svip7_1,
    "ico_svip8_1" to R.drawable.ico_svip8_1,
    "ico_svip1_1" to R.drawable.ico_svip1_1
)

/**
 * 获取排名图标
 */
fun getRankingIcon(ranking: Int): String {
    // The ranking number becomes the file name, e.g. ranking 3 gives osUrl + "/sys/top/3.png".
    return osUrl + "/sys/top/${ranking}.png"
}

/**
 * 获取默认VIP图标
 */
fun getVipDefIconId(vipType: Int, grade: Int): Int {
    // A vipType of 1 uses the gray VIP set and every other vipType uses the grey SVIP set; a grade
    // outside 1..9 builds a missing key, e.g. grade 10 gives "vip_gray10" and falls back to the
    // default icon.
    val value = if (vipType == 1) {
        val vipIcon = mapOf(
            "vip_gray1" to R.drawable.vip_gray1,
            "vip_gray2" to R.drawable.vip_gray2,
            "vip_gray3" to R.drawable.vip_gray3,
            "vip_gray4" to R.drawable.vip_gray4,
            "vip_gray5" to R.drawable.vip_gray5,
            "vip_gray6" to R.drawable.vip_gray6,
            "vip_gray7" to R.drawable.vip_gray7,
            "vip_gray8" to R.drawable.vip_gray8,
            "vip_gray9" to R.drawable.vip_gray9
        )
        val key = "vip_gray${grade}"

        vipIcon[key] ?: R.drawable.ico_vip_def
    } else {
        val svipIcon = mapOf(
            "ico_svip_grey1" to R.drawable.ico_svip_grey1,
            "ico_svip_grey2" to R.drawable.ico_svip_grey2,
            "ico_svip_grey3" to R.drawable.ico_svip_grey3,
            "ico_svip_grey4" to R.drawable.ico_svip_grey4,
            "ico_svip_grey5" to R.drawable.ico_svip_grey5,
            "ico_svip_grey6" to R.drawable.ico_svip_grey6,
            "ico_svip_grey7" to R.drawable.ico_svip_grey7,
            "ico_svip_grey8" to R.drawable.ico_svip_grey8,
            "ico_svip_grey9" to R.drawable.ico_svip_grey9
        )
        val key = "ico_svip_grey${grade}"
        svipIcon[key] ?: R.drawable.ico_svip_def
    }
    return if (value == 0) {
        if (vipType == 2) R.drawable.ico_svip_def else R.drawable.ico_vip_def
    } else value
}

fun getVipIconId(vipType: Int, grade: Int, colorIndex: Int = 1, nameplate: Int = 0, blackDiamond: Int = 0): Any {
    //黑钻大于0 黑钻 优先级最高
    if (blackDiamond > 0) {
        // Black diamond is checked first, so it wins over any grade or vipType.
        return "file:///android_asset/vip_grade_lv10.gif"
    }

    //SVIP 和 Vip 等级大于5 VIP等级优先级高
    if (grade > 5) {
        // Any vipType with grade 6 or more gets an asset GIF named by the grade alone, e.g. grade
        // 7 gives vip_grade_lv7.gif.
        return "file:///android_asset/vip_grade_lv$grade.gif"
    }

    // Shifts colorIndex up by one and caps it at 8, e.g. 0 gives 1 and 7 or 12 give 8; a negative
    // index gives a key with no entry and ends in the fallback.
    val vipGradeColor = if (colorIndex < 8) colorIndex + 1 else 8

    var value = 0
    when (vipType) {
         /*SVIP*/
        2 -> { 
            // SVIP grades 2 to 5 return a GIF path built from colour and grade, e.g. colour 3 and
            // grade 4 give ico_svip3_4.gif.
            if (grade >= 2) {
                return "file:///android_asset/ico_svip$vipGradeColor" + "_$grade.gif"
            }
            // Grade 1 uses the per-colour "_1" drawable; grade 0 or lower uses the plain colour
            // drawable.
            value = if (grade == 1) {
                resourceVipMap["ico_svip${vipGradeColor}_1"] ?: 0
            } else {
                resourceVipMap["ico_svip_$vipGradeColor"] ?: 0
            }
        }
         /*VIP*/
        1 -> { 
            value = resourceVipMap["ico_vip$grade"] ?: 0
        }
    }
    //如果图标ID为0，使用默认图标
    return value.takeIf { it != 0 } ?: run {
        // Reached when no resource matched, including any vipType other than 1 or 2, which never
        // sets value; VIP gets the generic icon, others the colour's SVIP icon or colour 1.
        when (vipType) {
            1 -> R.drawable.ico_vip
            else -> resourceVipMap["ico_svip_$vipGradeColor"] ?: R.drawable.ico_svip_1
        }
    }
}

fun ImageView.loadIcon(icon: Any) {
    visible()
    // icon may be a String path or an Int resource id; the request is built without animation and
    // loaded into this view.
    loadUrlDrawable(icon).dontAnimate().into(this)
}

fun ImageView.loadVipIcon(vipType: Int, grade: Int, colorIndex: Int = 0, nameplate: Int = 0, blackDiamond: Int = 0) {
    // colorIndex defaults to 0 here, which getVipIconId shifts to colour 1.
    loadIcon(getVipIconId(vipType, grade, colorIndex, nameplate, blackDiamond))
}

private fun View.setLevelList(list: MutableList<Int>, isGrid: Boolean = false) {
    if (this is RecyclerView) {
        // The grid has one column per badge, capped at 6 and at least 1, so an empty list still
        // gets a valid one-column grid.
        layoutManager = if (isGrid) {
            val nums = if (list.size > 6) {
                6
            } else {
                list.size
            }
            GridLayoutManager(context, nums.coerceAtLeast(1))
        } else {
            LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
        }
        adapter =
            object : BaseQuickAdapter<Int, BaseViewHolder>(R.layout.base_level_icon, list) {
                override fun convert(holder: BaseViewHolder, item: Int) {
                    (holder.itemView as ImageView).setImageResource(item)
                }
            }
    } else if (this is TextView) {

        //1，用SpannableStringBuilder将文字填充
        val spannableStringBuilder = SpannableStringBuilder("")

        // Each badge adds one placeholder plus a tab, so badges are spaced apart and the nth
        // placeholder lines up with list[n].
        for (index in list) {
            spannableStringBuilder.append(flag)
            spannableStringBuilder.append("\t")
        }

        //2，设置正则表达式
        val pattern = Pattern.compile(flag)
        val patternMatcher = pattern.matcher(spannableStringBuilder)

        //3，通过循环找到自定义的标记并替换为图片
        var resourcesId = 0
        // Matches come in text order, so resourcesId walks the list in step; the size check stops
        // it from reading past the list.
        while (patternMatcher.find()) {
            val start = patternMatcher.start()
            val end = patternMatcher.end()
            if (start != end) {
                if (resourcesId < list.size) {

                    //4，通过SPAN_EXCLUSIVE_EXCLUSIVE用图片替换占位符
                    spannableStringBuilder.setSpan(
                        WeakReference(CenteredImageSpan(context, list[resourcesId])).get(),
                        start,
                        end,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                    resourcesId++
                }
            }
        }

        //5，把处理好的字符串设置给TextView
        text = spannableStringBuilder
    }
}

/**
 * 设置Level 列表
 */
fun View.setLevelView(level: Int, isGrid: Boolean = false) {
    // Splits level into base-4 digits, most significant first, and adds one badge per unit of each
    // digit; e.g. 27 gives 0 one, 1 two, 2 three and 3 grade_ico_ badges.
    val regular = ArrayList<Int>()
    //设置Lv
    val p1 = level.toDouble() / (4.0.pow(3))
    // Level 64 or more yields one grade_ico_one per 64; the digit is not capped at 3.
    if (p1.toInt() > 0) {
        for (i in 1..p1.toInt()) {
            regular.add(R.mipmap.grade_ico_one)
        }
    }
    //设置Lv2
    val p2 = (level.toDouble() % 4.0.pow(3) / 4.0.pow(2)).toInt()
    if (p2 > 0) {
        for (i in 1..p2) {
            regular.add(R.mipmap.grade_ico_two)
        }
    }

    //设置Lv3
    val p3 = (level.toDouble() % 4.0.pow(2) / 4).toInt()
    if (p3 > 0) {
        for (i in 1..p3) {
            regular.add(R.mipmap.grade_ico_three)
        }
    }

    //设置Lv4
    val p4 = (level.toDouble() % 4).toInt()
    if (p4 > 0) {
        for (i in 1..p4) {
            regular.add(R.mipmap.grade_ico_)
        }
    }
    setLevelList(regular, isGrid)
}

/**
 * setLiangStyle
 *1 会员 2超级会员
 */
fun NameStyleTextView.setLiangStyle(user: SpanVo, views: Array<View>? = null) {
    //设置处理自己的搜索
    if (!user.words.isNullOrBlank()) {
        // A non-blank search word takes the highlighting path instead of plain text.
        setSearchSpanColor(user.nickName, user.words.toString())
    } else {
        setText(user.nickName)
    }
    //设置靓号图标
    setLiangIcon(user)
    //设置名字颜色 优先级  SVip > 靓号/Vip > 默认颜色
    var defColor = getDefaultColor()
    //Svip
    if (user.vipType == 2) {
        // SVIP uses its own chosen colour; beautiful numbers and plain VIP both use red; anyone
        // else keeps the default colour.
        defColor = user.vipColor.color.getKtxColor()
    } else if (user.beautifulNumber == 1 || user.vipType == 1) {
        defColor = VipColorType.RED.color.getKtxColor()
    }

    //如果黑钻大于0的话
    if(user.blackDiamond>0&& user.vipColor == VipColorType.BLACK){
        // The gradient replaces the solid colour only when there is a black diamond and the chosen
        // colour is BLACK.
        setTextColorGradient()
    }else{
        setTextColor(defColor)
    }

    //设置等级的风格
    if (views != null) {
        for (levelView in views) {
            if (levelView is TextView) {
                // Views whose text contains "Lv." are treated as level badges and get a
                // background; other TextViews only take the name colour.
                if (levelView.text != null && levelView.text.toString().contains("Lv.")) {
                    // White is set first as the default; the black-diamond branch below overrides
                    // it.
                    levelView.setTextColor(com.cydario.baselib.R.color.white.getKtxColor())
                    //如果黑钻大于0的话
                    if(user.blackDiamond>0&& user.vipColor == VipColorType.BLACK){
                        levelView.setTextColor(defColor)
                        levelView.setBackgroundResource(R.drawable.base_shape_level_drawble_b)
                    }else if(user.beautifulNumber == 1 || user.vipType > 0  ) {
                        // Wraps the red badge shape so it can be tinted to the same colour as the
                        // name.
                        val drawable: Drawable =
                            getKtxDrawable(R.drawable.base_shape_level_red_drawble)!!
                        val wrapDrawable = DrawableCompat.wrap(drawable)
                        DrawableCompat.setTint(wrapDrawable, defColor)
                        levelView.background = wrapDrawable
                    } else {
                        levelView.setBackgroundResource(R.drawable.base_shape_level_drawble)
                    }
                } else {
                    //如果黑钻大于0的话
                    if(user.blackDiamond>0&& user.vipColor == VipColorType.BLACK){
                        // continue skips the shader reset and colour below, which would undo the
                        // black-diamond style.
                        ViewHelper.applyBlackDiamondStyle(levelView)
                        continue
                    }
                    // A shader on the paint takes priority over the text colour, so it is cleared
                    // to let defColor show.
                    levelView.paint.shader = null
                    levelView.setTextColor(defColor)
                }
            }
        }
    }
}

/**
 * 设置靓号样式
 */
fun NameStyleTextView.setTeamLiangStyle(user: SpanTeamVo) {
    // Team users only get the special icon; no text or colour is changed here.
    addTeamSpeIcon(user)
}
