/*
 * Builds attachments onto ChatMessage objects and keeps RecentContact rows in step with user and
 * group profile data. Each add-attachment extension fills one attachment type from its inputs,
 * assigns it to the message's attachment field and returns the same message, so the calls can be
 * chained. The media builder picks video, single image or multi-image from the MIME type or the
 * path suffix, and it calls checkWidthHeight when dimensions are missing. The style helpers
 * compare a user or group with a recent contact, copy fields only when something differs and
 * report whether anything changed. The update-style functions run that comparison under
 * MessageProcessor's per-id lock, then save the contact and refresh the cache.
 */
package com.velretia.socket.xmpp.message

import android.net.Uri
import androidx.documentfile.provider.DocumentFile
import app.camera2.AppUtils2
import app.common.CommonUtils2
import com.velretia.socket.common.FileCache
import com.velretia.socket.model.TrendsModel
import com.velretia.socket.uikit.UIKitImpl
import com.velretia.socket.uikit.attachment.AudioAttachment
import com.velretia.socket.uikit.attachment.BaseFileAttachment
import com.velretia.socket.uikit.attachment.CardAttachment
import com.velretia.socket.uikit.attachment.CionRedPacketAttachment
import com.velretia.socket.uikit.attachment.CouponAttachment
import com.velretia.socket.uikit.attachment.FileAttachment
import com.velretia.socket.uikit.attachment.ForwardMergeAttachment
import com.velretia.socket.uikit.attachment.GroupCardAttachment
import com.velretia.socket.uikit.attachment.ImageAttachment
import com.velretia.socket.uikit.attachment.ImageMoreAttachment
import com.velretia.socket.uikit.attachment.LocationAttachment
import com.velretia.socket.uikit.attachment.ReplyAttachment
import com.velretia.socket.uikit.attachment.TrendsAttachment
import com.velretia.socket.uikit.attachment.VideoAttachment
import com.velretia.socket.uikit.attachment.WithdrawDoubleAttachment
import com.velretia.socket.uikit.enums.MsgFileTypeEnum
import com.velretia.socket.xmpp.MsgManager
import com.velretia.socket.xmpp.RecentManager
import com.velretia.socket.xmpp.db.model.ChatMessage
import com.velretia.socket.xmpp.db.model.Group
import com.velretia.socket.xmpp.db.model.RecentContact
import com.velretia.socket.xmpp.db.model.TeamModel
import com.velretia.socket.xmpp.db.model.User
import com.luck.picture.lib.entity.LocalMedia
import com.cydario.baselib.BaseApp
import com.cydario.baselib.base.constant.MsgStatusEnum
import com.cydario.baselib.base.constant.MsgTypeEnum
import com.cydario.baselib.base.constant.SessionTypeEnum
import com.cydario.baselib.help.BitmapUtils
import com.cydario.baselib.other.isEmptyBase
import com.cydario.baselib.other.isHttp
import com.cydario.baselib.other.toInt
import com.cydario.commonlib.helper.ext.aiConfig
import com.cydario.commonlib.helper.ext.AIUserId
import com.cydario.commonlib.helper.ext.cardVoucherBack
import com.cydario.commonlib.helper.ext.currentTimeMillis
import com.cydario.commonlib.helper.ext.file.totalSize
import com.cydario.commonlib.helper.gson.appGson
import com.cydario.commonlib.helper.logger.LogUtilBase
import java.io.File
import java.io.FileInputStream
import java.math.BigInteger
import java.security.MessageDigest
import java.util.concurrent.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.isActive
import kotlinx.coroutines.withContext

fun ChatMessage.addAudioAttachment(
    audioFile: String,
    time: Double
): ChatMessage {
    // The recorded path and the duration are stored exactly as passed, with no unit conversion,
    // and they replace any attachment already on the message.
    val audioAttachment = AudioAttachment()
    audioAttachment.path = audioFile
    audioAttachment.time = time
    this.attachment = audioAttachment
    return this
}

fun ChatMessage.addCardAttachment(
    contacts: Any, secretSecond: Int? = null
): ChatMessage {
    // A Group gets a GroupCardAttachment and a User gets a CardAttachment; any other type leaves
    // the attachment unchanged, but the secret-seconds step below still runs.
    if (contacts is Group) {
        val cardAttachment = GroupCardAttachment()
        cardAttachment.account = contacts.groupNo
        cardAttachment.id = contacts.id
        cardAttachment.name = contacts.name
        cardAttachment.avatar = contacts.cover
        cardAttachment.beautifulNumber = contacts.beautifulNumber
        // TeamModel is checked inside the Group branch, so source, label, voteNum and rank are
        // copied only when the group is also a TeamModel.
        if (contacts is TeamModel) {
            cardAttachment.source = contacts.source
            cardAttachment.label = contacts.label
            cardAttachment.voteNum = contacts.voteNum
            cardAttachment.rank = contacts.rank
        }
        this.attachment = cardAttachment
    } else if (contacts is User) {
        val cardAttachment = CardAttachment()
        cardAttachment.account = contacts.account
        cardAttachment.id = contacts.id
        cardAttachment.name = contacts.nickName
        cardAttachment.avatar = contacts.portrait
        this.attachment = cardAttachment
    }
    // Secret seconds apply only to one-to-one sessions, and only when extendModel already exists;
    // with a null extendModel the value is dropped.
    if (sessionType == SessionTypeEnum.P2P && secretSecond != null) {
        this.extendModel?.let {
            it.secretSecond = secretSecond.toInt()
            extendModel = it
        }
    }
    return this
}


fun ChatMessage.addLocationAttachment(
    lat: Double, lng: Double, name: String, address: String, path: String?
): ChatMessage {
    // lng goes into the field named long, name becomes location and address becomes
    // locationContent; path may stay null.
    val locationAttachment = LocationAttachment()
    locationAttachment.lat = lat
    locationAttachment.long = lng
    locationAttachment.location = name
    locationAttachment.path = path
    locationAttachment.locationContent = address
    this.attachment = locationAttachment
    return this
}

// 普通文件
fun ChatMessage.addFileAttachment(
    file: File
): ChatMessage {
    // size comes from totalSize, code from the MD5 of the file at the same path, computed
    // synchronously by AppUtils2, and type from the path's suffix.
    val baseAttachment = FileAttachment()
    baseAttachment.path = file.path
    baseAttachment.size = file.totalSize
    baseAttachment.name = file.name
    baseAttachment.code = AppUtils2.getFileMd5(File(baseAttachment.path.toString()))
    baseAttachment.type = AppUtils2.getFileSuffix(file.path)
    this.attachment = baseAttachment
    return this
}

/**
 * 在消息上添加媒体文件（图片、视频）附件。
 *
 * 功能说明：
 * 1. 根据本地选择的 [files] 或路径 [p] 的 MIME/后缀判断是图片还是视频；
 * 2. 创建对应的附件对象（[ImageAttachment] / [VideoAttachment] / [ImageMoreAttachment]）；
 * 3. 填充宽高、封面、时长等信息；
 * 4. 更新消息类型 contentType 与消息状态 messageState。
 *
 * @param files       本地选择的媒体文件列表。
 * @param p           图片/视频路径或远程 URL。
 * @param mark        文件备注，会写入附件的 message 字段。
 * @return            同一条 [ChatMessage]，便于链式调用。
 */
fun ChatMessage.addMediaAttachment(
    files: List<LocalMedia>?,
    p: String? = null,
    mark: String? = null
): ChatMessage {
    // The state starts as uploading; only the remote single-image case below switches it to
    // sending.
    messageState = MsgStatusEnum.uploading.status
    // 统一获取 mimeType：本地优先，其次根据路径后缀判断
    val mimeType = if (files != null) {
        // When files is given, only the first item's MIME type decides the branch, so a mixed
        // selection follows its first element. Without files, a video suffix on p maps to
        // video/mp4, and everything else, including a null p, maps to image/jpeg.
        files[0].mimeType
    } else if (p != null && MsgFileTypeEnum.isVideo(AppUtils2.getFileSuffix(p))) {
        "video/mp4"
    } else {
        "image/jpeg"
    }

    // Only the exact string video/mp4 enters the video branch; a local video with any other MIME
    // type goes down the image branch.
    if (mimeType == "video/mp4") {
        // ===== 视频消息分支 =====
        // 将消息类型标记为视频
        this.contentType = MsgTypeEnum.video.type
        val videoAttachment = VideoAttachment()

        // For a remote URL only the URL and mark are set, so no path, cover, size or dimensions
        // are filled in.
        if (p.isHttp()) {
            // 远程视频：直接记录 URL 与备注即可
            videoAttachment.url = p
            videoAttachment.message = mark
        } else {
            // 本地视频：需要补充真实路径、时长、封面和分辨率信息
            if (files != null) {
                // 有 LocalMedia 时，优先使用媒体属性中的宽高/时长
                videoAttachment.path = files[0].getAvailablePath()
                videoAttachment.width = files[0].width.toDouble()
                videoAttachment.height = files[0].height.toDouble()
                // duration is in milliseconds, so a duration of 15300 becomes a time of 15.3
                // seconds.
                videoAttachment.time = files[0].duration / 1000.0
                // The cover is looked up through FileCache using the chat id, the local path and
                // the attachment's code.
                videoAttachment.coverUrl = FileCache.getVideoCover(
                        chatId,
                        videoAttachment.path, videoAttachment.code
                    )
                if (videoAttachment.width <= 0) {
                    // 某些场景下 LocalMedia 中未拿到分辨率，需要通过公共方法兜底
                    checkWidthHeight(this, videoAttachment)
                }
            } else {
                // 仅拿到 path 时，需要自行解析视频信息
                videoAttachment.path = p
                videoAttachment.message = mark
                videoAttachment.coverUrl = FileCache.getVideoCover(
                        chatId,
                        videoAttachment.path, videoAttachment.code
                    )
                // getVideoInfo returns width, height and seconds in that order. The values are
                // applied only when both width and height are positive, so a result of [0.0,
                // 720.0, 12.0] leaves all three unset, including the duration.
                val doubles = AppUtils2.getVideoInfo(videoAttachment.path.orEmpty())
                if (doubles[0] > 0) {
                    if (doubles[1] > 0) {
                        // [0] 宽度; [1] 高度; [2] 时长(秒)
                        videoAttachment.width = doubles[0]
                        videoAttachment.height = doubles[1]
                        videoAttachment.time = doubles[2]
                    }
                }
            }
        }
        this.attachment = videoAttachment
    } else {
        // ===== 图片消息分支 =====
        if (files != null && files.size > 1) {
            // 多图消息：收到一组本地媒体，合成 ImageMoreAttachment
            this.contentType = MsgTypeEnum.moreImage.type
            // Each LocalMedia becomes its own ImageAttachment; the mark goes on the container, not
            // on the individual images.
            val moreAttachment = ImageMoreAttachment()
            moreAttachment.message = mark
            val arrayList = arrayListOf<ImageAttachment>()
            files.forEach {
                val imageAttachment = ImageAttachment()
                imageAttachment.path = it.getAvailablePath()
                // For a cropped item the media's width and height are not copied, so the width
                // stays at its default. If that default is not positive, checkWidthHeight measures
                // the file at the available path.
                if (it.isCut.not()) {
                    // 裁剪后的图片需要使用裁剪后的的宽高，而不是原图的宽高
                    imageAttachment.height = it.height.toDouble()
                    imageAttachment.width = it.width.toDouble()
                }
                if (imageAttachment.width <= 0) {
                    checkWidthHeight(this, imageAttachment)
                }
                arrayList.add(imageAttachment)
            }
            moreAttachment.images = arrayList
            this.attachment = moreAttachment
        } else {
            // 单图消息：文本 + 图片，或纯图片
            this.contentType = MsgTypeEnum.image.type
            val imageAttachment = ImageAttachment()
            imageAttachment.message = mark

            if (files != null) {
                // 本地单张图片
                imageAttachment.path = files[0].getAvailablePath()
                if (files[0].isCut.not()) {
                    imageAttachment.width = files[0].width.toDouble()
                    imageAttachment.height = files[0].height.toDouble()
                }
            } else if (p != null && p.startsWith("http")) {
                // 远程图片 URL：记录 URL，并将状态直接标记为 sending
                imageAttachment.url = p
                messageState = MsgStatusEnum.sending.status
            } else {
                // 仅有 path 时直接记录
                imageAttachment.path = p
            }
            val path = imageAttachment.path
            // Only a non-blank local path is measured; a remote URL image has a null path and
            // keeps the width it already has.
            if (path?.isNotBlank() == true && imageAttachment.width <= 0) {
                // 本地图片拿不到 width/height 时兜底解析一次
                checkWidthHeight(this, imageAttachment)
            }
            this.attachment = imageAttachment
        }
    }
    return this
}

/**
 * Fills in missing dimensions in place. A video measures the cover image from getCoverPath, and an
 * image measures its own path; getNetWorkImgWh gives the width at index 0 and the height at index
 * 1. Any side that is still not positive becomes UIKitImpl.imageMinEdge, and other attachment
 * types are left untouched.
 */
private fun checkWidthHeight(
    msg: ChatMessage,
    attach: BaseFileAttachment
) {
    if (attach is VideoAttachment) {
        // 视频：根据封面图解析宽高，仍为 0 时使用全局最小边兜底
        val path = msg.getCoverPath(attach.path ?: "", null)
        BitmapUtils.getNetWorkImgWh(path)?.let {
            attach.height = it[1].toDouble()
            attach.width = it[0].toDouble()
        }
        if (attach.height <= 0) {
            attach.height = UIKitImpl.imageMinEdge.toDouble()
        }
        if (attach.width <= 0) {
            attach.width = UIKitImpl.imageMinEdge.toDouble()
        }
    } else if (attach is ImageAttachment) {
        // 图片：解析宽高，若仍为 0 使用全局最小边兜底
        val wh = BitmapUtils.getNetWorkImgWh(attach.path)
        if (wh != null) {
            attach.height = wh[1].toDouble()
            attach.width = wh[0].toDouble()
        }
        if (attach.height <= 0) {
            attach.height = UIKitImpl.imageMinEdge.toDouble()
        }
        if (attach.width <= 0) {
            attach.width = UIKitImpl.imageMinEdge.toDouble()
        }
    }
}

/**
 * 添加转发消息，如合并转发
 */
fun ChatMessage.addForwardMessageMerge(
    title: String, list: List<ChatMessage>
): ChatMessage {
    val mergeAttachment = ForwardMergeAttachment()
    // The title and message list are stored on the merge attachment as given, replacing any
    // earlier attachment.
    mergeAttachment.title = title
    mergeAttachment.messages = list
    this.attachment = mergeAttachment
    return this
}

/**
 * 添加回复消息
 */
suspend fun ChatMessage.addReplyAttachment(
    msgId: String, text: String
): ChatMessage {
    val replyAttachment = ReplyAttachment()
    replyAttachment.replyContent = text
    val msgManager = MsgManager.instance
    // The quoted message is looked up by id through MsgManager, which is why this function must be
    // called from a coroutine.
    replyAttachment.targetMessage = msgManager.getChatMessage(msgId)
    this.attachment = replyAttachment
    // buildingCMessages becomes the list MsgManager returns for this chat, reply target and
    // creation time, with this message appended as the last element, so chatId and createTime must
    // be set before the call.
    buildingCMessages = MsgManager.instance.getBuildingChatMessages(
        this.chatId, msgId, this.createTime
    ).toMutableList().apply {
        add(this@addReplyAttachment)
    }
    return this
}

/**
 * 优惠券
 */
fun ChatMessage.addCouponAttachment(
    type: Int, content: String
): ChatMessage {
    // 1. 优先使用 Gson 解析
    val attachment = try {
        // Gson is tried first and fastjson only if Gson throws; if both throw, the failure is
        // logged and null is returned. Gson also returns null without throwing for empty input,
        // and the null check below covers that case.
        appGson.fromJson(content, CouponAttachment::class.java)
    } catch (e: Exception) {
        try {
            // 2. Gson 失败时改用 fastjson 解析
            com.alibaba.fastjson.JSON.parseObject(content, CouponAttachment::class.java)
        } catch (e1: Exception) {
            CommonUtils2.logVerbose("json解析失败:", e1.message)
            null
        }
    }
    // When parsing yields nothing, the message is returned with its attachment unchanged.
    if (attachment != null) {
        attachment.type = type
        attachment.giveState = 1
        // The expiry time uses the same calculation as getCardExpiresTime, taken at the moment the
        // attachment is built.
        attachment.expiresTime = getCardExpiresTime()
        this.attachment = attachment
    }
    return this
}

/** 红包 */
fun ChatMessage.addCoinRedPacketAttachment(
    money: Double
): ChatMessage {
    val packetAttachment = CionRedPacketAttachment()
    // contentType must already be set on the message before this call, because it decides whether
    // bagDetailsType is set to 1.
    if (contentType == MsgTypeEnum.vipGrowthValue.type) {
        packetAttachment.bagDetailsType = 1
    } else {
        packetAttachment.giveState = 0
    }
    // coinNum holds the amount passed in, and the expiry time is computed when the attachment is
    // built.
    packetAttachment.coinNum = money
    packetAttachment.giveState = 1
    packetAttachment.expiresTime = getCardExpiresTime()
    this.attachment = packetAttachment
    return this
}

fun ChatMessage.addWithdrawDoubleAttachment(
    role: Int, targetName: String? = null, targetId: String? = null
): ChatMessage {
    // The role, target name and target id are copied as given; both target fields may be null.
    val attachment = WithdrawDoubleAttachment()
    attachment.role = role
    attachment.targetId = targetId
    attachment.targetName = targetName
    this.attachment = attachment
    return this
}

/**
 * 分享动态
 */
fun ChatMessage.addTrendsAttachment(item: TrendsModel): ChatMessage {
    val trendsAttachment = TrendsAttachment()
    trendsAttachment.id = item.id
    trendsAttachment.dynamicType = item.dynamicType
    trendsAttachment.content = item.content
    // A missing user gives an empty nickname rather than null.
    val nickName = item.user?.nickName ?: ""
    trendsAttachment.nickName = nickName
    trendsAttachment.createTime = item.createTime
    // pictures is a comma-separated string, and only its first entry, trimmed, becomes the cover;
    // "a.jpg, b.jpg" gives a.jpg, and an empty string gives an empty cover.
    item.pictures?.let {
        trendsAttachment.cover =
            it.split(",")[0].trim()
    }
    this.attachment = trendsAttachment
    return this
}

fun User.isDifferent(recent: RecentContact): Boolean {
    // Returns true if any of fourteen display fields differ. fromNickname is compared with
    // showName and nickNameColour with svipColor, the same pairings that applyUserStyleTo copies.
    return recent.fromNickname != this.showName || recent.nicknameEmoji != this.nicknameEmoji || recent.fromAvatar != this.portrait || recent.beautifulNumber != this.beautifulNumber || recent.pendantUrl != this.pendantUrl || recent.only != this.only || recent.vipGrade != this.vipGrade || recent.vipType != this.vipType || recent.nameplate != this.nameplate || recent.specialSvip != this.specialSvip || recent.blackDiamond != this.blackDiamond || recent.realName != this.realName || recent.account != this.account || recent.nickNameColour != this.svipColor
}

fun User.applyUserStyleTo(recent: RecentContact): Boolean {
    // Profile fields are copied only when isDifferent reports a change; the mute and pin state is
    // then synced from chatSet on its own. The result tells callers whether anything needs saving.
    var changed = false
    if (isDifferent(recent)) {
        recent.fromNickname = this.showName
        recent.nicknameEmoji = this.nicknameEmoji
        recent.fromAvatar = this.portrait
        recent.beautifulNumber = this.beautifulNumber
        recent.pendantUrl = this.pendantUrl
        recent.only = this.only
        recent.vipGrade = this.vipGrade
        recent.vipType = this.vipType
        recent.nameplate = this.nameplate
        recent.specialSvip = this.specialSvip
        recent.nickNameColour = this.svipColor
        recent.blackDiamond = this.blackDiamond
        recent.account = this.account
        recent.realName = this.realName
        changed = true
    }
    val userChatSet = this.chatSet
    if (userChatSet != null) {
        // top is a Boolean compared as 0 or 1 against topChat; a topChat of 1 pins the contact and
        // any other value unpins it.
        if (recent.chatDisturb != userChatSet.chatDisturb || recent.top.toInt() != userChatSet.topChat) {
            recent.chatDisturb = userChatSet.chatDisturb
            recent.top = userChatSet.topChat == 1
            // The pin time is stamped only for a fresh pin with no earlier time, so an existing
            // pin keeps its order, and unpinning leaves topTime as it was.
            if (recent.top && recent.topTime <= 0) {
                recent.topTime = currentTimeMillis()
            }
            changed = true
        }
    }
    return changed
}

fun TeamModel.applyGroupStyleTo(recent: RecentContact): Boolean {
    var changed = false
    // Seven fields are compared, but the copy also writes nickNameColour and account, which do not
    // trigger the update on their own.
    if (recent.fromNickname != this.showName || recent.nicknameEmoji != this.nicknameEmoji || recent.fromAvatar != this.cover || recent.beautifulNumber != this.beautifulNumber || recent.protect != this.protect || recent.role != this.role || recent.groupMaxCount != this.groupMaxCount) {
        recent.groupMaxCount = this.groupMaxCount
        recent.beautifulNumber = this.beautifulNumber
        recent.nickNameColour = this.nicknameColour
        recent.nicknameEmoji = this.nicknameEmoji
        recent.fromAvatar = this.cover
        recent.protect = this.protect
        recent.role = this.role
        recent.fromNickname = this.showName
        recent.account = this.groupNo
        changed = true
    }
    val groupChatSet = this.chatSet
    if (groupChatSet != null) {
        // A messageTop of 1 pins the group, and notice becomes the mute setting, using the same
        // 0/1 convention as the user version.
        if (recent.top.toInt() != groupChatSet.messageTop || recent.chatDisturb != groupChatSet.notice) {
            recent.chatDisturb = groupChatSet.notice
            recent.top = groupChatSet.messageTop == 1
            if (recent.top && recent.topTime <= 0) {
                recent.topTime = currentTimeMillis()
            }
            changed = true
        }
        // A non-empty groupMark replaces the name taken from showName above, so the group's remark
        // is what the contact shows.
        if (!groupChatSet.groupMark.isEmptyBase() && groupChatSet.groupMark != recent.fromNickname) {
            recent.fromNickname = groupChatSet.groupMark
            changed = true
        }
    }
    return changed
}

suspend fun TeamModel.updateGroupRecentStyle(
    mRecentContact: RecentContact? = null
) {
    // When a contact is passed in, it is updated in memory only and is neither saved nor cached;
    // the caller owns that contact.
    if (mRecentContact != null) {
        applyGroupStyleTo(mRecentContact)
        return
    }
    // The lookup, comparison and save run on the IO dispatcher while holding the per-group process
    // lock, so two updates for the same id do not interleave.
    withContext(Dispatchers.IO) {
        // Returns early if the coroutine was cancelled before the IO block started.
        if (!isActive) return@withContext
        MessageProcessor.withProcessLock(id) {
            // When no recent contact exists for this group id, the lock block returns without
            // making any change.
            val recentContact = getRecentByIdWithRetry(id, "updateGroupRecentStyle") ?: return@withProcessLock
            LogUtilBase.d("优惠券状态更新-查询到会话:${id}")
            val updated = applyGroupStyleTo(recentContact)
            // The contact is saved and the cache is replaced only when applyGroupStyleTo reports a
            // change.
            if (updated) {
                RecentManager.instance.updateRecentContact(recentContact)
                RecentChatUpdate.replaceRecentContactCache(id, recentContact)
            }
        }
    }
}

/**
 * 更新用户信息
 */
suspend fun User.updateUserRecentStyle(
    mRecentContact: RecentContact? = null
) {
    // A contact that is passed in is changed in memory only; the caller must save it.
    if (mRecentContact != null) {
        applyUserStyleTo(mRecentContact)
        return
    }
    // Unlike the group version, this runs on the caller's dispatcher, checks the cache before the
    // database, and writes the contact back to the cache even when nothing changed.
    MessageProcessor.withProcessLock(id) {
        val recentContact = RecentChatUpdate.getCachedContact(id)
            ?: RecentManager.instance.getRecentContact(
                id
            ) ?: return@withProcessLock
        if (applyUserStyleTo(recentContact)) {
            RecentManager.instance.saveRecentContactLocked(recentContact)
        }
        RecentChatUpdate.replaceRecentContactCache(id, recentContact)
    }
}

fun getCardExpiresTime(): Long {
    // The result is currentTimeMillis plus cardVoucherBack as a Long; a current time of 1,000,000
    // with a cardVoucherBack of 86,400,000 gives 87,400,000.
    return currentTimeMillis() + cardVoucherBack.toLong()
}

fun ChatMessage.updateUserStyle(recent: RecentContact) {
    // Fixed contact ids get a constant display name and return before extendModel is read, so
    // sender data never overrides them.
    when (recent.contactId) {
        AIUserId -> {
            recent.fromNickname = "AI助手"
            return
        }

        "102" -> {
            recent.fromNickname = "在线客服"
            return
        }

        "100" -> {
            recent.fromNickname = "公告消息"
            return
        }

        "team_helper" -> {
            recent.fromNickname = "群助手"
            return
        }

        "team_1000" -> {
            recent.fromNickname = "群通知"
            return
        }

        "101" -> {
            recent.fromNickname = "海鸥小助手"
            return
        }
    }
    // 更新用户信息
    extendModel?.let {
        // For every other id, sender fields from extendModel overwrite the contact. A null number
        // becomes 0 and a null name or avatar becomes an empty string, while account, pendantUrl
        // and nicknameEmoji are copied as they are. With no extendModel the contact is left
        // unchanged.
        recent.account = it.fromAccount
        recent.fromNickname = it.fromNickName ?: ""
        recent.fromAvatar = it.fromAvatar ?: ""
        recent.pendantUrl = it.pendantUrl
        recent.beautifulNumber = it.beautifulNumber ?: 0
        recent.nicknameEmoji = it.nicknameEmoji
        recent.only = it.isOnly ?: 0
        recent.vipGrade = it.vipGrade ?: 0
        recent.vipType = it.vipType ?: 0
        recent.nameplate = it.nameplate ?: 0
        recent.specialSvip = it.specialSvip ?: 0
        recent.blackDiamond = it.blackDiamond ?: 0
        recent.realName = it.realName ?: 0
        recent.nickNameColour = it.nickNameColour ?: 0
    }
}

fun isNoInputAccount(chatId: String): Boolean {
    // Only the ids 100 and 101 count as no-input accounts.
    return chatId == "100" || chatId == "101"
}

fun String.isSystemAccount(): Boolean {
    val chatId = this
    // System accounts are 102, team_1000, the two no-input ids and any id found in aiConfig's
    // aiAccount; a null aiConfig or aiAccount counts as not found.
    return chatId == "102" || chatId == "team_1000" || isNoInputAccount(chatId) || aiConfig?.aiAccount?.contains(
        chatId
    ) == true
}

/**
 * 添加文件消息（通过 Uri 选择的文件）
 */
fun ChatMessage.addFileAttachment(
    uri: Uri, documentFile: DocumentFile
): ChatMessage? = runCatching {
    // Any exception in this block, including one from opening the stream, makes the function
    // return null instead of the message; a CancellationException returns null without being
    // logged.
    val baseAttachment = FileAttachment()
    // The uri string is stored as the path, while size, name and suffix come from the
    // DocumentFile.
    baseAttachment.path = uri.toString()
    baseAttachment.size = documentFile.length()
    baseAttachment.name = documentFile.name
    baseAttachment.type = AppUtils2.getFileSuffix(documentFile.name)

    val resolver = BaseApp.appContext.contentResolver
    val inputStream = resolver.openInputStream(documentFile.uri)
    // Only a stream that is a FileInputStream gets an MD5; any other content stream gets an empty
    // code.
    val fis = inputStream as? FileInputStream
    // 非文件流时不计算 MD5，code 记为空串
    val code: String? = if (fis == null) {
        ""
    } else {
        val buffer = ByteArray(1024)
        try {
            val digest = MessageDigest.getInstance("MD5")
            var len: Int
            while (fis.read(buffer, 0, 1024).also { len = it } != -1) {
                digest.update(buffer, 0, len)
            }
            fis.close()
            // The digest is read as a positive BigInteger and printed in base 16, so leading zero
            // bytes are dropped; a digest starting with the byte 0x0f gives text starting with f,
            // and the result can be shorter than 32 characters.
            BigInteger(1, digest.digest()).toString(16)
        } catch (e: Exception) {
            LogUtilBase.w(e)
            // A read failure leaves code null instead of empty, and the attachment is still built
            // and returned.
            null
        }
    }
    baseAttachment.code = code
    this.attachment = baseAttachment
    this
}.getOrElse {
    if (it !is CancellationException) {
        LogUtilBase.w(it)
    }
    null
}
