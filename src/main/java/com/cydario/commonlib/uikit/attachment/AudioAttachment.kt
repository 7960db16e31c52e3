/*
 * Audio file attachment that inherits the file fields and toJson, and adds a time value defaulting
 * to 0.0.
 */
package com.cydario.commonlib.uikit.attachment

class AudioAttachment : FileAttachment() {
    var time = 0.0
}
