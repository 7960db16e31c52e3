/*
 * Stand-in for the Xiaomi push SDK's logger interface (LoggerInterface, not served), under the name
 * the app's code gives it: where the SDK's log lines go (com.xiaomi.push.dd wraps one).
 */
package logging;

public interface LogDelegate {
    void setTag(String tag);

    void log(String content);

    void log(String content, Throwable t);
}
