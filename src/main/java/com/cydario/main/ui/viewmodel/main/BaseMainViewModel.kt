package com.cydario.main.ui.viewmodel.main

import com.velretia.socket.uikit.UIKitImpl
import com.velretia.socket.xmpp.UserManager
import com.cydario.baselib.other.runInLifeCycleIO
import com.cydario.commonlib.business.viewmodel.BaseViewModel
import com.cydario.commonlib.helper.ext.putUpdateFriendTime
import com.cydario.commonlib.http.core.HttpHelper
import com.cydario.main.http.MainRepository

/**
 * Base of the home screen's view models (MainViewModel, HomeViewModel, FiendViewModel): the
 * repository they call and the friend sync they share.
 */
open class BaseMainViewModel : BaseViewModel() {

    internal val httpHelper: MainRepository by lazy(MainRepositoryFactory)

    /**
     * 同步好友列表：按页取 friends/userFollow 存入本地，取完后记下同步时间
     */
    fun queryFriends(offset: Int = 1) {
        runInLifeCycleIO {
            val map = hashMapOf(
                "offset" to offset.toString(),
                "limit" to UIKitImpl.friendCountLoadOnce.toString()
            )
            val result = httpHelper.userFollows(map)
            if (result is HttpHelper.Success) {
                val data = result.data?.filterNotNull()
                if (!data.isNullOrEmpty()) UserManager.instance.saveBatchFriendLoc(data)
                // A full page means more may follow; offset counts pages.
                if (data != null && data.size == UIKitImpl.friendCountLoadOnce) {
                    queryFriends(offset + 1)
                } else {
                    putUpdateFriendTime()
                }
            }
        }
    }
}
