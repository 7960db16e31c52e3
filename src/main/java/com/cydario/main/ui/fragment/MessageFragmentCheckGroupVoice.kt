/*
 * Fetches the group voice status except for square chats, then always starts screenshot listening.
 */
package com.cydario.main.ui.fragment

/**
 * 检查群组语音通话
 *
 */
internal fun MessageFragment.checkGroupVoice() {
    if (!mViewModel.container.isSquare) {
        //展示是否有人通话
        mViewModel.getGroupVoiceStatus()
    }
    //截屏监听
    listeningScreenshots()
}
