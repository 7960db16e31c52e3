/*
 * Video file attachment that adds time, width and height, all zero by default, to the inherited
 * file fields.
 */
package com.cydario.commonlib.uikit.attachment

class VideoAttachment : FileAttachment() {
    var time = 0.0
    var width = 0
    var height = 0
}
