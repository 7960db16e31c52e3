/*
 * Fetches news items from CommonRepository and exposes them through LiveData. Calling
 * dynamic(type) runs the request in runInLifeCycle, then on the main thread copies a successful
 * result into noticeList or list and posts a NewsUiModel. Success posts the fetched data; failure
 * posts only the exception message.
 */
package com.cydario.commonlib.business.safe

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.cydario.baselib.other.runInLifeCycle
import com.cydario.commonlib.business.viewmodel.BaseViewModel
import com.cydario.commonlib.http.core.HttpHelper
import com.cydario.commonlib.http.repository.CommonRepository
import com.cydario.commonlib.uikit.model.NewsModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class NewsViewModel : BaseViewModel() {
    private val httpHelper by lazy { CommonRepository() }
    /**
     * Public so callers can read the latest fetched entries; each success for a type other than 1
     * replaces its contents.
     */
    val list by lazy { mutableListOf<NewsModel>() }
    val noticeList by lazy { mutableListOf<NewsModel>() }

    data class NewsUiModel(
        val showProgress: Boolean = false,
        val showError: String? = null,
        val dynamic: List<NewsModel>? = null,
    )

    private val _uiState = MutableLiveData<NewsUiModel>()
    val uiState: LiveData<NewsUiModel>
        get() = _uiState

    fun dynamic(type: Int) {
        runInLifeCycle {
            // Type 1 fetches notices into noticeList; any other type fetches dynamic entries into list.
            val result = if (type == 1) {
                httpHelper.noticeList()
            } else {
                // Asks for up to 100 entries with offset 1, passing both values as strings.
                val requestMap = hashMapOf(
                    "offset" to "1",
                    "limit" to "100"
                )
                httpHelper.dynamic(requestMap)
            }
            // LiveData.value may only be set on the main thread, so storing and posting happen
            // here.
            withContext(Dispatchers.Main) {
                when (result) {
                    is HttpHelper.Success -> {
                        // Null data leaves both lists untouched, yet a state with dynamic set to
                        // null is still posted below.
                        result.data?.let {
                            if (type == 1) {
                                noticeList.clear()
                                noticeList.addAll(it)
                            } else {
                                list.clear()
                                list.addAll(it)
                            }
                        }
                        _uiState.value = NewsUiModel(dynamic = result.data)
                    }

                    is HttpHelper.Error -> {
                        _uiState.value = NewsUiModel(showError = result.exception.message)
                    }
                }
            }
        }
    }
}
