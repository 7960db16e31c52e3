/*
 * Captures a photo or a video of up to one minute with a movable overlay built from the stored
 * watermark settings, then returns the single resulting LocalMedia to the caller. onViewCreated
 * wires the controls, and onResume binds the camera on the first resume and rebuilds the overlay
 * each time. The shutter either saves a photo with the rendered overlay or, in video mode, starts
 * recording and a one-second timer. Stopping, by tap or at the limit, ends in videoFinish, which
 * burns the overlay into the clip off the main thread. mLocalMedia, cacheFile, isStart, timer and
 * cfg are shared by all of these paths.
 */
package com.cydario.commonlib.widget.camera

import android.view.View
import android.annotation.SuppressLint
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.media.MediaMetadataRetriever
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.provider.MediaStore
import android.view.MotionEvent
import com.amap.api.services.core.AMapException
import com.amap.api.services.weather.LocalWeatherForecastResult
import com.amap.api.services.weather.LocalWeatherLiveResult
import com.amap.api.services.weather.WeatherSearch
import com.amap.api.services.weather.WeatherSearchQuery
import com.velretia.socket.utils.DateUtils
import com.velretia.socket.xmpp.ConfigOptions
import com.luck.picture.lib.entity.LocalMedia
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.enums.PopupAnimation
import com.cydario.baselib.help.CommonUtils
import com.cydario.baselib.other.runInLifeCycleIO
import com.cydario.baselib.other.setStatusTopImmer
import com.cydario.baselib.other.isEmptyBase
import com.cydario.commonlib.R
import com.cydario.commonlib.application.SelectMapViewModel
import com.cydario.commonlib.business.activity.BaseVBActivity
import com.cydario.commonlib.databinding.ActivityWatermarkCameraLayoutBinding
import com.cydario.commonlib.databinding.IncludeWatermarkStyle1Binding
import com.cydario.commonlib.databinding.IncludeWatermarkStyle2Binding
import com.cydario.commonlib.helper.NumberFormatUtils
import com.cydario.commonlib.helper.dip2px
import com.cydario.commonlib.helper.screenWidth
import com.cydario.commonlib.helper.ext.account
import com.cydario.commonlib.helper.ext.currentTimeMillis
import com.cydario.commonlib.helper.ext.isProhibitSaveAlbum
import com.cydario.commonlib.helper.ext.watermarkSwitch
import com.cydario.commonlib.helper.ext.doClick
import com.cydario.commonlib.helper.ext.gone
import com.cydario.commonlib.helper.ext.visible
import com.cydario.commonlib.helper.ext.file.sendBroadcastMediaStore
import com.cydario.commonlib.helper.logger.toast
import com.cydario.commonlib.tri.permission.ZMPermission
import com.cydario.commonlib.tri.picture.CustomCropEngine
import com.cydario.commonlib.widget.ISelectItemCallBack
import com.cydario.commonlib.widget.dialog.showMessageBottomDialog
import com.cydario.commonlib.widget.dialog.showMessageBottomDialogCancel
import app.common2.HandlerPoster
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext
import java.io.File
import java.util.Timer
import java.util.TimerTask
import kotlin.math.abs

/**
 * 自定义相机页面
 */
class WatermarkCameraActivity : BaseVBActivity<ActivityWatermarkCameraLayoutBinding, SelectMapViewModel>() {

    /**
     * Bound once in onResume, given the overlay position on every drag and rebuild, and released
     * in onDestroy.
     */
    val camera = WatermarkCamera()

    //屏幕比例
    val ratioArr = arrayOf(
        R.mipmap.camrae_ratio0,
        R.mipmap.camrae_ratio1,
        R.mipmap.camrae_ratio2,
        R.mipmap.camrae_ratio
    )

    // 录制的视频或者文件
    var cacheFile: File? = null

    /**
     * The only object handed back by onResultCallBack; whichever capture path finishes overwrites
     * its path, mimeType, duration and size, so the result list always holds exactly one item.
     */
    val mLocalMedia: LocalMedia = LocalMedia().apply {
        width = screenWidth
        // The height is derived for a 3:4 frame; for example, a 1080 px screen width gives 1080 /
        // 3.0 * 4 = 1440.
        height = (width / 3.0f * 4).toInt()
        mimeType = "image/jpeg"
    }
    //0为视频 1为照片
    private var cameraType = 1

    /**
     * Guards the one-time camera.bind in onResume so that returning to this screen does not bind
     * again.
     */
    private var isFirst = true
    //开始时间
    private var startTimer = 0L
    //录制定时器
    private var timer: Timer? = null
    //当前录制视频状态
    private var isStart: Boolean = false

    //水印配置
    var cfg = watermarkSwitch

    //权限校验
    private fun checkPermission() {

        // The threshold is compared by magnitude, so a clock that is 2000 ms or more either ahead
        // or behind shows the notice; the dialog does not block the location request below.
        if (abs(ConfigOptions.getTimeThreshold()) >= 2000L) {
            showMessageBottomDialogCancel(
                "监测到你的手机时间与本地时间不同", "确定", null, false, false, "已为你自动校正时间"
            )
        }

        ZMPermission(this).requestLocation(LocationPermissionHandler(this))
    }

    /**
     * Renders the current content of vb.m to a Bitmap; the photo and video paths both call it, so
     * they use whatever updateWatermark last inflated there.
     */
    private fun getWaterMark(): Bitmap {
        return CommonUtils.getBitmap(vb.m)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only request code 111 with RESULT_OK is handled; the Uri in MediaStore.EXTRA_OUTPUT
        // becomes the returned path, and an optional "content" string is passed through to the
        // result.
        if (resultCode == RESULT_OK && requestCode == 111) {
            if (data != null && data.hasExtra(MediaStore.EXTRA_OUTPUT)) {
                val content = if (data.hasExtra("content")) data.getStringExtra("content") else null
                // The typed getParcelableExtra overload exists from API 33 on; lower levels use
                // the generic form.
                val uri = if (Build.VERSION.SDK_INT >= 33) {
                    data.getParcelableExtra(MediaStore.EXTRA_OUTPUT, Uri::class.java)
                } else {
                    data.getParcelableExtra<Uri>(MediaStore.EXTRA_OUTPUT)
                }
                uri?.let {
                    // uri.path is treated directly as a file path, so this branch expects a
                    // file-scheme Uri.
                    val file = File(uri.path)
                    // The media-store broadcast is skipped when saving to the album is prohibited,
                    // but the result is still returned.
                    if (!isProhibitSaveAlbum()) {
                        sendBroadcastMediaStore(file.absolutePath, file.name, false)
                    }
                    mLocalMedia.path = uri.path
                    onResultCallBack(content)
                }
            }
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onViewCreated(savedInstanceState: Bundle?) {
        checkPermission()
        // What the shutter does depends on cameraType, and in video mode also on isStart, which
        // toggles between starting and stopping.
        vb.j.doClick {
            if (cameraType == 0) {
                //拍视频
                if (isStart) {
                    //停止录制
                    vb.k.gone()
                    vb.j.setImageResource(R.mipmap.camrea_video_recording_def)
                    // The path is set before stopRecording, which reads the size from cacheFile;
                    // videoFinish later replaces it with the watermarked output.
                    mLocalMedia.path = cacheFile?.absolutePath
                    stopRecording()
                    videoFinish()
                } else {
                    //开始录制
                    vb.k.visible()
                    // Set before the timer starts, because every timer tick returns early while
                    // isStart is false.
                    isStart = true
                    vb.j.setImageResource(R.mipmap.camrea_video_recording_start)
                    val file = File(
                        CustomCropEngine.getSandboxPath(), "rec_${System.currentTimeMillis()}.mp4"
                    )
                    cacheFile = file
                    camera.startRecording(file, true, VideoRecordEventIgnorer)
                    startVideoTimer()
                }

            } else {
                //拍照
                val file = File(
                    CustomCropEngine.getSandboxPath(), "shot_${System.currentTimeMillis()}.jpg"
                )
                // Each shot overwrites cacheFile, so only the newest capture is tracked.
                cacheFile = file
                // The overlay bitmap is taken at the moment of the shot; the completion callback
                // ignores both of its arguments and returns the file path.
                camera.takePhotoToFile(file, getWaterMark()) { _, _ ->
                    mLocalMedia.path = cacheFile?.absolutePath
                    onResultCallBack()
                }
            }
        }

        vb.c.setOnClickListener(ColorPopupClickListener(this, 1))

        //切换屏幕比例
        vb.e.doClick {
            // The popup callback here only swaps the icon on vb.e; position indexes ratioArr,
            // which has four entries, so it must be 0 to 3.
            XPopup.Builder(this@WatermarkCameraActivity)
                .atView(vb.e)
                .isRequestFocus(false)
                .hasShadowBg(false)
                .popupAnimation(PopupAnimation.TranslateFromTop)
                .asCustom(RatioPopup(this@WatermarkCameraActivity) { position ->
                    vb.e.setImageResource(ratioArr[position])
                })
                .show()
        }

        //切换前后摄像头
        vb.d.doClick {
            camera.switchCamera()
        }

        //闪灯开关
        vb.i.doClick {
            camera.switchFlashMode()
        }

        //拍照/录制视频
        vb.f.setOnCheckedChangeListener { _, checkedId ->
            if (checkedId == R.id.rbVideo) {
                // Video mode is entered only from the microphone permission callback; photo mode
                // needs no extra permission.
                ZMPermission(this).requestMicrophone { setCameraType(0) }
            } else {
                setCameraType(1)
            }
        }


        //点击设置水印
        vb.l.doClick {
            showWatermarkSet()
        }

        setupDragListener()
    }

    /**
     * Can be called more than once: duration and size are written only while isStart is true, and
     * the timer is cancelled only if one exists. The shutter, the one-minute limit and onDestroy
     * all reach it.
     */
    fun stopRecording() {
        try {
            if (isStart) {
                isStart = false
                camera.stopRecording()
                // Elapsed milliseconds since startTimer, which startVideoTimer set when recording
                // began.
                mLocalMedia.duration = currentTimeMillis() - startTimer
                // Read right after the stop call; if cacheFile is null, the size falls back to 0.
                mLocalMedia.size = cacheFile?.length() ?: 0L
            }
            if (timer != null) {
                timer?.cancel()
                timer = null
            }
        } catch (e: Exception) {
            // Exceptions are printed and swallowed, so callers such as onDestroy continue.
            e.printStackTrace()
        }
    }

    fun onResultCallBack(content: String? = null) {
        // Needed because videoFinish shows the loading indicator before it reaches this method.
        dismissLoading()
        val intent = Intent().apply {
            if (content != null) {
                putExtra("content", content)
            }
            // The extra always carries a one-element list; content is added only when it is
            // non-null.
            putExtra("extra_result_media", arrayListOf(mLocalMedia))
        }
        setResult(RESULT_OK, intent)
        finish()
    }

    /**
     * Type 1 means photo and any other value means video; mimeType is kept in step so that the
     * returned media reports the matching type.
     */
    internal fun setCameraType(type: Int) {
        cameraType = type
        if (type == 1) {
            mLocalMedia.mimeType = "image/jpeg"
            vb.j.setImageResource(R.mipmap.camrea_take_photo)
        } else {
            mLocalMedia.mimeType = "video/mp4"
            vb.j.setImageResource(R.mipmap.camrea_video_recording_def)
        }
    }

    /**
     * After super, it releases location, then any running recording and timer, then the camera.
     */
    override fun onDestroy() {
        super.onDestroy()
        mViewModel.destroyLocation()
        stopRecording()
        camera.destroy()
    }

    override fun onResume() {
        super.onResume()
        if (isFirst) {
            isFirst = false
            // vb.g is the view passed to the camera at bind time; its size is also sent to
            // VideoWatermarker later.
            camera.bind(this, this, vb.g)
        }
        // Reloaded on every resume, so settings changed on another screen appear in the rebuilt
        // overlay.
        cfg = watermarkSwitch
        updateWatermark()
    }

    /**
     * These four values are captured on ACTION_DOWN and used as the base for every ACTION_MOVE in
     * the same gesture.
     */
    private var initialX = 0f
    private var initialY = 0f
    private var initialTouchX = 0f
    private var initialTouchY = 0f

    @SuppressLint("ClickableViewAccessibility")
    private fun setupDragListener() {
        // Returning true for down, up and move keeps the gesture on this view; other actions
        // return false.
        vb.m.setOnTouchListener { view, event ->
            when (event.action) {
                MotionEvent.ACTION_DOWN -> {
                    initialX = view.x
                    initialY = view.y
                    initialTouchX = event.rawX
                    initialTouchY = event.rawY
                    true
                }

                MotionEvent.ACTION_UP -> true

                MotionEvent.ACTION_MOVE -> {
                    // Raw screen coordinates are used because the view itself moves, so
                    // coordinates relative to the view would shift under the finger.
                    val dx = event.rawX - initialTouchX
                    val dy = event.rawY - initialTouchY
                    var newX = initialX + dx
                    var newY = initialY + dy

                    val previewWidth = vb.h.width
                    val previewHeight = vb.h.height
                    val viewWidth = vb.m.width
                    val viewHeight = vb.m.height

                    // Keeps the overlay inside vb.h; for example, with a width of 1080 and a view
                    // width of 400, a newX of 900 becomes 680 and -20 becomes 0.
                    newX = newX.coerceIn(0f, (previewWidth - viewWidth).toFloat())
                    newY = newY.coerceIn(0f, (previewHeight - viewHeight).toFloat())

                    view.x = newX
                    view.y = newY
                    // Sent on every move so that the camera has the same position that is shown on
                    // screen.
                    camera.setWaterLocation(newX, newY)
                    true
                }

                else -> false
            }
        }
    }

    //切换水印
    private fun showWatermarkSet() {
        // The popup starts from the current style and address; the chosen style is stored in cfg,
        // written back to watermarkSwitch and then rendered.
        XPopup.Builder(this@WatermarkCameraActivity).asCustom(
            SetWaterwmarkPopup(this@WatermarkCameraActivity, cfg.waterType, cfg.address.orEmpty(),
                callBack = object : ISelectItemCallBack<Int> {
                    override fun onSelectItem(t: Int) {
                        cfg.waterType = t
                        watermarkSwitch = cfg
                        updateWatermark()
                    }
                })
        ).show()
    }


    /**
     * 开始录制定时Task
     */
    private fun startVideoTimer() {
        try {
            // Only one timer exists at a time, and stopRecording clears it, so a repeated call
            // while recording does nothing.
            if (timer == null) {
                timer = Timer()
                startTimer = currentTimeMillis()
                val timerTask: TimerTask = object : TimerTask() {
                    // TimerTask runs on the timer thread; runOnUiThread moves the view and state
                    // updates to the main thread.
                    override fun run() = runOnUiThread {
                        // A tick already posted after a stop finds isStart false and changes
                        // nothing.
                        if (!isStart) return@runOnUiThread
                        mLocalMedia.duration = currentTimeMillis() - startTimer
                        // 视频时长展示
                        vb.k.text = DateUtils.getTime(mLocalMedia.duration)
                        //视频录制时间限制
                        if (mLocalMedia.duration >= 60000) {
                            // This cancels the timer; a tick already posted finds isStart false and
                            // does nothing.
                            stopRecording()
                            // Offered only after the recording has been stopped; the listener
                            // receives this activity.
                            this@WatermarkCameraActivity.showMessageBottomDialog(
                                "视频时长限制为1分钟，已达到上限，是否发送?",
                                "发送",
                                VideoTimerDialogListener(this@WatermarkCameraActivity)
                            )
                        }
                    }
                }
                // The first tick comes after 50 ms and later ticks every 1000 ms, so the 60000 ms
                // limit is caught within about a second of passing it.
                timer?.schedule(timerTask, 50, 1000)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    internal fun videoFinish() {
        // It checks both that cacheFile is set and that the file exists; otherwise it shows a
        // toast and leaves the screen open.
        if (cacheFile == null || !File(cacheFile.toString()).exists()) {
            toast("文件不存在$cacheFile")
            return
        }
        showLoading()
        runInLifeCycleIO {
            // Waits 500 ms before reading the file's metadata.
            delay(500)
            // The watermarked copy goes to cacheDir under a timestamped name, separate from the
            // recording in the sandbox path.
            val output = File(cacheDir, "out_${System.currentTimeMillis()}.mp4")
            // 读取原视频的宽高和旋转角度
            val retriever = MediaMetadataRetriever()
            retriever.setDataSource(cacheFile!!.absolutePath)
            // Missing or non-numeric metadata falls back to 1280 x 720 with a rotation of 0.
            val videoWidth = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH)
                ?.toIntOrNull() ?: 1280
            val videoHeight = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT)
                ?.toIntOrNull() ?: 720
            val videoRotation = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_ROTATION)
                ?.toIntOrNull() ?: 0
            retriever.release()
            // The overlay bitmap and its position in vb.m coordinates are passed with vb.g's size
            // and the source size and rotation; a null return means no output.
            val file = VideoWatermarker.addImageWatermark(
                cacheFile!!,
                output,
                getWaterMark(),
                cacheDir,
                vb.m.x,
                vb.m.y,
                vb.g.width,
                vb.g.height,
                videoWidth,
                videoHeight,
                videoRotation,
                0.5f
            )
            // On failure, only the loading indicator is dismissed and the screen stays open with
            // no result.
            if(null != file)
            {
                mLocalMedia.path = file.absolutePath
                // onResultCallBack touches views and finishes the activity, so it is called on the
                // main thread.
                withContext(Dispatchers.Main){
                    onResultCallBack()
                }
            } else {
                withContext(Dispatchers.Main){
                    dismissLoading()
                }
            }
        }
    }

    internal fun updateWatermark() {
        vb.m.removeAllViews()
        // The pattern has one space, so splitting gives index 0 as the date and index 1 as the
        // time, which both styles use.
        val data = DateUtils.getCurData("yyyy-MM-dd HH:mm")
        val week = "星期" + DateUtils.getWeek(currentTimeMillis())
        val dateList = data.split(" ")

        // Each line ends in a newline; removeSuffix later drops only the final one.
        val buffer = StringBuffer()
        if (!cfg.address.isEmptyBase()) {
            buffer.append(cfg.address)
            buffer.append("\n")
        }

        // Style 0 puts the date and weekday in the text block, while the other style shows them in
        // separate views.
        if (cfg.waterType == 0) {
            buffer.append("${dateList[0]} $week\n")
        }

        // Coordinates are shown only when the switch is on and both values are present.
        if (cfg.switchLat && (cfg.latitude != null && cfg.longitude != null)) {
            val latitude = cfg.latitude ?: 0
            val longitude = cfg.longitude ?: 0
            buffer.append("北纬${latitude}度，东经${longitude}度\n")
        }

        if (cfg.switchWeatherDesc && !cfg.weatherDesc.isEmptyBase()) {
            buffer.append("${cfg.weatherDesc} ${cfg.temperature}\n")
        }

        if (cfg.switchAltitudeMeter && cfg.altitudeMeter != null) {
            buffer.append("海拔${NumberFormatUtils.formatDecimal(cfg.altitudeMeter!!)}米\n")
        }

        // The remark is added last and without a newline.
        if (cfg.switchMark && !cfg.mark.isEmptyBase()) {
            buffer.append("备注:${cfg.mark}")
        }

        if (cfg.waterType == 0) {
            val bind1 = IncludeWatermarkStyle1Binding.inflate(layoutInflater, vb.m)
            if (cfg.switchUserId) {
                bind1.e.text = "海鸥ID:$account"
                bind1.e.visible()
            } else {
                bind1.e.gone()
            }
            bind1.d.text = dateList[1]
            bind1.c.text = buffer.removeSuffix("\n")
            // The default text colour is white for style 0 and black for the other style; an
            // invalid stored colour string makes parseColor throw.
            bind1.c.setTextColor(Color.parseColor(cfg.mainTextColor ?: "#FFFFFF"))
            vb.m.setBackgroundResource(R.drawable.watermark_style_bg)
            val pad = dip2px(16)
            vb.m.setPadding(pad, pad, pad, pad)
        } else {
            val bind2 = IncludeWatermarkStyle2Binding.inflate(layoutInflater, vb.m)
            // When no lines were collected, bind2.c is hidden and none of the other fields are
            // filled.
            if (buffer.toString().isEmptyBase()) {
                bind2.c.gone()
            } else {
                bind2.c.visible()
                if (cfg.switchUserId) {
                    bind2.h.text = "海鸥ID:$account"
                    bind2.h.visible()
                } else {
                    bind2.h.gone()
                }
                bind2.f.text = dateList[1]
                bind2.g.text = dateList[0]
                bind2.i.text = week
                bind2.e.text = buffer.removeSuffix("\n")
                bind2.e.setTextColor(Color.parseColor(cfg.mainTextColor ?: "#000000"))
                // The separate background is coloured only when a colour was stored explicitly.
                if (cfg.mainTextColor != null) {
                    bind2.d.setBackgroundColor(Color.parseColor(cfg.mainTextColor))
                }
                bind2.g.setPadding(0, dip2px(4), 0, 0)
                bind2.i.setPadding(0, 0, 0, dip2px(4))
                // Clears the background and padding that style 0 may have set, because vb.m is
                // reused across rebuilds.
                vb.m.setBackgroundResource(0)
                vb.m.setPadding(0, 0, 0, 0)
            }
        }
        vb.m.bringToFront()
        // Lifts the overlay above sibling views; for example, at a density of 3.0 this is 48 px.
        vb.m.translationZ = 16f * resources.displayMetrics.density
        vb.m.elevation = 16f * resources.displayMetrics.density
        vb.h.invalidate()
        // Every rebuild resets the position to 16 dp from the left and vertically centred in vb.h;
        // for example, heights of 1440 and 301 give (1440 - 301) / 2 = 569. Any earlier drag is
        // lost.
        vb.m.x = 1f * dip2px(16)
        vb.m.y = ((vb.h.height - vb.m.height) / 2).toFloat()
        // The camera gets the reset position so that it matches the screen.
        camera.setWaterLocation(vb.m.x, vb.m.y)
    }


    override fun createObserver() {}

    override fun getHandler(): Handler? = HandlerPoster.mainHandler

    override fun post(runnable: Runnable): Boolean {
        // Delegates to postDelayed with no delay.
        return postDelayed(runnable, 0L)
    }

    override fun postAtTime(runnable: Runnable, uptimeMillis: Long): Boolean {
        // Passes this activity as the token, so its callbacks can be removed together with
        // removeCallbacksAndMessages(this).
        return HandlerPoster.mainHandler.postAtTime(runnable, this, uptimeMillis)
    }

    override fun setStatus() {
        setStatusTopImmer()
    }

    override fun viewBinding(): ActivityWatermarkCameraLayoutBinding =
        ActivityWatermarkCameraLayoutBinding.inflate(layoutInflater)

    @Throws(AMapException::class)
    internal fun weatherSearch(city: String) {
        //检索参数为城市和天气类型，实时天气为1、天气预报为2
        val mquery = WeatherSearchQuery(city, WeatherSearchQuery.WEATHER_TYPE_LIVE)
        //异步搜索
        val mweathersearch = WeatherSearch(this)
        // Only live weather is queried, so only the live callback has a body.
        mweathersearch.setOnWeatherSearchListener(object : WeatherSearch.OnWeatherSearchListener {
            override fun onWeatherLiveSearched(weatherLiveResult: LocalWeatherLiveResult?, rCode: Int) {
                val liveResult = weatherLiveResult?.liveResult
                // On success, the description and a temperature with "°C" appended are stored and
                // persisted; updateWatermark runs whatever the outcome.
                if (rCode == AMapException.CODE_AMAP_SUCCESS && liveResult != null) {
                    cfg.weatherDesc = liveResult.weather
                    cfg.temperature = liveResult.temperature + "°C"
                    watermarkSwitch = cfg
                }
                updateWatermark()
            }

            override fun onWeatherForecastSearched(weatherForecastResult: LocalWeatherForecastResult?, rCode: Int) {

            }
        })
        mweathersearch.query = mquery
        mweathersearch.searchWeatherAsyn()
    }

    companion object {
        /** The back arrow of the camera screen. */
        @JvmStatic
        fun onBackClicked(activity: WatermarkCameraActivity, v: View) {
            // Static so that it can be called with the activity passed in; it only closes the
            // screen.
            activity.finish()
        }
    }
}
