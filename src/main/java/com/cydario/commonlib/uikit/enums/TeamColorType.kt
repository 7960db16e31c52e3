/*
 * Pairs each team color code with a display name and three Android resource ids. typeOfValue
 * resolves stored codes and falls back to RED, the same entry getDefault returns.
 */
package com.cydario.commonlib.uikit.enums

import com.cydario.commonlib.R

/**
 * color, drawable and icon are R resource ids, not color values, so they must be resolved through
 * resources before drawing.
 */
enum class TeamColorType(val type: Int, val colorName: String, val color: Int, val drawable: Int, val icon: Int) {
    //红色
    RED(0, "热情红", R.color.team_color1, R.drawable.vip_color_drawble7, R.mipmap.team_ico_liang_vip1),
    //粉色
    PINK(1, "樱花粉", R.color.team_color2, R.drawable.vip_color_drawble6, R.mipmap.team_ico_liang_vip2),
    //紫色
    PURPLE(2, "神秘紫", R.color.team_color3, R.drawable.vip_color_drawble4, R.mipmap.team_ico_liang_vip3),
    //黄色
    YELLOW(3, "尊贵黄", R.color.team_color4, R.drawable.vip_color_drawble, R.mipmap.team_ico_liang_vip4),
    //青色
    CYAN(4, "淡雅青", R.color.team_color5, R.drawable.vip_color_drawble2, R.mipmap.team_ico_liang_vip5),
    //绿色
    GREEN(5, "高级绿", R.color.team_color6, R.drawable.vip_color_drawble5, R.mipmap.team_ico_liang_vip6);

    companion object {
        /**
         * An unknown code such as 9 or -1 yields RED rather than null, so an unset color shows as
         * red.
         */
        fun typeOfValue(value: Int): TeamColorType {
            values().forEach {
                if (it.type == value) {
                    return it
                }
            }
            return RED
        }

        /**
         * Matches the fallback in typeOfValue, so changing one default without the other makes
         * them disagree.
         */
        fun getDefault(): TeamColorType {
            return RED
        }
    }
}
