/*
 * Implements both AifbdIModuleInit hooks as no-ops that return false, reporting that
 * initialization did not succeed.
 */
package com.cydario.commonlib.application

import com.cydario.baselib.BaseApp

class AifbdCommonModuleInit: AifbdIModuleInit {
    override fun onInitLow(application: BaseApp): Boolean {
        return false
    }

    override fun onInitAhead(application: BaseApp): Boolean {
        return false
    }
}
