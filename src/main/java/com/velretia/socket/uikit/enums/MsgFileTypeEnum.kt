/*
 * Maps file extensions to icon resources and classifies extensions as image, video, audio or text.
 * Each constant pairs a lowercase extension with a mipmap icon. typeOfValue finds an extension by
 * a linear scan, and the helpers compare a lowercased extension against fixed constants, so letter
 * case is ignored throughout.
 */
package com.velretia.socket.uikit.enums

import com.cydario.commonlib.R
import java.util.Locale

/**
 * 文件后缀
 */
enum class MsgFileTypeEnum(
    val type: String,
    val resId: Int,
) {
    /**
     * Its capitalised type never equals a lowercased input, so typeOfValue returns it only as the
     * fallback.
     */
    undef("Unknown", R.mipmap.msg_file_unkown),
    /**
     * Video extensions share the unknown-file icon.
     */
    mp4("mp4", R.mipmap.msg_file_unkown),
    gp3("3gp", R.mipmap.msg_file_unkown),
    avi("avi", R.mipmap.msg_file_unkown),
    wmv("wmv", R.mipmap.msg_file_unkown),

    txt("txt", R.mipmap.msg_file_txt),
    zip("zip", R.mipmap.msg_file_zip),

    jpg("jpg", R.mipmap.msg_file_jpg),
    jpeg("jpeg", R.mipmap.msg_file_jpg),
    png("png", R.mipmap.msg_file_jpg),
    webp("webp", R.mipmap.msg_file_jpg),
    gif("gif", R.mipmap.msg_file_jpg),

    docx("docx", R.mipmap.msg_file_doc),
    ai("ai", R.mipmap.msg_file_ai),
    pdf("pdf", R.mipmap.msg_file_pfd),
    psd("psd", R.mipmap.msg_file_psd),
    xls("xls", R.mipmap.msg_file_xls),
    ppt("ppt", R.mipmap.msg_file_ppt),
    doc("doc", R.mipmap.msg_file_doc),

    ;


    companion object {
        fun typeOfValue(ext: String): MsgFileTypeEnum {
            MsgFileTypeEnum.values().forEach {
                // Input is lowercased with the default locale, so "PNG" finds png, and the first
                // match in declaration order wins.
                if (it.type == ext.lowercase(Locale.getDefault())) {
                    return it
                }
            }
            return undef
        }

        /**
         * Only "amr" counts as audio, and null input yields false because the safe call gives
         * null.
         */
        fun isAudio(ext: String?): Boolean {
            return "amr" == ext?.lowercase(Locale.getDefault())
        }

        fun isGif(ext: String?): Boolean {
            return gif.type == ext?.lowercase(Locale.getDefault())
        }

        fun isImage(ext: String?): Boolean {
            // gif also counts as an image here, so isMedia is true for gif.
            val ext = ext?.lowercase(Locale.getDefault())
            return jpg.type == ext ||
                    png.type == ext ||
                    jpeg.type == ext ||
                    gif.type == ext ||
                    webp.type == ext
        }

        fun isMedia(ext: String?): Boolean {
            return isImage(ext) || isVideo(ext) || isAudio(ext)
        }

        fun isTxt(ext: String?): Boolean {
            return txt.type == ext?.lowercase(Locale.getDefault())
        }

        fun isVideo(ext: String?): Boolean {
            return mp4.type == ext?.lowercase(Locale.getDefault()) ||
                    avi.type == ext?.lowercase(Locale.getDefault()) ||
                    wmv.type == ext?.lowercase(Locale.getDefault()) ||
                    gp3.type == ext?.lowercase(Locale.getDefault())
        }
    }
}
