package handler

import android.os.Handler
import app.common2.HandlerPoster

/** The shared main-thread handler ([HandlerPoster.mainHandler]). */
val mainHandler: Handler
    get() = HandlerPoster.mainHandler
