/*
 * Update callbacks for progress, a found version and pausing; all default to no-ops.
 */
package com.cydario.commonlib.widget.update

interface IUpdateVersion {
    fun updateProgress(progress: Float, size: String) {}

    fun newVersion(version: String, size: String) {}

    fun pause(progress: Float, size: String) {}
}
