/*
 * Records view lifecycle steps (create, start, show, visible, invisible, click, end) against a
 * ViewReport keyed by a view key. Each public method assigns the inherited event field and passes
 * that value to dispatch. Dispatch stamps the time at once and posts a runnable to the main
 * handler that notifies view listeners. Calls can arrive in any order, since nothing here checks
 * the order of steps.
 */
package com.lorradex.tracking;

import com.lorradex.annotation.ClassInfo;
import com.lorradex.core.BaseTracker;
import com.lorradex.core.Event;
import com.lorradex.core.Listener;
import com.lorradex.event.ViewEvent;
import com.lorradex.observer.ViewListener;
import com.lorradex.report.ViewReport;
import com.lorradex.util.MainHandler;

import java.util.List;

@ClassInfo(value = {0, 1, 458, 39})
public class ViewTracker extends BaseTracker<ViewEvent, ViewReport> {
    public ViewTracker(String viewKey) {
        report = new ViewReport(viewKey);
    }

    public void start() {
        this.event = ViewEvent.START;
        // The field's current value is copied into dispatch's final parameter. A later step that
        // overwrites event before the post runs does not change what this post delivers.
        dispatch(event);
    }

    public void click() {
        this.event = ViewEvent.CLICK;
        dispatch(event);
    }


    public void end() {
        this.event = ViewEvent.END;
        dispatch(event);
    }

    public void visible() {
        this.event = ViewEvent.VISIBLE;
        dispatch(event);
    }


    public void invisible() {
        this.event = ViewEvent.INVISIBLE;
        dispatch(event);
    }


    public void show() {
        this.event = ViewEvent.SHOW;
        dispatch(event);
    }


    public void create() {
        this.event = ViewEvent.CREATE;
        dispatch(event);
    }

    // Notifies every view listener of the event on the main handler.
    private void dispatch(final ViewEvent viewEvent) {
        // The time is captured at call time. If show() is called at time T but the handler runs
        // the post at T+50ms, listeners still receive T.
        final Event trackEvent = new Event(System.currentTimeMillis());
        MainHandler.getHandler().post(new Runnable() {
            @Override
            public void run() {
                // The listener list is read at delivery time. Only ViewListener instances are
                // notified, and other Listener types are ignored.
                for (Listener listener : (List<Listener>) listeners) {
                    if (listener instanceof ViewListener) {
                        // Each of the seven ViewEvent values maps to the ViewListener method with
                        // the same name. Every listener gets the same Event object along with the
                        // context read at delivery.
                        switch (viewEvent) {
                            case CREATE:
                                ((ViewListener) listener).create(getContext(), trackEvent);
                                break;
                            case START:
                                ((ViewListener) listener).start(getContext(), trackEvent);
                                break;
                            case SHOW:
                                ((ViewListener) listener).show(getContext(), trackEvent);
                                break;
                            case VISIBLE:
                                ((ViewListener) listener).visible(getContext(), trackEvent);
                                break;
                            case INVISIBLE:
                                ((ViewListener) listener).invisible(getContext(), trackEvent);
                                break;
                            case CLICK:
                                ((ViewListener) listener).click(getContext(), trackEvent);
                                break;
                            case END:
                                ((ViewListener) listener).end(getContext(), trackEvent);
                                break;
                        }
                    }
                }
            }
        });
    }


}
