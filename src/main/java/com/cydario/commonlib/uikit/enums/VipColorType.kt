/*
 * Maps VIP color codes 0 through 8 to a display name and six resource ids, used for the color, the
 * background and three kinds of icon. Lookup by code falls back to RED, which getDefault also
 * returns. RED is code 6, so the default is not the lowest code. Several drawables are shared with
 * TeamColorType: RED in both enums uses vip_color_drawble7.
 */
package com.cydario.commonlib.uikit.enums

import com.cydario.commonlib.R

/**
 * Each resource field holds an R id. RED's three mipmaps are not numbered, while every other
 * entry's mipmaps carry a number.
 */
enum class VipColorType(val type: Int, val colorName: String, val color: Int, val drawable: Int, val idDrawable: Int, val liangDrawable: Int, val hideId: Int) {
    //黄色
    YELLOW(0, "贵族黄", R.color.svip_color1, R.drawable.vip_color_drawble, R.mipmap.my_ico_id1, R.mipmap.my_ico_liang_svip_1, R.mipmap.ico_hideid_1),
    //青色
    CYAN(1, "高亮青", R.color.svip_color2, R.drawable.vip_color_drawble2, R.mipmap.my_ico_id2, R.mipmap.my_ico_liang_svip_2, R.mipmap.ico_hideid_2),
    //橙色
    ORANGE(2, "高级橙", R.color.svip_color3, R.drawable.vip_color_drawble3, R.mipmap.my_ico_id3, R.mipmap.my_ico_liang_svip_3, R.mipmap.ico_hideid_3),
    //紫色
    PURPLE(3, "贵族紫", R.color.svip_color4, R.drawable.vip_color_drawble4, R.mipmap.my_ico_id4, R.mipmap.my_ico_liang_svip_4, R.mipmap.ico_hideid_4),
    //绿
    GREEN(4, "高贵绿", R.color.svip_color5, R.drawable.vip_color_drawble5, R.mipmap.my_ico_id5, R.mipmap.my_ico_liang_svip_5, R.mipmap.ico_hideid_5),
    //粉色
    PINK(5, "贵族粉", R.color.svip_color6, R.drawable.vip_color_drawble6, R.mipmap.my_ico_id6, R.mipmap.my_ico_liang_svip_6, R.mipmap.ico_hideid_6),
    //红色
    RED(6, "热情红", R.color.svip_color7, R.drawable.vip_color_drawble7, R.mipmap.my_ico_id, R.mipmap.ico_liang, R.mipmap.ico_hideid_red),
    //金色
    GOLDEN(7, "贵族金", R.color.svip_color8, R.drawable.vip_color_drawble8, R.mipmap.my_ico_id8, R.mipmap.my_ico_liang_svip_8, R.mipmap.ico_hideid_8),
    //墨黑
    BLACK(8, "黑钻贵族", R.color.svip_color9, R.drawable.vip_color_drawble9, R.mipmap.my_ico_id9, R.mipmap.my_ico_liang_svip_9, R.mipmap.ico_hideid_9);

    companion object {
        /**
         * Takes the first entry with a matching type. For example, 7 gives GOLDEN and 9 falls back
         * to RED.
         */
        fun typeOfValue(value: Int): VipColorType {
            values().forEach {
                if (it.type == value) {
                    return it
                }
            }
            return RED
        }

        /**
         * Returns the same entry as typeOfValue's fallback, so keep the two in step.
         */
        fun getDefault(): VipColorType {
            return RED
        }
    }


}
