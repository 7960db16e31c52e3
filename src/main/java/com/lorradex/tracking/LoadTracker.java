/*
 * Records load lifecycle steps against a LoadReport built from a format string. Each public step
 * stores the step in the inherited event field and then calls dispatch. Dispatch stamps the time
 * at once but notifies listeners later through a runnable posted to the main handler. As a result,
 * listener callbacks run asynchronously and carry the call time, not the delivery time.
 */
package com.lorradex.tracking;

import com.lorradex.annotation.ClassInfo;
import com.lorradex.core.BaseTracker;
import com.lorradex.core.Event;
import com.lorradex.core.Listener;
import com.lorradex.event.LoadEvent;
import com.lorradex.observer.LoadListener;
import com.lorradex.report.LoadReport;
import com.lorradex.util.MainHandler;

import java.util.List;

@ClassInfo(value = {0, 1, 458, 35})
public class LoadTracker extends BaseTracker<LoadEvent, LoadReport> {

    public LoadTracker(String format) {
        report = new LoadReport(format);
    }

    public void request() {
        event = LoadEvent.REQ;
        dispatch(LoadEvent.REQ);
    }

    public void loaded() {
        event = LoadEvent.LOADED;
        dispatch(LoadEvent.LOADED);
    }

    public void receive() {
        event = LoadEvent.RECEIVE;
        dispatch(LoadEvent.RECEIVE);
    }

    public void start() {
        event = LoadEvent.START;
        dispatch(LoadEvent.START);
    }

    // Notifies every load listener of the event on the main handler.
    private void dispatch(final LoadEvent loadEvent) {
        // The timestamp is taken at call time, so listeners see when the step happened even if the
        // posted runnable runs much later.
        final Event trackEvent = new Event(System.currentTimeMillis());
        MainHandler.getHandler().post(new Runnable() {
            @Override
            public void run() {
                // The listeners field is read when the runnable runs, not when dispatch is called.
                // Entries that are not LoadListener instances are skipped.
                for (Listener listener : (List<Listener>) listeners) {
                    if (listener instanceof LoadListener) {
                        // Each of the four steps maps to the LoadListener method of the same name.
                        // The context is also fetched at delivery time.
                        switch (loadEvent) {
                            case START:
                                ((LoadListener) listener).start(getContext(), trackEvent);
                                break;
                            case REQ:
                                ((LoadListener) listener).request(getContext(), trackEvent);
                                break;
                            case RECEIVE:
                                ((LoadListener) listener).receive(getContext(), trackEvent);
                                break;
                            case LOADED:
                                ((LoadListener) listener).loaded(getContext(), trackEvent);
                                break;
                        }
                    }
                }
            }
        });
    }


}
