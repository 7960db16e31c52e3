package com.cydario.main.ui.viewmodel.chat

import android.app.Activity
import android.content.Intent
import android.view.View
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.lxj.xpopup.XPopup
import com.velretia.socket.xmpp.http.toJsonRequestBody
import com.cydario.baselib.base.constant.SessionTypeEnum
import com.cydario.baselib.other.isEmptyBase
import com.cydario.baselib.other.runInLifeCycleIO
import com.cydario.commonlib.business.viewmodel.BaseViewModel
import com.cydario.commonlib.constant.UploadImageEnum
import com.cydario.commonlib.helper.gson.toJsonString
import com.cydario.commonlib.helper.webview.BaseWebKitActivity
import com.cydario.commonlib.http.core.HttpHelper
import com.cydario.main.http.MainRepository
import com.cydario.main.model.ChatRecordBody
import com.cydario.main.ui.activity.watch.WatchChatRecordActivity
import com.cydario.main.ui.view.ReportTypeDialog
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody

/**
 * 举报: the reason (picked from report_arr), a description, chat records as evidence, pictures
 * picked from the chat (listImage, already uploaded) and from the phone (listImage2, uploaded
 * when sent). An empty string in either picture list is the add tile.
 */
class ReportViewModel : BaseViewModel() {

    /** The reported user or group. */
    var reportId: String = ""
    var teamId: String? = null
    var chatType: String = SessionTypeEnum.P2P.value

    /** Index into report_arr; -1 until a reason is picked. */
    var reportType = -1

    /** Above 0 the screen was opened for one fixed case and hides the way section. */
    var type = 0

    val listImage = arrayListOf<String>()
    val listImage2 = arrayListOf<String>()
    var listChatRecord: ArrayList<ChatRecordBody>? = null

    val reportContent = MutableLiveData<CharSequence>("")
    val countText = MutableLiveData("0/50")
    val reportTypeText = MutableLiveData("")
    val reportTypeChat = MutableLiveData("")
    val isShowWay = MutableLiveData(View.VISIBLE)
    val isCommit = MutableLiveData(false)

    internal val httpHelper by lazy { MainRepository() }

    private val _uiState = MutableLiveData<ReportUiModel>()
    val uiState: LiveData<ReportUiModel> get() = _uiState

    data class ReportUiModel(
        val showProgress: Boolean = false,
        val addReport: Boolean = false,
        val showError: String? = null,
    )

    @JvmName("pickReportType")
    fun setReportType(position: Int) {
        reportType = position
    }

    /** The report can be sent once a reason is picked. */
    fun checkContent() {
        isCommit.value = reportType >= 0
    }

    /** 举报规则 */
    fun reportRule(view: View) {
        view.context.startActivity(
            Intent(view.context, BaseWebKitActivity::class.java)
                .putExtra("type", "reportCenter")
                .putExtra("code", "reportRule")
        )
    }

    /** 举报原因 */
    fun selectReprotType(view: View) {
        XPopup.Builder(view.context).asCustom(ReportTypeDialog(view.context, this)).show()
    }

    /** 聊天记录作为证据: the record picker answers with the picked records (request 111). */
    fun selectReprotChat(view: View) {
        val activity = view.context as? Activity ?: return
        val intent = Intent(activity, WatchChatRecordActivity::class.java)
        intent.putExtra("account", reportId)
        intent.putExtra("type", 1)
        intent.putExtra("chatType", chatType)
        activity.startActivityForResult(intent, 111)
    }

    /** 提交: the phone's pictures are uploaded first, then the report goes out with all links. */
    fun commit(view: View) {
        if (reportType < 0) return
        _uiState.value = ReportUiModel(showProgress = true)
        runInLifeCycleIO {
            val images = listImage.filter { !it.isEmptyBase() }.toMutableList()
            for (path in listImage2.filter { !it.isEmptyBase() }) {
                val file = File(path)
                val part = MultipartBody.Part.createFormData(
                    "file", file.name, file.asRequestBody("multipart/form-data".toMediaTypeOrNull())
                )
                when (val upload = httpHelper.uploadImg(part, UploadImageEnum.other.type)) {
                    is HttpHelper.Success -> upload.data?.get("fileUrl")?.asString?.let { images.add(it) }
                    is HttpHelper.Error -> {
                        withContext(Dispatchers.Main) { _uiState.value = ReportUiModel(showError = upload.exception.message) }
                        return@runInLifeCycleIO
                    }
                }
            }
            val body = hashMapOf<String, Any>(
                "reportId" to reportId,
                "type" to if (chatType == SessionTypeEnum.Team.value) "1" else "0",
                "reason" to reportType.toString(),
                "content" to reportContent.value.toString(),
                "img" to images.joinToString(","),
            )
            teamId?.let { body["teamId"] = it }
            listChatRecord?.takeIf { it.isNotEmpty() }?.let { body["record"] = it.toJsonString() }
            // type 2: a post (the moments' menu), reported as a post
            if (type == 2) body["dynamicId"] = reportId
            val result = if (type == 2) httpHelper.addDynamicReport(body.toJsonRequestBody()) else httpHelper.addReport(body.toJsonRequestBody())
            withContext(Dispatchers.Main) {
                when (result) {
                    is HttpHelper.Success -> _uiState.value = ReportUiModel(addReport = true)
                    is HttpHelper.Error -> _uiState.value = ReportUiModel(showError = result.exception.message)
                }
            }
        }
    }
}
