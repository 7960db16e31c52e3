package com.cydario.commonlib.tri.permission

import android.Manifest
import android.os.Build

/**
 * The permissions each feature asks for. From Android 13 the album is read through the media
 * permissions instead of the storage one.
 */
object PermissionConstant {
    private val media13 = Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU

    /** 读取相册图片 */
    val readImagePermissionArray: Array<String>
        get() = if (media13) arrayOf(Manifest.permission.READ_MEDIA_IMAGES) else arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE)

    /** 读取相册视频 */
    val videoPermissionArray: Array<String>
        get() = if (media13) arrayOf(Manifest.permission.READ_MEDIA_VIDEO) else arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE)

    /** 读取相册图片和视频 */
    val albumPermissionArray: Array<String>
        get() = if (media13) arrayOf(Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO)
        else arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE)

    /** 读写手机存储 */
    val externalPermissionArray: Array<String>
        get() = if (media13) albumPermissionArray
        else arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)

    /** 实名认证：拍摄证件并读取 */
    val realNamePermissionArray: Array<String>
        get() = arrayOf(Manifest.permission.CAMERA) + externalPermissionArray

    object Group {
        val CAMERA = arrayOf(Manifest.permission.CAMERA)
        val LOCATION = arrayOf(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        val MICROPHONE = arrayOf(Manifest.permission.RECORD_AUDIO)
        val AUDIO_VIDEO = arrayOf(Manifest.permission.RECORD_AUDIO, Manifest.permission.CAMERA)
        val STORAGE: Array<String>
            get() = externalPermissionArray
    }
}
