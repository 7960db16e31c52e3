/*
 * Callback that receives a Task once it has finished.
 */
package app.tasks;

public interface OnCompleteListener {
    void onComplete(Task task);
}
