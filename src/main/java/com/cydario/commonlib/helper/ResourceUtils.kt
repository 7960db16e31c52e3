/*
 * Thin top-level accessors for app resources, all resolved through BaseApp.appContext. Colour,
 * colour-list and drawable lookups go through ContextCompat. Dimensions, arrays and strings share
 * one lazily created Resources instance. Name-based lookups return a resource id and do not load
 * the resource itself.
 */
package com.cydario.commonlib.helper

import android.content.res.ColorStateList
import android.content.res.Resources
import android.graphics.drawable.Drawable

import androidx.annotation.ArrayRes
import androidx.annotation.ColorInt
import androidx.annotation.ColorRes
import androidx.annotation.DimenRes
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat

import com.cydario.baselib.BaseApp

/**
 * Created on first use, so appContext must already be set by then; later calls reuse the same
 * instance.
 */
private val sResources : Resources by lazy {
    BaseApp.appContext!!.applicationContext.resources
}

@ColorInt
fun getKtxColor(@ColorRes res :Int): Int =ContextCompat.getColor(BaseApp.appContext!!.applicationContext,res)

fun getKtxColorStateList(@ColorRes res :Int): ColorStateList?  =ContextCompat.getColorStateList(BaseApp.appContext!!.applicationContext,res)


fun getKtxDimension(@DimenRes res :Int): Float =sResources.getDimension(res)

fun getKtxDrawable(@DrawableRes res :Int): Drawable? = ContextCompat.getDrawable(BaseApp.appContext.applicationContext,res)

fun getKtxIntArray(@ArrayRes res :Int): IntArray = sResources.getIntArray(res)

/**
 * getIdentifier returns 0 when no mipmap has that name.
 */
fun getKtxMipmap(resName:String): Int = sResources.getIdentifier(resName, "mipmap", BaseApp.appContext.packageName)

fun getKtxStringArray(@ArrayRes res :Int): Array<String> =sResources.getStringArray(res)

fun getString(@StringRes res :Int): String =sResources.getString(res)

/**
 * Unlike the overload above, this returns a resource id looked up by name, or 0 when no drawable
 * matches.
 */
fun getKtxDrawable(resName:String): Int = sResources.getIdentifier(resName, "drawable", BaseApp.appContext.packageName)
