/*
 * Runs a Callable on the shared TaskExecutors pool and waits on the resulting TaskImpl. callAsync
 * returns a task at once, and the task is completed through its TaskCompletionSource. await turns
 * a task into its result or an ExecutionException, blocking a background thread while the task is
 * still pending.
 */
package app.tasks;

import android.os.Looper;

import com.amap.api.col.util.e3_2;
import com.loc.w0_2;

import java.util.concurrent.Callable;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutionException;

import tasksimpl.ListenerRegistration;
import tasksimpl.TaskImpl;
import worker.CompressRunnable;

public abstract class Tasks {
    public static final w0_2 waitLock = new w0_2(0);

    public static Object await(Task task) throws ExecutionException, InterruptedException {
        Object result;
        // Calls on the main thread are refused with IllegalStateException before the task is
        // inspected.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            throw new IllegalStateException("await must not be called on the UI thread");
        }
        TaskImpl taskImpl = (TaskImpl) task;
        boolean complete;
        // The flag is read under the same lock that TaskCompletionSource holds while completing,
        // so the read sees a consistent state.
        synchronized (taskImpl.lock) {
            complete = taskImpl.complete;
        }
        if (complete) {
            if (task.isSuccessful()) {
                result = task.getResult();
            } else {
                // Wraps the stored failure so callers catch a single checked type; getCause
                // returns the original exception.
                throw new ExecutionException(task.getException());
            }
        } else {
            // Block until one of the two registered listeners releases the latch.
            e3_2 latchHolder = new e3_2(22, 0);
            // Both listeners share latchHolder and are dispatched through the shared callback
            // scheduler; the two registrations differ only in constructor form.
            taskImpl.addListener(new ListenerRegistration(TaskExecutors.instance.callbackScheduler, latchHolder, 0));
            taskImpl.addListener(new ListenerRegistration(TaskExecutors.instance.callbackScheduler, latchHolder));
            ((CountDownLatch) latchHolder.c).await();
            // The outcome is read after the wait returns, with the same success and failure split
            // as the already-complete path.
            if (task.isSuccessful()) {
                result = task.getResult();
            } else {
                throw new ExecutionException(task.getException());
            }
        }
        return result;
    }

    public static TaskImpl callAsync(Callable callable) {
        TaskCompletionSource taskCompletionSource = new TaskCompletionSource();
        try {
            // The runnable is given both the completion source and the callable.
            TaskExecutors.instance.executor.execute(new CompressRunnable(taskCompletionSource, callable));
        } catch (Exception e) {
            // If the pool rejects the runnable, the exception is recorded on the task instead of
            // being thrown, so the caller still gets a task back.
            taskCompletionSource.setException(e);
        }
        return taskCompletionSource.task;
    }
}
