/*
 * Loads launch-time data through three independent calls, each of which runs a SignRepository
 * request in a lifecycle-bound IO coroutine and ignores any result that is not HttpHelper.Success.
 * A successful bubble-market result sets a loaded flag and queues each bubble file for download. A
 * successful problem list is stored with putProblemList on the main thread. Propaganda data is
 * published to observers through uiState.
 */
package com.cydario.haiou

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.google.gson.JsonObject
import com.velretia.socket.common.FileCache
import com.velretia.socket.utils.DownloadManager
import com.cydario.baselib.other.runInLifeCycleIO
import com.cydario.commonlib.business.viewmodel.BaseViewModel
import com.cydario.commonlib.helper.ext.putLoadBubbleMarket
import com.cydario.commonlib.helper.ext.putProblemList
import com.cydario.commonlib.http.core.HttpHelper
import com.cydario.commonlib.uikit.model.BobbleModel
import com.cydario.login.http.SignRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class LaunchViewModel : BaseViewModel() {


    /**
     * Created on first use and shared by all three request methods.
     */
    private val httpHelper: SignRepository by lazy {
        SignRepository()
    }

    /**
     * Queues one download per model into FileCache.getBubblePath(); duplicate URLs are not
     * filtered out.
     */
    private fun downloadBubble(list: MutableList<BobbleModel>) {
        list.forEach {
            DownloadManager.getInstance().download(null, it.bubbleUrl, FileCache.getBubblePath(), null)
        }
    }

    fun bubbleMarket() {
        val params = HashMap<String, String>()
        // Fixed query: limit is Int.MAX_VALUE written as a string, and offset and type are both 1.
        params["limit"] = "2147483647"
        params["offset"] = "1"
        params["type"] ="1"
        runInLifeCycleIO {
            val result = httpHelper.bubbleMarket(params)
            when (result) {
                is HttpHelper.Success -> {
                    // The flag is set only when the request succeeded and data is non-null, and it
                    // is set before the downloads are queued, so it records that the list arrived,
                    // not that the files finished downloading.
                    result.data?.let {
                        putLoadBubbleMarket(true)
                        downloadBubble(it)
                    }
                }

                else -> {
                }
            }
        }
    }


    fun getProblem() {
        runInLifeCycleIO {
            val result = httpHelper.getProblem()
            // Switches to Main before storing, unlike bubbleMarket, which stays on the IO
            // coroutine throughout.
            withContext(Dispatchers.Main) {
                when (result) {
                    is HttpHelper.Success -> {
                        putProblemList(result.data)
                    }

                    else -> {
                    }
                }
            }
        }
    }



    fun getPropaganda() {
        runInLifeCycleIO {
            val result = httpHelper.getPropaganda()
            withContext(Dispatchers.Main) {
                when (result) {
                    is HttpHelper.Success -> {
                        // LiveData.value must be set on the main thread, hence the withContext
                        // above; each success replaces the whole model, resetting the other fields
                        // to their defaults.
                        _uiState.value = LaunchUiModel(
                            getPropaganda = result.data
                        )
                    }

                    else -> {
                    }
                }
            }
        }
    }


    /**
     * Declared after the methods that use it, but initialized during construction, so it exists
     * before any of them can run.
     */
    private val _uiState = MutableLiveData<LaunchUiModel>()

    val uiState: LiveData<LaunchUiModel>
        get() = _uiState

    data class LaunchUiModel(
        val showProgress: Boolean = false,
        val showError: String? = null,
        val showUserError: String? = null,
        val getPropaganda: JsonObject? = null

    )
}
