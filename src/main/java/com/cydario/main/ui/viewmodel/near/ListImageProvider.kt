/*
 * Creates a new, empty mutable ArrayList of UpImageUrl on every call.
 */
package com.cydario.main.ui.viewmodel.near

import com.velretia.socket.model.UpImageUrl

internal val listImageProvider: () -> MutableList<UpImageUrl> = { ArrayList() }
