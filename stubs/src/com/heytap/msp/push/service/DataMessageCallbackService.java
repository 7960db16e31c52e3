/*
 * Stand-in for the OPPO (heytap) push SDK's DataMessageCallbackService (not served): a started service
 * whose intent (extras messageID, title, content) is handed to processMessage.
 */
package com.heytap.msp.push.service;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;

import com.heytap.msp.push.mode.DataMessage;

public class DataMessageCallbackService extends Service {
    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (intent != null) {
            DataMessage message = new DataMessage();
            message.setMessageID(intent.getStringExtra("messageID"));
            message.setTitle(intent.getStringExtra("title"));
            message.setContent(intent.getStringExtra("content"));
            processMessage(getApplicationContext(), message);
        }
        return START_NOT_STICKY;
    }

    public void processMessage(Context context, DataMessage message) {
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
