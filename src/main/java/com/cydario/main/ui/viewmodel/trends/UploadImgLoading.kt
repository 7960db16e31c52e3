/*
 * Shows the view model's loading state for an image upload.
 */
package com.cydario.main.ui.viewmodel.trends

internal fun uploadImgLoading(model: TrendsViewModel) {
    model.showLoading()
}
