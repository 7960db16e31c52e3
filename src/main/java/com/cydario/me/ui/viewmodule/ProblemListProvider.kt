/*
 * Supplies a new empty ArrayList, exposed as a read-only List, on each call.
 */
package com.cydario.me.ui.viewmodule

import com.cydario.commonlib.uikit.model.SecretSecurityModel

internal object ProblemListProvider:()->List<SecretSecurityModel>{
    override fun invoke(): List<SecretSecurityModel> {
        return ArrayList()
    }
}
