/*
 * Each call returns a new empty mutable list, so no two callers share one.
 */
package com.cydario.main.ui.viewmodel.team

/**
 * 选择数据工厂
 */
internal object SelectDataFactory : () -> ArrayList<String> {
    override fun invoke(): ArrayList<String> {
        return arrayListOf()
    }
}
