/*
 * Forwards any uncaught exception, together with its thread, to
 * DatabaseManager.handleExecutorUncaught.
 */
package com.velretia.socket.xmpp.db;

/**
 * 崩溃信息处理
 */
public final class CrashHandler implements Thread.UncaughtExceptionHandler {

    @Override
    public void uncaughtException(Thread thread, Throwable throwable) {
        DatabaseManager.handleExecutorUncaught(thread, throwable);
    }

}
