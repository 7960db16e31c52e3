/*
 * Wraps CameraX to show a preview, take watermarked photos and record short videos, sizing the
 * preview's RelativeLayout parent to a chosen aspect ratio. bind() fetches the camera provider
 * asynchronously and, on the main thread, builds the Preview and ImageCapture use cases. It then
 * calls setPreviewViewRatio(), which resizes the container and calls rebind() to create the
 * Recorder and bind every use case under one ViewPort. Provider, use cases, ratioType, selector
 * and watermark position live in fields, so bind() must come first; until its listener fires,
 * recording, focus, flash and rebinding do nothing, and takePhotoToFile reports failure. A saved
 * photo is re-read on an IO coroutine, rotated per EXIF, resized, stamped with a logo and a caller
 * bitmap, and overwritten as JPEG.
 */
package com.cydario.commonlib.widget.camera

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.Paint
import android.util.Rational
import android.view.MotionEvent
import android.view.ScaleGestureDetector
import android.view.Surface
import android.widget.RelativeLayout
import androidx.camera.core.CameraSelector
import androidx.camera.core.FocusMeteringAction
import androidx.camera.core.ImageCapture
import androidx.camera.core.ImageCaptureException
import androidx.camera.core.ImageProxy
import androidx.camera.core.Preview
import androidx.camera.core.UseCaseGroup
import androidx.camera.core.ViewPort
import androidx.camera.core.resolutionselector.AspectRatioStrategy
import androidx.camera.core.resolutionselector.ResolutionSelector
import androidx.camera.core.resolutionselector.ResolutionStrategy
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.camera.video.FallbackStrategy
import androidx.camera.video.FileOutputOptions
import androidx.camera.video.Quality
import androidx.camera.video.QualitySelector
import androidx.camera.video.Recorder
import androidx.camera.video.Recording
import androidx.camera.video.VideoCapture
import androidx.camera.video.VideoRecordEvent
import androidx.camera.view.PreviewView
import androidx.core.content.ContextCompat
import androidx.exifinterface.media.ExifInterface
import androidx.lifecycle.LifecycleOwner
import com.cydario.baselib.help.BitmapUtils
import com.cydario.commonlib.R
import com.cydario.commonlib.helper.getScreenHeight
import com.cydario.commonlib.helper.getScreenWidth
import com.cydario.commonlib.helper.getStatusHeight
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.io.File
import java.io.FileOutputStream
import java.nio.ByteBuffer

class WatermarkCamera {

  private var cameraProvider: ProcessCameraProvider? = null
  private var imageCapture: ImageCapture? = null
  private var preview: Preview? = null
  private var cameraSelector: CameraSelector = CameraSelector.DEFAULT_BACK_CAMERA
  /**
   * Layout and crop mode: 0 is 3:4, 1 is 9:16, 2 is 1:1, and 3 (or any other value, for the
   * layout) fills the screen plus status bar; it is read again when photos are resized.
   */
  private var ratioType = 0
  private var previewView: PreviewView? = null
  private var lifecycleOwner: LifecycleOwner? = null
  private var context: Context? = null

  /**
   * Draw position of the caller's watermark, in pixels of the rotated and resized photo, not of
   * the preview view.
   */
  private var waterX = 0f
  private var waterY = 0f

  /**
   * Runs watermark decoding and re-encoding off the main thread; results are posted back with
   * Dispatchers.Main.
   */
  private val ioScope = CoroutineScope(Dispatchers.IO)

  fun bind(
    context: Context,
    lifecycleOwner: LifecycleOwner,
    previewView: PreviewView,
    ratioType: Int = 0
  ) {
    this.ratioType = ratioType
    this.context = context
    this.lifecycleOwner = lifecycleOwner
    this.previewView = previewView

    val future =
      ProcessCameraProvider.getInstance(context).also { future ->
        future.addListener({
          cameraProvider = future.get()

          val providerSelector =
            ResolutionSelector.Builder()
              .setAspectRatioStrategy(AspectRatioStrategy.RATIO_16_9_FALLBACK_AUTO_STRATEGY)
              .setResolutionStrategy(ResolutionStrategy.HIGHEST_AVAILABLE_STRATEGY)
              .build()

          // Detaches any Preview from an earlier bind() so it stops feeding the same PreviewView
          // before it is replaced.
          preview?.setSurfaceProvider(null)
          preview =
            Preview.Builder()
              .setResolutionSelector(providerSelector)
              .setTargetRotation(
                Surface.ROTATION_0
              ) // 你的旋转矫正在拍照阶段处理，这里保持 0 也可以
              .build()
              .also { it.setSurfaceProvider(previewView.surfaceProvider) }

          // Shares the preview's resolution selector, so capture also prefers 16:9 at the highest
          // resolution before the ViewPort crops both to the same field of view.
          imageCapture =
            ImageCapture.Builder()
              .setCaptureMode(ImageCapture.CAPTURE_MODE_MAXIMIZE_QUALITY)
              .setResolutionSelector(providerSelector)
              .setFlashMode(ImageCapture.FLASH_MODE_OFF)
              .setTargetRotation(Surface.ROTATION_0)
              .build()

          // Runs only once the provider exists, so the rebind() it triggers can actually bind; a
          // call made before this point returns early.
          setPreviewViewRatio(ratioType)
        }, ContextCompat.getMainExecutor(context))
      }

    // 绑定到底层 PreviewView
    val scaleGestureDetector = ScaleGestureDetector(context, object : ScaleGestureDetector.SimpleOnScaleGestureListener() {
      @SuppressLint("RestrictedApi")
      override fun onScale(detector: ScaleGestureDetector): Boolean {
        // The camera is read from imageCapture, so zoom is null-safe and does nothing until
        // rebind() has bound the use cases.
        val camera = imageCapture?.camera
        val zoomState = camera?.cameraInfo?.zoomState?.value
        val currentZoomRatio = zoomState?.zoomRatio ?: 1f
        val minZoom = zoomState?.minZoomRatio ?: 1f
        val maxZoom = zoomState?.maxZoomRatio ?: 1f

        // Example: zoom 2.0 with a pinch factor of 1.1 gives 2.2, clamped to the camera's range;
        // with no zoom state the range is 1..1 and zoom stays at 1.
        val newZoomRatio = (currentZoomRatio * detector.scaleFactor)
          .coerceIn(minZoom, maxZoom)
        camera?.cameraControl?.setZoomRatio(newZoomRatio)
        return true
      }
    })
    // Every event goes to the pinch detector first; the listener always returns true, so the view
    // consumes all touches, and each finger-up, including the end of a pinch, also focuses at that
    // spot.
    previewView.setOnTouchListener { _, event ->
      scaleGestureDetector.onTouchEvent(event)
      if (event.action == MotionEvent.ACTION_UP) {
        // 计算聚焦点的测量坐标
        val factory = previewView.meteringPointFactory
        val point = factory.createPoint(event.x, event.y)
        val action = FocusMeteringAction.Builder(point).build()

        // 触发手动聚焦和测光
        startFocusAndMetering(action)
      }
      true
    }
  }

  // 录像相关
  private var recorder: Recorder? = null
  private var videoCapture: VideoCapture<Recorder>? = null
  private var mRecording: Recording? = null
  /**
   * Picks recording qualities from the crop ratio (width/height): 1:1 (1.0) takes the near-square
   * branch, which falls back no lower than HD, while 3:4 (0.75) and 9:16 (0.5625) use the general
   * FHD/HD/SD list.
   */
  private fun buildQualitySelector(targetRatio: Rational): QualitySelector {
    val ratio = targetRatio.toFloat()
    return when {
      // 超宽屏 (>1.7)
      ratio > 1.7f ->
        QualitySelector.fromOrderedList(
          listOf(Quality.FHD, Quality.HD, Quality.SD),
          FallbackStrategy.lowerQualityOrHigherThan(Quality.SD)
        )
      // 接近 1:1
      ratio > 0.8f && ratio < 1.3f ->
        QualitySelector.fromOrderedList(
          listOf(Quality.FHD, Quality.HD),
          FallbackStrategy.lowerQualityOrHigherThan(Quality.HD)
        )
      else ->
        QualitySelector.fromOrderedList(
          listOf(Quality.FHD, Quality.HD, Quality.SD),
          FallbackStrategy.lowerQualityOrHigherThan(Quality.SD)
        )
    }
  }

  /**
   * Maps ratioType to the ViewPort ratio; ratioType 3 uses screen width over screen height plus
   * status bar, matching the full-screen layout, and unknown values fall back to 3:4.
   */
  private fun buildRational(): Rational {
    return when (ratioType) {
      1 -> Rational(9, 16)
      2 -> Rational(1, 1)
      3 -> Rational(getScreenWidth(),getScreenHeight()+getStatusHeight())
      else -> Rational(3, 4)
    }
  }

  /**
   * Needs both the provider and the owner from bind(); otherwise it is a silent no-op, which is
   * why switchCamera() before initialization only changes the selector.
   */
  private fun rebind() {
    val provider = cameraProvider ?: return
    val owner = lifecycleOwner ?: return

    try {
      val ratio = buildRational()
      // Everything is unbound first so the group can be bound again with the new selector and
      // ViewPort; if binding then throws, the exception is only printed and no use case stays
      // bound.
      provider.unbindAll()
      recorder =
        Recorder.Builder()
          .setQualitySelector(buildQualitySelector(ratio))
          .build()
      // A fresh Recorder is built on each rebind so its quality list follows the current ratio.
      videoCapture = VideoCapture.withOutput(recorder!!)

      // Without an attached display the ViewPort assumes rotation 0.
      val rotation = previewView?.display?.rotation ?: 0

      // 关键：用 ViewPort 去匹配所有 UseCase 的取景域
      val viewPort = ViewPort.Builder(ratio, rotation)
        .setScaleType(ViewPort.FILL_CENTER)
        .build()

      // 创建 UseCaseGroup 并附加 ViewPort
      val useCaseGroup = UseCaseGroup.Builder().apply {
        // Binding all use cases in one group with a ViewPort makes preview, photo and video share
        // the same cropped field of view.
        preview?.let { addUseCase(it) }
        imageCapture?.let { addUseCase(it) }
        videoCapture?.let { addUseCase(it) }
      }.setViewPort(viewPort).build()

      provider.bindToLifecycle(
        owner,
        cameraSelector,
        useCaseGroup // 绑定 Group 而不是单个 UseCase
      )

    } catch (e: Exception) {
      e.printStackTrace()
    }
  }

  /**
   * Decodes plane 0 as a complete encoded image, which holds for JPEG-format ImageProxy frames but
   * not for multi-plane YUV ones.
   */
  private fun imageProxyToBitmap(image: ImageProxy): Bitmap {
    val buffer: ByteBuffer = image.planes[0].buffer
    val bytes = ByteArray(buffer.remaining())
    buffer.get(bytes)
    return BitmapFactory.decodeByteArray(bytes, 0, bytes.size)
  }

  /**
   * Stops the recording before unbinding so the video file is finalized.
   */
  fun destroy() {
    stopRecording()
    cameraProvider?.unbindAll()
  }

  fun setPreviewViewRatio(ratioType: Int) {
    val view = previewView ?: return
    this.ratioType = ratioType
    // Only a RelativeLayout parent is resized; with any other parent the layout stays unchanged
    // but rebind() still runs with the new ratio.
    val parent = view.parent as? RelativeLayout
    parent?.let { container ->
      container.layoutParams?.apply {
        when (ratioType) {
        // 全屏 3:4
          0 -> {
            width = getScreenWidth()
            // Example: a screen width of 1080 gives a height of 1440 for 3:4 and 1920 for 9:16.
            height = ((getScreenWidth() / 3f) * 4f).toInt()
          }
        // 全屏 9:16
          1 -> {
            width = getScreenWidth()
            height = ((getScreenWidth() / 9f) * 16f).toInt()
          }
        // 全屏 1:1
          2 -> {
            width = getScreenWidth()
            height = getScreenWidth()
          }
        // 全屏宽高
          else -> {
            width = getScreenWidth()
            height = getScreenHeight()+getStatusHeight()
          }
        }
        // Reassigning layoutParams is what makes the container lay out again with the new size.
        container.layoutParams = this
      }
    }
    rebind()
  }

  fun setWaterLocation(x: Float, y: Float) {
    this.waterX = x
    this.waterY = y
  }

  fun switchFlashMode() {
    imageCapture?.let {
      // Any mode other than ON, including AUTO, becomes ON, so repeated calls alternate between ON
      // and OFF.
      if (it.flashMode != ImageCapture.FLASH_MODE_ON) {
        it.flashMode = ImageCapture.FLASH_MODE_ON
      } else {
        it.flashMode = ImageCapture.FLASH_MODE_OFF
      }
    }
  }

  @SuppressLint("RestrictedApi")
  fun startFocusAndMetering(action: FocusMeteringAction) {
    imageCapture?.camera?.cameraControl?.startFocusAndMetering(action)
  }


  /**
   * The caller must already hold the camera permission, and the audio permission when withAudio is
   * true.
   */
  @SuppressLint("MissingPermission")
  fun startRecording(
    outputFile: File,
    withAudio: Boolean,
    onEvent: (VideoRecordEvent) -> Unit
  ) {
    // Returns with no event or callback if rebind() has not yet created the recorder.
    val vc = videoCapture ?: return
    val rec = recorder ?: return
    val ctx = context ?: return

    val options = FileOutputOptions.Builder(outputFile)
      .setDurationLimitMillis(60_000) // 最长 60s
      .build()


    val pending = vc.output.prepareRecording(ctx, options)
    // Audio is requested only when withAudio is true.
    if (withAudio) pending.withAudioEnabled()

    // Events arrive on the main thread; when the 60 s limit is reached, the recording finalizes by
    // itself and reports it through onEvent.
    mRecording = pending.start(ContextCompat.getMainExecutor(ctx)) { event ->
      onEvent(event)
    }
  }

  fun stopRecording() {
    // Clearing the reference makes a second stop, such as the one from destroy(), a no-op.
    mRecording?.stop()
    mRecording = null
  }

  /**
   * 拍照（保存到指定文件并叠加水印）
   */
  fun takePhotoToFile(
    output: File,
    wmBitmap: Bitmap,
    onResult: (Boolean, Throwable?) -> Unit
  ) {
    // Fails fast through the callback before any capture when bind() has not finished or no
    // context was given.
    val ic = imageCapture ?: let {
      onResult(false, IllegalStateException("ImageCapture not ready")); return
    }
    val ctx = context ?: let {
      onResult(false, IllegalStateException("Context null")); return
    }

    val options = ImageCapture.OutputFileOptions.Builder(output).build()
    ic.takePicture(
      options,
      ContextCompat.getMainExecutor(ctx),
      object : ImageCapture.OnImageSavedCallback {
        override fun onError(exception: ImageCaptureException) {
          onResult(false, exception)
        }

        override fun onImageSaved(outputFileResults: ImageCapture.OutputFileResults) {
          // CameraX has already written the raw photo to output; the watermark pass re-reads and
          // overwrites that same file on IO, and only then is success posted on the main thread.
          ioScope.launch {
            try {
              addWatermarkSave(output, wmBitmap)
              withContext(Dispatchers.Main) { onResult(true, null) }
            } catch (e: Exception) {
              withContext(Dispatchers.Main) { onResult(false, e) }
            }
          }
        }
      })
  }

  internal fun addWatermarkSave(
    output: File,
    wmBitmap: Bitmap
  ) {
    // Without a context it returns and leaves the file exactly as CameraX saved it.
    val contextBK = context ?: return
    val bitmap = BitmapFactory.decodeFile(output.absolutePath)
    val orientation = ExifInterface(output.absolutePath).getAttributeInt(
      ExifInterface.TAG_ORIENTATION,
      ExifInterface.ORIENTATION_NORMAL
    )
    // Pixels are rotated to match the EXIF tag, then resized to the screen width and the height of
    // the chosen ratio.
    val correctedBitmap = correctImageOrientation(bitmap, exifOrientationToDegrees(orientation))
    val logoWmBitmap = BitmapFactory.decodeResource(contextBK.resources, R.drawable.ic_mark_win)


    // The logo is drawn first at the top-left, then the caller's bitmap on top at waterX/waterY,
    // so it covers the logo where they overlap.
    val waterBitmap =
      applyWatermark(
        src = applyWatermarkLogo(
          src = correctedBitmap,
          wmBitmap = logoWmBitmap
        ),
        wmBitmap = wmBitmap
      )

    // 覆盖写回 JPEG
    val out = output
    saveBitmapJpeg(waterBitmap, out, quality = 92)

    // 写入后将 EXIF 方向重置为正常
    val exif = ExifInterface(out.absolutePath)
    // The pixels are already upright, so the tag is reset to normal; a leftover rotation tag would
    // make viewers rotate the image a second time.
    exif.setAttribute(
      ExifInterface.TAG_ORIENTATION,
      ExifInterface.ORIENTATION_NORMAL.toString()
    )
    exif.saveAttributes()
  }

  private fun applyWatermark(
    src: Bitmap,
    wmBitmap: Bitmap,
    maxWidthRatio: Float = 1f,
    alpha: Int = 255
  ): Bitmap {
    // Copies into a mutable ARGB_8888 bitmap, since a decoded bitmap may not be drawable and the
    // source stays untouched.
    val result = src.copy(Bitmap.Config.ARGB_8888, /* mutable= */true)
    val canvas = Canvas(result)

    // 如果水印过宽，按比例缩小
    val maxW = (result.width * maxWidthRatio).toInt().coerceAtLeast(1)
    val baseWm =
      if (wmBitmap.width > maxW) {
        val scale = maxW.toFloat() / wmBitmap.width
        Bitmap.createScaledBitmap(
          wmBitmap,
          maxW,
          (wmBitmap.height * scale).toInt().coerceAtLeast(1),
          true
        )
      } else {
        wmBitmap
      }

    val paint =
      Paint(Paint.ANTI_ALIAS_FLAG).apply {
        this.alpha = alpha // 0..255
      }

    // 绘制在 waterX / waterY 指定的位置
    canvas.drawBitmap(baseWm, waterX, waterY, paint)
    return result
  }

  private fun applyWatermarkLogo(
    src: Bitmap,
    wmBitmap: Bitmap,
    maxWidthRatio: Float = 1f,
    alpha: Int = 255,
    marginPx: Float = 20f
  ): Bitmap {
    val result = src.copy(Bitmap.Config.ARGB_8888, true)
    val canvas = Canvas(result)

    // 如果水印过宽，按比例缩小
    val maxW = (result.width * maxWidthRatio).toInt().coerceAtLeast(1)
    val baseWm =
      if (wmBitmap.width > maxW) {
        val scale = maxW.toFloat() / wmBitmap.width
        Bitmap.createScaledBitmap(
          wmBitmap,
          maxW,
          (wmBitmap.height * scale).toInt().coerceAtLeast(1),
          true
        )
      } else {
        wmBitmap
      }

    val paint =
      Paint(Paint.ANTI_ALIAS_FLAG).apply {
        this.alpha = alpha
      }

    // 固定在左上角，距离边缘 marginPx
    canvas.drawBitmap(baseWm, marginPx, marginPx, paint)
    return result
  }

  fun switchCamera() {
    cameraSelector =
      if (cameraSelector == CameraSelector.DEFAULT_BACK_CAMERA) {
        CameraSelector.DEFAULT_FRONT_CAMERA
      } else {
        CameraSelector.DEFAULT_BACK_CAMERA
      }
    rebind()
  }

  /**
   * Only pure rotations are mapped; mirrored or transposed orientations are treated as 0 degrees.
   */
  private fun exifOrientationToDegrees(orientation: Int): Int {
    return when (orientation) {
      ExifInterface.ORIENTATION_ROTATE_90 -> 90
      ExifInterface.ORIENTATION_ROTATE_180 -> 180
      ExifInterface.ORIENTATION_ROTATE_270 -> 270
      else -> 0
    }
  }

  private fun correctImageOrientation(bitmap: Bitmap, rotationDegrees: Int): Bitmap {
    var rotatedBitmap = bitmap
    // Zero degrees keeps the decoded bitmap as it is, with no extra copy.
    if (rotationDegrees > 0) {
      val matrix = Matrix()
      matrix.postRotate(rotationDegrees.toFloat())
      rotatedBitmap =
        Bitmap.createBitmap(
          bitmap,
          0,
          0,
          bitmap.width,
          bitmap.height,
          matrix,
          true
        )
    }
    val screenHeight = getScreenHeight()
    val screenWidth = getScreenWidth()
    // Follows the same ratio formulas as setPreviewViewRatio, except that the last branch uses the
    // screen height without adding the status bar height.
    val height = when (ratioType) {
      0 -> ((screenWidth/3f)*4).toInt()
      1 -> ((screenWidth/9f)*16).toInt()
      2 -> screenWidth
      else -> screenHeight
    }
    return BitmapUtils.getZoomBitmap(rotatedBitmap, screenWidth, height)
  }

  private fun saveBitmapJpeg(bmp: Bitmap, file: File, quality: Int = 92) {
    // Opening the stream truncates the file, and use() closes it even if compress throws.
    FileOutputStream(file).use { fos ->
      bmp.compress(Bitmap.CompressFormat.JPEG, quality, fos)
    }
  }
}
