package app.logging;

/**
 * Represents a log event.
 */
public final class LogEvent
{
    /**
     * Taken from the logger's marker field when the event is enqueued. args is null for
     * message-only calls.
     */
    public org.slf4j.helpers.b_2 marker;
    public Object[] args;
}
