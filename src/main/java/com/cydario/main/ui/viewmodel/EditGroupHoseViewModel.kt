/*
 * Edits a group's housekeeping rules and group settings. It keeps the current team, rule type,
 * session id, rule id, punishment way and mute duration as mutable state. Request maps are built
 * from that state and sent through TeamRepository inside runInLifeCycle. Results go to _uiState on
 * the main thread through helper calls. Set type and sessionId before any request, because every
 * map reads them when it is built.
 */
package com.cydario.main.ui.viewmodel

import android.content.Context

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.velretia.socket.xmpp.GroupManager
import com.velretia.socket.xmpp.db.model.TeamModel
import com.cydario.baselib.other.runInLifeCycle
import com.cydario.commonlib.business.viewmodel.BaseViewModel
import com.cydario.commonlib.constant.BaseCallBack
import com.cydario.commonlib.helper.ext.getUserId
import com.cydario.commonlib.helper.gson.toJsonString
import com.cydario.commonlib.http.core.HttpHelper
import com.cydario.commonlib.uikit.model.GHouseState
import com.cydario.commonlib.uikit.model.HouseKeep
import com.cydario.commonlib.widget.dialog.showSheetDialog
import com.cydario.main.constant.GroupHoseSetType
import com.cydario.main.http.TeamRepository
import com.cydario.main.ui.viewmodel.delGroupHousekeep as delGroupHousekeepRequest

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class EditGroupHoseViewModel : BaseViewModel() {
    /**
     * Cached team model: setUpGroup copies a successful change into it and saves it through
     * GroupManager.
     */
    var team: TeamModel? = null
    /**
     * Its type value is sent as ruleType when no explicit one is given, and it picks which fields
     * setGroupHousekeep adds.
     */
    var type: GroupHoseSetType? = null
    /**
     * Sent as groupId for housekeep requests and as id for setUpGroup.
     */
    var sessionId: String? = null
    /**
     * When non-blank, it is added as "id" to maps built by setGroupHousekeep.
     */
    var modelId: String? = null
    /**
     * Set by showWayDialog to the chosen position plus one, so the first option is 1. Value 3 is
     * the one that adds prohibitSpeakTime for SPEECH_MANAGEMENT and NO_DIGITAL.
     */
    var punishWay = 1
    /**
     * showTimeDialog sets it to 10, 60, 1440 or 10080; getTimeLabel maps these back to labels.
     */
    var prohibitSpeakTime = 10L

    val listSelect by lazy { EditGroupHoseViewModelListSelectInitializer() }
    /**
     * Labels indexed 0 to 3, in the same order as the durations in showTimeDialog and
     * getTimeLabel.
     */
    val listSelectTime by lazy { EditGroupHoseViewModelListSelectTimeInitializer() }
    internal val httpHelper: TeamRepository by lazy { EditGroupHoseViewModelHttpHelperInitializer() }

    /**
     * One field per request outcome. showLoading emits a new instance with only showProgress set,
     * so any earlier fields fall back to their defaults.
     */
    data class TeamSettingUiModel(
        val showProgress: Boolean = false,
        val showError: String? = null,
        val getHousekeepState: GHouseState? = null,
        val getGroupMemberId: List<String>? = null,
        val getGroupHousekeep: List<HouseKeep>? = null,
        val getGroupHousekeep2: List<HouseKeep>? = null,
        val setGroupHousekeep: Boolean = false,
        val setUpGroup: Boolean = false,
        val verifyMsg: Boolean = false,
        val delGroupHousekeep: Boolean = false
    )

    internal val _uiState = MutableLiveData<TeamSettingUiModel>()
    /**
     * Read-only view of _uiState for observers.
     */
    val uiState: LiveData<TeamSettingUiModel> = _uiState

    /**
     * With ruleType null, it shows progress and falls back to type?.type. With an explicit
     * ruleType, for example 2, it sends ruleType "2", shows no progress and passes 2 on to the
     * update helper.
     */
    fun getGroupHousekeep(ruleType: Int? = null) {
        if (ruleType == null) {
            showLoading()
        }
        runInLifeCycle {
            val tempType = ruleType ?: type?.type
            val switchMap = hashMapOf(
                "groupId" to sessionId.toString(),
                "ruleType" to tempType.toString()
            )

            // The update runs on Dispatchers.Main because LiveData's value setter must be called
            // on the main thread.
            httpHelper.getGroupHousekeep(switchMap).let { json ->
                withContext(Dispatchers.Main) { updateGroupHousekeepState(json, ruleType) }
            }
        }
    }

    /**
     * Sets value directly, so it must be called on the main thread; both callers call it before
     * launching work.
     */
    private fun showLoading(){
        _uiState.value = TeamSettingUiModel(showProgress = true)
    }

    fun delGroupHousekeep(map: HashMap<String, String>) {
        // A member with the same name would win over the top-level extension, so the extension is
        // reached through its import alias.
        runInLifeCycle { this@EditGroupHoseViewModel.delGroupHousekeepRequest(map) }
    }

    /**
     * Mutates and returns the same map. A caller-supplied ruleType is kept, but groupId is always
     * overwritten.
     */
    private fun getMapHouseKeep(map: HashMap<String, String>): HashMap<String, String> {
        if (!map.containsKey("ruleType")) map["ruleType"] = type?.type.toString()
        map["groupId"] = sessionId.toString()
        return map
    }

    fun setGroupHousekeep(map: HashMap<String, String>) {
        // The map is completed before the launch, so the caller's map already holds ruleType and
        // groupId on return.
        val mapHouseKeep = getMapHouseKeep(map)
        runInLifeCycle {
            setGroupHousekeepAgain(mapHouseKeep)
        }
    }

    fun setUpGroup(map: HashMap<String, String>) {
        // userId and id are written into the caller's map, overwriting any existing entries.
        map["userId"] = getUserId().toString()
        map["id"] = sessionId.toString()
        runInLifeCycle {
            httpHelper.setUpGroup(map).let { json ->
                if (json is HttpHelper.Success) {
                    // Only the first changed setting found in the map is copied into the cached team
                    when {
                        // Each value must parse as Int, or toInt throws; for example {"speak" to
                        // "0"} sets team.speak to 0.
                        map.containsKey("qrCode") -> team?.qrCode = map["qrCode"]!!.toInt()
                        map.containsKey("blacklist") -> team?.blacklist =
                            map["blacklist"]!!.toInt()
                        map.containsKey("screen") -> team?.screen = map["screen"]!!.toInt()
                        map.containsKey("speak") -> team?.speak = map["speak"]!!.toInt()
                        map.containsKey("sendImg") -> team?.sendImg = map["sendImg"]!!.toInt()
                        map.containsKey("sendVideo") ->
                            team?.sendVideo = map["sendVideo"]!!.toInt()
                        map.containsKey("sendLink") ->
                            team?.sendLink = map["sendLink"]!!.toInt()
                        map.containsKey("sendCard") ->
                            team?.sendCard = map["sendCard"]!!.toInt()
                        map.containsKey("sendGroupCard") ->
                            team?.sendGroupCard = map["sendGroupCard"]!!.toInt()
                        map.containsKey("sendCustomEmoji") ->
                            team?.sendCustomEmoji = map["sendCustomEmoji"]!!.toInt()
                        map.containsKey("housekeepWelcomeOpen") ->
                            team?.housekeepWelcomeOpen = map["housekeepWelcomeOpen"]!!.toInt()
                        map.containsKey("housekeepAnswerOpen") ->
                            team?.housekeepAnswerOpen = map["housekeepAnswerOpen"]!!.toInt()
                        map.containsKey("housekeepTimingOpen") ->
                            team?.housekeepTimingOpen = map["housekeepTimingOpen"]!!.toInt()
                        map.containsKey("housekeepSignOpen") ->
                            team?.housekeepSignOpen = map["housekeepSignOpen"]!!.toInt()
                        map.containsKey("housekeepScreenOpen") ->
                            team?.housekeepScreenOpen = map["housekeepScreenOpen"]!!.toInt()
                        map.containsKey("housekeepRecordingOpen") ->
                            team?.housekeepRecordingOpen =
                                map["housekeepRecordingOpen"]!!.toInt()
                        map.containsKey("housekeepContinuousNum") ->
                            team?.housekeepContinuousNum =
                                map["housekeepContinuousNum"]!!.toInt()
                    }
                        // Runs for every success while team is non-null, even when no key matched.
                        team?.let { GroupManager.instance.saveGroupLoc(it) }
                }
                // The result helper runs whether or not the request succeeded.
                withContext(Dispatchers.Main) { SetUpGroupResultUpdate(json, this@EditGroupHoseViewModel).update() }
            }
        }
    }

    fun showTimeDialog(context: Context, callBack: (String) -> Unit) {
        context.showSheetDialog(listSelectTime, object : BaseCallBack {
            override fun callBack(t: Any) {
                val position = t as Int
                // Position 1 gives 60, 2 gives 1440, 3 gives 10080; 0 and any other position give
                // 10.
                prohibitSpeakTime = when (position) {
                    1 -> 60
                    2 -> 60 * 24
                    3 -> 60 * 24 * 7
                    else -> 10
                }.toLong()
                callBack.invoke(listSelectTime[t])
                // Called with no arguments, so only the fields each type adds without arguments
                // are sent.
                setGroupHousekeep()
            }
        }, "选择禁言时间")
    }

    /**
     * 显示选择方式弹窗
     */
    fun showWayDialog(context: Context, houseKeep: HouseKeep?, callBack: (String) -> Unit) {
        context.showSheetDialog(listSelect, object : BaseCallBack {
            override fun callBack(t: Any) {
                // as binds tighter than +, so position 0 gives punishWay 1.
                punishWay = t as Int + 1
                // Only for punishWay 3 with a zero duration: it takes houseKeep's non-zero
                // duration, otherwise 10.
                if (punishWay == 3 && prohibitSpeakTime == 0L)
                    prohibitSpeakTime = if (houseKeep != null && houseKeep.prohibitSpeakTime != 0L) {
                        houseKeep.prohibitSpeakTime
                    } else 10L
                // key is null here, so SPEECH_MANAGEMENT sends no content from this dialog.
                setGroupHousekeep(
                    null,
                    houseKeep?.content,
                    houseKeep?.timeSlot,
                    houseKeep?.cycle
                )
                // The label is reported after the request has been launched.
                callBack.invoke(listSelect[t])
            }
        }, "选择惩罚方式")
    }

    /**
     * Inverse of the showTimeDialog table; 10 and any unmatched value give the first label.
     */
    fun getTimeLabel(): String = when (prohibitSpeakTime) {
        60L -> listSelectTime[1]
        (60 * 24).toLong() -> listSelectTime[2]
        (24 * 60 * 7).toLong() -> listSelectTime[3]
        else -> listSelectTime[0]
    }

    fun verifyMsg(content: String) {
        showLoading()
        // Progress is shown before the launch, on the calling thread.
        runInLifeCycle { VerifyMsgRequest(content, this@EditGroupHoseViewModel).run() }
    }

    fun setGroupHousekeep(
        key: String? = null,
        content: String? = null,
        timeSlot: String? = null,
        cycle: String? = null,
        keyWords: MutableList<String>? = null
    ) {
        // A fresh map starts with ruleType from type and groupId from sessionId.
        val hashMap = getMapHouseKeep(HashMap<String, String>())
        if (!modelId.isNullOrBlank()) hashMap["id"] = modelId.toString()
        when (type) {
            GroupHoseSetType.SPEECH_MANAGEMENT -> {
                if (!key.isNullOrBlank()) hashMap["content"] = key.toString()
                hashMap["punishWay"] = punishWay.toString()
                if (punishWay == 3) {
                    // A non-positive duration is reset to 10 and stored back, so later calls and
                    // getTimeLabel see 10.
                    if (prohibitSpeakTime <= 0) prohibitSpeakTime = 10
                    hashMap["prohibitSpeakTime"] = prohibitSpeakTime.toString()
                }
            }
            GroupHoseSetType.SELF_HELP_QA -> {
                // Here key becomes content and content becomes answer; WELCOME_GROUP maps them the
                // other way round.
                hashMap["content"] = key.toString()
                hashMap["answer"] = content.toString()
                // The keyword list is sent as a JSON string.
                hashMap["keywords"] = keyWords.toJsonString()
            }
            GroupHoseSetType.WELCOME_GROUP -> {
                hashMap["content"] = content.toString()
                hashMap["answer"] = key.toString()
                hashMap["prohibitSpeakTime"] = prohibitSpeakTime.toString()
            }
            GroupHoseSetType.NO_DIGITAL -> {
                if (!content.isNullOrBlank()) hashMap["content"] = content.toString()
                if (punishWay == 3) {
                    if (prohibitSpeakTime <= 0) prohibitSpeakTime = 10
                    hashMap["prohibitSpeakTime"] = prohibitSpeakTime.toString()
                }
                hashMap["punishWay"] = punishWay.toString()
            }
            GroupHoseSetType.SCREEN_BRUSHING_TEST -> {
                hashMap["punishWay"] = punishWay.toString()
                // This type sends the duration whatever punishWay is.
                hashMap["prohibitSpeakTime"] = prohibitSpeakTime.toString()

                cycle.let {
                    if (it.isNullOrBlank()) {
                        // A null or blank cycle is replaced by "30,3".
                        hashMap["cycle"] = "30,3"
                    } else hashMap["cycle"] = it
                }
            }
            // Both types share this branch and always send timeSlot and cycle.
            GroupHoseSetType.GROUP_BLACKLIST_MANAGEMENT, GroupHoseSetType.TIMED_MESSAGES -> {
                hashMap["timeSlot"] = timeSlot.toString()
                hashMap["cycle"] = cycle.toString()
                if (!content.isNullOrBlank()) hashMap["content"] = content.toString()
            }
            else -> {}
        }

        runInLifeCycle { setGroupHousekeepAgain(hashMap) }
    }
}
