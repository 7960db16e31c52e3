/*
 * Adds a time-interval rule to a Throttle chain: uploads pass once intervalMs milliseconds have
 * elapsed since the last applied upload. That time is kept in memory and persisted as a decimal
 * string under prefKey in the "AMSKLG_CFG" preferences.
 */
package com.amap.api.col.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

/**
 * 遵循上传节流策略 间隔一段时间后发送
 */
public final class IntervalThrottle extends Throttle{
    public final Context context;

    //最大间隔时间
    public final int intervalMs;

    public final String prefKey;

    public long lastTime;

    public IntervalThrottle(Context context,int mapErrorInternal,String preKey,Throttle next) {
        super(next);
        this.intervalMs = mapErrorInternal;
        this.prefKey = preKey;
        this.context = context;
    }

    @Override
    public final boolean checkLocal() {
        //第一次调用 需要从本地获取上次上传时间
        if (lastTime == 0) {
            String value = context.getSharedPreferences("AMSKLG_CFG", 0).getString(prefKey, "");
            // A missing entry leaves lastTime at 0, so the elapsed time equals the current epoch
            // millis and the check passes; a non-numeric stored value throws
            // NumberFormatException.
            lastTime = !TextUtils.isEmpty(value) ? Long.parseLong(value) : 0L;
        }

        long currentTime = System.currentTimeMillis() - lastTime;
        return currentTime >= intervalMs;
    }

    @Override
    public final void applyAll() {
        // The downstream throttles are applied first; then the current time is recorded and saved
        // asynchronously through apply().
        super.applyAll();
        lastTime = System.currentTimeMillis();
        SharedPreferences.Editor editor = context.getSharedPreferences("AMSKLG_CFG", 0).edit();
        editor.putString(prefKey, String.valueOf(lastTime));
        editor.apply();
    }
}
