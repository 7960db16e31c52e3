/*
 * One poll option title with its score, defaulting to empty and zero.
 */
package com.velretia.socket.uikit.attachment

import app.annotation.RuntimeAnnotation

/**
 * desc   : 投票
 */
class PollScore @RuntimeAnnotation constructor(){
    var optionTitle = ""
    var score:Int=0
}
