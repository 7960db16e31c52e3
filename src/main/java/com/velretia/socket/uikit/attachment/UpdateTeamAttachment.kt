package com.velretia.socket.uikit.attachment

/**
 * 描述：修改圈名称
 *
 */
class UpdateTeamAttachment : NotificationAttachment()
