/*
 * These are helpers that run RxJava 3 work on the io scheduler and deliver results on the Android
 * main thread. rxSubToUI wraps a producer in a Flowable that emits at most one item and schedules
 * it through the Flowable toSchedule. It then passes the value to the consumer on the main thread.
 * It returns the Disposable so the caller can cancel before delivery. Each toSchedule chains toIO
 * and then toMain: subscription work runs on io and downstream callbacks on main.
 */
package com.velretia.socket.thread

import android.annotation.SuppressLint
import android.os.Looper
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.BackpressureStrategy
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.schedulers.Schedulers

// 基于RxJava 3.x

@SuppressLint("CheckResult")
fun <T : Any> rxSubToUI(subThread: () -> T, mainThread: (result: T) -> Unit): Disposable {
    return Flowable
        .create<T>({ emitter ->
            try {
                // If subThread throws, the trace is printed and only onComplete fires, so
                // mainThread is never called.
                emitter.onNext(subThread.invoke())
            } catch (e: Exception) {
                e.printStackTrace()
            } finally {
                // Because this sits in finally, the stream terminates after both success and
                // failure.
                emitter.onComplete()
            }
        }, BackpressureStrategy.BUFFER)
        .toSchedule()
        .subscribe {
            try {
                mainThread(it)
            } catch (e: Exception) {

            }
        }
}

fun <T : Any> Single<T>.toIO(): Single<T> = this.subscribeOn(Schedulers.io())
fun <T : Any> Single<T>.toMain(): Single<T> = this.observeOn(AndroidSchedulers.mainThread())
fun <T : Any> Single<T>.toSchedule(): Single<T> = this.toIO().toMain()

fun <T : Any> Observable<T>.toIO(): Observable<T> = this.subscribeOn(Schedulers.io())
fun <T : Any> Observable<T>.toMain(): Observable<T> = this.observeOn(AndroidSchedulers.mainThread())
fun <T : Any> Observable<T>.toSchedule(): Observable<T> = this.toIO().toMain()

fun <T : Any> Flowable<T>.toIO(): Flowable<T> = this.subscribeOn(Schedulers.io())
fun <T : Any> Flowable<T>.toMain(): Flowable<T> = this.observeOn(AndroidSchedulers.mainThread())
fun <T : Any> Flowable<T>.toSchedule(): Flowable<T> = this.toIO().toMain()

/**
 * A thread without a Looper gets null from myLooper, so this returns false there.
 */
fun isMainThread(): Boolean = (Looper.getMainLooper() == Looper.myLooper())
