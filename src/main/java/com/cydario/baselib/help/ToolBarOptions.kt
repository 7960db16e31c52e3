/*
 * Holds mutable toolbar settings: resource ids, text, navigation flag and background color.
 */
package com.cydario.baselib.help

import com.cydario.baselib.R

class ToolBarOptions {
     var navigateId: Int? = null
     var titleId = 0
     var rightId = 0
     var titleString = ""
     var rightString = ""
     var isNeedNavigate = true
     var titleBgColor = R.color.white

}
