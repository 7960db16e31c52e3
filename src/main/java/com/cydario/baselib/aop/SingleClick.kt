package com.cydario.baselib.aop

import kotlin.annotation.AnnotationTarget

/**
 * 防止快速重复点击aop注解类
 */

//用于给点击事件添加防抖，将其声明使用在方法、getter/setter属性访问器上
//其保留到 AnnotationRetention.RUNTIME 运行时
@Target(AnnotationTarget.FUNCTION, AnnotationTarget.PROPERTY_GETTER, AnnotationTarget.PROPERTY_SETTER)
@Retention(value = AnnotationRetention.RUNTIME)
annotation class SingleClick(val value: Long = 1000)
