package com.cydario.baselib.other

import java.lang.reflect.ParameterizedType

/**
 * The view model class that a base screen subclass names as its first type argument.
 */
@Suppress("UNCHECKED_CAST")
fun <VM> getVmClazz(obj: Any): VM =
    (obj.javaClass.genericSuperclass as ParameterizedType).actualTypeArguments[0] as VM
