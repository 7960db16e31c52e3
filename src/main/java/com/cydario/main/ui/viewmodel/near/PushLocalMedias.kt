package com.cydario.main.ui.viewmodel.near

import com.velretia.socket.oss.OssManager
import com.velretia.socket.oss.OssType
import com.luck.picture.lib.entity.LocalMedia

internal suspend fun NearbyViewModel.pushLocalMedias(mLocalMedias: ArrayList<LocalMedia>) {
    // Only each item's availablePath is uploaded; results come back through
    // uploadImgCallback(this).
    val images = mLocalMedias.map { localMedia ->
        localMedia.availablePath
    }
    OssManager.instance.pushBatch(OssType.OTHER, images) { urls ->
        // A failed file comes back as "" and is left out.
        addUploadedImages(urls.filter { it.isNotEmpty() })
    }

}
