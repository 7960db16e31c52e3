/*
 * A ContentProvider that serves no data and exists for its onCreate hook, which Android runs when
 * the app process starts. That hook registers the activity callback and the process-wide lifecycle
 * observer once. The query, insert, update, delete and getType overrides return null or 0.
 */
package com.cydario.commonlib.lifecycle

import android.app.Application
import android.content.ContentProvider
import android.content.ContentValues
import android.database.Cursor
import android.net.Uri
import androidx.lifecycle.ProcessLifecycleOwner

class Ktx : ContentProvider() {
    /**
     * 安装通用组件
     */
    private fun install(application: Application){
        // Every activity's create and destroy from here on is reported to KtxLifeCycleCallBack,
        // which keeps KtxManager's list up to date.
        application.registerActivityLifecycleCallbacks(KtxLifeCycleCallBack())
        ProcessLifecycleOwner.get().lifecycle.addObserver(KtxAppLifeObserver())
    }

    override fun onCreate(): Boolean {
        // Uses the application context because registerActivityLifecycleCallbacks exists only on
        // Application. Returning true reports that the provider loaded.
        install(context!!.applicationContext as Application)
        return true
    }

    override fun insert(uri: Uri, values: ContentValues?): Uri? {
        return null
    }

    override fun query(
        uri: Uri,
        projection: Array<String>?,
        selection: String?,
        selectionArgs: Array<String>?,
        sortOrder: String?
    ): Cursor? {
        return null
    }

    override fun update(
        uri: Uri,
        values: ContentValues?,
        selection: String?,
        selectionArgs: Array<String>?
    ): Int {
        return 0
    }

    override fun delete(uri: Uri, selection: String?, selectionArgs: Array<String>?): Int {
        return 0
    }

    override fun getType(uri: Uri): String? {
        return null
    }



}
