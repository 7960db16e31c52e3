/*
 * Backs a feedback form. It keeps the typed content, the contact and the chosen category as
 * LiveData, and it sets isCommit when both the content and the category are filled in.
 * reportContent and typeContent run checkContent on every setValue, so isCommit tracks them.
 * addFeedback shows loading, builds a JSON body, calls the repository inside runInLifeCycle, and
 * publishes either success or the error message through uiState on the main thread. uploadImg
 * starts a batch push whose callback holds this view model.
 */
package com.cydario.me.ui.viewmodule

import com.velretia.socket.oss.OssManager
import com.velretia.socket.oss.OssType

import android.view.View
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.velretia.socket.log.logv
import com.velretia.socket.xmpp.http.toJsonRequestBody
import com.cydario.baselib.other.isEmptyBase
import com.cydario.baselib.other.runInLifeCycle
import com.cydario.commonlib.business.viewmodel.BaseViewModel
import com.cydario.commonlib.constant.BaseCallBack
import com.cydario.commonlib.helper.gson.toJsonString
import com.cydario.commonlib.helper.logger.toast
import com.cydario.commonlib.http.core.HttpHelper
import com.cydario.commonlib.widget.dialog.showSheetDialog
import com.cydario.me.http.MineRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class FeedBackViewModel : BaseViewModel() {
    /**
     * Index of the chosen category in clickSelectType's list; it stays 0 until a choice is made,
     * and it is sent as a string.
     */
    var feedType: Int = 0
    internal val httpHelper by lazy { MineRepository() }

    /**
     * Every update replaces the whole model, so flags from an earlier state, such as showProgress,
     * are reset to their defaults.
     */
    internal val _uiState = MutableLiveData<ReportUiModel>()
    val uiState: LiveData<ReportUiModel>
        get() = _uiState

    val listImage by lazy { mutableListOf<String>() }

    val isCommit by lazy { MutableLiveData(false) }

    val phoneContent by lazy { MutableLiveData<CharSequence>("") }

    /**
     * Overriding setValue makes every set re-check isCommit. postValue also ends in setValue on
     * the main thread.
     */
    val reportContent by lazy {
        object : MutableLiveData<CharSequence>() {
            override fun setValue(value: CharSequence?) {
                super.setValue(value)
                checkContent()
            }
        }
    }

    val typeContent by lazy {
        object : MutableLiveData<CharSequence>() {
            override fun setValue(value: CharSequence?) {
                super.setValue(value)
                checkContent()
            }
        }
    }

    val countText = MutableLiveData("0/500")

    data class ReportUiModel(
        val showProgress: Boolean = false,
        val showError: String? = null,
        val addReport: Boolean = false,
        val uploadImgSuccess: Boolean = false
    )

    internal fun showLoading() {
        _uiState.value = ReportUiModel(showProgress = true)
    }


    fun addFeedback(v: View) {
        // An empty content stops submission with a toast before any loading state is shown.
        if (reportContent.value.toString().isEmptyBase()) {
            toast("请填写反馈内容")
            return
        }
        runInLifeCycle {
            withContext(Dispatchers.Main) { showLoading() }
            val param = hashMapOf<String, Any>(
                Pair("content", reportContent.value.toString())
            )
            if (listImage.size > 1) {
                // For example, ["a","b"] becomes "a,b".
                param["img"] = listImage.joinToString(",").removeSuffix(",")
            }
            // The contact is only sent when it is non-blank.
            if (!phoneContent.value.isNullOrBlank())  param["contactWay"] = phoneContent.value.toString()
            param["feedbackType"] = feedType.toString()
            logv(param.toJsonString())
            val requestBody = param.toJsonString().toJsonRequestBody()
            val result = httpHelper.addFeedback(requestBody)
            // setValue on LiveData must run on the main thread, hence the switch after the
            // request.
            withContext(Dispatchers.Main) {
                when (result) {
                    is HttpHelper.Success -> {
                        _uiState.value = ReportUiModel(addReport = true)
                    }

                    is HttpHelper.Error -> {
                        // The exception message may be null, which leaves showError null.
                        _uiState.value = ReportUiModel(showError = result.exception.message)
                    }
                }
            }
        }
    }

    fun checkContent() {
        // True only when the content is not empty and the category is non-blank.
        isCommit.value =
            !reportContent.value.toString().isEmptyBase() && typeContent.value.isNullOrBlank()
                .not()
    }

    fun clickSelectType(v: View) {
        val list = mutableListOf("产品建议", "功能异常", "安全问题", "其他问题")
        v.context.showSheetDialog(list, object : BaseCallBack {
            // The sheet reports the chosen index as an Int. Picking 1, for example, sets feedType
            // to 1 and typeContent to the second label, which in turn runs checkContent.
            override fun callBack(a: Any) {
                feedType = a as Int
                typeContent.value = list[feedType]
            }

        })
    }

    fun uploadImg(list: List<String>) {
        // Called before the coroutine starts, so it uses setValue on the caller's thread.
        showLoading()
        runInLifeCycle {
            // the pictures go to the object store in one batch; their URLs come back in order
            OssManager.instance.pushBatch(OssType.OTHER, list, UploadImgCallback(this@FeedBackViewModel))
        }
    }
}
