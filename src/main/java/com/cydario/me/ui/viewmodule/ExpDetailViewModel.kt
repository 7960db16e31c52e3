/*
 * Drives an experience-detail screen through uiState LiveData, holding the paging offset and
 * selected month as query state. clickSelectTime opens a year-month picker whose callback writes
 * the chosen month into selectTime. getExperienceDetail builds request parameters from offset and
 * selectTime, calls MineRepository inside runInLifeCycle, then sets the result or error on the
 * main thread. showLoading is separate, so callers set the progress state themselves.
 */
package com.cydario.me.ui.viewmodule

import android.view.View
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.google.gson.JsonObject
import com.velretia.socket.utils.DateUtils
import com.cydario.baselib.other.runInLifeCycle
import com.cydario.commonlib.business.viewmodel.BaseViewModel
import com.cydario.commonlib.http.core.HttpHelper
import com.cydario.me.http.MineRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import widget.picker.DateTimePicker

class ExpDetailViewModel : BaseViewModel() {
    internal val httpHelper by lazy { MineRepository() }

    data class UserLevelUiModel(
        val showProgress: Boolean = false,
        val showError: String? = null,
        val getExperienceDetail: JsonObject? = null
    )

    internal val _uiState = MutableLiveData<UserLevelUiModel>()
    val uiState: LiveData<UserLevelUiModel> = _uiState
    /**
     * Sent as the offset parameter; nothing here advances it, so paging callers must.
     */
    var offset=1
    val expUser by lazy { MutableLiveData<CharSequence>() }
    val expMonth by lazy { MutableLiveData<CharSequence>() }
    /**
     * "本月" is the default that means no month was picked; while it is set, no stamp parameter is
     * sent.
     */
    val selectTime by lazy { MutableLiveData<CharSequence>("本月") }

    internal fun showLoading() {
        _uiState.value = UserLevelUiModel(showProgress = true)
    }
    fun clickSelectTime(v: View){
        val curDate = DateUtils.getCurData("yyyy-MM-dd HH:mm")
        // The callback parses the picked "yyyy-MM-dd HH:mm" text to millis and formats it as
        // "yyyy-MM", keeping only the year and month.
        val wheelTime =
            DateTimePicker(
                v.context,
                { time ->
                    selectTime.value=DateUtils.dateString( DateUtils.dateStringToMillis(time!!,"yyyy-MM-dd HH:mm"),"yyyy-MM")
                }, DateUtils.dateStringDef(DateUtils.getCurDataAgoYear(-100)), curDate
            )
        //第一次数据选中
        wheelTime.initPicker()
        //设置日期为 星期几
        wheelTime.showYearMonthOnly()
        //设置时分单位
        wheelTime.setTitle("")

        //设置自定义显示的时间
        wheelTime.show(curDate)
    }
    fun getExperienceDetail() {
        val pars = HashMap<String, String>()
        pars["offset"]=offset.toString()
        // Page size is fixed at 20 per request.
        pars["limit"]="20"
        if (selectTime.value.toString()!="本月"){
            pars["stamp"]=selectTime.value.toString()
        }
        runInLifeCycle {
            val content = httpHelper.getExperienceDetail(pars)
            // _uiState.value is assigned rather than posted, so it must happen on the main thread.
            withContext(Dispatchers.Main) {
                if (content is HttpHelper.Success) {
                    _uiState.value = UserLevelUiModel(false, null,  getExperienceDetail = content.data)
                } else if (content is HttpHelper.Error) {
                    _uiState.value = UserLevelUiModel(false, content.exception.message, null)
                }
            }
        }
    }
}
