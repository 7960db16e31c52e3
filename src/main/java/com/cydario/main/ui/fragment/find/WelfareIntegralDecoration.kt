/*
 * Each call builds a new GridItemDecoration from two 4dp sizes converted to pixels, the
 * transparent color and false.
 */
package com.cydario.main.ui.fragment.find

import com.cydario.baselib.R
import com.cydario.commonlib.helper.dip2px
import com.cydario.commonlib.helper.getKtxColor
import com.cydario.commonlib.widget.GridItemDecoration

val WelfareIntegralDecoration = {
    GridItemDecoration(
        dip2px(4F),
        dip2px(4F),
        getKtxColor(R.color.transparent),
        false
    )
}
