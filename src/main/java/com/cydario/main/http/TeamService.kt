/*
 * Declares the Retrofit endpoints for group ("team") features: reading groups, members, chat
 * settings, housekeeping entries, notices, votes, relays and invitations, and changing them. Each
 * method is a suspend function, so it must be called from a coroutine, and Retrofit turns its
 * annotations into an HTTP request and parses the reply into a Resp wrapper. Reads pass their
 * filters as query parameters, while writes either put parameters in the query string or take an
 * okhttp3 RequestBody whose content and media type the caller builds. Several reads also send a
 * header_tag header naming the current activity class. The interface holds no state and asks for
 * no call order.
 */
package com.cydario.main.http

import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.velretia.socket.model.TeamNoticeModel
import com.velretia.socket.uikit.attachment.RelayAttachment
import com.velretia.socket.uikit.attachment.VoteAttachment
import com.velretia.socket.xmpp.db.model.GroupVo
import com.velretia.socket.xmpp.db.model.Member
import com.velretia.socket.xmpp.db.model.TeamChatSet
import com.velretia.socket.xmpp.db.model.TeamModel
import com.velretia.socket.xmpp.db.model.User
import com.cydario.commonlib.http.core.Resp
import com.cydario.commonlib.lifecycle.KtxManager
import com.cydario.commonlib.uikit.model.HouseKeep
import com.cydario.main.model.GHouseAvatar
import com.cydario.main.model.IncreaseModel
import com.cydario.main.model.MemberClear
import com.cydario.main.model.MultipleVoiceStatus
import com.cydario.main.model.TeamInviteDetail
import okhttp3.RequestBody
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.QueryMap

/**
 * Retrofit implements this interface at runtime. A method whose result is Resp<*> leaves its
 * payload untyped, so callers can read only the wrapper and not a typed body.
 */
interface TeamService {
    /**
     * The header_tag default is evaluated on each call that omits it, not once. It is the class
     * name of the activity KtxManager reports at that moment, or an empty string when there is
     * none, so a call made with no activity in front sends a blank header. Passing an explicit
     * string overrides this.
     */
    @GET("group/getGroup")
    suspend fun getGroup(
        @QueryMap maps: Map<String, String>,
        @Header("header_tag") header: String = KtxManager.getCurrentActivity()?.javaClass?.name ?: ""
    ): Resp<GroupVo>

    /**
     * Each map entry becomes one query parameter, URL-encoded by Retrofit. The map is only read,
     * so its mutable type allows nothing beyond a plain Map, and an empty map sends the bare path.
     */
    @GET("group/getGroupMemberDetail")
    suspend fun getGroupMemberDetail(
        @QueryMap maps: MutableMap<String, String>,
        @Header("header_tag") header: String = KtxManager.getCurrentActivity()?.javaClass?.name ?: ""
    ): Resp<Member>

    @PUT("group/transferGroup")
    suspend fun transferGroup(@QueryMap maps: MutableMap<String, String>): Resp<*>

    /**
     * Unlike the query-based updates near it, this call takes a caller-built RequestBody, so the
     * payload's format and media type are whatever the caller encodes.
     */
    @PUT("group/operationGroupNotice")
    suspend fun operationGroupNotice(@Body body: RequestBody): Resp<*>

    /**
     * This call shares its path prefix with the notice call above but sends query parameters
     * instead of a body, so the two cannot be swapped without changing how callers build their
     * arguments.
     */
    @PUT("group/operationGroupNoticeAll")
    suspend fun operationGroupNoticeAll(@QueryMap maps: MutableMap<String, String>): Resp<*>

    /**
     * Only the query map changes between calls to this endpoint. Which group and which settings it
     * touches depends wholly on the keys the caller puts in the map.
     */
    @PUT("group/setUpGroup")
    suspend fun setUpGroup(@QueryMap maps: MutableMap<String, String>): Resp<*>

    /**
     * The Kotlin name differs from the path it hits, group/retreatGroup. Despite the parameter
     * name body, the map is sent as query parameters on a DELETE, not as a request body.
     */
    @DELETE("group/retreatGroup")
    suspend fun exitGroup(@QueryMap body: MutableMap<String, String>): Resp<*>

    /**
     * This is the same PUT-with-query shape as transferGroup and setUpGroup, so every field to
     * change must be encoded as a string key and value.
     */
    @PUT("group/modifyGroupMember")
    suspend fun modifyGroupMember(@QueryMap maps: MutableMap<String, String>): Resp<*>

    //获取成员信息
    @GET("group/getGroupMemberInfo")
    @Headers("X-Timeout-Read: 90")
    suspend fun getGroupMemberInfo(
        @QueryMap queryMap: MutableMap<String, String>,
        @Header("header_tag") header: String = KtxManager.getCurrentActivity()?.javaClass?.name ?: ""
    ): Resp<List<Member>>

    //这里只获取群成员 不携带群管里
    @GET("group/member/id")
    @Headers("X-Timeout-Read: 60")
    suspend fun getGroupMemberId(@QueryMap queryMap: MutableMap<String, String>): Resp<JsonArray>

    //分页获取群成员信息
    @GET("group/page/groupMemberInfo")
    @Headers("X-Timeout-Read: 60")
    suspend fun getGroupMemberPage(
        @QueryMap queryMap: MutableMap<String, String>,
        @Header("header_tag") header: String = KtxManager.getCurrentActivity()?.javaClass?.name ?: ""
    ): Resp<List<Member>>

    //    获取群成员信息
    @GET("group/getGroupMember")
    suspend fun getGroupMember(@QueryMap maps: MutableMap<String, String>): Resp<JsonObject>

    //广播/群锤消息
    @GET("msg/horn")
    suspend fun groupHorn(): Resp<*>

    //申请加入群邀请
    @PUT("group/invitation/notice")
    suspend fun applyInvitation(@Body body: RequestBody): Resp<*>

    //被邀请人 提交邀请
    @POST("group/invitation/groupMember")
    suspend fun invitationNewGroup(@Body body: RequestBody): Resp<*>

    //禁言列表
    @GET("group/banUserList")
    suspend fun banUserList(@QueryMap body: MutableMap<String, String>): Resp<JsonObject>

    //获取可清理的群成员
    @GET("group/cleanable/member")
    suspend fun getClearGroupMember(@QueryMap body: MutableMap<String, String>): Resp<MemberClear>

    //群麦配置详情
    @GET("groupMultipleVoice/MultipleVoiceStatusBygroup")
    suspend fun getGroupVoiceStatus(@QueryMap body: MutableMap<String, String>): Resp<MultipleVoiceStatus>

    // 套餐链表
    @GET("group/groupUpgrade/config ")
    suspend fun groupUpgradeConfig(): Resp<List<IncreaseModel>>

    //群升级
    @PUT("group/upgradeGroup")
    suspend fun upgradeGroup(@QueryMap maps: MutableMap<String, String>): Resp<*>

    //群设置
    @GET("group/getGroupChatSet")
    @Headers("X-Timeout-Read: 90")
    suspend fun getTeamSet(
        @QueryMap maps: Map<String, String>,
        @Header("header_tag") header: String = KtxManager.getCurrentActivity()?.javaClass?.name ?: ""
    ): Resp<TeamChatSet>

    //踢人
    @POST("group/delGroupMember")
    suspend fun delGroupMember(@Body body: RequestBody): Resp<*>

    //清人
    @POST("group/blacklistGroupMember")
    suspend fun blacklistGroupMember(@Body body: RequestBody): Resp<*>

    //黑名单
    @GET("group/getGroupBlacklist")
    suspend fun getGroupBlacklist(@QueryMap body: MutableMap<String, String>): Resp<List<Member>>

    //群页面克隆/复制
    @POST("group/housekeep/copy")
    suspend fun copyHouseKeep(@Body body: RequestBody): Resp<*>

    //提升/降低管理员
    @PUT("group/increaseOrDecreaseAdmin")
    suspend fun increaseOrDecreaseAdmin(@QueryMap body: MutableMap<String, String>): Resp<*>

    //修改昵称/群备注
    @PUT("group/modifyNickname")
    suspend fun modifyNickname(@Body body: RequestBody): Resp<*>

    //新建群
    @POST("group/newGroup")
    suspend fun newGroup(@QueryMap body: MutableMap<String, String>): Resp<TeamModel>

    //解散群
    @DELETE("group/dissolutionGroup")
    suspend fun dissolutionGroup(@QueryMap body: MutableMap<String, String>): Resp<*>

    //设置审核
    @PUT("group/examine")
    suspend fun setExamine(@Body body: RequestBody): Resp<*>

    //管家信息
    @GET("group/housekeep")
    suspend fun getGroupHousekeep(
        @QueryMap maps: MutableMap<String, String>,
        @Header("header_tag") header: String = KtxManager.getCurrentActivity()?.javaClass?.name ?: ""
    ): Resp<List<HouseKeep>>

    //发布管家信息
    @POST("group/housekeep")
    suspend fun setGroupHousekeep(@Body body: RequestBody): Resp<*>

    //删除管家信息
    @DELETE("group/housekeep")
    suspend fun delGroupHousekeep(@QueryMap maps: MutableMap<String, String>): Resp<*>

    //管家一键生成头像
    @GET("group/housekeep/housekeepPortrait")
    suspend fun getHousekeepPortrait(): Resp<List<GHouseAvatar>>

    //读取1v群消息
    @GET("group/readGroupTop")
    suspend fun readGroupTop(@QueryMap maps: MutableMap<String, String>): Resp<JsonObject>

    //快速发送人工消息
    @POST("msg/fastGroupSend")
    suspend fun fastGroupSend(@Body body: RequestBody): Resp<*>

    //群公告
    @GET("group/groupNotice")
    suspend fun getGroupNotice(@QueryMap maps: MutableMap<String, String>): Resp<List<TeamNoticeModel>>

    //获取群管理发言列表
    @GET("group/getSpeakList")
    suspend fun getSpeakList(@QueryMap maps: MutableMap<String, String>): Resp<List<Member>>

    //设置群个人消息
    @PUT("group/groupPersonalSettings")
    suspend fun groupPersonalSettings(@Body body: RequestBody): Resp<*>

    //获取全部人
    @GET("group/pollUser")
    suspend fun pollUser(@QueryMap maps: MutableMap<String, String>): Resp<List<User>>

    //群投票配置
    @PUT("group/vote")
    suspend fun groupVote(@QueryMap maps: MutableMap<String, String>): Resp<*>

    //群投票详情
    @GET("group/vote")
    suspend fun groupVoteInfo(@QueryMap maps: MutableMap<String, String>): Resp<JsonObject>

    //结束群投票
    @PUT("group/pollEnd")
    suspend fun pollEnd(@QueryMap maps: MutableMap<String, String>): Resp<*>

    //进入广场
    @POST("paradise/enter")
    suspend fun enterSquare(): Resp<JsonObject>


    //获取接力信息
    @GET("group/relayInfo")
    suspend fun getRelayInfo(@QueryMap queryMap: MutableMap<String, String>): Resp<RelayAttachment>

    /**
     * Returns the invitation details parsed into TeamInviteDetail. Unlike the reads that carry
     * header_tag, it sends no per-activity header.
     */
    @GET("group/invitation/details")
    suspend fun getInviteDetail(@QueryMap queryMap: MutableMap<String, String>): Resp<TeamInviteDetail>

    //添加群
    @PUT("group/addGroup")
    suspend fun addGroup(@QueryMap queryMap: Map<String, String>): Resp<JsonObject>

    //投票详情
    @GET("group/pollInfo")
    suspend fun getPollInfo(@QueryMap maps: MutableMap<String, String>): Resp<VoteAttachment>
}
