/*
 * Lets the user configure a photo watermark and shows a live preview of it, built from the
 * settings held in cfg: address, coordinates, weather, altitude, note, user ID and text color.
 * Each switch handler, location pick and weather result shown here writes into cfg, saves it with
 * setWatermarkSwitch and then calls updateWatermark, which rebuilds the preview from scratch. The
 * intent extra "type" picks the layout: 0 uses style 1, and any other value, including the default
 * 1, uses style 2. A location is requested only while cfg has no address, and a picked place comes
 * back through onActivityResult with request code 1000.
 */
package com.cydario.commonlib.widget.camera

import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Parcelable
import android.widget.CompoundButton
import com.alibaba.android.arouter.launcher.ARouter
import com.amap.api.services.core.AMapException
import com.amap.api.services.core.PoiItem
import com.amap.api.services.weather.LocalWeatherForecastResult
import com.amap.api.services.weather.LocalWeatherLiveResult
import com.amap.api.services.weather.WeatherSearch
import com.amap.api.services.weather.WeatherSearchQuery
import com.velretia.socket.utils.DateUtils
import com.lxj.xpopup.XPopup
import com.cydario.baselib.other.isEmptyBase
import com.cydario.commonlib.R
import com.cydario.commonlib.application.SelectMapViewModel
import com.cydario.commonlib.business.activity.BaseTitleActivity
import com.cydario.commonlib.databinding.ActivityEditWaterMarkLayoutBinding
import com.cydario.commonlib.databinding.IncludeWatermarkStyle1Binding
import com.cydario.commonlib.databinding.IncludeWatermarkStyle2Binding
import com.cydario.commonlib.helper.NumberFormatUtils
import com.cydario.commonlib.helper.dip2px
import com.cydario.commonlib.helper.ext.currentTimeMillis
import com.cydario.commonlib.helper.ext.doClick
import com.cydario.commonlib.helper.ext.getAccount
import com.cydario.commonlib.helper.ext.gone
import com.cydario.commonlib.helper.ext.setWatermarkSwitch
import com.cydario.commonlib.helper.ext.visible
import com.cydario.commonlib.tri.permission.ZMPermission
import app.common2.HandlerPoster

/**
 * 编辑水印
 */
class EditWatermarkActivity : BaseTitleActivity<ActivityEditWaterMarkLayoutBinding, SelectMapViewModel>() {

    /**
     * Internal so the companion switch handlers can read and change it; created once, on first
     * use.
     */
    internal val cfg by lazy {  WatermarkCfgProvider() }
    /**
     * Read once for the activity's lifetime; 0 selects style 1, and every other value selects
     * style 2.
     */
    private val type by lazy { intent.getIntExtra("type", 1) }
    /**
     * Both bindings are created on first access inside waterMarkLayout, so only the style that
     * updateWatermark reaches for the current type is ever inflated.
     */
    private val binding1 by lazy { IncludeWatermarkStyle1Binding.inflate(layoutInflater, vt.waterMarkLayout) }
    private val binding2 by lazy { IncludeWatermarkStyle2Binding.inflate(layoutInflater, vt.waterMarkLayout) }

    /**
     * Location is requested only when cfg has no address; once an address exists, turning on
     * latitude or altitude does not ask again, even if those values are still null.
     */
    private fun checkPermission() {
        //如果没有地址，查询位置
        if (cfg.address.isEmptyBase()) ZMPermission(this).requestLocation(PermissionResultCallback(this))
    }

    /**
     * 刷新水印
     */
    internal fun updateWatermark() {
        // The pattern has one space between date and time, so the split below gives exactly two
        // parts: split[0] is the yyyy-MM-dd date and split[1] is the HH:mm time used by both
        // styles.
        val currentTime = DateUtils.getCurData("yyyy-MM-dd HH:mm")
        val week = "星期${DateUtils.getWeek(currentTimeMillis())}"
        val split = currentTime.split(" ")
        // Collects the enabled lines, each ending in a newline except the note, which is always
        // appended last.
        val infoText = StringBuffer()
        //  地址
        if (!cfg.address.isEmptyBase()) {
            infoText.append(cfg.address)
            infoText.append("\n")
        }
        // Only style 1 puts the date and weekday inside the info text; style 2 shows them in
        // separate views.
        if(type == 0){
            infoText.append(split[0] + " " + week + "\n")
        }
        //  纬度经度
        if (cfg.switchLat && cfg.latitude != null && cfg.longitude != null) {
            infoText.append("北纬${cfg.latitude ?: 0}度，东经${cfg.longitude ?: 0}度\n")
        }
        //  天气
        if (cfg.switchWeatherDesc && !cfg.weatherDesc.isEmptyBase()) {
            infoText.append(cfg.weatherDesc + " " + cfg.temperature + "\n")
        }
        //  海拔
        if (cfg.switchAltitudeMeter && cfg.altitudeMeter != null) {
            // The !! is covered by the null check in the condition above.
            infoText.append("海拔${NumberFormatUtils.format(cfg.altitudeMeter!!)}米\n")
        }
        //  备注
        if (cfg.switchMark && !cfg.mark.isEmptyBase()) {
            infoText.append("备注:${cfg.mark}")
        }

        // Tints the color swatch only when its background is a GradientDrawable; the stored value
        // must be a string that Color.parseColor accepts, or it throws IllegalArgumentException.
        if (cfg.mainTextColor != null) {
            val background = vt.tvColor.background
            if (background is GradientDrawable) {
                val bg = background as GradientDrawable
                bg.setColor(Color.parseColor(cfg.mainTextColor!!))
                vt.tvColor.setBackground(bg)
            }
        }

        // These settings rows show the raw values whatever the switches say, falling back to 0 or
        // an empty string when data is missing.
        vt.tvMark.text = cfg.mark ?: ""
        vt.tvAddress.text = cfg.address
        // Date and weekday are joined here without a separating space.
        vt.tvDate.text = DateUtils.getCurData("yyyy-MM-dd HH:mm") + week
        vt.tvLat.text = "北纬${(cfg.latitude ?: 0)}度，东经${(cfg.longitude ?: 0)}度"
        vt.tvAltitudeMeter.text = "海拔${NumberFormatUtils.format(cfg.altitudeMeter ?: 0.0)}米"
        vt.tvWeatherDesc.text = (cfg.weatherDesc ?: "") + " " + (cfg.temperature ?: "")

        when (type) {
            0 -> {
                binding1.run {
                    if (cfg.switchUserId) {
                        tvUid1.text = "海鸥ID:" + getAccount()
                        tvUid1.visible()
                    } else {
                        tvUid1.gone()
                    }
                    tvTime1.setText(split[1])
                    // removeSuffix drops the newline after the last enabled line so no blank line
                    // shows; when the note is last there is nothing to drop.
                    tvInfo1.text = infoText.removeSuffix("\n")
                    tvInfo1.setTextColor(Color.parseColor(cfg.mainTextColor ?: "#FFFFFF"))
                }
            }
            else -> {
                binding2.run {
                    // With no enabled lines, the whole info block is hidden and the return leaves
                    // updateWatermark early, so the time, date and week views keep what they last
                    // showed.
                    if (infoText.toString().isEmptyBase()) {
                        infoLayout.gone()
                        return
                    }
                    infoLayout.visible()
                    if (cfg.switchUserId) {
                        tvUid2.text = "海鸥ID:" + getAccount()
                        tvUid2.visible()
                    } else {
                        tvUid2.gone()
                    }

                    // The accent bar is recolored only when a color was chosen; otherwise it keeps
                    // the layout's own color.
                    if (cfg.mainTextColor != null) {
                        viewColor.setBackgroundColor(Color.parseColor(cfg.mainTextColor ?: "#FFFFFF"))
                    }

                    tvTime2.text = split[1]
                    tvDate2.text = split[0]
                    tvWeek2.text = week
                    tvInfo2.text = infoText.removeSuffix("\n")
                    // Default text colors differ between styles: white in style 1, black in style
                    // 2.
                    tvInfo2.setTextColor(Color.parseColor(cfg.mainTextColor ?: "#000000"))
                    tvDate2.setPadding(0, dip2px(4), 0, 0)
                    tvWeek2.setPadding(0, 0, 0, dip2px(4))
                }
            }

        }

    }

    /**
     * 天气查询
     */
    @Throws(AMapException::class)
    internal fun weatherSearch(city: String) {
        // Requests live conditions only, which is why onWeatherForecastSearched is left empty.
        val mquery = WeatherSearchQuery(city, WeatherSearchQuery.WEATHER_TYPE_LIVE)
        val mweathersearch = WeatherSearch(this)
        mweathersearch.setOnWeatherSearchListener(object : WeatherSearch.OnWeatherSearchListener {
            override fun onWeatherLiveSearched(weatherLiveResult: LocalWeatherLiveResult?, rCode: Int) {
                // On success the weather text and the temperature with a °C suffix are stored and
                // saved. The preview is redrawn after every callback, failures included, so
                // earlier values stay visible when a search fails.
                if (rCode == AMapException.CODE_AMAP_SUCCESS) {
                    if (weatherLiveResult != null && weatherLiveResult.liveResult != null) {
                        cfg.weatherDesc = weatherLiveResult.liveResult.weather
                        cfg.temperature = (weatherLiveResult.liveResult.temperature)+"°C"
                        setWatermarkSwitch(cfg)
                    }
                }
                updateWatermark()
            }

            override fun onWeatherForecastSearched(p0: LocalWeatherForecastResult?, p1: Int) {

            }
        })
        mweathersearch.query = mquery
        mweathersearch.searchWeatherAsyn() //异步搜索
    }

    /**
     * Supplies HandlerPoster.mainHandler, the same handler that postAtTime below posts to.
     */
    override fun getHandler(): Handler? = HandlerPoster.mainHandler


    override fun createObserver() {

    }


    override fun onViewCreated(savedInstanceState: Bundle?) {
        setTitle("编辑水印")
        // Only style 1 gets the framed background and 16dp padding around the preview.
        if( type == 0){
            vt.waterMarkLayout.setBackgroundResource(R.drawable.watermark_style_bg)
            val padding =  dip2px(16)
            vt.waterMarkLayout.setPadding(padding, padding, padding, padding)

        }
        setLeftActionBar(R.mipmap.nim_ico_close)

        // Switch states are restored before their listeners are attached, so setting isChecked
        // here does not fire the handlers or save cfg again.
        checkPermission()
        vt.mSwitchLat.isChecked = cfg.switchLat
        vt.mSwitchUserId.isChecked = cfg.switchUserId
        vt.mSwitchWeatherDesc.isChecked = cfg.switchWeatherDesc
        vt.mSwitchAltitudeMeter.isChecked = cfg.switchAltitudeMeter
        vt.mSwitchMark.isChecked = cfg.switchMark
        //点击事件
        vt.mSwitchLat.setOnCheckedChangeListener(WatermarkSwitchListener(this, 0))
        vt.mSwitchUserId.setOnCheckedChangeListener(WatermarkSwitchListener(this, 1))
        vt.mSwitchWeatherDesc.setOnCheckedChangeListener(WatermarkSwitchListener(this, 2))
        vt.mSwitchAltitudeMeter.setOnCheckedChangeListener(WatermarkSwitchListener(this, 3))
        vt.mSwitchMark.setOnCheckedChangeListener(WatermarkSwitchListener(this, 4))
        vt.tvMark.doClick { XPopup.Builder(this).asCustom(InputMarkPopup(this, MarkTextCallback(this))).show() }
        // Request code 1000 has to match the check in onActivityResult, or the picked place is
        // ignored.
        vt.tvAddress.doClick { ARouter.getInstance().build("/main/selectLocation").withInt("type", 1).navigation(this, 1000) }
        vt.tvColor.doClick { XPopup.Builder(this).asCustom(SelectColorPopup(this, MainTextColorCallback(this))).show() }

        //初始化水印
        updateWatermark()
    }

    /**
     * Immediate posts are routed through postDelayed with a delay of zero.
     */
    override fun post(runnable: Runnable): Boolean {
        return postDelayed(runnable, 0)
    }

    override fun postAtTime(runnable: Runnable, uptimeMillis: Long): Boolean {
        // Posts on the main handler with this activity as the token, so pending runnables can be
        // removed by that token.
        return HandlerPoster.mainHandler.postAtTime(runnable, this, uptimeMillis)
    }

    /**
     * Static entry points for the switch listeners. Each handler stores the new state in cfg,
     * saves it and redraws the preview. The latitude and altitude handlers also go through
     * checkPermission when their value is missing.
     */
    companion object {
         @JvmStatic
         fun handleAltitudeSwitch(activity : EditWatermarkActivity, button:CompoundButton, isChecked:Boolean) {
            onAltitudeSwitch(activity, button, isChecked)
        }
         @JvmStatic
         fun handleMarkSwitch(activity : EditWatermarkActivity, button:CompoundButton, isChecked:Boolean) {
            onMarkSwitch(activity, button, isChecked)
        }
         @JvmStatic
         fun handleWeatherSwitch(activity : EditWatermarkActivity, button:CompoundButton, isChecked:Boolean) {
            onWeatherSwitch(activity, button, isChecked)
        }
         @JvmStatic
         fun handleUserIdSwitch(activity : EditWatermarkActivity, button:CompoundButton, isChecked:Boolean) {
            onUserIdSwitch(activity, button, isChecked)
        }
         @JvmStatic
         fun handleLatitudeSwitch(activity : EditWatermarkActivity, button:CompoundButton, isChecked:Boolean) {
            onLatitudeSwitch(activity, button, isChecked)
        }

        private fun onLatitudeSwitch(activity: EditWatermarkActivity, button: CompoundButton, isChecked: Boolean) {
            activity.cfg.switchLat = isChecked
            setWatermarkSwitch(activity.cfg)
            activity.updateWatermark()
            // The redraw happens before this check, so with latitude still null the coordinate
            // line stays out of the preview until a location arrives.
            if (activity.cfg.latitude == null) {
                activity.checkPermission()
            }
        }

        private fun onUserIdSwitch(activity: EditWatermarkActivity, button: CompoundButton, isChecked: Boolean) {
            activity.cfg.switchUserId = isChecked
            setWatermarkSwitch(activity.cfg)
            activity.updateWatermark()
        }

        private fun onWeatherSwitch(activity: EditWatermarkActivity, button: CompoundButton, isChecked: Boolean) {
            activity.cfg.switchWeatherDesc = isChecked
            setWatermarkSwitch(activity.cfg)
            activity.updateWatermark()
        }

        private fun onAltitudeSwitch(activity: EditWatermarkActivity, button: CompoundButton, isChecked: Boolean) {
            activity.cfg.switchAltitudeMeter = isChecked
            setWatermarkSwitch(activity.cfg)
            activity.updateWatermark()
            if (activity.cfg.altitudeMeter == null) {
                activity.checkPermission()
            }
        }

        private fun onMarkSwitch(activity: EditWatermarkActivity, button: CompoundButton, isChecked: Boolean) {
            activity.cfg.switchMark = isChecked
            setWatermarkSwitch(activity.cfg)
            activity.updateWatermark()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only a successful result for request 1000 that carries data is used; a cancelled pick
        // leaves cfg unchanged.
        if (RESULT_OK == resultCode && 1000 == requestCode && data != null) {
            // API 33 and later use the typed getParcelableExtra; older versions use the untyped
            // form and cast it, and a missing extra gives null, so nothing is changed.
            val poiItem = (if (Build.VERSION.SDK_INT >= 33) data.getParcelableExtra("model", PoiItem::class.java)
                    else data.getParcelableExtra<Parcelable>("model")) as PoiItem?
            poiItem?.let {
                //地址
                cfg.address =poiItem.title
                //纬度
                cfg.latitude = poiItem.latLonPoint.latitude
                //经度
                cfg.longitude = poiItem.latLonPoint.longitude
                //设置开关配置
                setWatermarkSwitch(cfg)
                //更新水印
                updateWatermark()
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        //销毁定位sdk
        mViewModel.destroyLocation()
    }

    override fun viewBindingContent(): ActivityEditWaterMarkLayoutBinding =
            ActivityEditWaterMarkLayoutBinding.inflate(layoutInflater, vb.contentLayout, true)
}
