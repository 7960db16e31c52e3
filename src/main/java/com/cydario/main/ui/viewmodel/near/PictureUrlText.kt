/*
 * Maps an UpImageUrl to display text by calling toString on its imageUrl.
 */
package com.cydario.main.ui.viewmodel.near

import com.velretia.socket.model.UpImageUrl

internal val pictureUrlText: (UpImageUrl) -> CharSequence = { it.imageUrl.toString() }
