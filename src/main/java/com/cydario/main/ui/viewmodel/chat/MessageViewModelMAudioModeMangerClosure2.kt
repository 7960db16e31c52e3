/*
 * Builds a new AudioModeManager on each call, with no state shared between calls.
 */
package com.cydario.main.ui.viewmodel.chat

import app.chat.message.helper.audio.AudioModeManager

/**
 * 音频模式管理类的初始化
 */
object MessageViewModelMAudioModeMangerClosure2 : () -> AudioModeManager {
    override fun invoke(): AudioModeManager = AudioModeManager()
}
