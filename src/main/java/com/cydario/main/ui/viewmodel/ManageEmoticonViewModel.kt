/*
 * Backs a screen for managing custom emoticons: it loads the list, uploads an image file as
 * multipart, adds, deletes and reorders entries, and reports each outcome by posting a new UiModel
 * to uiState. Network calls run inside runInLifeCycle. Each call awaits the repository, then
 * switches to Dispatchers.Main before touching LiveData. Load, upload and add also post a progress
 * state on Main first. The except helper routes a failed result to showError. Selection state
 * lives in listData's isSelect flags, which clickMoveToFirst and clickDelete read before calling
 * moveEmojiRank or deleteEmoji.
 */
package com.cydario.main.ui.viewmodel

import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.google.gson.JsonObject
import com.cydario.baselib.other.runInLifeCycle
import com.cydario.commonlib.business.viewmodel.BaseViewModel
import com.cydario.commonlib.constant.UploadImageEnum
import com.cydario.commonlib.helper.gson.toJsonString
import com.cydario.commonlib.http.core.HttpHelper
import com.velretia.socket.xmpp.http.toJsonRequestBody
import com.cydario.commonlib.helper.getString
import com.cydario.commonlib.helper.logger.toast
import com.cydario.commonlib.uikit.model.CusEmojiModel
import com.cydario.commonlib.widget.dialog.ICustomDialog
import com.cydario.commonlib.widget.dialog.showMessageDialog
import com.cydario.main.R
import com.cydario.main.http.MainRepository
import com.cydario.main.model.SoreEmoticon
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody
import java.io.File

class ManageEmoticonViewModel : BaseViewModel() {

    internal val httpHelper: MainRepository by lazy {
        MainRepository()
    }
    /**
     * Each post is a fresh UiModel whose other fields keep their defaults, so one emission carries
     * one event, such as progress, an error or a result.
     */
    internal val _uiState = MutableLiveData<UiModel>()
    val uiState: LiveData<UiModel>
        get() = _uiState

    var isEdit = false

    /** Runs block with the data of a successful result; a failed one is shown as the error. */
    private inline fun <T> HttpHelper<T>.except(block: (T) -> Unit) {
        // Both branches set a LiveData value directly, so every caller invokes this inside
        // withContext(Dispatchers.Main).
        when (this) {
            is HttpHelper.Success -> block(data)
            is HttpHelper.Error -> _uiState.value = UiModel(showError = exception.message)
        }
    }

    internal fun showLoading() {
        _uiState.value = UiModel(showProgress = true)
    }

    //获取自定义表情
    fun getEmoji() {
        runInLifeCycle {
            withContext(Dispatchers.Main) {
                _uiState.value = UiModel(showProgress = true)
            }
            val result = httpHelper.getEmoji(0)
            withContext(Dispatchers.Main) {
                result.except {
                    _uiState.value = UiModel(getEmoji = it)
                }
            }
        }
    }


    //上传表情
    fun uploadImg(cutPath: String) {
        runInLifeCycle {
            withContext(Dispatchers.Main) {
                _uiState.value = UiModel(showProgress = true)
            }
            val file = File(cutPath!!)
            // The whole file becomes the body of a form part named "file" under the file's own
            // name; the second argument to uploadImg tags the upload as an emoticon.
            val requestFile = RequestBody.create("multipart/form-data".toMediaTypeOrNull(), file)
            val body = MultipartBody.Part.createFormData("file", file.name, requestFile)
            val result = httpHelper.uploadImg(body, UploadImageEnum.emoticon.type)
            withContext(Dispatchers.Main) {
                result.except {
                    _uiState.value = UiModel(uploadImgSuccess = it)
                }
            }
        }
    }

    //添加自定义表情
    fun addEmoji(map: HashMap<String, String>) {
        runInLifeCycle {
            withContext(Dispatchers.Main) {
                showLoading()
            }
            val result = httpHelper.addEmoji(map)
            withContext(Dispatchers.Main) {
                result.except {
                    if (result is HttpHelper.Success) {
                        _uiState.value = UiModel(addEmoji = true)
                    }
                }
            }
        }
    }

    /**
     * Holds the entries shown on screen, and their isSelect flags drive both the reorder and the
     * delete actions.
     */
    val listData: MutableList<CusEmojiModel> by lazy {
        mutableListOf()
    }

    /**
     * Holds a View visibility constant and starts as GONE.
     */
    val isShowEdit: MutableLiveData<Int> by lazy {
        MutableLiveData<Int>().apply {
            this.value = View.GONE
        }
    }
    /**
     * Holds the delete button label and starts with a count of zero.
     */
    val deleteCount: MutableLiveData<CharSequence> by lazy {
        MutableLiveData<CharSequence>().apply {
            this.value = "删除(0)"
        }
    }

    /**
     * Builds a complete new ranking: selected entries come first, then unselected ones, in list
     * order. The entry with id "000000" is left out of both passes. Example: A (selected), B, C
     * (selected) gives A=0, C=1, B=2.
     */
    fun clickMoveToFirst(v: View) {
        val sortList = mutableListOf<SoreEmoticon>()
        var index = 0
        listData.forEach {
            if (it.isSelect && it.id != "000000") {
                sortList.add(SoreEmoticon(it.id, index))
                index++
            }
        }

        if (sortList.isEmpty()) {
            v.context.toast("请选择")
            return
        }

        // index continues from the number of selected entries, so the unselected ranks follow
        // without gaps.
        listData.filter { !it.isSelect && it.id != "000000" }.map {
            SoreEmoticon(it.id, index++)
        }.also {
            sortList.addAll(it)
        }
        moveEmojiRank(sortList)
    }


    fun clickDelete(v: View) {
        val deleteList = mutableListOf<CusEmojiModel>()
        // Ids are joined with a trailing comma, such as "5,9,", and the trailing comma is removed
        // when the dialog is confirmed, giving "5,9".
        val deleteIds = StringBuffer()
        listData.forEach {
            if (it.isSelect && it.id != "000000") {
                deleteList.add(it)
                deleteIds.append(it.id + ",")
            }
        }
        if (deleteList.isEmpty()) {
            v.context.toast("请选择")
            return
        }


        (v.context as AppCompatActivity).showMessageDialog("您确定删除已选择的表情吗?", getString(R.string.determine), true, object : ICustomDialog {
            override fun confirm() {
                deleteEmoji(map = hashMapOf("id" to deleteIds.removeSuffix(",").toString()))
            }

            override fun cancel() {
            }
        })

    }


    /**
     * No progress state is posted before the request. After a successful delete, getEmoji reloads
     * the list, so observers receive a progress state and then the refreshed list.
     */
    fun deleteEmoji(map: HashMap<String, String>) {
        runInLifeCycle {
            val result = httpHelper.deleteEmoji(map)
            withContext(Dispatchers.Main) {
                result.except {
                    if (result is HttpHelper.Success) {
                        getEmoji()
                    }
                }
            }
        }
    }


    /**
     * Sends the ranking as a map instead of a JSON body, and posts the same moveEmojiRank event on
     * success.
     */
    private fun moveEmoji(map: HashMap<String, String>) {
        runInLifeCycle {
            val result = httpHelper.moveEmoji(map)
            withContext(Dispatchers.Main) {
                result.except {
                    if (result is HttpHelper.Success) {
                        _uiState.value = UiModel(moveEmojiRank = true)
                    }
                }
            }
        }
    }

    /**
     * Serialises the whole ranking list to a JSON request body, and posts moveEmojiRank on success
     * without reloading the list.
     */
    fun moveEmojiRank(list: List<SoreEmoticon>) {
        runInLifeCycle {
            val result = httpHelper.moveEmoji(list.toJsonString().toJsonRequestBody())
            withContext(Dispatchers.Main) {
                result.except {
                    _uiState.value = UiModel(moveEmojiRank = true)
                }
            }
        }
    }

    /**
     * Each field maps to one kind of event, and an observer checks which field differs from its
     * default to decide what to render.
     */
    data class UiModel(
        val showProgress: Boolean = false,
        val showError: String? = null,
        val uploadImgSuccess: JsonObject? = null,
        val addEmoji: Boolean = false,
        val getEmoji: MutableList<CusEmojiModel>? = null,
        val updateEmoji: Boolean = false,
        val moveEmojiRank: Boolean = false,
    ) {
    }
}
