/*
 * Stand-in for JPush's JCommonService (not served): the service the app extends so the push SDK can
 * keep its connection; the stand-in has no JPush connection, so it offers nothing to bind.
 */
package cn.jpush.android.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class JCommonService extends Service {
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
