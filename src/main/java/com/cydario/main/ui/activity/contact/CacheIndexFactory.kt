package com.cydario.main.ui.activity.contact

/**
 * 索引缓存的延迟初始化
 */
val cacheIndexFactory: () -> HashMap<String, Int> = { HashMap() }
