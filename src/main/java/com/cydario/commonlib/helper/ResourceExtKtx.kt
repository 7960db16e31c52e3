package com.cydario.commonlib.helper

import android.graphics.drawable.Drawable

/*
 * Extension forms of the resource and density helpers in ResourceUtils.kt and DensityExt.kt, for
 * the callers that write them on the value: 8.dip2px(), R.color.x.getKtxColor().
 */

fun Int.dip2px(): Int = dip2px(this)

fun Float.dip2px(): Int = dip2px(this)

fun Int.getKtxColor(): Int = getKtxColor(this)

fun Int.getKtxDimension(): Float = getKtxDimension(this)

fun Int.getKtxDrawable(): Drawable? = getKtxDrawable(this)

fun String.getKtxMipmap(): Int = getKtxMipmap(this)

fun Int.getString(): String = getString(this)
