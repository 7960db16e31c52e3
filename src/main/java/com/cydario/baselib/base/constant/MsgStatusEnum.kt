/*
 * Message delivery states keyed by an integer status; typeOfValue scans entries in order and
 * returns draft for any unknown code, so 7 gives draft, while 100 gives palyed.
 */
package com.cydario.baselib.base.constant

enum class MsgStatusEnum(val status: Int) {
    draft(-1),       // 草稿
    sending(0),      // 发送中
    serviceing(1),  // 客服指定中
    service(2),     // 已指定客服
    uploading(3),   // 上传中
    fail(4),        // 发送/上传失败
    success(5),     // 发送/上传成功
    read(6),        // 已读
    palyed(100);        // 已播放

    companion object{
        fun typeOfValue(status: Int): MsgStatusEnum {
            MsgStatusEnum.values().forEach {
                if (it.status == status) {
                    return it
                }
            }
            return MsgStatusEnum.draft
        }
    }
}
