/*
 * Clears the stored messages of the "team_1001" conversation, then deletes the audioCache folder
 * inside that conversation's cache directory.
 */
package com.cydario.main.ui.activity.mass

import app.camera2.AppUtils2
import com.velretia.socket.common.FileCache
import com.velretia.socket.xmpp.MsgManager
import java.io.File

suspend fun clearMassConfirm() {
    MsgManager.instance.deleteAllMessage("team_1001")
    AppUtils2.deleteRecursively(File(FileCache.getBaseFile("team_1001"), "audioCache"))
}
