/*
 * Each call returns a new one-element list holding an empty string.
 */
package com.cydario.main.ui.viewmodel.team

/**
 * 自定义数据工厂
 */
internal object CustomDataFactory : () -> ArrayList<String> {
    override fun invoke(): ArrayList<String> {
        return arrayListOf("")
    }
}
