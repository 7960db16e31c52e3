/*
 * Suspend entry point for batch uploads.
 */
package com.velretia.socket.oss

internal suspend fun pushBatchAsync(
    manager: OssManager,
    name: OssType,
    paths: MutableList<String>,
    callBack: ((List<String>) -> Unit)
) {
    // Passes all arguments unchanged to OssManager.pushBatch.
    manager.pushBatch(name,paths,callBack)
}
