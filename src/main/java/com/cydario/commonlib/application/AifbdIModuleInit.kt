package com.cydario.commonlib.application

import com.cydario.baselib.BaseApp

/**
 * Modules put work that must run before AifbdCommonModule in onInitAhead and the rest in
 * onInitLow; each returns true on success.
 */
interface AifbdIModuleInit {
    /**
     * 初始化优先模块：首先需要优先于AifbdCommonModule初始化的模块在这里进行初始化
     * @param application Application
     * @return Boolean true:初始化成功
     */
    fun onInitAhead(application: BaseApp):Boolean

    /**
     * 初始化滞后模块：不需要优于AifbdCommonModule初始,在这里进行初始化
     * @param application Application
     * @return Boolean true:初始化成功
     */
    fun onInitLow(application: BaseApp):Boolean
}
