/*
 * Callbacks for a chosen emoji key, or a sticker with optional dimensions.
 */
package com.cydario.main.widget.listener

interface IEmoticonSelectedListener {
    fun onEmojiSelected(key: String)
    fun onStickerSelected(categoryName: String, stickerName: String, width: Double?, height: Double?)
}
