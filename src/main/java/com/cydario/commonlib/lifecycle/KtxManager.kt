/*
 * A process-wide list of live activities, oldest first and current last, fed by
 * KtxLifeCycleCallBack (push on create, pop on destroy). Its helpers finish some or all of them,
 * exit the process, or schedule a relaunch. Most finish helpers only call finish(), so an entry
 * leaves the list later, when onActivityDestroyed calls popActivity. finishActivity(activity) is
 * the exception and removes it at once. The list has no locking, and lifecycle callbacks reach it
 * on the main thread.
 */
package com.cydario.commonlib.lifecycle

import android.app.Activity
import android.app.AlarmManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Process
import android.util.Log
import com.cydario.baselib.BaseApp
import java.util.LinkedList
import kotlin.system.exitProcess

object KtxManager {
    private val mActivityList: LinkedList<Activity> = LinkedList()

    fun pushActivity(activity: Activity){
        if(mActivityList.contains(activity)){
            // An activity already in the list moves to the end, so it becomes current. For
            // example, [A,B,C] with B pushed becomes [A,C,B]; pushing C leaves it unchanged.
            if (mActivityList.last() != activity) {
                mActivityList.remove(activity)
                mActivityList.add(activity)
            }
        }else {
            mActivityList.add(activity)
        }
    }

    fun getCurrentActivity(): Activity? {
        // last() throws on an empty list, hence the guard.
        return if (mActivityList.isEmpty()) null else mActivityList.last()
    }

    fun popActivity(activity: Activity){
        mActivityList.remove(activity)
    }

    fun isActivityAllDestroyed(): Boolean {
        return mActivityList.isEmpty()
    }

    //退出程序
    fun exitApp(){
        finishAllActivity()
        // finish() only requests the close, so the process can end before those activities'
        // destroy callbacks run.
        exitProcess(0)
    }

    /** * 结束所有Activity，回到桌面并结束进程  */
    fun exitSystem(context: Context) {
        try {
            finishAllActivity()
            val intent = Intent(Intent.ACTION_MAIN)
            intent.addCategory(Intent.CATEGORY_HOME)
            intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
            context.startActivity(intent)
            // Shows the launcher first, then kills the app's own process.
            Process.killProcess(Process.myPid())
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
    /**
     * 结束指定的Activity
     * @param activity
     */
    fun finishActivity(activity: Activity){
        try {
            // Removes the entry before onDestroy. The later popActivity then finds nothing to
            // remove, which leaves the list unchanged.
            mActivityList.remove(activity)
            activity.finish()
        }catch (e:Exception){}
    }
    /**
     * 结束所有的Activity
     */
    fun finishAllActivity(){
        try {
            // finish() returns before onDestroy runs, so popActivity does not change the list
            // during this loop.
            mActivityList.forEach {
                it.finish()
            }
        }catch (e:Exception){}
    }
    /**
     * 结束当的Activity
     */
    fun finishCurrentActivity(){
        try {
            getCurrentActivity()?.finish()
        }catch (e: Exception){}
    }
    /**
     * 结束当的其他Activity
     */
    fun finishOtherActivity(){
        // Finishes every entry except the last. With three activities, indexes 0 and 1 are
        // finished and index 2 stays open.
        mActivityList.forEachIndexed { index, activity ->
            if (index < mActivityList.size - 1) {
                activity.finish()
            }
        }
    }

    /**
     * 按照class查找Activity
     */
    fun findActivity(clazz: Class<*>): Activity? {
        // The classes must match exactly, so a subclass does not match. The oldest matching
        // instance is returned.
        return mActivityList.find { it.javaClass == clazz }
    }


    fun finishActivity(clazz: Class<*>) {
        try {
            mActivityList.forEach {
                // Finishes every instance of the class, not just the first.
                if(it.javaClass == clazz){
                    it.finish()
                }
            }
        }catch (e: Exception){}
    }

    /**
     * 结束指定的类的Activity
     * @param clazz
     */
    fun finishActivity(clazz: List<Class<*>>){
        try {
            mActivityList.forEach { activity->
                clazz.forEach { target->
                    if(activity.javaClass == target){
                        // Finishes each activity whose exact class appears anywhere in the list.
                        activity.finish()
                    }
                }
            }
        }catch (e: Exception){}
    }



    fun restartApp() {
        finishAllActivity()

        val intent =
            BaseApp.appContext.packageManager.getLaunchIntentForPackage(
                BaseApp.appContext.packageName
            )
        // NEW_TASK is added because the alarm launches the intent from outside any activity.
        intent?.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        // Request code 0 with FLAG_ONE_SHOT, so the PendingIntent can fire once. FLAG_IMMUTABLE
        // keeps the intent's contents fixed.
        val restartIntent = PendingIntent.getActivity(
            BaseApp.appContext, 0, intent,
            PendingIntent.FLAG_ONE_SHOT or PendingIntent.FLAG_IMMUTABLE
        )
        val mgr = BaseApp.appContext.getSystemService(Context.ALARM_SERVICE) as? AlarmManager
        (if (mgr != null) {
            Log.e("app", "1秒后执行重启")
            // Kotlin's index-set operator calls AlarmManager.set(RTC, triggerAt, intent), firing
            // 800 ms from now. RTC does not wake the device. The process itself is not killed
            // here.
            mgr[AlarmManager.RTC, System.currentTimeMillis() + 800] = restartIntent
            true
        } else {
            // Without an AlarmManager nothing is scheduled, and the if-expression's value is
            // discarded.
            null
        }) ?: Unit
    }
}
