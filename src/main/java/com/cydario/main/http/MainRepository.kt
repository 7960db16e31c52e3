/*
 * Gives callers one suspend call per remote operation on friends, posts and comments, emoji,
 * blessings, nearby people, coupons and group chats, and each call resolves to an HttpHelper. Most
 * methods call MainService. Sixteen methods call teamRepository (TeamService) instead, and four
 * call getCommonService(), so read each body to see which service it reaches. The class declares
 * no fields, so it keeps no state between calls. For MainService calls no cast is applied, and
 * each declared HttpHelper type repeats the service's Resp type, unlike TeamRepository, whose
 * casts let the two differ.
 */
package com.cydario.main.http

import com.cydario.commonlib.http.BaseRepository
import com.cydario.commonlib.http.HttpConfig
import com.cydario.commonlib.http.core.HttpHelper
import com.cydario.commonlib.uikit.model.BlessingInfo
import com.cydario.commonlib.uikit.model.CollectModel
import com.cydario.commonlib.uikit.model.CusEmojiModel
import com.cydario.commonlib.uikit.model.CusEmojiType
import com.cydario.commonlib.uikit.model.UserCoupon
import com.cydario.main.model.AttributeConfig
import com.cydario.main.model.AutoReply
import com.cydario.main.model.BanUser
import com.cydario.main.model.BlessingRecord
import com.cydario.main.model.CommentModel
import com.cydario.main.model.CoverModel
import com.cydario.main.model.DkModel
import com.cydario.main.model.DkRecord
import com.cydario.main.model.EmojiName
import com.cydario.main.model.FriendHome
import com.cydario.main.model.FriendsGroupingVo
import com.cydario.main.model.GroupFriendModel
import com.cydario.main.model.NearUserInfo
import com.cydario.main.model.QueryFriendData
import com.cydario.main.model.SignModel
import com.cydario.main.model.StrangeModel
import com.cydario.main.model.TalkModel
import com.cydario.main.model.TaskModel
import com.cydario.main.model.TeamClsModel
import com.cydario.main.model.TrendsNoticeModel
import com.cydario.main.model.UserReceiveInfo
import com.cydario.main.model.UserTrendsSet
import com.google.gson.JsonObject
import com.velretia.socket.model.NearModel
import com.velretia.socket.model.NewsFriendModel
import com.velretia.socket.model.TrendsModel
import com.velretia.socket.xmpp.db.model.Group
import com.velretia.socket.xmpp.db.model.TeamModel
import com.velretia.socket.xmpp.db.model.User
import com.velretia.socket.xmpp.db.model.UserChatSet
import java.util.HashMap
import okhttp3.RequestBody
import com.cydario.main.model.MultipleVoiceStatus
import com.cydario.commonlib.uikit.model.ActyModel
import com.cydario.commonlib.http.repository.getCommonService
import okhttp3.MultipartBody
import com.velretia.socket.model.UserLogin
import com.velretia.socket.xmpp.db.model.TeamChatSet
import com.velretia.socket.xmpp.db.model.Member
import com.velretia.socket.xmpp.db.model.GroupVo
import com.google.gson.JsonArray

/**
 * This is a getter with no backing field, so every read calls
 * HttpConfig.service(MainService::class.java) again; any reuse of the built service is up to
 * HttpConfig. MainRepository and TeamRepository both reach MainService through this property, so
 * changing its source affects both.
 */
val mainRepository: MainService get() {
    return HttpConfig.service(MainService::class.java)
}

/**
 * Suspend wrappers over MainService (mainRepository): each method makes its one call inside
 * safeApiCall and hands the response to executeResponse, as TeamRepository and MineRepository do.
 */
class MainRepository : BaseRepository() {

    /**
     * Sends json as the body of POST personalCenter/add/replyContent. delReplyContent uses DELETE
     * personalCenter/del/replyContent, and updateReplyContent uses PUT
     * personalCenter/edit/autoreplySetting.
     */
    suspend fun aadReplyContent(json: RequestBody): HttpHelper<Any?> = safeApiCall { executeResponse(mainRepository.aadReplyContent(json)) }

    /**
     * MainService declares no body for POST emoji, so every map entry goes in the query string.
     * The same emoji path also serves getEmoji (GET), deleteEmoji (DELETE) and the map form of
     * moveEmoji (PUT), and only the verb tells them apart.
     */
    suspend fun addEmoji(map: Map<String, String>): HttpHelper<Any?> = safeApiCall { executeResponse(mainRepository.addEmoji(map)) }

    /**
     * Posts json as the body of friends/applyFriends. TeamRepository.addFriends makes the same
     * call but types the result as HttpHelper<Any>.
     */
    suspend fun addFriends(json: RequestBody): HttpHelper<Any?> = safeApiCall { executeResponse(mainRepository.addFriends(json)) }

    /**
     * Posts json to report/addReport. TeamRepository reaches the same endpoint through both
     * reportTop and addReport, while addDynamicReport below uses report/addDynamicReport.
     */
    suspend fun addReport(json: RequestBody): HttpHelper<Any?> = safeApiCall { executeResponse(mainRepository.addReport(json)) }

    /**
     * Typed HttpHelper<Any> rather than Any? because MainService declares Resp<Any> for this
     * endpoint.
     */
    suspend fun addDynamicReport(json: RequestBody): HttpHelper<Any> = safeApiCall { executeResponse(mainRepository.addDynamicReport(json)) }

    /**
     * Sends PUT list/allAgree with no parameters and no body, so no application ids go out from
     * here; allRefuse and allDelete have the same shape.
     */
    suspend fun allAgree(): HttpHelper<Any?> = safeApiCall { executeResponse(mainRepository.allAgree()) }

    /**
     * Sends DELETE list/delDel, a path that does not repeat the method name.
     */
    suspend fun allDelete(): HttpHelper<Any?> = safeApiCall { executeResponse(mainRepository.allDelete()) }

    /**
     * Sends PUT list/allRefuse, again with no ids or body.
     */
    suspend fun allRefuse(): HttpHelper<Any?> = safeApiCall { executeResponse(mainRepository.allRefuse()) }

    /**
     * Sends PUT friends/blacklist with the map as query parameters.
     */
    suspend fun blacklist(map: Map<String, String>): HttpHelper<Any?> = safeApiCall { executeResponse(mainRepository.blacklist(map)) }

    /**
     * Calls GET blessing/blessingBagImgSet. Because the type is MutableList<CoverModel>?, the data
     * may be null as well as empty.
     */
    suspend fun blessingBagCover(): HttpHelper<MutableList<CoverModel>?> = safeApiCall { executeResponse(mainRepository.blessingBagCover()) }

    /**
     * Calls blessing/blessingCount, whose data is an untyped JsonObject, so callers must read its
     * fields by name.
     */
    suspend fun blessingCount(): HttpHelper<JsonObject?> = safeApiCall { executeResponse(mainRepository.blessingCount()) }

    /**
     * Takes a HashMap because MainService declares one for blessing/record; passing a plain Map
     * here will not compile.
     */
    suspend fun blessingRecord(map: HashMap<String, String>): HttpHelper<BlessingRecord> = safeApiCall { executeResponse(mainRepository.blessingRecord(map)) }

    /**
     * Calls GET find/circleGroup with the map as query parameters; the items are TeamModel from
     * the socket database model.
     */
    suspend fun circleGroup(map: Map<String, String>): HttpHelper<MutableList<TeamModel>?> = safeApiCall { executeResponse(mainRepository.circleGroup(map)) }

    /**
     * Posts json to list/delFriends. This differs in both path and verb from delFriends, which
     * sends DELETE friends/delFriends with query parameters.
     */
    suspend fun clearFriends(json: RequestBody): HttpHelper<Any?> = safeApiCall { executeResponse(mainRepository.clearFriends(json)) }

    /**
     * Sends POST dynamic/collect with query parameters and returns Int? data, as zan and currency
     * also do.
     */
    suspend fun collectTrends(map: Map<String, String>): HttpHelper<Int?> = safeApiCall { executeResponse(mainRepository.collectTrends(map)) }

    /**
     * Posts json to collection/setCollection; getCollection reads from collection/getCollection.
     */
    suspend fun collection(json: RequestBody): HttpHelper<Any> = safeApiCall { executeResponse(mainRepository.collection(json)) }

    /**
     * Posts the comment as a JSON body to dynamicComment/add and returns the reply as a
     * JsonObject?, which callers read by field name.
     */
    suspend fun comment(json: RequestBody): HttpHelper<JsonObject?> = safeApiCall { executeResponse(mainRepository.comment(json)) }

    /**
     * Posts json to dynamic/give/reward; the result is typed Int?, the same as zan and
     * collectTrends.
     */
    suspend fun currency(json: RequestBody): HttpHelper<Int?> = safeApiCall { executeResponse(mainRepository.currency(json)) }

    /**
     * Sends DELETE dynamicComment/delete with the map as query parameters.
     */
    suspend fun delComment(map: Map<String, String>): HttpHelper<Any?> = safeApiCall { executeResponse(mainRepository.delComment(map)) }

    /**
     * Sends DELETE friends/delFriends; the map goes in the query string because this DELETE
     * declares no body.
     */
    suspend fun delFriends(map: Map<String, String>): HttpHelper<Any?> = safeApiCall { executeResponse(mainRepository.delFriends(map)) }

    /**
     * Sends DELETE grouping/delGrouping with query parameters.
     */
    suspend fun delGrouping(map: Map<String, String>): HttpHelper<Any?> = safeApiCall { executeResponse(mainRepository.delGrouping(map)) }

    /**
     * Sends DELETE personalCenter/del/replyContent; the parameter is a HashMap to match the
     * service signature.
     */
    suspend fun delReplyContent(map: HashMap<String, String>): HttpHelper<Any?> = safeApiCall { executeResponse(mainRepository.delReplyContent(map)) }

    /**
     * Sends DELETE dynamic/del with query parameters only.
     */
    suspend fun delTrends(map: Map<String, String>): HttpHelper<Any?> = safeApiCall { executeResponse(mainRepository.delTrends(map)) }

    /**
     * Sends DELETE emoji with query parameters. This is the delete verb on the path that addEmoji,
     * getEmoji and the map form of moveEmoji also use.
     */
    suspend fun deleteEmoji(map: Map<String, String>): HttpHelper<Any?> = safeApiCall { executeResponse(mainRepository.deleteEmoji(map)) }

    /**
     * Sends DELETE list/deleteFriendApply; the result is HttpHelper<Any> to match Resp<Any>.
     */
    suspend fun deleteFriendApply(map: Map<String, String>): HttpHelper<Any> = safeApiCall { executeResponse(mainRepository.deleteFriendApply(map)) }

    /**
     * Sends PUT grouping/editChatGrouping with json as the body; newChatGrouping creates through
     * POST grouping/newChatGrouping.
     */
    suspend fun editChatGrouping(json: RequestBody): HttpHelper<Any?> = safeApiCall { executeResponse(mainRepository.editChatGrouping(json)) }

    /**
     * Sends PUT grouping/editGrouping with query parameters. Unlike the other grouping edits, it
     * returns data, as a JsonObject?.
     */
    suspend fun editGrouping(map: Map<String, String>): HttpHelper<JsonObject?> = safeApiCall { executeResponse(mainRepository.editGrouping(map)) }

    /**
     * Calls GET ai/tryProblem; the data is a list of plain strings.
     */
    suspend fun getAiProblemData(): HttpHelper<MutableList<String>?> = safeApiCall { executeResponse(mainRepository.getAiProblemData()) }

    /**
     * Calls GET dynamic/audit with no parameters and returns a JsonObject?.
     */
    suspend fun getAuditCount(): HttpHelper<JsonObject?> = safeApiCall { executeResponse(mainRepository.getAuditCount()) }

    /**
     * Calls GET personalCenter/get/autoreplySetting; setAutoreplySetting writes back through POST
     * personalCenter/set/autoreplySetting.
     */
    suspend fun getAutoReplySetting(): HttpHelper<AutoReply?> = safeApiCall { executeResponse(mainRepository.getAutoReplySetting()) }

    /**
     * Calls GET blessing/info with query parameters. The data type BlessingInfo is non-null,
     * matching Resp<BlessingInfo>.
     */
    suspend fun getBlessingInfo(map: HashMap<String, String>): HttpHelper<BlessingInfo> = safeApiCall { executeResponse(mainRepository.getBlessingInfo(map)) }

    /**
     * Calls GET friends/getChatSet. TeamRepository.getChatSet makes the same call but declares
     * HttpHelper<UserChatSet> without the nullable mark.
     */
    suspend fun getChatSet(map: Map<String, String>): HttpHelper<UserChatSet?> = safeApiCall { executeResponse(mainRepository.getChatSet(map)) }

    /**
     * Calls GET dynamicComment/comment with query parameters.
     */
    suspend fun getComments(map: Map<String, String>): HttpHelper<MutableList<CommentModel>?> = safeApiCall { executeResponse(mainRepository.getComments(map)) }

    /**
     * emojiType becomes the single emojiType query parameter, so getEmoji(2) requests GET
     * emoji?emojiType=2.
     */
    suspend fun getEmoji(emojiType: Int): HttpHelper<MutableList<CusEmojiModel>?> = safeApiCall { executeResponse(mainRepository.getEmoji(emojiType)) }

    /**
     * Calls GET emoji/obtain/emoji/sorted; the data is an untyped JsonObject?.
     */
    suspend fun getEmojiSorted(): HttpHelper<JsonObject?> = safeApiCall { executeResponse(mainRepository.getEmojiSorted()) }

    /**
     * Calls GET emoji/emojiType with no parameters.
     */
    suspend fun getEmojiType(): HttpHelper<MutableList<CusEmojiType>?> = safeApiCall { executeResponse(mainRepository.getEmojiType()) }

    /**
     * Calls GET user/get/exposureUser. The list is non-null, but each element is User?, so callers
     * must skip null entries.
     */
    suspend fun getExposureUser(): HttpHelper<List<User?>> = safeApiCall { executeResponse(mainRepository.getExposureUser()) }

    /**
     * Calls GET list/getFriendsActive; the JsonObject is declared non-null.
     */
    suspend fun getFriendsActive(map: Map<String, String>): HttpHelper<JsonObject> = safeApiCall { executeResponse(mainRepository.getFriendsActive(map)) }

    /**
     * Calls GET grouping/getFriendsGrouping with query parameters.
     */
    suspend fun getFriendsGrouping(map: Map<String, String>): HttpHelper<MutableList<FriendsGroupingVo>?> = safeApiCall { executeResponse(mainRepository.getFriendsGrouping(map)) }

    /**
     * Calls GET grouping/getGrouping with query parameters.
     */
    suspend fun getGrouping(map: Map<String, String>): HttpHelper<MutableList<GroupFriendModel>?> = safeApiCall { executeResponse(mainRepository.getGrouping(map)) }

    /**
     * Calls GET dynamic/lookUser; both the list and its elements may be null.
     */
    suspend fun getLookUser(map: Map<String, String>): HttpHelper<List<User?>?> = safeApiCall { executeResponse(mainRepository.getLookUser(map)) }

    /**
     * Calls GET emoji/nicknameEmoji with no parameters.
     */
    suspend fun getNameEmoji(): HttpHelper<MutableList<EmojiName>?> = safeApiCall { executeResponse(mainRepository.getNameEmoji()) }

    /**
     * Map values may be of any type. Retrofit's default conversion turns each value into text with
     * toString, so a Double 30.5 goes out as 30.5 in GET near/people/view/userInformation.
     */
    suspend fun getNearInfo(map: HashMap<String, Any>): HttpHelper<NearUserInfo?> = safeApiCall { executeResponse(mainRepository.getNearInfo(map)) }

    /**
     * Calls GET near/people, handling the HashMap<String, Any> query the same way as getNearInfo.
     */
    suspend fun getNearList(map: HashMap<String, Any>): HttpHelper<MutableList<NearModel>?> = safeApiCall { executeResponse(mainRepository.getNearList(map)) }

    /**
     * Calls GET list/getNewFriends. The list is non-null, while each NewsFriendModel may be null.
     */
    suspend fun getNewFriends(map: Map<String, String>): HttpHelper<MutableList<NewsFriendModel?>> = safeApiCall { executeResponse(mainRepository.getNewFriends(map)) }

    /**
     * Calls GET paradise/portraitAndNum and returns a JsonObject?.
     */
    suspend fun getPortraitAndNum(): HttpHelper<JsonObject?> = safeApiCall { executeResponse(mainRepository.getPortraitAndNum()) }

    /**
     * Calls GET dynamic/auditDynamic with query parameters and returns TrendsModel items.
     */
    suspend fun getReviewTrends(map: Map<String, String>): HttpHelper<MutableList<TrendsModel>?> = safeApiCall { executeResponse(mainRepository.getReviewTrends(map)) }

    /**
     * Calls GET dynamic/subject/{id}, filling the path from id the same way getTrendsDetail does.
     */
    suspend fun getTalkDetail(id: String): HttpHelper<TalkModel?> = safeApiCall { executeResponse(mainRepository.getTalkDetail(id)) }

    /**
     * Calls GET dynamic/subjectList with no parameters.
     */
    suspend fun getTalkList(): HttpHelper<MutableList<TalkModel>?> = safeApiCall { executeResponse(mainRepository.getTalkList()) }

    /**
     * Calls GET dynamic/{id} with id as the last path segment. The result is TrendsModel?, the
     * same item type that the dynamic list calls in MainService return.
     */
    suspend fun getTrendsDetail(id: String): HttpHelper<TrendsModel?> = safeApiCall { executeResponse(mainRepository.getTrendsDetail(id)) }

    /**
     * Calls GET dynamic/interaction/msg with query parameters; trendsNoticeListClean clears
     * through DELETE dynamic/interaction/msg/clean.
     */
    suspend fun getTrendsNoticeList(map: Map<String, String>): HttpHelper<MutableList<TrendsNoticeModel>?> = safeApiCall { executeResponse(mainRepository.getTrendsNoticeList(map)) }

    /**
     * Calls GET dynamic/space/setting/obtain with no parameters. getUserTrendsSet, by contrast,
     * passes a map to dynamic/space/setting/get and gets back a typed UserTrendsSet.
     */
    suspend fun getTrendsSet(): HttpHelper<JsonObject?> = safeApiCall { executeResponse(mainRepository.getTrendsSet()) }

    /**
     * Calls GET group/getUserGroup; the data is an untyped JsonObject?.
     */
    suspend fun getUserGroup(): HttpHelper<JsonObject?> = safeApiCall { executeResponse(mainRepository.getUserGroup()) }

    /**
     * Calls GET group/getUserGroupByRole; both the list and its elements are nullable.
     */
    suspend fun getUserGroupByRole(map: Map<String, String>): HttpHelper<List<Group?>?> = safeApiCall { executeResponse(mainRepository.getUserGroupByRole(map)) }

    suspend fun getUserTrendsSet(map: Map<String, String>): HttpHelper<UserTrendsSet?> = safeApiCall { executeResponse(mainRepository.getUserTrendsSet(map)) }

    /**
     * Sends PUT group/groupBatchOperation with json as the body.
     */
    suspend fun groupBatchOperation(json: RequestBody): HttpHelper<Any?> = safeApiCall { executeResponse(mainRepository.groupBatchOperation(json)) }

    /**
     * Calls GET find/groupClassify. TeamRepository.groupClass calls the same endpoint but presents
     * the data as a non-null List.
     */
    suspend fun groupClass(): HttpHelper<MutableList<TeamClsModel>?> = safeApiCall { executeResponse(mainRepository.groupClass()) }

    /**
     * Calls GET group/getUserGroupCountByRole, a path that differs from the method name.
     */
    suspend fun groupCount(map: HashMap<String, String>): HttpHelper<JsonObject?> = safeApiCall { executeResponse(mainRepository.groupCount(map)) }

    /**
     * Sends PUT near/people/set/userInformation with json as the body; getNearInfo reads from
     * near/people/view/userInformation.
     */
    suspend fun modifyNearData(json: RequestBody): HttpHelper<Any?> = safeApiCall { executeResponse(mainRepository.modifyNearData(json)) }

    /**
     * Sends PUT personalCenter/modifyPersonalData with the map as query parameters.
     */
    suspend fun modifyPersonalData(map: Map<String, String>): HttpHelper<Any?> = safeApiCall { executeResponse(mainRepository.modifyPersonalData(map)) }

    /**
     * Sends PUT settings/modifyPrivacySetting with query parameters.
     */
    suspend fun modifyPrivacySetting(map: Map<String, String>): HttpHelper<Any?> = safeApiCall { executeResponse(mainRepository.modifyPrivacySetting(map)) }

    /**
     * Sends PUT grouping/modifyRemarksAndGrouping with json as the body.
     */
    suspend fun modifyRemarksAndGrouping(json: RequestBody): HttpHelper<Any?> = safeApiCall { executeResponse(mainRepository.modifyRemarksAndGrouping(json)) }

    /**
     * Sends POST dynamic/space/setting/modify; the map goes in the query string, not in a body.
     */
    suspend fun modifyTrendsSet(map: Map<String, String>): HttpHelper<Any?> = safeApiCall { executeResponse(mainRepository.modifyTrendsSet(map)) }

    /**
     * Body form: sends PUT emoji/move with json.
     */
    suspend fun moveEmoji(json: RequestBody): HttpHelper<Any?> = safeApiCall { executeResponse(mainRepository.moveEmoji(json)) }

    /**
     * Map form: sends PUT emoji with query parameters. Kotlin picks between the two moveEmoji
     * overloads by argument type, RequestBody or Map.
     */
    suspend fun moveEmoji(map: Map<String, String>): HttpHelper<Any?> = safeApiCall { executeResponse(mainRepository.moveEmoji(map)) }

    /**
     * Sends POST grouping/newChatGrouping with json as the body.
     */
    suspend fun newChatGrouping(json: RequestBody): HttpHelper<Any?> = safeApiCall { executeResponse(mainRepository.newChatGrouping(json)) }

    /**
     * Sends POST grouping/newFriendsGrouping; the reply data is a JsonObject?.
     */
    suspend fun newGrouping(json: RequestBody): HttpHelper<JsonObject?> = safeApiCall { executeResponse(mainRepository.newGrouping(json)) }

    /**
     * Sends POST grouping/newNotSendGrouping, a path that does not repeat the method name.
     */
    suspend fun newMassGrouping(json: RequestBody): HttpHelper<JsonObject?> = safeApiCall { executeResponse(mainRepository.newMassGrouping(json)) }

    /**
     * Sends PUT friends/operationFriends with query parameters.
     */
    suspend fun operationFriends(map: Map<String, String>): HttpHelper<Any?> = safeApiCall { executeResponse(mainRepository.operationFriends(map)) }

    /**
     * Sends POST dynamic/publish with json as the body.
     */
    suspend fun publish(json: RequestBody): HttpHelper<Any?> = safeApiCall { executeResponse(mainRepository.publish(json)) }

    /**
     * Calls GET friends/queryByFriends with query parameters.
     */
    suspend fun queryByFriends(map: Map<String, String>): HttpHelper<QueryFriendData?> = safeApiCall { executeResponse(mainRepository.queryByFriends(map)) }

    /**
     * Calls GET hotLabel/queryByHotLabel with no parameters.
     */
    suspend fun queryByHotLabel(): HttpHelper<JsonObject?> = safeApiCall { executeResponse(mainRepository.queryByHotLabel()) }

    /**
     * Calls GET friends/queryFriendsOfType. Its MainService declaration adds an X-Timeout-Read: 60
     * request header, and the data type is the nested FriendHome.FriendData.
     */
    suspend fun queryFriendsOfType(map: Map<String, String>): HttpHelper<FriendHome.FriendData> = safeApiCall { executeResponse(mainRepository.queryFriendsOfType(map)) }

    /**
     * Sends PUT shopping/voucher/receiveAdmin with query parameters.
     */
    suspend fun receiveAdmin(map: Map<String, String>): HttpHelper<Any> = safeApiCall { executeResponse(mainRepository.receiveAdmin(map)) }

    /**
     * Sends PUT shopping/voucher/revoke; revokeCouponPack targets cardBag/revoke instead.
     */
    suspend fun revokeCoupon(map: Map<String, String>): HttpHelper<Any> = safeApiCall { executeResponse(mainRepository.revokeCoupon(map)) }

    suspend fun revokeCouponPack(map: Map<String, String>): HttpHelper<Any> = safeApiCall { executeResponse(mainRepository.revokeCouponPack(map)) }

    /**
     * Sends POST personalCenter/set/autoreplySetting with json as the body.
     */
    suspend fun setAutoreplySetting(json: RequestBody): HttpHelper<Any?> = safeApiCall { executeResponse(mainRepository.setAutoreplySetting(json)) }

    /**
     * Sends PUT shopping/setDress with the HashMap as query parameters.
     */
    suspend fun setDress(hashMap: HashMap<String, String>): HttpHelper<Any> = safeApiCall { executeResponse(mainRepository.setDress(hashMap)) }

    /**
     * Sends PUT dynamic/modify with query parameters.
     */
    suspend fun stickyTrends(map: Map<String, String>): HttpHelper<Any?> = safeApiCall { executeResponse(mainRepository.stickyTrends(map)) }

    /**
     * Calls GET find/strangeFriends; the list is declared non-null.
     */
    suspend fun strangeFriends(map: Map<String, String>): HttpHelper<MutableList<StrangeModel>> = safeApiCall { executeResponse(mainRepository.strangeFriends(map)) }

    /**
     * Sends POST friends/set/invisible with json as the body.
     */
    suspend fun setStealth(json: RequestBody): HttpHelper<Any> = safeApiCall { executeResponse(mainRepository.setStealth(json)) }

    /**
     * Sends POST friends/ban/voiceAndVideo. MainService also declares voiceAndVideo on the same
     * path with Resp<Any?>, but this wrapper uses the Resp<Any> declaration.
     */
    suspend fun banVoiceAndVideo(json: RequestBody): HttpHelper<Any> = safeApiCall { executeResponse(mainRepository.banVoiceAndVideo(json)) }

    /**
     * Sends PUT friends/set/targetUserDisturb with json as the body.
     */
    suspend fun targetUserDisturb(json: RequestBody): HttpHelper<Any> = safeApiCall { executeResponse(mainRepository.targetUserDisturb(json)) }

    /**
     * Sends DELETE dynamic/interaction/msg/clean with no parameters.
     */
    suspend fun trendsNoticeListClean(): HttpHelper<Any?> = safeApiCall { executeResponse(mainRepository.trendsNoticeListClean()) }

    /**
     * Sends POST dynamic/unLike with query parameters.
     */
    suspend fun unLikeTrends(map: Map<String, String>): HttpHelper<Any?> = safeApiCall { executeResponse(mainRepository.unLikeTrends(map)) }

    /**
     * Sends PUT friends/updateFriendsMark with query parameters.
     */
    suspend fun updateFriendsMark(map: Map<String, String>): HttpHelper<Any?> = safeApiCall { executeResponse(mainRepository.updateFriendsMark(map)) }

    /**
     * Sends PUT personalCenter/edit/autoreplySetting with json. This is the autoreplySetting path,
     * not a replyContent path.
     */
    suspend fun updateReplyContent(json: RequestBody): HttpHelper<Any?> = safeApiCall { executeResponse(mainRepository.updateReplyContent(json)) }

    /**
     * Body form: sends POST near/people/submit/location with json.
     */
    suspend fun uploadLoc(json: RequestBody): HttpHelper<Any> = safeApiCall { executeResponse(mainRepository.uploadLoc(json)) }

    /**
     * Query form: sends POST near/people/upload/location with the HashMap in the query string, a
     * different endpoint from uploadLoc.
     */
    suspend fun uploadLocation(map: HashMap<String, String>): HttpHelper<Any> = safeApiCall { executeResponse(mainRepository.uploadLocation(map)) }

    /**
     * Calls GET near/people/userAttributeConfig with the HashMap as query parameters.
     */
    suspend fun userAttributeConfig(map: HashMap<String, String>): HttpHelper<MutableList<AttributeConfig>?> = safeApiCall { executeResponse(mainRepository.userAttributeConfig(map)) }

    /**
     * Calls GET friends/userChatSet and returns an untyped JsonObject?, where getChatSet returns a
     * typed UserChatSet?.
     */
    suspend fun userChatSet(map: Map<String, String>): HttpHelper<JsonObject?> = safeApiCall { executeResponse(mainRepository.userChatSet(map)) }

    /**
     * Calls GET friends/userFollow, which MainService marks with an X-Timeout-Read: 90 header.
     */
    suspend fun userFollows(map: Map<String, String>): HttpHelper<List<User?>?> = safeApiCall { executeResponse(mainRepository.userFollows(map)) }

    /**
     * Calls GET dynamic/userInfoDynamic; the data is a list of strings.
     */
    suspend fun userInfoDynamic(map: Map<String, String>): HttpHelper<MutableList<String>?> = safeApiCall { executeResponse(mainRepository.userInfoDynamic(map)) }

    /**
     * Calls GET blessing/userReceiveInfo with a HashMap query.
     */
    suspend fun userReceiveInfo(map: HashMap<String, String>): HttpHelper<MutableList<UserReceiveInfo>?> = safeApiCall { executeResponse(mainRepository.userReceiveInfo(map)) }

    /**
     * Calls GET user/userStatus and returns a JsonObject?.
     */
    suspend fun userStatus(map: Map<String, String>): HttpHelper<JsonObject?> = safeApiCall { executeResponse(mainRepository.userStatus(map)) }

    /**
     * Calls GET shopping/voucher; the coupon list is declared non-null.
     */
    suspend fun voucher(map: HashMap<String, String>): HttpHelper<MutableList<UserCoupon>> = safeApiCall { executeResponse(mainRepository.voucher(map)) }

    /**
     * Sends POST dynamic/like with query parameters and returns Int? data.
     */
    suspend fun zan(map: Map<String, String>): HttpHelper<Int?> = safeApiCall { executeResponse(mainRepository.zan(map)) }

    /**
     * From here through blacklistGroupMember, calls go to teamRepository (TeamService) rather than
     * MainService. TeamRepository wraps many of the same calls with HashMap parameters.
     */
    suspend fun addGroup(queryMap: MutableMap<String, String>): HttpHelper<JsonObject> = safeApiCall { executeResponse(teamRepository.addGroup(queryMap)) }

    /**
     * This is the same TeamService call that TeamRepository.getGroup makes and that getTeamInfo
     * there turns into a TeamModel.
     */
    suspend fun getGroup(maps: MutableMap<String, String>): HttpHelper<GroupVo> = safeApiCall { executeResponse(teamRepository.getGroup(maps)) }

    /**
     * TeamService call carrying a RequestBody.
     */
    suspend fun delGroupMember(body: RequestBody): HttpHelper<Any?> = safeApiCall { executeResponse(teamRepository.delGroupMember(body)) }

    suspend fun operationGroupNotice(body: RequestBody): HttpHelper<Any?> = safeApiCall { executeResponse(teamRepository.operationGroupNotice(body)) }

    /**
     * Takes a MutableMap, where TeamRepository.increaseOrDecreaseAdmin takes a HashMap; both pass
     * it straight to the service.
     */
    suspend fun increaseOrDecreaseAdmin(body: MutableMap<String, String>): HttpHelper<Any?> = safeApiCall { executeResponse(teamRepository.increaseOrDecreaseAdmin(body)) }

    /**
     * TeamService call with json as the body.
     */
    suspend fun groupPersonalSettings(body: RequestBody): HttpHelper<Any?> = safeApiCall { executeResponse(teamRepository.groupPersonalSettings(body)) }

    /**
     * TeamService call whose data is typed TeamChatSet.
     */
    suspend fun getTeamSet(maps: MutableMap<String, String>): HttpHelper<TeamChatSet> = safeApiCall { executeResponse(teamRepository.getTeamSet(maps)) }

    /**
     * Returns the raw JsonArray from TeamService, left for callers to read.
     */
    suspend fun getGroupMemberId(queryMap: MutableMap<String, String>): HttpHelper<JsonArray> = safeApiCall { executeResponse(teamRepository.getGroupMemberId(queryMap)) }

    /**
     * TeamService call whose data is a single Member.
     */
    suspend fun getGroupMemberDetail(maps: MutableMap<String, String>): HttpHelper<Member> = safeApiCall { executeResponse(teamRepository.getGroupMemberDetail(maps)) }

    /**
     * fastGroupSend appears only here, not in TeamRepository.
     */
    suspend fun fastGroupSend(body: RequestBody): HttpHelper<Any?> = safeApiCall { executeResponse(teamRepository.fastGroupSend(body)) }

    /**
     * TeamService call with no parameters, returning a non-null JsonObject.
     */
    suspend fun enterSquare(): HttpHelper<JsonObject> = safeApiCall { executeResponse(teamRepository.enterSquare()) }

    suspend fun blacklistGroupMember(body: RequestBody): HttpHelper<Any?> = safeApiCall { executeResponse(teamRepository.blacklistGroupMember(body)) }

    /**
     * Goes to getCommonService() instead of mainRepository; the data is a UserLogin.
     */
    suspend fun getUserInfo(map: Map<String, String>): HttpHelper<UserLogin> = safeApiCall { executeResponse(getCommonService().getUserInfo(map)) }

    /**
     * Needs a ready MultipartBody.Part; TeamRepository.uploadImg(cutPath) shows how one is built
     * from a file path.
     */
    suspend fun uploadImg(file: MultipartBody.Part, type: Int): HttpHelper<JsonObject> = safeApiCall { executeResponse(getCommonService().uploadImg(file, type)) }

    /**
     * Goes to getCommonService() with a query map.
     */
    suspend fun rankingOp(map: Map<String, String>): HttpHelper<Any> = safeApiCall { executeResponse(getCommonService().rankingOp(map)) }

    /**
     * Back on MainService: message/emptyMessage is sent as DELETE with a form-encoded body, so the
     * map entries become form fields rather than query parameters.
     */
    suspend fun emptyMessage(map: Map<String, Any>): HttpHelper<Any?> = safeApiCall { executeResponse(mainRepository.emptyMessage(map)) }

    /**
     * Goes to getCommonService() with no parameters.
     */
    suspend fun activityContent(): HttpHelper<ActyModel> = safeApiCall { executeResponse(getCommonService().activityContent()) }

    /**
     * Calls GET collection/getCollection, which MainService marks with an X-Timeout-Read: 60
     * header.
     */
    suspend fun getCollection(map: Map<String, String>): HttpHelper<MutableList<CollectModel>?> = safeApiCall { executeResponse(mainRepository.getCollection(map)) }

    /**
     * TeamService call whose data is typed MultipleVoiceStatus from this module's models.
     */
    suspend fun getGroupVoiceStatus(body: MutableMap<String, String>): HttpHelper<MultipleVoiceStatus> = safeApiCall { executeResponse(teamRepository.getGroupVoiceStatus(body)) }

    /**
     * TeamService call returning a non-null List<Member>.
     */
    suspend fun getGroupMemberInfo(map: MutableMap<String, String>): HttpHelper<List<Member>> = safeApiCall { executeResponse(teamRepository.getGroupMemberInfo(map)) }

    /**
     * Typed HttpHelper<Any?> here but HttpHelper<Any> in TeamRepository.exitGroup.
     */
    suspend fun exitGroup(map: MutableMap<String, String>): HttpHelper<Any?> = safeApiCall { executeResponse(teamRepository.exitGroup(map)) }

    /**
     * Typed HttpHelper<Any?> here, like exitGroup, while TeamRepository.dissolutionGroup declares
     * HttpHelper<Any> and takes a HashMap.
     */
    suspend fun dissolutionGroup(map: MutableMap<String, String>): HttpHelper<Any?> = safeApiCall { executeResponse(teamRepository.dissolutionGroup(map)) }
}
