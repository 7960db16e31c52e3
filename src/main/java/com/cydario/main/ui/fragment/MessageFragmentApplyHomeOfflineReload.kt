/*
 * Requests the home offline data again by calling applyHomeOffline once more.
 */
package com.cydario.main.ui.fragment

/**
 * 重新加载一边首页的数据
 */
internal suspend fun MessageFragment.reloadHomeOffline() {
    applyHomeOffline()//再次请求一边
}
