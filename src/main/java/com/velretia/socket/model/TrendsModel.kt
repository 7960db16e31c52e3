package com.velretia.socket.model

import com.velretia.socket.xmpp.db.model.TeamModel
import com.velretia.socket.xmpp.db.model.User
import android.os.Parcel
import android.os.Parcelable
import java.io.Serializable

/**
 * 动态（广场的一条帖子），即服务端 dynamic 列表与详情返回的一项；发布者在 user 里。
 * 开关类字段取 1 为开：share 可分享、download 可保存、top 置顶、exposure 曝光中、isLike/isCollect
 * 本人已赞/已收藏；canComment 2 人人可评、1 仅作者好友、其他不可评。
 */
class TrendsModel() : Serializable, Parcelable {
    var id: String = ""
    /** 发布者 id */
    var userId: String = ""
    /** 发布者 */
    var user: User? = null
    /** 动态类型 */
    var dynamicType: Int = 0
    var content: String? = null
    /** 图片地址，逗号分隔 */
    var pictures: String? = null
    /** 视频地址 */
    var videos: String? = null
    /** 单张图/视频的宽高，没有时为 null */
    var width: Int? = null
    var height: Int? = null
    var createTime: Long = 0
    /** 发布时的位置 */
    var position: String? = null
    /** 所属话题 */
    var subjectId: String? = null
    var subjectName: String? = null
    /** 提到的人，逗号分隔的 id 和对应的名字 */
    var noticeUserIds: String? = null
    var noticeUserNames: String? = null
    /** 可见范围（AuthorityType） */
    var lookPurview: Int = 0
    var canComment: Int = 0
    var share: Int = 0
    var download: Int = 0
    var top: Int = 0
    /** 审核状态，1 为已通过 */
    var state: Int = 0
    var exposure: Int = 0
    var exposureCount: Int = 0
    var isLike: Int = 0
    var isCollect: Int = 0
    var likeNum: Int = 0
    var collectNum: Int = 0
    var commentNum: Int = 0
    var rewardNum: Int = 0
    var browseNum: Int = 0
    /** 动态挂的群 */
    var dynamicGroupInfo: TeamModel? = null
    /** 详情页下方推荐的其他动态 */
    var recommendList: List<Recommend>? = null

    /** 字段按 writeToParcel 写入的顺序读回 */
    constructor(parcel: Parcel) : this() {
        parcel.run {
            id = readString() ?: ""
            userId = readString() ?: ""
            user = readParcelable(User::class.java.classLoader)
            dynamicType = readInt()
            content = readString()
            pictures = readString()
            videos = readString()
            width = readValue(Int::class.java.classLoader) as Int?
            height = readValue(Int::class.java.classLoader) as Int?
            createTime = readLong()
            position = readString()
            subjectId = readString()
            subjectName = readString()
            noticeUserIds = readString()
            noticeUserNames = readString()
            lookPurview = readInt()
            canComment = readInt()
            share = readInt()
            download = readInt()
            top = readInt()
            state = readInt()
            exposure = readInt()
            exposureCount = readInt()
            isLike = readInt()
            isCollect = readInt()
            likeNum = readInt()
            collectNum = readInt()
            commentNum = readInt()
            rewardNum = readInt()
            browseNum = readInt()
            dynamicGroupInfo = readSerializable() as TeamModel?
            recommendList = createTypedArrayList(Recommend)
        }
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) = parcel.run {
        writeString(id)
        writeString(userId)
        writeParcelable(user, flags)
        writeInt(dynamicType)
        writeString(content)
        writeString(pictures)
        writeString(videos)
        writeValue(width)
        writeValue(height)
        writeLong(createTime)
        writeString(position)
        writeString(subjectId)
        writeString(subjectName)
        writeString(noticeUserIds)
        writeString(noticeUserNames)
        writeInt(lookPurview)
        writeInt(canComment)
        writeInt(share)
        writeInt(download)
        writeInt(top)
        writeInt(state)
        writeInt(exposure)
        writeInt(exposureCount)
        writeInt(isLike)
        writeInt(isCollect)
        writeInt(likeNum)
        writeInt(collectNum)
        writeInt(commentNum)
        writeInt(rewardNum)
        writeInt(browseNum)
        writeSerializable(dynamicGroupInfo)
        writeTypedList(recommendList)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<TrendsModel> {
        override fun createFromParcel(parcel: Parcel) = TrendsModel(parcel)
        override fun newArray(size: Int) = arrayOfNulls<TrendsModel>(size)
    }

    /** 推荐的一条动态 */
    class Recommend() : Serializable, Parcelable {
        var id: String = ""
        var content: String? = null
        var pictures: String? = null
        var subjectName: String? = null

        constructor(parcel: Parcel) : this() {
            id = parcel.readString() ?: ""
            content = parcel.readString()
            pictures = parcel.readString()
            subjectName = parcel.readString()
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(id)
            parcel.writeString(content)
            parcel.writeString(pictures)
            parcel.writeString(subjectName)
        }

        override fun describeContents(): Int = 0

        companion object CREATOR : Parcelable.Creator<Recommend> {
            override fun createFromParcel(parcel: Parcel) = Recommend(parcel)
            override fun newArray(size: Int) = arrayOfNulls<Recommend>(size)
        }
    }
}
