/*
 * Keeps the state for the coupon and card screens and turns each screen request into one
 * MineRepository call, publishing the result as a UserUiModel on uiState. Most request methods
 * follow one path: build a string map or JSON body, start a lifecycle-bound coroutine, wait for
 * the HttpHelper result, then switch to the main thread and set either the field for that request
 * or showError. The fields state, type, offset and condition are read when a request is built, so
 * screens must set them before calling the list and count queries. The selection fields are a
 * separate running tally that clearSelect resets. Some config, composite and sorting replies are
 * passed to helper calls instead of being set here.
 */
package com.cydario.me.ui.viewmodule

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.google.gson.JsonObject
import com.velretia.socket.log.logi
import com.velretia.socket.model.BuyExp
import com.velretia.socket.model.CouponSorted
import com.velretia.socket.uikit.attachment.CouponPackAttachment
import com.velretia.socket.xmpp.GroupManager
import com.velretia.socket.xmpp.db.model.TeamModel
import com.velretia.socket.xmpp.http.getUser
import com.velretia.socket.xmpp.http.toJsonRequestBody
import com.velretia.socket.xmpp.http.toRequestBody
import com.cydario.baselib.base.constant.OrderTypeEnum
import com.cydario.baselib.base.constant.SessionTypeEnum
import com.cydario.baselib.other.runInLifeCycle
import com.cydario.baselib.other.runInLifeCycleIO
import com.cydario.commonlib.business.viewmodel.BaseViewModel
import com.cydario.commonlib.helper.ext.loginUserInfo
import com.cydario.commonlib.helper.ext.updateUserInfo
import com.cydario.commonlib.helper.gson.toJsonString
import com.cydario.commonlib.http.core.HttpHelper
import com.cydario.commonlib.uikit.enums.CouponType
import com.cydario.commonlib.uikit.model.PriceConfig
import com.cydario.commonlib.uikit.model.UserCoupon
import com.cydario.me.http.MineRepository
import com.cydario.me.model.AddressModel
import com.cydario.me.model.AutoTask
import com.cydario.me.model.CardGroupHoseNumVo
import com.cydario.me.model.CardQuantityVo
import com.cydario.me.model.CardTaskNumVo
import com.cydario.me.model.CardVipNumVo
import com.cydario.me.model.CompositeExp
import com.cydario.me.model.CompositeRecord
import com.cydario.me.model.CouponRecord
import com.cydario.me.model.CouponSateVo
import com.cydario.me.model.LiangGroupModel
import com.cydario.me.model.LiangModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * All replies from every screen that shares an instance go through the single _uiState, so a newer
 * reply replaces an older one in the state.
 */
class CouponViewModel : BaseViewModel() {

    /**
     * The screens keep this in step with selectTotal and selectCardIds, and clearSelect zeroes all
     * three together with the display text.
     */
    var selectCount = 0 //已选择的妹卡数量

    /**
     * Sum of the selected cards as a Double; clearSelect resets it to 0.0.
     */
    var selectTotal = 0.0 //已选择的妹卡总额
    /**
     * Filter read by compositeCouponList and voucher; voucher replaces the value 0 with "99" when
     * pageType is 0.
     */
    var state = 0
    var isBlackSvip = false  //是否是 黑曜卡
    /**
     * Created on the first request; it is internal rather than private, so code elsewhere in the
     * same module can reach it.
     */
    internal val httpHelper by lazy { MineRepository() }
    /**
     * Written only on the main thread, through showLoading or inside
     * withContext(Dispatchers.Main), because LiveData.setValue must run there.
     */
    internal val _uiState = MutableLiveData<UserUiModel>()

    /**
     * Read-only view for observers; while an observer is inactive, LiveData keeps only the newest
     * model, so an earlier reply can be skipped.
     */
    val uiState: LiveData<UserUiModel>
        get() = _uiState

    /**
     * compositeVoucher writes this into the caller's map under "condition".
     */
    var condition = 1
    var sessionType =SessionTypeEnum.P2P.value
    /**
     * Card category. Its type code is sent as "type" by compositeCouponList, voucher and
     * voucherNum, and couponVipNum uses it to choose its endpoint.
     */
    var type = CouponType.EXP
    /**
     * Page number, sent only by compositeCouponList; paging code sets it before each call.
     */
    var offset = 1
    /**
     * Display text for the selected total; clearSelect resets it to "0" with postValue, so that
     * reset can run off the main thread.
     */
    val selectTotalShow by lazy { MutableLiveData<CharSequence>() }

    /**
     * Ids of the selected cards; only clearSelect empties the list here.
     */
    val selectCardIds by lazy { ArrayList<String>() }

    /**
     * Replaces the whole state with a progress-only model, which drops any earlier payload; it
     * calls setValue directly, so it must be called on the main thread.
     */
    internal fun showLoading() {
        this._uiState.value = UserUiModel(showProgress = true)
    }



    //查询自动任务卡
    fun autoTaskCard() {
        // Loading is set on the caller's thread before the coroutine starts, so the caller must be
        // on the main thread.
        showLoading()
        runInLifeCycleIO {
            val result = httpHelper.autoTaskCard()
            withContext(Dispatchers.Main) {
                if (result is HttpHelper.Success) {
                    _uiState.value = UserUiModel(autoTaskCard = result.data)
                } else if (result is HttpHelper.Error) {
                    _uiState.value = UserUiModel(showError = result.exception.message)
                }
            }
        }

    }

    //靓号查询
    fun beautifulNumber() {
        // The query is sent with no parameters.
        val map = HashMap<String, String>()

        runInLifeCycle {
            // showLoading is wrapped in the main dispatcher because it calls setValue, and the
            // coroutine's own dispatcher is not relied on.
            withContext(Dispatchers.Main) { showLoading() }
            val result = httpHelper.beautifulNumber(map)
            withContext(Dispatchers.Main) {
                if (result is HttpHelper.Success) {
                    _uiState.value = UserUiModel(beautifulNumber = result.data)
                } else if (result is HttpHelper.Error) {
                    _uiState.value = UserUiModel(showError = result.exception.message)
                }
            }
        }
    }



    //新靓号查询
    fun beautifulNumberNew(type: Int, isDialog: Boolean = true) {
        val map = HashMap<String, String>()
        runInLifeCycle {
            // type 1 is the group numbers
            val result = if (type == 1) httpHelper.beautifulNumberGroup(map) else httpHelper.beautifulNumberNew(map)
            withContext(Dispatchers.Main) {
                if (result is HttpHelper.Success) {
                    // isDialog is copied into the model unchanged; this method reads it for
                    // nothing else.
                    _uiState.value = UserUiModel(beautifulNumberNew = result.data, isDialog = isDialog)
                } else if (result is HttpHelper.Error) {
                    _uiState.value = UserUiModel(showError = result.exception.message)
                }
            }
        }
    }

    //按类型查询更多靓号
    fun beautifulNumberMore(type: Int, beautifulType: String?, isDialog: Boolean = true) {
        // A null beautifulType is sent as the text "null" because of toString; the page size is
        // fixed at 21.
        val map = hashMapOf("beautifulType" to beautifulType.toString(), "limit" to "21")
        runInLifeCycle {
            // type 1 uses the group endpoint and any other value uses the personal one, as in
            // beautifulNumberNew.
            val result = if (type == 1) httpHelper.beautifulNumberMoreGroup(map) else httpHelper.beautifulNumberMore(map)
            withContext(Dispatchers.Main) {
                if (result is HttpHelper.Success) {
                    _uiState.value = UserUiModel(beautifulNumberMore = result.data, isDialog = isDialog)
                } else if (result is HttpHelper.Error) {
                    _uiState.value = UserUiModel(showError = result.exception.message)
                }
            }
        }
    }

    //优惠兑换商城配置(新 活跃群 拓展卡)
    fun buCardConfig(type: Int) {
        // Three order types get their own config request and return early; every other type falls
        // through to the exp card config, which is published as expCard.
        if (OrderTypeEnum.GROUP_ACTIVE.type == type) {
            groupActiveConfig()
            return
        } else if (OrderTypeEnum.GROUP_EXPANSION.type == type) {
            groupExpansionConfig()
            return
        } else if (OrderTypeEnum.LEVEL.type == type) {
            levelConfig()
            return
        }
        runInLifeCycle {
            val result = httpHelper.expCard()
            withContext(Dispatchers.Main) {
                if (result is HttpHelper.Success) {
                    _uiState.value = UserUiModel(expCard = result.data)
                } else if (result is HttpHelper.Error) {
                    _uiState.value = UserUiModel(showError = result.exception.message)
                }
            }
        }
    }

    /**
     * Reached only through buCardConfig when the type matches GROUP_ACTIVE.
     */
    private fun groupActiveConfig() {
        runInLifeCycle {
            val result = httpHelper.groupActiveConfig()
            // the configs come as BuyExp rows, the shape the purchase list reads
            withContext(Dispatchers.Main) { applyGroupActiveConfig(result) }
        }
    }

    private fun groupExpansionConfig() {
        runInLifeCycle {
            val result = httpHelper.groupExpansionConfig()
            // the configs come as BuyExp rows, the shape the purchase list reads
            withContext(Dispatchers.Main) { applyGroupExpansionConfig(result) }
        }
    }

    private fun levelConfig() {
        runInLifeCycle {
            val result = httpHelper.gradeCardConfig()
            // the configs come as BuyExp rows, the shape the purchase list reads
            withContext(Dispatchers.Main) { result levelConfigUpdate this@CouponViewModel }
        }
    }

    //取消使用优惠券
    fun cancalUseExpCoupon(id: String?, groupId: String? = null) {
        showLoading()
        // id is always sent, as the text "null" when absent; groupId is added only when it is
        // given.
        val map = HashMap<String, String>()
        map["id"] = id.toString()
        if (groupId != null) {
            map["groupId"] = groupId.toString()
        }
        runInLifeCycle {
            withContext(Dispatchers.Main) { showLoading() }
            val result = httpHelper.cancalUseExpCoupon(map)
            withContext(Dispatchers.Main) {
                if (result is HttpHelper.Success) {
                    _uiState.value = UserUiModel(cancalUseExpCoupon = true)
                } else if (result is HttpHelper.Error) {
                    _uiState.value = UserUiModel(showError = result.exception.message)
                }
            }
        }
    }

    //清理选择的卡
    fun clearSelect() {
        // The three in-memory fields are cleared at once, while the display text is posted and
        // reaches the main thread later.
        selectCount = 0
        selectTotal = 0.0
        selectCardIds.clear()
        selectTotalShow.postValue("0")
    }

    //合卡
    fun compositeCoupon(map: HashMap<String, String>, isDialog: Boolean = true) {
        runInLifeCycle {
            // The caller's map is sent as a JSON body; on success the state carries only a flag,
            // not the merged card.
            val result = httpHelper.compositeCoupon(map.toJsonRequestBody())
            withContext(Dispatchers.Main) {
                if (result is HttpHelper.Success) {
                    _uiState.value = UserUiModel(compositeCoupon = true, isDialog = isDialog)
                } else if (result is HttpHelper.Error) {
                    _uiState.value = UserUiModel(showError = result.exception.message)
                }
            }
        }
    }

    //我的妹卡2合卡列表
    fun compositeCouponList(map: HashMap<String, String> = HashMap()) {
        // These four keys are written into the caller's map and overwrite any values it held. The
        // default argument is a new map on each call. Example: offset 2 and state 1 send offset=2,
        // limit=20, state=1 and the type code.
        map["offset"] = offset.toString()
        map["limit"] = "20"
        map["state"] = state.toString()
        map["type"] = type.type.toString()
        runInLifeCycle {
            withContext(Dispatchers.Main) { showLoading() }
            val result = httpHelper.compositeCouponList(map)
            withContext(Dispatchers.Main) {
                if (result is HttpHelper.Success) {
                    // The list goes into voucher, the same field that voucher() fills, so one
                    // observer handles both.
                    _uiState.value = UserUiModel(voucher = result.data)
                } else if (result is HttpHelper.Error) {
                    _uiState.value = UserUiModel(showError = result.exception.message)
                }
            }
        }
    }

    //用户体验卡兑换查询
    fun compositeExpVoucher() {
        runInLifeCycle {
            val result = httpHelper.compositeExpVoucher()
            withContext(Dispatchers.Main) {
                if (result is HttpHelper.Success) {
                    _uiState.value = UserUiModel(compositeExpVoucher = result.data)
                } else if (result is HttpHelper.Error) {
                    _uiState.value = UserUiModel(showError = result.exception.message)
                }
            }
        }
    }

    //查询合卡记录
    fun compositeRecord(map: HashMap<String, String>, type: Int) {
        runInLifeCycle {
            // The caller's map is sent as given.
            val result = httpHelper.compositeRecord(map)
            withContext(Dispatchers.Main) {
                if (result is HttpHelper.Success) {
                    _uiState.value = UserUiModel(compositeRecord = result.data)
                } else if (result is HttpHelper.Error) {
                    _uiState.value = UserUiModel(showError = result.exception.message)
                }
            }
        }
    }

    //用户兑换体验卡
    fun compositeVoucher(map: HashMap<String, String>) {
        // condition is written into the caller's map and replaces any value it already held.
        map["condition"] = condition.toString()

        runInLifeCycle {
            // Same call pattern as the others, but the reply goes to applyCompositeVoucher instead
            // of a field set here.
            val result = httpHelper.compositeVoucher(map)
            withContext(Dispatchers.Main) {
                // the coupons go to the screens that asked for them (voucher), as applyCompositeVoucher sets it
                applyCompositeVoucher(result)
            }
        }
    }

    //用户妹卡各类型数量
    fun couponQuantity(give: Int = 0) {
        val map = HashMap<String, String>()
        // give is sent only when it equals 1; any other value leaves the key out, so give=2 sends
        // an empty map.
        if (give == 1) {
            map["give"] = give.toString() //是否查询赠与
        }
        runInLifeCycle {
            val result = httpHelper.couponQuantity(map)
            withContext(Dispatchers.Main) {
                if (result is HttpHelper.Success) {
                    _uiState.value = UserUiModel(couponQuantity = result.data)
                } else if (result is HttpHelper.Error) {
                    _uiState.value = UserUiModel(showError = result.exception.message)
                }
            }
        }
    }

    //查询我的妹卡下面的具体妹卡记录
    fun couponRecord(map: HashMap<String, String>) {
        runInLifeCycle {
            val result = httpHelper.couponRecord(map)
            withContext(Dispatchers.Main) {
                if (result is HttpHelper.Success) {
                    _uiState.value = UserUiModel(couponRecord = result.data)
                } else if (result is HttpHelper.Error) {
                    _uiState.value = UserUiModel(showError = result.exception.message)
                }
            }
        }
    }

    //查询一张卡详情
    fun couponRecordDetail(id: String) {
        val map = HashMap<String, String>()
        // The id is sent under "cardId".
        map["cardId"] = id
        runInLifeCycle {
            val result = httpHelper.couponRecordDetail(map)
            withContext(Dispatchers.Main) {
                if (result is HttpHelper.Success) {
                    _uiState.value = UserUiModel(couponRecordDetail = result.data)
                } else if (result is HttpHelper.Error) {
                    _uiState.value = UserUiModel(showError = result.exception.message)
                }
            }
        }
    }

    //会员卡数量，管家卡和任务卡各走自己的查询
    fun couponVipNum(give: Int = 0) {
        // type is read once into a local, so all the checks below see the same value.
        val type = this.type
        // Group-house and task cards are passed on with the same give flag. Any type that isVip
        // rejects returns with no request and no state change, so the screen gets no reply.
        if (type == CouponType.GROUP_HOUSE) {
            housekeepNum(give)
            return
        }
        if (type == CouponType.TASK) {
            taskNum(give)
            return
        }
        if (!CouponType.isVip(type)) {
            return
        }
        // Only VIP types reach this point, and the give rule matches couponQuantity.
        runInLifeCycle {
            val map = HashMap<String, String>()
            if (give == 1) {
                map["give"] = give.toString()
            }
            val result = httpHelper.couponVipNum(map)
            withContext(Dispatchers.Main) {
                if (result is HttpHelper.Success) {
                    _uiState.value = UserUiModel(couponVipNum = result.data)
                } else if (result is HttpHelper.Error) {
                    _uiState.value = UserUiModel(showError = result.exception.message)
                }
            }
        }
    }

    //删除我的卡卷
    fun deleteVoucher(ids: String) {
        val map = HashMap<String, String>()
        // ids is sent as one string under "ids"; this method does not split or check it.
        map["ids"] = ids
        runInLifeCycle {
            withContext(Dispatchers.Main) { showLoading() }
            val result = httpHelper.deleteVoucher(map)
            withContext(Dispatchers.Main) {
                if (result is HttpHelper.Success) {
                    _uiState.value = UserUiModel(deleteVoucher = true)
                } else if (result is HttpHelper.Error) {
                    _uiState.value = UserUiModel(showError = result.exception.message)
                }
            }
        }
    }

    //拆卡
    fun disassembleCard(ids: String, type: Int, value: Int) {
        runInLifeCycle {
            // The map holds values of mixed types: ids as a string, and type and value as ints. It
            // is sent as a JSON body.
            val result = httpHelper.disassembleCard(hashMapOf("cardIds" to ids, "cardType" to type, "value" to value).toJsonRequestBody())
            withContext(Dispatchers.Main) {
                if (result is HttpHelper.Success) {
                    _uiState.value = UserUiModel(disassembleCard = true)
                } else if (result is HttpHelper.Error) {
                    _uiState.value = UserUiModel(showError = result.exception.message)
                }
            }
        }
    }

    //兑换金币
    fun exchangeCoinNum(ids: String) {
        val map = HashMap<String, String>()
        // Sent as JSON with the ids under "cardIds", the same key that disassembleCard uses.
        map["cardIds"] = ids
        runInLifeCycle {
            val result = httpHelper.exchangeCoinNum(map.toJsonRequestBody())
            withContext(Dispatchers.Main) {
                if (result is HttpHelper.Success) {
                    _uiState.value = UserUiModel(exchangeCoinNum = true)
                } else if (result is HttpHelper.Error) {
                    _uiState.value = UserUiModel(showError = result.exception.message)
                }
            }
        }
    }

    //查询用户可兑换的体验卡
    fun exchangeConfig() {
        runInLifeCycle {
            val result = httpHelper.exchangeConfig()
            withContext(Dispatchers.Main) {
                if (result is HttpHelper.Success) {
                    _uiState.value = UserUiModel(exchangeConfig = result.data)
                } else if (result is HttpHelper.Error) {
                    _uiState.value = UserUiModel(showError = result.exception.message)
                }
            }
        }
    }

    //靓号兑换
    fun exchangeLiang(account: String?, id: String?) {
        val map = HashMap<String, String>()
        // A null account or id is sent as the text "null" because of toString.
        map["account"] = account.toString()
        map["id"] = id.toString()

        runInLifeCycle {
            withContext(Dispatchers.Main) { showLoading() }
            val result = httpHelper.exchangeLiang(map)
            withContext(Dispatchers.Main) {
                if (result is HttpHelper.Success) {
                    _uiState.value = UserUiModel(exchangeLiang = true)
                } else if (result is HttpHelper.Error) {
                    _uiState.value = UserUiModel(showError = result.exception.message)
                }
            }
        }
    }

    //体验卡数量
    fun expVoucherNum(give: Int = 0) {
        // Here the map is built inside the coroutine, unlike in couponQuantity, but the give rule
        // is the same.
        runInLifeCycle {
            val map = HashMap<String, String>()
            if (give == 1) {
                map["give"] = give.toString()
            }
            val result = httpHelper.expVoucherNum(map)
            withContext(Dispatchers.Main) {
                if (result is HttpHelper.Success) {
                    // The counts come grouped as the housekeeper counts are, so they share that
                    // observer path.
                    _uiState.value = UserUiModel(housekeepNum = result.data)
                } else if (result is HttpHelper.Error) {
                    _uiState.value = UserUiModel(showError = result.exception.message)
                }
            }
        }
    }

    //换绑手机号码必须配置
    fun getChangePhoneConfig() {
        runInLifeCycle {
            val result = httpHelper.getChangePhoneConfig()
            withContext(Dispatchers.Main) {
                if (result is HttpHelper.Success) {
                    _uiState.value = UserUiModel(getChangePhoneConfig = result.data)
                } else if (result is HttpHelper.Error) {
                    _uiState.value = UserUiModel(showError = result.exception.message)
                }
            }
        }
    }

    //曝光人数
    fun getExposureNum() {
        runInLifeCycle {
            // The repository call and the result field, getExposeUserNum, are named differently
            // from this method.
            val result = httpHelper.getExposeUserNum()
            withContext(Dispatchers.Main) {
                if (result is HttpHelper.Success) {
                    _uiState.value = UserUiModel(getExposeUserNum = result.data)
                } else if (result is HttpHelper.Error) {
                    _uiState.value = UserUiModel(showError = result.exception.message)
                }
            }
        }
    }

    //查询优惠券排序设置
    fun getSelectCouponSorted() {
        runInLifeCycle {
            val result = httpHelper.getSelectCouponSorted()
            // the order comes as the "sorted" text, stored and shown
            withContext(Dispatchers.Main) { applySelectCouponSorted(result) }
        }
    }

    //赠送
    fun giveRewardUser(beUserId: String, cardIds: String?, groupId: String) {
        // Loading is set before the coroutine starts, so callers must be on the main thread; a
        // null cardIds is put into the JSON map as it is.
        showLoading()
        runInLifeCycle {
            val result = httpHelper.giveRewardUser(hashMapOf("beUserId" to beUserId, "groupId" to groupId, "cardIds" to cardIds).toJsonRequestBody())
            withContext(Dispatchers.Main) {
                if (result is HttpHelper.Success) {
                    _uiState.value = UserUiModel(giveRewardUser = true)
                } else if (result is HttpHelper.Error) {
                    _uiState.value = UserUiModel(showError = result.exception.message)
                }
            }
        }
    }

    //管家卡数量
    fun housekeepNum(give: Int = 0) {
        runInLifeCycle {
            val map = HashMap<String, String>()
            if (give == 1) {
                map["give"] = give.toString()
            }
            val result = httpHelper.housekeepNum(map)
            withContext(Dispatchers.Main) {
                if (result is HttpHelper.Success) {
                    _uiState.value = UserUiModel(housekeepNum = result.data)
                } else if (result is HttpHelper.Error) {
                    _uiState.value = UserUiModel(showError = result.exception.message)
                }
            }
        }
    }

    //修改隐私设置
    fun modifyPrivacySetting(map: HashMap<String, String>) {

        // The stored user info is updated locally before the request is sent, whatever the server
        // answers. When loginUserInfo() returns null, both steps are skipped.
        loginUserInfo()?.apply {
            setSettingAttribute { }
        }?.also {
            it.updateUserInfo()
        }

        runInLifeCycle {
            // The result is not read, so this call never sets uiState: no progress and no error.
            httpHelper.modifyPrivacySetting(map)
        }
    }

    //设置优惠券默认排序
    fun modifySelectCouponSorted(list: List<CouponSorted>) {
        var sortedStr = ""
        // Only entries with showSwitch 1 are kept, in list order, and joined as type:sore pairs.
        // Example: (type 1, sore 3, on), (type 2, sore 1, off) and (type 4, sore 2, on) give
        // "1:3,4:2". With none switched on, the string is "-1".
        val switchedOn = ArrayList<CouponSorted>()
        list.forEach { it ->
            if (it.showSwitch == 1) { //开关
                switchedOn.add(it)
            }
        }
        sortedStr = if (switchedOn.isEmpty()) {
            "-1"
        } else {
            switchedOn.joinToString(",") {
                "${it.type}:${it.sore}"
            }
        }
        runInLifeCycle {
            // The infix call with the original list runs before the switch to Main, for both
            // Success and Error.
            val result = httpHelper.modifySelectCouponSorted(hashMapOf("sortedStr" to sortedStr).toJsonRequestBody())
            // saved: the order is kept on the phone too, where the picker and the coupon pages read it
            result modifySelectCouponSortedResult list
            withContext(Dispatchers.Main) {
                if (result is HttpHelper.Success) {
                    // The model carries the string that was sent, not anything read from the
                    // reply.
                    _uiState.value = UserUiModel(couponSorted = sortedStr)
                } else if (result is HttpHelper.Error) {
                    _uiState.value = UserUiModel(showError = result.exception.message)
                }
            }
        }
    }

    //妹卡购物车的妹卡列表
    fun onlyCard() {
        // Sent with an empty map.
        val map = HashMap<String, String>()
        runInLifeCycle {
            val result = httpHelper.onlyCard(map)
            withContext(Dispatchers.Main) {
                if (result is HttpHelper.Success) {
                    _uiState.value = UserUiModel(onlyCard = result.data)
                } else if (result is HttpHelper.Error) {
                    _uiState.value = UserUiModel(showError = result.exception.message)
                }
            }
        }
    }

    //打包妹卡赠送
    fun packVoucher(att: CouponPackAttachment, cardIds: String, targetUserId: String) {
        showLoading()
        runInLifeCycle {
            // On success, the attachment passed in is sent back unchanged as packVoucher for the
            // observer to use.
            val result = httpHelper.packVoucher(hashMapOf("cardIds" to cardIds, "targetUserId" to targetUserId).toJsonRequestBody())
            withContext(Dispatchers.Main) {
                if (result is HttpHelper.Success) {
                    _uiState.value = UserUiModel(packVoucher = att)
                } else if (result is HttpHelper.Error) {
                    _uiState.value = UserUiModel(showError = result.exception.message)
                }
            }
        }
    }

    //查询产品地址
    fun productAddress(map: HashMap<String, String>) {
        runInLifeCycle {
            // The caller's map is sent unchanged.
            withContext(Dispatchers.Main) { showLoading() }
            val result = httpHelper.productAddress(map)
            withContext(Dispatchers.Main) {
                if (result is HttpHelper.Success) {
                    _uiState.value = UserUiModel(productAddress = result.data)
                } else if (result is HttpHelper.Error) {
                    _uiState.value = UserUiModel(showError = result.exception.message)
                }
            }
        }
    }

    //优惠劵购买提交
    fun productCoupon(map: HashMap<String, String>) {
        runInLifeCycle {
            // This call uses toRequestBody instead of toJsonRequestBody, unlike most posts here,
            // so its body is built differently.
            val result = httpHelper.productCoupon(map.toRequestBody())
            withContext(Dispatchers.Main) {
                if (result is HttpHelper.Success) {
                    _uiState.value = UserUiModel(productCoupon = true)
                } else if (result is HttpHelper.Error) {
                    _uiState.value = UserUiModel(showError = result.exception.message)
                }
            }
        }
    }

    //认证
    fun realNameVerify(map: HashMap<String, String>) {
        showLoading()
        runInLifeCycleIO {
            val result = httpHelper.realNameVerify(map.toJsonRequestBody())
            withContext(Dispatchers.Main) {
                if (result is HttpHelper.Success) {
                    // Success emits an all-default model, so it shows only as progress turned off
                    // with no showError and no payload.
                    _uiState.value = UserUiModel()
                } else if (result is HttpHelper.Error) {
                    _uiState.value = UserUiModel(showError = result.exception.message)
                }
            }
        }
    }

    //用户预约券
    fun reservationUseExpCoupon(id: String?, time: String, groupId: String? = null) {
        showLoading()
        val map = HashMap<String, String>()
        map["id"] = id.toString()
        if (groupId != null) {
            map["groupId"] = groupId.toString()
        }
        // time is sent unchanged as reservationTime; no format is checked here.
        map["reservationTime"] = time
        runInLifeCycle {
            withContext(Dispatchers.Main) { showLoading() }
            val result = httpHelper.reservationUseExpCoupon(map)
            withContext(Dispatchers.Main) {
                if (result is HttpHelper.Success) {
                    _uiState.value = UserUiModel(reservationUseExpCoupon = true)
                } else if (result is HttpHelper.Error) {
                    _uiState.value = UserUiModel(showError = result.exception.message)
                }
            }
        }
    }

    //靓号搜索
    fun searchLiang(type: Int, word: String) {
        runInLifeCycle {
            // The search word goes under "beautifulNumber", and type 1 selects the group search.
            val map = hashMapOf("beautifulNumber" to word)
            val result = if (type == 1) httpHelper.searchGroupLiang(map) else httpHelper.searchLiang(map)
            withContext(Dispatchers.Main) {
                if (result is HttpHelper.Success) {
                    _uiState.value = UserUiModel(searchLiang = result.data)
                } else if (result is HttpHelper.Error) {
                    _uiState.value = UserUiModel(showError = result.exception.message)
                }
            }
        }
    }

    //任务卡数量
    fun taskNum(give: Int = 0) {
        runInLifeCycle {
            val map = HashMap<String, String>()
            if (give == 1) {
                map["give"] = give.toString()
            }
            val result = httpHelper.taskNum(map)
            withContext(Dispatchers.Main) {
                if (result is HttpHelper.Success) {
                    _uiState.value = UserUiModel(taskNum = result.data)
                } else if (result is HttpHelper.Error) {
                    _uiState.value = UserUiModel(showError = result.exception.message)
                }
            }
        }
    }

    //2. 批量优惠劵使用（使用所有）
    fun useBatchCoupon(groupId: String?, ids: String) {
        // groupId is added only when it is not null. The JSON text is built and logged on the
        // caller's thread before the coroutine starts.
        val map = hashMapOf("cardIds" to ids)
        if (groupId != null) {
            map["groupId"] = groupId
        }
        val str = map.toJsonString()
        str.logi()
        val requestBody = str.toJsonRequestBody()
        runInLifeCycle {
            val result = httpHelper.useBatchCoupon(requestBody)
            withContext(Dispatchers.Main) {
                if (result is HttpHelper.Success) {
                    _uiState.value = UserUiModel(useBatchCoupon = true)
                } else if (result is HttpHelper.Error) {
                    _uiState.value = UserUiModel(showError = result.exception.message)
                }
            }
        }
    }

    //使用优惠券(立即使用)
    fun useExpCoupon(id: String?, groupId: String? = null, trendsId: String? = null) {
        val map = HashMap<String, String>()
        // id is sent as the text "null" when absent, and trendsId is sent under the key dynamicId.
        map["id"] = id.toString()
        if (groupId != null) {
            map["groupId"] = groupId.toString()
        }

        if (trendsId != null) {
            map["dynamicId"] = trendsId.toString()
        }
        runInLifeCycleIO {
            withContext(Dispatchers.Main) { showLoading() }
            val result = httpHelper.useExpCoupon(map)
            // getUser() is called only after a successful use, and before the state is emitted.
            if (result is HttpHelper.Success) {
                //更新用户信息
                getUser()
            }
            withContext(Dispatchers.Main) {
                if (result is HttpHelper.Success) {
                    _uiState.value = UserUiModel(useExpCoupon = true)
                } else if (result is HttpHelper.Error) {
                    _uiState.value = UserUiModel(showError = result.exception.message)
                }
            }
        }
    }

    //群使用靓号券，成功后更新本地群信息
    fun useGroupCoupon(id: String?, groupId: String?) {
        val map = HashMap<String, String>()
        map["id"] = id.toString()
        map["groupId"] = groupId.toString()
        runInLifeCycleIO {
            withContext(Dispatchers.Main) { showLoading() }
            // The local group is looked up whether or not the request succeeded. The key is the
            // groupId text, which is "null" when groupId is null.
            val user = httpHelper.useGroupCoupon(map)
            val instance: TeamModel? = GroupManager.getInstance().getByGroupId(groupId.toString())
            // Only a Success with a cached group updates it: beautifulNumber is set to 1 and the
            // record is saved. Without a cached group, the flag is still emitted but nothing is
            // stored.
            if (user is HttpHelper.Success&&instance!=null) {
                instance.beautifulNumber = 1
                GroupManager.getInstance().saveGroupLoc(instance)
            }
            withContext(Dispatchers.Main) {
                if (user is HttpHelper.Success) {
                    // This uses the useExpCoupon flag, so observers get the same field as for a
                    // personal use.
                    _uiState.value = UserUiModel(useExpCoupon = true)
                } else if (user is HttpHelper.Error) {
                    _uiState.value = UserUiModel(showError = user.exception.message)
                }
            }
        }
    }

    //创建群或者群扩容查询
    fun userCreateTeam(type: Int) {
        runInLifeCycle {
            // type 2 adds housekeepOpen=1; every other value sends an empty map.
            val result = httpHelper.userCreateTeam(if (type == 2) hashMapOf("housekeepOpen" to "1") else HashMap())
            withContext(Dispatchers.Main) {
                if (result is HttpHelper.Success) {
                    _uiState.value = UserUiModel(userCreateTeam = result.data)
                } else if (result is HttpHelper.Error) {
                    _uiState.value = UserUiModel(showError = result.exception.message)
                }
            }
        }
    }

    fun voucher(map: HashMap<String, String> = HashMap(), pageType: Int = 0, isDialog: Boolean = false) {
        // state 0 becomes "99" only when pageType is 0. Example: state 0 with pageType 0 sends
        // "99"; state 0 with pageType 1 sends "0"; state 2 with pageType 0 sends "2".
        if (state == 0 && pageType == 0) {
            map["state"] = "99"
        } else {
            map["state"] = state.toString()
        }
        // The caller's map is changed in place, so state and type replace any values it held.
        map["type"] = type.type.toString()
        runInLifeCycle {
            val result = httpHelper.voucher(map)
            withContext(Dispatchers.Main) {
                if (result is HttpHelper.Success) {
                    _uiState.value = UserUiModel(voucher = result.data, isDialog = isDialog)
                } else if (result is HttpHelper.Error) {
                    _uiState.value = UserUiModel(showError = result.exception.message)
                }
            }
        }
    }


    //优惠券和妹卡数量
    fun voucherNum() {
        val map = HashMap<String, String>()
        // Only the type code is sent.
        map["type"] = type.type.toString()
        runInLifeCycle {
            val result = httpHelper.voucherNum(map)
            withContext(Dispatchers.Main) {
                if (result is HttpHelper.Success) {
                    _uiState.value = UserUiModel(voucherNum = result.data)
                } else if (result is HttpHelper.Error) {
                    _uiState.value = UserUiModel(showError = result.exception.message)
                }
            }
        }
    }

    /**
     * Each emission builds a new model in which only the field for one reply is set; the rest keep
     * null, false or their defaults, so observers find the reply by which field is filled.
     * showError can be null when the exception has no message.
     */
    data class UserUiModel(
        val showProgress: Boolean = false,
        val showError: String? = null,
        val voucher: List<UserCoupon>? = null,  //优惠券和妹卡信息
        val couponRecord: List<CouponRecord>? = null,  //妹卡对就兑换的分页卡列表
        val couponRecordDetail: CouponRecord? = null,  //妹卡对就卡的其他信息详情
        val autoTaskCard: AutoTask? = null,  //自动卡是否开启查询
        val beautifulNumber: List<String>? = null,     //靓号
        val beautifulNumberNew: List<LiangGroupModel>? = null,//新靓号
        val beautifulNumberMore: List<LiangModel>? = null,     //更多靓号
        val couponQuantity: List<CardQuantityVo>? = null,   //我的卡的数量记录
        val compositeRecord: List<CompositeRecord>? = null,   //合卡记录
        val compositeExpVoucher: List<CompositeExp>? = null,   //查询体验卡数量信息
        val couponVipNum: List<CardVipNumVo>? = null,   //查询vip卡数量信信息
        val housekeepNum: List<CardGroupHoseNumVo>? = null,   //查询管家卡数量信息
        val taskNum: List<CardTaskNumVo>? = null,   //查询任务卡数量信息
        val voucherNum: List<CouponSateVo>? = null,   //查询优惠劵数量信息
        val userCreateTeam: List<TeamModel>? = null,   //创建群或群扩容查询结果
        val compositeCoupon: Boolean=false,   //合卡结果
        val getChangePhoneConfig: JsonObject? = null,   //换绑手机号配置
        val productAddress: AddressModel? = null,   //查询地址
        val expCard: List<BuyExp>? = null,   //优惠购买卡的集合
        val searchLiang: LiangModel?=null,                  //搜索靓号
        val onlyCard: PriceConfig?=null,            //购物车列表
        val exchangeLiang: Boolean = false,            //兑换我的靓号
        val productCoupon: Boolean = false,            //优惠券购买结果
        val disassembleCard: Boolean = false,            //拆卡兑换
        val giveRewardUser: Boolean = false,            //赠出回调
        val useExpCoupon: Boolean = false,            //使用优惠券回调
        val reservationUseExpCoupon: Boolean = false,            //预约使用优惠券回调
        val cancalUseExpCoupon: Boolean = false,           //取消使用优惠券回调
        val deleteVoucher: Boolean = false,            //删除卡券回调
        val packVoucher: CouponPackAttachment?=null,            //打包赠送回调
        val exchangeConfig: JsonObject?=null,            //体验卡配置
        val getExposeUserNum: JsonObject? = null,   //曝光人数
        val isDialog: Boolean = false,
        val couponSorted: String? = null,            //优惠券排序
        val exchangeCoinNum: Boolean = false,            //兑换金币
        val useBatchCoupon: Boolean = false,            //2. 批量优惠劵使用（使用所有）
    )

}
