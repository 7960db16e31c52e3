package com.cydario.commonlib.application

/**
 * 缓存数据
 */
object CacheData
