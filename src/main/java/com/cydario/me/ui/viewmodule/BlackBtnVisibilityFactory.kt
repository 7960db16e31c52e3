/*
 * Creates a new LiveData whose visibility value is computed once, at call time, from the current
 * user's status.
 */
package com.cydario.me.ui.viewmodule

import android.view.View
import androidx.lifecycle.MutableLiveData
import com.cydario.commonlib.helper.ext.isSVip
import com.cydario.commonlib.helper.ext.isSVipBlack

object BlackBtnVisibilityFactory:()->MutableLiveData<Int> {
    override fun invoke(): MutableLiveData<Int> {
        return MutableLiveData<Int>().apply {
            // VISIBLE only when isSVip() is true and isSVipBlack() is false; later status changes
            // are not reflected.
            value=if (isSVip() && !isSVipBlack()) View.VISIBLE else View.GONE
        }
    }
}
