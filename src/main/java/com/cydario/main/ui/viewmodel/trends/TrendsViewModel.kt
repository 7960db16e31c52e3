/*
 * A view model for the trends (post) feed: each public request shows a loading state where needed,
 * calls MainRepository inside runInLifeCycle or runInLifeCycleIO, then hands the result to a
 * handler on Dispatchers.Main, and the handler writes to _uiState. Screens observe the read-only
 * uiState. Mentions are tracked in two parallel lists, aitIds and aitNames, that must stay
 * index-aligned. addAitFriend filters those lists against the spans still in the text and writes
 * them into the publish parameters. Action sheets, confirmation dialogs and popups built here
 * route the user's choice back into these same request methods.
 */
package com.cydario.main.ui.viewmodel.trends

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.text.Editable
import android.text.TextWatcher
import androidx.appcompat.widget.AppCompatEditText
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.google.gson.JsonObject
import com.velretia.socket.log.logv
import com.velretia.socket.model.TrendsModel
import com.velretia.socket.uikit.UIKitImpl
import com.velretia.socket.xmpp.ConfigOptions
import com.velretia.socket.xmpp.MsgManager
import com.velretia.socket.xmpp.db.model.User
import com.velretia.socket.xmpp.http.toJsonRequestBody
import com.velretia.socket.xmpp.message.addTrendsAttachment
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.core.PopupInfo
import com.cydario.baselib.base.constant.MsgTypeEnum
import com.cydario.baselib.base.constant.SessionTypeEnum
import com.cydario.baselib.other.copyToClipboard
import com.cydario.baselib.other.runInLifeCycle
import com.cydario.baselib.other.runInLifeCycleIO
import com.cydario.commonlib.business.viewmodel.BaseViewModel
import com.cydario.commonlib.constant.BaseCallBack
import com.cydario.commonlib.helper.ext.currentTimeMillis
import com.cydario.commonlib.helper.gson.toJsonString
import com.cydario.commonlib.helper.logger.LogUtilBase
import com.cydario.commonlib.helper.logger.toast
import com.cydario.commonlib.uikit.enums.CouponType
import com.cydario.commonlib.widget.dialog.ICustomDialog
import com.cydario.commonlib.widget.dialog.showMessageDialog
import com.cydario.commonlib.widget.dialog.showSheetDialog
import com.cydario.main.constant.AuthorityType
import com.cydario.main.http.MainRepository
import com.cydario.main.model.CommentModel
import com.cydario.main.model.TalkModel
import com.cydario.main.model.TrendsNoticeModel
import com.cydario.main.model.UserTrendsSet
import com.cydario.main.ui.activity.report.ReportActivity
import com.cydario.main.ui.activity.trends.dialog.CommonDialog
import com.cydario.main.ui.view.give.GiveCoinDialog
import com.cydario.main.utils.TextInputHelper
import com.alibaba.android.arouter.launcher.ARouter
import app.mention.AitTextWatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class TrendsViewModel : BaseViewModel() {

    /**
     * Created on first use and then shared by every request method in this class.
     */
    internal val httpHelper: MainRepository by lazy { MainRepository() }

    /**
     * Internal, so code in this module can post new states while callers outside it see only the
     * read-only uiState.
     */
    internal val _uiState = MutableLiveData<TrendsUiModel>()

    val uiState: LiveData<TrendsUiModel>
        get() = _uiState


    /**
     * Runs on the IO variant of the lifecycle runner, then switches to Main so
     * updateTrendsNoticeList can write LiveData with setValue semantics.
     */
    fun getTrendsNoticeList(map: HashMap<String, String>) {
        runInLifeCycleIO {
            val result = httpHelper.getTrendsNoticeList(map)
            withContext(Dispatchers.Main) {
                updateTrendsNoticeList(result)
            }
        }
    }

    fun getAuditCount() {
        runInLifeCycle {
            val result = httpHelper.getAuditCount()
            withContext(Dispatchers.Main) {
                handleAuditCount(result)
            }
        }
    }

    /**
     * Adds one empty name per id so aitNames keeps the same length as aitIds. For example, "a,b"
     * adds ids [a, b] and names ["", ""]. An empty string still adds one empty id, because split
     * returns [""].
     */
    fun selectFinish(ids: String) {
        val list = ids.split(",")
        aitIds.addAll(list)
        aitNames.addAll(List(list.size) { "" })
    }

    /**
     * Ids of every user mentioned so far, in the order they were added; entry i pairs with
     * aitNames[i].
     */
    private val aitIds: ArrayList<String> by lazy { arrayListOf() }

    /**
     * Acts only when both the content and nick_name extras are present. Their comma-separated
     * parts are appended to the parallel lists, and the intent is forwarded to aitManager with
     * request code 100 and RESULT_OK.
     */
    fun aitFriend(data: Intent?) {
        data?.getStringExtra("content")?.let { content ->
            data.getStringExtra("nick_name")?.let { nickName ->
                aitIds.addAll(content.split(","))
                aitNames.addAll(nickName.split(","))
                aitManager?.onAitResult(100, Activity.RESULT_OK, data)
            }
        }
    }

    /**
     * Keeps only mentions whose id is still a span in the edited text, taking the name at the same
     * index. For example, aitIds [a, b] with only b in the spans gives noticeUserIds "b". An id
     * added twice appears twice. With no aitManager, neither key is set.
     */
    internal fun addAitFriend(params: HashMap<String, Any>) {
        aitManager?.let {
            val spans = it.spans.userIds()
            try {
                val ids = arrayListOf<String>()
                val names = arrayListOf<String>()
                aitIds.forEachIndexed { index, account ->
                    if (spans.contains(account)) {
                        ids.add(account)
                        names.add(aitNames[index])
                    }
                }
                params["noticeUserIds"] = ids.joinToString(",")
                params["noticeUserNames"] = names.joinToString(",")
            } catch (e: Exception) {
                LogUtilBase.w(e)
            }
        }
    }

    /**
     * The loading state is posted before the coroutine starts.
     */
    fun publish(map: HashMap<String, Any>) {
        showLoading()
        runInLifeCycle {
            // Must run before toJsonString, because it adds the mention keys to the same map that
            // is then serialized.
            addAitFriend(map)
            val json = map.toJsonString()
            logv(json)
            val result = httpHelper.publish(json.toJsonRequestBody())
            withContext(Dispatchers.Main) {
                handlePublish(result)
            }
        }
    }


    fun delTrends(id: String) {
        showLoading()
        runInLifeCycle {
            val result = httpHelper.delTrends(hashMapOf("dynamicId" to id))
            withContext(Dispatchers.Main) {
                handleDelTrends(result)
            }
        }
    }

    fun unLikeTrends(id: String) {
        showLoading()
        runInLifeCycle {
            val result = httpHelper.unLikeTrends(hashMapOf("dynamicId" to id))
            withContext(Dispatchers.Main) {
                unLikeTrendsUpdate(result, this@TrendsViewModel)
            }
        }
    }


    /**
     * Opens the report screen, passing the target id as "account" and the report type; posts use
     * type 2 in showMoreDialog.
     */
    fun report(context: Context, id: String, type: Int) {
        val intent = Intent(context, ReportActivity::class.java)
        intent.putExtra("account", id)
        intent.putExtra("type", type)
        context.startActivity(intent)
    }

    /**
     * Builds a P2P trends message with an empty session id, attaches the post, and hands a
     * one-element list to the forward route, where the target is chosen.
     */
    fun shareTrends(item: TrendsModel) {
        val model = MsgManager.instance.createMessage("", SessionTypeEnum.P2P, MsgTypeEnum.Trends)
        val message = model.addTrendsAttachment(item)
        ARouter.getInstance()
        ARouter.getInstance().build("/main/Forward").withParcelableArrayList(
            "model",
            arrayListOf(message)
        ).navigation()
    }

    /**
     * Type 1 builds the menu for the owner's own posts (pin/unpin, copy, delete); any other type
     * builds the viewer menu (copy, dislike, report). In both, the when branches use the numbers
     * paired with each label, not list positions, so entries can be inserted at the front without
     * shifting the actions.
     */
    fun showMoreDialog(context: Context, item: TrendsModel, type: Int) {
        if (type == 1) {
            val list = mutableListOf(
                1 to if (item.top == 1) "取消置顶" else "置顶",
                2 to "复制",
                3 to "删除"
            )
            if (item.share == 1) {
                list.add(0, 0 to "分享给好友/群聊")
            }
            // exposure card: only own square posts younger than 30 days
            if (item.userId == ConfigOptions.loginId
                && item.lookPurview == AuthorityType.SQUARE.type
                && currentTimeMillis() - item.createTime < 2592000000L
            ) {
                // Added after the share entry, so it ends up first in the sheet.
                list.add(0, 4 to "使用动态曝光卡")
            }
            context.showSheetDialog(list, object : BaseCallBack {
                override fun callBack(index: Any) {
                    when (index) {
                        0 -> shareTrends(item)
                        // 1 - top flips the flag: a pinned post (1) is sent 0, and an unpinned one
                        // (0) is sent 1.
                        1 -> stickyTrends(item.id, 1 - item.top)
                        2 -> {
                            context.copyToClipboard(item.content.toString())
                            toast("已复制")
                        }

                        3 -> deleteTrends(context, item.id)
                        4 -> context.showMessageDialog(
                            "确定使用动态曝光卡曝光该动态吗？使用后不可撤销，您可在个人主页，找到该动态，并查看其实时曝光次数。",
                            object : ICustomDialog {
                                override fun confirm() {
                                    // The coupon check runs only after the user confirms the
                                    // irreversible-use warning.
                                    checkExposureCoupon(context, item)
                                }

                                override fun cancel() {
                                }
                            })
                    }
                }
            })
        } else {
            val list = mutableListOf(
                1 to "复制",
                2 to "不喜欢",
                3 to "举报"
            )
            if (item.share == 1) {
                list.add(0, 0 to "分享给好友/群聊")
            }
            context.showSheetDialog(list, object : BaseCallBack {
                override fun callBack(index: Any) {
                    when (index) {
                        0 -> shareTrends(item)
                        1 -> {
                            context.copyToClipboard(item.content.toString())
                            toast("已复制")
                        }

                        2 -> unLikeTrends(item.id)
                        3 -> report(context, item.id, 2)
                    }
                }
            })
        }
    }


    /**
     * Search reuses the square list request with type 5; unlike getSquareDynamicList, it also
     * shows loading first.
     */
    fun searchTrends(map: HashMap<String, String>) {
        showLoading()
        getSquareDynamicList(5, map)
    }

    fun getSquareDynamicList(type: Int, map: HashMap<String, String>) {
        runInLifeCycleIO {
            loadSquareDynamicList(type, map)
        }
    }

    fun trendsNoticeListClean() {
        runInLifeCycle {
            val result = httpHelper.trendsNoticeListClean()
            withContext(Dispatchers.Main) {
                trendsNoticeListCleanUpdate(result, this@TrendsViewModel)
            }
        }
    }

    fun getReviewTrends(map: Map<String, String>) {
        runInLifeCycle {
            val result = httpHelper.getReviewTrends(map)
            withContext(Dispatchers.Main) {
                handleReviewTrends(result)
            }
        }
    }

    fun getTalkList() {
        runInLifeCycle {
            val result = httpHelper.getTalkList()
            withContext(Dispatchers.Main) {
                updateTalkList(result)
            }
        }
    }

    fun getTalkDetail(id: String) {
        showLoading()
        runInLifeCycle {
            val result = httpHelper.getTalkDetail(id)
            withContext(Dispatchers.Main) {
                handleTalkDetail(result)
            }
        }
    }

    /**
     * item and position are optional and are passed through to sendComment; when a comment comes
     * from a list row, the row position is expected to end up in commentPosition.
     */
    fun comment(otherId: String, content: String, commentType: Int, item: TrendsModel? = null, position: Int? = null) {
        showLoading()
        runInLifeCycle {
            sendComment(otherId, content, commentType, item, position)
        }
    }

    fun delComment(id: String) {
        showLoading()
        runInLifeCycle {
            val result = httpHelper.delComment(hashMapOf("id" to id))
            withContext(Dispatchers.Main) {
                handleDelComment(result)
            }
        }
    }

    fun getComments(id: String) {
        runInLifeCycle {
            val result = httpHelper.getComments(hashMapOf("id" to id))
            withContext(Dispatchers.Main) {
                handleComments(result)
            }
        }
    }

    fun getTrendsSet() {
        runInLifeCycle {
            val result = httpHelper.getTrendsSet()
            withContext(Dispatchers.Main) {
                updateTrendsSet(result)
            }
        }
    }

    fun getUserTrendsSet(map: HashMap<String, String>) {
        runInLifeCycle {
            val result = httpHelper.getUserTrendsSet(map)
            withContext(Dispatchers.Main) {
                updateUserTrendsSet(result)
            }
        }
    }

    fun getLookUser(map: HashMap<String, String>) {
        runInLifeCycle {
            val result = httpHelper.getLookUser(map)
            withContext(Dispatchers.Main) {
                handleLookUser(result)
            }
        }
    }

    /**
     * The request map is also passed to the handler, along with the result.
     */
    fun modifyTrendsSet(map: HashMap<String, String>) {
        runInLifeCycle {
            val result = httpHelper.modifyTrendsSet(map)
            withContext(Dispatchers.Main) {
                handleModifyTrendsSet(result, map)
            }
        }
    }

    fun uploadImg(cutPath: String) {
        runInLifeCycleIO {
            uploadImgSuspend(cutPath)
        }
    }

    fun getTrendsDetail(id: String) {
        showLoading()
        runInLifeCycle {
            val result = httpHelper.getTrendsDetail(id)
            withContext(Dispatchers.Main) {
                updateTrendsDetail(result)
            }
        }
    }

    /**
     * sticky is sent as a string under "top", and it is passed to the handler so the new pin state
     * is known without reading it from the reply.
     */
    fun stickyTrends(id: String, sticky: Int) {
        showLoading()
        runInLifeCycle {
            val result = httpHelper.stickyTrends(
                hashMapOf(
                    "dynamicId" to id,
                    "top" to sticky.toString()
                )
            )
            withContext(Dispatchers.Main) {
                stickyTrendsUpdate(result, this@TrendsViewModel, sticky)
            }
        }
    }

    /**
     * Display names parallel to aitIds, with an empty string where only an id was known (see
     * selectFinish).
     */
    private val aitNames: ArrayList<String> by lazy { arrayListOf() }
    var aitManager: AitTextWatcher? = null
    var mTextWatcher: TextWatcher? = null

    /**
     * Every field defaults to false or null, and each state is built from scratch, so an observer
     * sees only the fields set for that one event.
     */
    data class TrendsUiModel(
        val showProgress: Boolean = false,
        val showError: String? = null,
        val showDetailError: String? = null,
        //发布
        val publish: Boolean = false,
        //删除动态
        val delTrends: Boolean = false,
        //删除评论
        val delComment: Boolean = false,
        //不喜欢动态
        val unLikeTrends: Boolean = false,
        //清空动态消息
        val trendsNoticeListClean: Boolean = false,
        //置顶情况
        val stickyTrends: Int? = null,
        val triple: Int? = null,
        //评论结果
        val comment: JsonObject? = null,
        //评论成功的动态位置 (a comment on a list row)
        val commentPosition: Int? = null,
        val getTrendsSet: JsonObject? = null,
        val getUserTrendsSet: UserTrendsSet? = null,
        //上传图片成功
        val uploadImgSuccess: JsonObject? = null,
        //获取审核数量
        val getAuditCount: JsonObject? = null,
        val getTalkDetail: TalkModel? = null,
        //动态详情
        val getTrendsDetail: TrendsModel? = null,
        //动态看过名单
        val getLookUser: List<User>? = null,
        //评论列表
        val getComments: List<CommentModel>? = null,
        val getSquareDynamicList: List<TrendsModel>? = null,
        val getTalkList: List<TalkModel>? = null,

        val updateTrendsList: Boolean = false,

        //动态消息列表
        val getTrendsNoticeList: List<TrendsNoticeModel>? = null
    )

    internal fun showLoading() {
        /**
         * Replaces the whole state, so any result fields from the previous state are dropped while
         * loading is shown.
         */
        _uiState.value = TrendsUiModel(showProgress = true)
    }


    private var commentDialog: CommonDialog? = null
    /**
     * Reuses the existing dialog unless it is null or aitManager is null. A reused dialog keeps
     * the item and position it was built with until dismissComment clears it.
     */
    fun commentDialog(context: Context, position: Int, item: TrendsModel) {
        if (commentDialog == null || aitManager == null)
            commentDialog = CommonDialog(
                context, this, item, position
            )
        val info = PopupInfo()
        info.a = true
        info.b = true
        info.c = true
        info.d = false
        info.e = null
        info.f = null
        info.g = null
        info.k = false
        info.l = true
        info.m = null
        info.n = true
        info.q = true
        info.r = true
        info.t = false
        info.u = false
        info.v = false
        info.w = -1
        info.x = false
        info.s = true
        // Non-null here, because the branch above assigns it whenever it was null.
        val dialog: BasePopupView = commentDialog!!
        dialog.popupInfo = info
        dialog.show()
    }


    /**
     * Opens a coin-giving popup for the post's author, created with the value 2. The amount the
     * dialog returns is sent through triple with type 0 and the row position.
     */
    fun currency(context: Context, position: Int, item: TrendsModel) {
        val info = PopupInfo()
        info.a = true
        info.b = true
        info.c = true
        info.d = false
        info.e = null
        info.f = null
        info.g = null
        info.k = false
        info.l = true
        info.m = null
        info.n = true
        info.q = true
        info.r = true
        info.s = true
        info.t = false
        info.u = false
        info.v = false
        info.w = -1
        info.x = false
        val view: BasePopupView = GiveCoinDialog(
            context,
            item.userId,
            2
        ) {
            triple(item, position, 0, it)
        }
        view.popupInfo = info
        view.show()
    }


    /**
     * Loading is shown first; tripleRequest receives this view model and the position so it can
     * post the result for that row.
     */
    fun triple(item: TrendsModel, position: Int, type: Int, amount: Int? = null) {
        showLoading()
        runInLifeCycle {
            tripleRequest(item, amount, type, this@TrendsViewModel, position)
        }
    }

    /**
     * Deletion is sent only from the dialog's confirm; cancel does nothing.
     */
    private fun deleteTrends(context: Context, id: String) {

        context.showMessageDialog("您确定删除这条动态吗？", object : ICustomDialog {
            override fun confirm() {
                delTrends(id)
            }

            override fun cancel() {
            }
        })
    }

    /**
     * The selection bounds are -1 when the field has no selection, so both are clamped to 0. When
     * start equals end, key is inserted at the cursor; otherwise it replaces the selected text.
     */
    fun insertContent(editTextMessage: AppCompatEditText, key: String) {
        val editable = editTextMessage.text
        var start: Int = editTextMessage.selectionStart
        var end: Int = editTextMessage.selectionEnd
        start = if (start < 0) 0 else start
        end = if (end < 0) 0 else end
        editable?.replace(start, end, key)
    }

    /**
     * Dismisses only a dialog that is showing, but clears the reference in every case, so the next
     * commentDialog call builds a new one.
     */
    fun dismissComment() {
        if (commentDialog != null && commentDialog?.isShow == true)
            commentDialog?.dismiss()
        commentDialog = null
    }

    /**
     * Replaces any earlier aitManager. The watcher forwards each callback to it and, between those
     * calls, applies formatting and the length limit.
     */
    fun addAitTextWatcher(context: Context, etContent: AppCompatEditText) {
        aitManager = AitTextWatcher(context, "Friend")
        aitManager?.listener = AitTextChangeAdapter(etContent)
        mTextWatcher = object : TextWatcher {
            private var count: Int = 0
            private var start: Int = 0

            override fun beforeTextChanged(
                s: CharSequence,
                start: Int,
                count: Int,
                after: Int
            ) {
                aitManager?.beforeTextChanged(s, start, count, after)
            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                // Saved so afterTextChanged, which gets no range, can format just the changed
                // region.
                this.start = start
                this.count = count
                aitManager?.onTextChanged(s, start, before, count)
            }

            override fun afterTextChanged(s: Editable) {
                TextInputHelper.formatInput(context, s, start, count)
                var editEnd: Int = etContent.selectionEnd
                // 删除多余的字数
                while (s.length > UIKitImpl.maxInputTextLength && editEnd > 0) {
                    s.delete(editEnd - 1, editEnd)
                    editEnd--
                }
                if (editEnd >= 0) {
                    etContent.setSelection(editEnd)
                }
                // Called last, so the mention tracker sees the text after formatting and trimming.
                aitManager?.afterTextChanged(s)
            }
        }
        etContent.addTextChangedListener(mTextWatcher)
    }

    /**
     * Closes the comment dialog and resets the mention tracker's records, cursor and listener
     * before the view model goes away.
     */
    override fun onCleared() {
        dismissComment()
        aitManager?.let {
            it.spans.records.clear()
            it.updating = false
            it.cursor = 0
            it.listener = null
        }
        mTextWatcher = null
        super.onCleared()
    }

    var otherId: String? = null
    /**
     * Requests one coupon of the dynamic-exposure type with offset 1, limit 1 and state 99. The
     * handler receives the context and the post, so it can act on that post.
     */
    internal fun checkExposureCoupon(context: Context, item: TrendsModel) {
        val params = hashMapOf(
            "offset" to "1",
            "limit" to "1",
            "state" to "99",
            "type" to CouponType.DYNAMIC_EXPOSURE.type.toString()
        )
        runInLifeCycle {
            val result = httpHelper.voucher(params)
            withContext(Dispatchers.Main) {
                handleExposureCouponResult(result, context, item)
            }
        }
    }
}
