/*
 * Computes an image width as the screen width minus 44 dp, split four ways.
 */
package com.cydario.main.ui.activity.friend

import com.cydario.commonlib.helper.dip2px
import com.cydario.commonlib.helper.getScreenWidth

object PersonalInfoImageWidth : () -> Int {

    override fun invoke(): Int {
        return (getScreenWidth() - dip2px(44)) / 4
    }
}
