package com.cydario.main.ui.activity.find

import android.content.Context
import android.view.View
import com.cydario.commonlib.helper.sys.AppUtils

/**
 * Click handler that passes the stored seagullQuick string and context to AppUtils.openWebLink,
 * ignoring the clicked view.
 */
class ManagerFindGetItems9 (
    private val context: Context,
    private val seagullQuick: String
): Function1<View, Unit> {

    override fun invoke(view: View) {
        AppUtils.openWebLink(context, seagullQuick)
    }
}
