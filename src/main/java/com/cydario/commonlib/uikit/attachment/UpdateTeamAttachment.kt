/*
 * Adds no members, so its fields and JSON match NotificationAttachment; only its class differs.
 */
package com.cydario.commonlib.uikit.attachment

class UpdateTeamAttachment : NotificationAttachment()
