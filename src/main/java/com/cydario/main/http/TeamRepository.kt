/*
 * Wraps group-related service calls as suspend functions that return an HttpHelper. Each runs one
 * call inside safeApiCall and converts the Resp through a private executeResponse extension, which
 * takes its data type from the calling method's declared result. Most calls go to TeamService
 * through teamRepository. getChatSet, addFriends, addReport, reportTop and groupClass go to
 * MainService through mainRepository, and getHousekeepState, verifyMsg and the Part form of
 * uploadImg go to getCommonService(). getTeamInfo maps a GroupVo to a TeamModel, and the path form
 * of uploadImg builds a multipart part before calling the Part form.
 */
package com.cydario.main.http

import com.cydario.commonlib.http.BaseRepository
import com.cydario.commonlib.http.HttpConfig
import com.cydario.commonlib.http.core.HttpHelper
import com.cydario.commonlib.http.repository.getCommonService
import com.cydario.commonlib.uikit.model.GHouseState
import com.cydario.commonlib.uikit.model.HouseKeep
import com.cydario.main.model.GHouseAvatar
import com.cydario.main.model.IncreaseModel
import com.cydario.main.model.MemberClear
import com.cydario.main.model.TeamClsModel
import com.cydario.main.model.TeamInviteDetail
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
import com.velretia.socket.xmpp.db.model.UserChatSet
import com.cydario.commonlib.constant.UploadImageEnum
import com.velretia.socket.xmpp.http.toRequestBody
import java.io.File
import java.util.HashMap
import okhttp3.MultipartBody
import okhttp3.RequestBody

/**
 * This is a getter with no backing field, so every read calls
 * HttpConfig.service(TeamService::class.java) again. Both this class and MainRepository's group
 * calls read it.
 */
val teamRepository: TeamService
    get() = HttpConfig.service(TeamService::class.java)

/**
 * Several methods repeat calls that MainRepository also wraps, such as getGroup, exitGroup and
 * getChatSet, here with HashMap parameters and non-null data types. getTeamInfo builds on
 * getGroup: on Success it maps the data with toGroupInfo, which gives Success(null) when the data
 * is null, and it passes an Error on unchanged. Its when has no else branch, so adding an
 * HttpHelper subtype would stop it compiling.
 */
class TeamRepository : BaseRepository() {

    // T is inferred from the enclosing method's declared HttpHelper<T>, so groupClass turns
    // MainService's Resp<MutableList<TeamClsModel>?> into HttpHelper<List<TeamClsModel>>. Generics
    // are erased, so the cast checks nothing at runtime; the data is checked only where a caller
    // reads it. The inner call passes one argument, so it resolves to the one-argument
    // executeResponse and does not recurse into this no-argument extension.
    @Suppress("UNCHECKED_CAST")
    private suspend fun <T> com.cydario.commonlib.http.core.Resp<*>.executeResponse(): HttpHelper<T> = executeResponse(this as com.cydario.commonlib.http.core.Resp<T>)

    // TeamService call whose data is typed TeamModel.
    suspend fun newGroup(map: HashMap<String, String>): HttpHelper<TeamModel> = safeApiCall {
        teamRepository.newGroup(map).executeResponse()
    }

    suspend fun groupHorn(): HttpHelper<Any> = safeApiCall {
        teamRepository.groupHorn().executeResponse()
    }

    // TeamService call whose data is typed MemberClear.
    suspend fun getClearGroupMember(map: HashMap<String, String>): HttpHelper<MemberClear> = safeApiCall {
        teamRepository.getClearGroupMember(map).executeResponse()
    }

    suspend fun groupVoteInfo(map: HashMap<String, String>): HttpHelper<JsonObject> = safeApiCall {
        teamRepository.groupVoteInfo(map).executeResponse()
    }

    suspend fun getInviteDetail(map: HashMap<String, String>): HttpHelper<TeamInviteDetail> = safeApiCall {
        teamRepository.getInviteDetail(map).executeResponse()
    }

    suspend fun copyHouseKeep(json: RequestBody): HttpHelper<Any> = safeApiCall {
        teamRepository.copyHouseKeep(json).executeResponse()
    }

    // Takes a HashMap, where MainRepository.dissolutionGroup takes a MutableMap for the same
    // TeamService call.
    suspend fun dissolutionGroup(map: HashMap<String, String>): HttpHelper<Any> = safeApiCall {
        teamRepository.dissolutionGroup(map).executeResponse()
    }

    // The users come back as a non-null List<User>.
    suspend fun pollUser(map: HashMap<String, String>): HttpHelper<List<User>> = safeApiCall {
        teamRepository.pollUser(map).executeResponse()
    }

    // Takes a plain Map, unlike most methods here, which take HashMap.
    suspend fun addGroup(map: Map<String, String>): HttpHelper<JsonObject> = safeApiCall {
        teamRepository.addGroup(map).executeResponse()
    }

    suspend fun groupPersonalSettings(json: RequestBody): HttpHelper<Any> = safeApiCall {
        teamRepository.groupPersonalSettings(json).executeResponse()
    }

    suspend fun getGroupHousekeep(map: HashMap<String, String>): HttpHelper<List<HouseKeep>> = safeApiCall {
        teamRepository.getGroupHousekeep(map).executeResponse()
    }

    suspend fun transferGroup(map: HashMap<String, String>): HttpHelper<Any> = safeApiCall {
        teamRepository.transferGroup(map).executeResponse()
    }

    // Goes to MainService's POST report/addReport, the same endpoint that addReport below uses;
    // only the method name differs.
    suspend fun reportTop(json: RequestBody): HttpHelper<Any> = safeApiCall {
        mainRepository.addReport(json).executeResponse()
    }

    suspend fun readGroupTop(map: HashMap<String, String>): HttpHelper<JsonObject> = safeApiCall {
        teamRepository.readGroupTop(map).executeResponse()
    }

    suspend fun getGroupMemberId(map: HashMap<String, String>): HttpHelper<JsonArray> = safeApiCall {
        teamRepository.getGroupMemberId(map).executeResponse()
    }

    suspend fun modifyGroupMember(map: HashMap<String, String>): HttpHelper<Any> = safeApiCall {
        teamRepository.modifyGroupMember(map).executeResponse()
    }

    // Goes to MainService's friends/getChatSet. The data is declared UserChatSet, without the
    // nullable mark that MainService gives it.
    suspend fun getChatSet(map: Map<String, String>): HttpHelper<UserChatSet> = safeApiCall {
        mainRepository.getChatSet(map).executeResponse()
    }

    suspend fun delGroupMember(json: RequestBody): HttpHelper<Any> = safeApiCall {
        teamRepository.delGroupMember(json).executeResponse()
    }

    suspend fun groupVote(map: HashMap<String, String>): HttpHelper<Any> = safeApiCall {
        teamRepository.groupVote(map).executeResponse()
    }

    suspend fun getGroupMember(map: HashMap<String, String>): HttpHelper<JsonObject> = safeApiCall {
        teamRepository.getGroupMember(map).executeResponse()
    }

    suspend fun invitationNewGroup(json: RequestBody): HttpHelper<Any> = safeApiCall {
        teamRepository.invitationNewGroup(json).executeResponse()
    }

    suspend fun setGroupHousekeep(json: RequestBody): HttpHelper<Any> = safeApiCall {
        teamRepository.setGroupHousekeep(json).executeResponse()
    }

    // Takes a HashMap and returns HttpHelper<Any>, while MainRepository.exitGroup takes a
    // MutableMap and returns HttpHelper<Any?>.
    suspend fun exitGroup(map: HashMap<String, String>): HttpHelper<Any> = safeApiCall {
        teamRepository.exitGroup(map).executeResponse()
    }

    // Goes to getCommonService(), not TeamService.
    suspend fun getHousekeepState(map: HashMap<String, String>): HttpHelper<GHouseState> = safeApiCall {
        getCommonService().getHousekeepState(map).executeResponse()
    }

    // Part form of uploadImg; the String overload near the end of the class builds the part and
    // calls this one.
    suspend fun uploadImg(part: MultipartBody.Part, type: Int): HttpHelper<JsonObject> = safeApiCall {
        getCommonService().uploadImg(part, type).executeResponse()
    }

    suspend fun applyInvitation(json: RequestBody): HttpHelper<Any> = safeApiCall {
        teamRepository.applyInvitation(json).executeResponse()
    }

    suspend fun setUpGroup(map: HashMap<String, String>): HttpHelper<Any> = safeApiCall {
        teamRepository.setUpGroup(map).executeResponse()
    }

    suspend fun upgradeGroup(map: HashMap<String, String>): HttpHelper<Any> = safeApiCall {
        teamRepository.upgradeGroup(map).executeResponse()
    }

    suspend fun getGroupMemberDetail(map: HashMap<String, String>): HttpHelper<Member> = safeApiCall {
        teamRepository.getGroupMemberDetail(map).executeResponse()
    }

    suspend fun getGroupBlacklist(map: HashMap<String, String>): HttpHelper<List<Member>> = safeApiCall {
        teamRepository.getGroupBlacklist(map).executeResponse()
    }

    suspend fun blacklistGroupMember(json: RequestBody): HttpHelper<Any> = safeApiCall {
        teamRepository.blacklistGroupMember(json).executeResponse()
    }

    // Goes to getCommonService(); the data is a non-null JsonObject.
    suspend fun verifyMsg(json: RequestBody): HttpHelper<JsonObject> = safeApiCall {
        getCommonService().verifyMsg(json).executeResponse()
    }

    suspend fun operationGroupNoticeAll(map: HashMap<String, String>): HttpHelper<Any> = safeApiCall {
        teamRepository.operationGroupNoticeAll(map).executeResponse()
    }

    suspend fun operationGroupNotice(json: RequestBody): HttpHelper<Any> = safeApiCall {
        teamRepository.operationGroupNotice(json).executeResponse()
    }

    suspend fun delGroupHousekeep(json: HashMap<String, String>): HttpHelper<Any> = safeApiCall {
        teamRepository.delGroupHousekeep(json).executeResponse()
    }

    // Also the source of the GroupVo that getTeamInfo converts.
    suspend fun getGroup(map: Map<String, String>): HttpHelper<GroupVo> = safeApiCall {
        teamRepository.getGroup(map).executeResponse()
    }

    suspend fun getGroupNotice(map: HashMap<String, String>): HttpHelper<List<TeamNoticeModel>> = safeApiCall {
        teamRepository.getGroupNotice(map).executeResponse()
    }

    // The data is parsed straight into the socket module's RelayAttachment.
    suspend fun getRelayInfo(map: HashMap<String, String>): HttpHelper<RelayAttachment> = safeApiCall {
        teamRepository.getRelayInfo(map).executeResponse()
    }

    // Same call as reportTop.
    suspend fun addReport(json: RequestBody): HttpHelper<Any> = safeApiCall {
        mainRepository.addReport(json).executeResponse()
    }

    // TeamService call returning a page of members as a non-null List<Member>.
    suspend fun getGroupMemberPage(map: HashMap<String, String>): HttpHelper<List<Member>> = safeApiCall {
        teamRepository.getGroupMemberPage(map).executeResponse()
    }

    suspend fun getSpeakList(map: HashMap<String, String>): HttpHelper<List<Member>> = safeApiCall {
        teamRepository.getSpeakList(map).executeResponse()
    }

    // TeamService call with no parameters, returning a list of GHouseAvatar.
    suspend fun getHousekeepPortrait(): HttpHelper<List<GHouseAvatar>> = safeApiCall {
        teamRepository.getHousekeepPortrait().executeResponse()
    }

    suspend fun setExamine(json: RequestBody): HttpHelper<Any> = safeApiCall {
        teamRepository.setExamine(json).executeResponse()
    }

    suspend fun getTeamSet(map: Map<String, String>): HttpHelper<TeamChatSet> = safeApiCall {
        teamRepository.getTeamSet(map).executeResponse()
    }

    // Goes to MainService's POST friends/applyFriends.
    suspend fun addFriends(json: RequestBody): HttpHelper<Any> = safeApiCall {
        mainRepository.addFriends(json).executeResponse()
    }

    suspend fun increaseOrDecreaseAdmin(map: HashMap<String, String>): HttpHelper<Any> = safeApiCall {
        teamRepository.increaseOrDecreaseAdmin(map).executeResponse()
    }

    suspend fun modifyNickname(json: RequestBody): HttpHelper<Any> = safeApiCall {
        teamRepository.modifyNickname(json).executeResponse()
    }

    // TeamService call with no parameters, returning a list of IncreaseModel.
    suspend fun groupUpgradeConfig(): HttpHelper<List<IncreaseModel>> = safeApiCall {
        teamRepository.groupUpgradeConfig().executeResponse()
    }

    // Goes to MainService's GET find/groupClassify; MainRepository.groupClass makes the same call
    // with a nullable MutableList type.
    suspend fun groupClass(): HttpHelper<List<TeamClsModel>> = safeApiCall {
        mainRepository.groupClass().executeResponse()
    }

    suspend fun enterSquare(): HttpHelper<JsonObject> = safeApiCall {
        teamRepository.enterSquare().executeResponse()
    }

    suspend fun pollEnd(map: HashMap<String, String>): HttpHelper<Any> = safeApiCall {
        teamRepository.pollEnd(map).executeResponse()
    }

    /** The group as this user sees it: group/getGroup with the caller's role and counts written onto it. */
    suspend fun getTeamInfo(id: String): HttpHelper<TeamModel?> =
        when (val result = getGroup(hashMapOf("groupId" to id))) {
            is HttpHelper.Success -> HttpHelper.Success(result.data?.toGroupInfo())
            is HttpHelper.Error -> result
        }

    /** Uploads the picture at cutPath, by default as a group avatar. */
    suspend fun uploadImg(cutPath: String, type: Int = UploadImageEnum.avater.type): HttpHelper<JsonObject> {
        val file = File(cutPath)
        // The part is named file and carries the last path segment as its filename, so a cutPath
        // of /cache/crop_1.jpg uploads as crop_1.jpg.
        val part = MultipartBody.Part.createFormData("file", file.name, file.toRequestBody())
        // Overload resolution by argument type, MultipartBody.Part rather than String, sends this
        // to the Part form and not back into this method.
        return uploadImg(part, type)
    }

    // The data is parsed straight into the socket module's VoteAttachment, as getRelayInfo does
    // with RelayAttachment.
    suspend fun getPollInfo(map: HashMap<String, String>): HttpHelper<VoteAttachment> = safeApiCall {
        teamRepository.getPollInfo(map).executeResponse()
    }
}
