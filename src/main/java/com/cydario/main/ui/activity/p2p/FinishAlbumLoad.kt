/*
 * Hides the loading indicator, then hands the loaded album media to sortMediaList.
 */
package com.cydario.main.ui.activity.p2p

import com.cydario.main.model.MediaBean
import java.util.ArrayList

internal suspend fun SelectFileActivity.finishAlbumLoad(pathList: ArrayList<MediaBean>) {
    dismissLoading()
    sortMediaList(pathList)
}
