/*
 * Write side of a TaskImpl. Whichever of setResult or setException runs first completes the task,
 * and any later call has no effect.
 */
package app.tasks;

import tasksimpl.TaskImpl;

public final class TaskCompletionSource {
    public final TaskImpl task = new TaskImpl();

    public final void setException(Exception exc) {
        TaskImpl task = this.task;
        // Completing, waking waiters and flushing listeners all happen under task.lock, so a
        // reader holding that lock sees either no result or the finished state. Listeners run
        // while the lock is still held.
        synchronized (task.lock) {
            if (!task.complete) {
                task.complete = true;
                task.exception = exc;
                task.lock.notifyAll();
                task.flushListeners();
            }
        }
    }

    /**
     * Follows the same first-call-wins rule as setException; a null result is stored like any
     * other value.
     */
    public final void setResult(Object result) {
        TaskImpl task = this.task;
        synchronized (task.lock) {
            if (!task.complete) {
                task.complete = true;
                task.result = result;
                task.lock.notifyAll();
                task.flushListeners();
            }
        }
    }
}
