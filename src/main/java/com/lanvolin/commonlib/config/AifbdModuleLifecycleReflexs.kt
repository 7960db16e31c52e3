/*
 * Keeps fully qualified initializer class names in an array, ordered base, me, then main.
 */
package com.lanvolin.commonlib.config

object AifbdModuleLifecycleReflexs {

    /**
     * 普通组件（非独立运行组件）初始化反射名单
     */
    var initModuleNames = arrayOf(
        BaseInit,
        MeInit,
        MainInit
    )

    /**
     * A const val is a compile-time constant, so the array above still gets this value.
     */
    private const val MainInit = "com.cydario.main.application.MainModuleInit"
    private const val BaseInit = "com.cydario.commonlib.application.AifbdCommonModuleInit"
    private const val MeInit = "com.cydario.me.application.MeModuleInit"
}
