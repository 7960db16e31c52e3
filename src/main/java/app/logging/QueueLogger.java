/*
 * Implements AppLogger by turning every debug, info, warn and error call into a LogEvent appended
 * to a caller-supplied queue, tagged with the marker held at the time of the call. The message or
 * format string is not stored; single-string calls record null arguments, and format calls store
 * the varargs array itself. name, queue and marker are public fields that the caller sets; queue
 * must be set before any logging call, or enqueue throws NullPointerException.
 */
package app.logging;

import app.log.AppLogger;

import java.util.Queue;

/**
 * Records logging calls as events in a queue.
 */
public final class QueueLogger implements AppLogger
{
    public String name;
    public Queue queue;
    public org.slf4j.helpers.b_2 marker;

    public final void enqueue(Object[] args) {
        LogEvent event = new LogEvent();
        long timestamp = System.currentTimeMillis();
        // The event copies the current marker reference, so reassigning the marker field later
        // does not alter events already queued.
        event.marker = marker;
        event.args = args;
        String threadName = Thread.currentThread().getName();

        queue.add(event);
    }

    @Override
    public final String getName() {
        return name;
    }

    // --- DEBUG
    @Override
    public final void debug(String msg) {
        enqueue(null);
    }

    @Override
    public final void debug(String format, Object... arguments) {
        enqueue(arguments);
    }


    // --- INFO
    @Override
    public final void info(String msg) {
        enqueue(null);
    }

    @Override
    public final void info(String format, Object... arguments) {
        enqueue(arguments);
    }


    // --- WARN
    @Override
    public final void warn(String msg) {
        enqueue(null);
    }

    @Override
    public final void warn(String format, Object... arguments) {
        enqueue(arguments);
    }


    // --- ERROR
    @Override
    public final void error(String msg) {
        enqueue(null);
    }

    @Override
    public final void error(String format, Object... arguments) {
        enqueue(arguments);
    }
}
