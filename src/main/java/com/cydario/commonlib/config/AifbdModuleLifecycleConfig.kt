package com.cydario.commonlib.config

import com.cydario.baselib.BaseApp
import com.cydario.commonlib.application.AifbdIModuleInit
import com.lanvolin.commonlib.config.AifbdModuleLifecycleReflexs

/**
 * 组件生命周期配置：按 AifbdModuleLifecycleReflexs 的名单反射创建各组件的初始化类，
 * 依次调用。名单里缺席的组件（单独运行的组件工程）跳过。
 */
class AifbdModuleLifecycleConfig private constructor() {

    companion object {
        private val config by lazy { AifbdModuleLifecycleConfig() }

        @JvmStatic
        fun getInstance(): AifbdModuleLifecycleConfig = config
    }

    /**
     * 初始化优先模块：名单里每个组件的 onInitAhead
     */
    fun initModuleAhead(application: BaseApp) {
        for (moduleInitName in AifbdModuleLifecycleReflexs.initModuleNames) {
            try {
                val init = Class.forName(moduleInitName).getDeclaredConstructor().newInstance() as AifbdIModuleInit
                init.onInitAhead(application)
            } catch (e: ClassNotFoundException) {
                e.printStackTrace()
            }
        }
    }
}
