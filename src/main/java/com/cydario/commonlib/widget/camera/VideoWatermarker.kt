/*
 * Burns a bitmap watermark and a fixed logo into a video, at a point the user picked on a camera
 * preview. addImageWatermark writes both images as PNG files in the cache directory. It swaps the
 * video width and height for 90 or 270 degree rotations and maps the preview point into upright
 * video pixels with mapViewPointToDisplayVideoPoint. It then hands everything to
 * ffmpegAddImageWatermark, which builds an overlay filter graph and an argument array, passes them
 * to Config.a, and turns a non-zero result into an exception that the caller reports as a null
 * return.
 */
package com.cydario.commonlib.widget.camera

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.util.SizeF
import com.arthenica.mobileffmpeg.Config
import com.cydario.baselib.BaseApp
import com.cydario.commonlib.R
import java.io.File
import java.io.FileOutputStream
import java.util.Locale
import kotlin.math.max
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

object VideoWatermarker {

    /**
     * 映射：预览可视坐标 -> 显示用视频坐标（width/height 已按 rotation 校正）
     */
    private fun mapViewPointToDisplayVideoPoint(
        viewX: Float,
        viewY: Float,
        previewSize: SizeF,
        displayVideoSize: SizeF
    ): Pair<Float, Float> {
        val viewW = previewSize.width
        val viewH = previewSize.height
        val dispW = displayVideoSize.width
        val dispH = displayVideoSize.height
        // Any zero or negative size yields the top-left corner (0, 0) instead of dividing by zero.
        if (viewW <= 0f || viewH <= 0f || dispW <= 0f || dispH <= 0f) return 0f to 0f

        // CENTER_CROP：按较大缩放填满容器，超出部分裁切
        val scale = max(viewW / dispW, viewH / dispH)
        // Example: a 1080x2340 preview over a 1080x1920 video gives scale max(1, 1.21875) =
        // 1.21875 and a drawn size of 1316.25x2340, so dx = -118.125 and dy = 0; the negative
        // offset is the strip cropped off each side.
        val drawnW = dispW * scale
        val drawnH = dispH * scale
        val dx = (viewW - drawnW) / 2f
        val dy = (viewH - drawnH) / 2f

        // Touches in the cropped margin are clamped to the edge of the drawn image, so the result
        // always lies within 0..dispW and 0..dispH.
        val xInScaled = (viewX - dx).coerceIn(0f, drawnW)
        val yInScaled = (viewY - dy).coerceIn(0f, drawnH)

        // Dividing by scale undoes the zoom: preview x 540 becomes (540 + 118.125) / 1.21875 = 540
        // video pixels, and preview x 0 becomes about 96.9.
        return (xInScaled / scale) to (yInScaled / scale)
    }

    // 将位图保存为缓存目录下的临时 PNG
    private suspend fun saveTempPng(dir: File, bmp: Bitmap): File = withContext(Dispatchers.IO) {
        if (!dir.exists()) dir.mkdirs()
        val file = File(dir, "wm_${System.currentTimeMillis()}.png")
        FileOutputStream(file).use { out ->
            bmp.compress(Bitmap.CompressFormat.PNG, 100, out)
        }
        file
    }

    /**
     * Runs on the IO dispatcher and returns output on success, or null when a RuntimeException is
     * thrown inside the try block.
     */
    suspend fun addImageWatermark(
        input: File,
        output: File,

        watermarkBmp: Bitmap,
        cacheDir: File,

        // 预览视图内的坐标（像素）
        viewX: Float,
        viewY: Float,

        // 预览视图尺寸
        previewViewWidth: Int,
        previewViewHeight: Int,

        videoWidth: Int,
        videoHeight: Int,
        videoRotation: Int,

        // 水印最大宽度占比：0.05~1.0
        maxWatermarkWidthRatio: Float = 0.25f,
    ): File? = withContext(Dispatchers.IO) {

        // 1) 透明水印图落盘为 PNG（保留透明）
        if (!cacheDir.exists()) cacheDir.mkdirs()
        // A PNG at quality 100 keeps the alpha channel the overlay needs; this file is written
        // before the try, so a failure while writing it propagates to the caller instead of
        // returning null.
        val watermarkPng = File(cacheDir, "wm_${System.currentTimeMillis()}.png").also { f ->
            FileOutputStream(f).use { out ->
                watermarkBmp.compress(Bitmap.CompressFormat.PNG, 100, out)
            }
        }

        // 1.5) Logo 水印：落盘为 PNG（保留透明）
        val logoPng = File(cacheDir, "wm_logo_${System.currentTimeMillis()}.png").also { f ->
            FileOutputStream(f).use { out ->
                val logoBmp = BitmapFactory.decodeResource(
                    BaseApp.appContext.resources,
                    R.drawable.ic_mark_win
                )
                logoBmp.compress(Bitmap.CompressFormat.PNG, 100, out)
            }
        }

        try {
            // 2) 计算“显示用视频坐标”
            val displayVideoW = if (videoRotation % 180 == 0) videoWidth else videoHeight
            val displayVideoH = if (videoRotation % 180 == 0) videoHeight else videoWidth

            // The mapped point becomes the watermark's top-left corner in upright video pixels,
            // and the overlay expression clamps it again.
            val (xRaw, yRaw) = mapViewPointToDisplayVideoPoint(
                viewX = viewX,
                viewY = viewY,
                previewSize = SizeF(previewViewWidth.toFloat(), previewViewHeight.toFloat()),
                displayVideoSize = SizeF(displayVideoW.toFloat(), displayVideoH.toFloat()),
            )

            // 3) FFmpeg overlay 滤镜图合成
            ffmpegAddImageWatermark(
                input = input,
                output = output,
                watermarkPng = watermarkPng,
                logoWatermark = logoPng,
                displayX = xRaw,
                displayY = yRaw,
                displayWidth = displayVideoW,
                displayHeight = displayVideoH,
                videoRotation = videoRotation,
                maxWatermarkWidthRatio = maxWatermarkWidthRatio,
            )
        } catch (e: RuntimeException) {
            e.printStackTrace()
            null
        } finally {
            // The watermark PNG is removed whether the encode succeeded or failed.
            runCatching { watermarkPng.delete() }
        }
    }

    private fun ffmpegAddImageWatermark(
        input: File,
        output: File,
        watermarkPng: File,
        logoWatermark: File?,

        // 显示用视频坐标（已按 rotation 校正）
        displayX: Float,
        displayY: Float,

        // 显示用视频宽高（已按 rotation 校正）
        displayWidth: Int,
        displayHeight: Int,

        videoRotation: Int,
        maxWatermarkWidthRatio: Float
    ): File {

        // 4) targetW：水印最大宽度（随分辨率变化）
        val ratio = maxWatermarkWidthRatio.coerceIn(0.05f, 1.0f)
        // The ratio is clamped to 0.05..1.0 and the width is rounded up to an even number of at
        // least 2: 1079 px at 0.25 gives 269.75, truncated to 269, then 270.
        val targetW = (displayWidth * ratio).toInt().coerceAtLeast(2)
            .let { if (it % 2 == 0) it else it + 1 } // 取偶数

        // 5) 显示视频坐标直接用于 overlay
        val rot = ((videoRotation % 360) + 360) % 360
        // FFmpeg auto-rotates the input frames upright before filtering, so the upright display
        // point is already in the coordinates the overlay sees, whatever rot is.
        val (xRaw, yRaw) = displayX to displayY

        // 6) overlay 表达式：保证水印块完全落在画面内
        fun fmt(v: Float): String = String.format(Locale.US, "%.2f", v)
        // The commas are backslash-escaped so the filter graph parser does not split the
        // expression. W-w and H-h are the frame size minus the watermark size, so x 1000 on a
        // 1080-wide frame with a 270-wide mark becomes 810 and the mark stays fully inside.
        val xExpr = "min(max(0\\,${fmt(xRaw)})\\,W-w)"
        val yExpr = "min(max(0\\,${fmt(yRaw)})\\,H-h)"

        // 7) filter_complex：[0:v] 原视频，[1:v] 水印图，[2:v] Logo（固定在 20,20）
        val filterComplex = if (logoWatermark != null) {
            "[0:v]scale=trunc(iw/2)*2:trunc(ih/2)*2,format=rgba[v0];" +
            "[1:v]scale=w=${targetW}:h=-1:force_original_aspect_ratio=decrease:flags=bicubic,scale=trunc(iw/2)*2:trunc(ih/2)*2,format=rgba[wm1];" +
            "[2:v]scale=trunc(iw/2)*2:trunc(ih/2)*2,format=rgba[wm2];" +
            "[v0][wm1]overlay=x=$xExpr:y=$yExpr:format=auto[v1];" +
            "[v1][wm2]overlay=x=20:y=20[vout]"
        } else {
            "[0:v]scale=trunc(iw/2)*2:trunc(ih/2)*2,format=rgba[v0];" +
            "[1:v]scale=w=${targetW}:h=-1:force_original_aspect_ratio=decrease:flags=bicubic,scale=trunc(iw/2)*2:trunc(ih/2)*2,format=rgba[wm];" +
            "[v0][wm]overlay=x=$xExpr:y=$yExpr:format=auto[vout]"
        }

        // 8) args
        val args = if (logoWatermark != null) {
            // Input order must match the filter labels: 0 is the video, 1 the watermark, 2 the
            // logo. "0:a?" maps audio only if present and copies it unchanged, while video is
            // re-encoded as libx264 yuv420p, which is why the graph rounds every input to even
            // dimensions. -y overwrites an existing output.
            arrayOf(
                "-y",
                "-i", input.absolutePath,
                "-i", watermarkPng.absolutePath,
                "-i", logoWatermark.absolutePath,
                "-filter_complex", filterComplex,
                "-map", "[vout]",
                "-map", "0:a?",
                "-c:v", "libx264",
                "-pix_fmt", "yuv420p",
                "-preset", "veryfast",
                "-crf", "23",
                "-c:a", "copy",
                "-movflags", "+faststart",
                output.absolutePath
            )
        } else {
            // The same encode without the logo input, so the graph refers only to inputs 0 and 1.
            arrayOf(
                "-y",
                "-i", input.absolutePath,
                "-i", watermarkPng.absolutePath,
                "-filter_complex", filterComplex,
                "-map", "[vout]",
                "-map", "0:a?",
                "-c:v", "libx264",
                "-pix_fmt", "yuv420p",
                "-preset", "veryfast",
                "-crf", "23",
                "-c:a", "copy",
                "-movflags", "+faststart",
                output.absolutePath
            )
        }

        val rc = Config.a(args)
        // A non-zero rc becomes a RuntimeException, which addImageWatermark catches and turns into
        // a null result.
        if (rc != 0) {
            throw RuntimeException("FFmpeg overlay failed, rc=$rc")
        }
        // Returns the same output file that was passed in.
        return output
    }
}
