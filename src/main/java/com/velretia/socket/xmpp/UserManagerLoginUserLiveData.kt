/*
 * A factory object whose invoke returns a new, empty MutableLiveData of UserLogin on every call.
 */
package com.velretia.socket.xmpp

import androidx.lifecycle.MutableLiveData
import com.velretia.socket.model.UserLogin

/**
 * 登录用户 LiveData 的初始化器，每次调用创建新的实例
 */
internal object UserManagerLoginUserLiveData : () -> MutableLiveData<UserLogin> {
    override fun invoke(): MutableLiveData<UserLogin> = MutableLiveData()
}
