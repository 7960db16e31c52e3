package socket.db.model

/**
 * userId, account and password are fixed; only nickName and portrait can change.
 */
data class Account(
    val userId: String, //用户id
    val account: String, //账号
    val password: String,//密码
    var nickName: String,//用户昵称
    var portrait: String//头像
)
