/*
 * Timer task that, while a recording session is in the started state, sends progress updates to
 * its RecordManager's handler. Each run posts the elapsed whole seconds through a DispatchRunnable
 * and the session's latest amplitude as a message with what set to 1. Each update is sent only
 * when the manager has a listener.
 */
package c6;

import android.os.Message;

import com.amap.api.col.util.m_2;
import com.velretia.socket.uikit.record.AudioRecorder;

import java.util.TimerTask;

public final class RecordTimerTask extends TimerTask {

    /**
     * record session of this timer task
     */
    public final RecordSession session;

    public RecordTimerTask(RecordSession s) {
        session = s;
    }

    /**
     * while recording, reports the elapsed seconds and the current amplitude to the record manager
     */
    @Override
    public final void run() {
        RecordSession session = this.session;
        m_2 holder = session.managerHolder;
        // A null holder, or any status other than STATUS_START, makes the run do nothing.
        if (holder != null && session.status == AudioRecorder.Status.STATUS_START) {
            if (((RecordManager) holder.c).listener != null) {
                long currentTimeMillis = System.currentTimeMillis();
                RecordManager manager = (RecordManager) holder.c;
                // Integer division truncates, so a start 2,750 ms ago yields 2 seconds.
                int elapsedSeconds = (int) ((currentTimeMillis - manager.startTime) / 1000L);
                manager.handler.post(new dispatch.DispatchRunnable(elapsedSeconds, 1, manager));
            }
            m_2 currentHolder = session.managerHolder;
            int amplitude = session.amplitude;
            RecordManager recordManager = (RecordManager) currentHolder.c;
            if (recordManager.listener != null) {
                Message message = new Message();
                message.what = 1;
                message.obj = amplitude;
                recordManager.handler.sendMessage(message);
            }
        }
    }
}
