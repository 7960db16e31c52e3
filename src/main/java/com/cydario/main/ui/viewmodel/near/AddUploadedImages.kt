/*
 * Adds uploaded image URLs to listImage, refreshes the picture list, pushes the profile change
 * when a user is loaded, then posts the upload-done state on the main thread.
 */
package com.cydario.main.ui.viewmodel.near

import androidx.lifecycle.viewModelScope
import com.velretia.socket.model.UpImageUrl
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

internal fun NearbyViewModel.addUploadedImages(data: List<String>) {
    for (url in data) {
        if (userDetail == null) {
            // Inserts before the last element: with a size of 3, each URL goes in at index 2 with
            // index argument 2.
            listImage.add(listImage.size - 1, UpImageUrl(url, listImage.size - 1))
        } else {
            listImage.add(UpImageUrl(url, listImage.size - 1))
        }
    }
    updatePictureList()

    if (userDetail != null) {
        modifyNearData()
    }

    viewModelScope.launch(Dispatchers.Main) {
        showUploadDone()
    }
}
