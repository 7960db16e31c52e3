/*
 * Plain record of one friend request: its target, state code, note, add method and time.
 */
package com.cydario.main.model

class NewsFriendModel {
    var id = 0
    var userId: String = ""
    var targetId: String = ""//对方UserId
    var state = 0 //0=等待处理;1=同意;2=拒绝;3=已发起
    var mark = ""
    var addMode = 0 //添加方式 0=搜索;1=二维码;2=讨论组
    var nickName = ""
    var portrait = ""
    var createTime:Long = 0
}
