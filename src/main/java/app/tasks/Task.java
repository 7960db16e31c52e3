/*
 * Read-only view of an asynchronous result: check isSuccessful, then read getResult or
 * getException.
 */
package app.tasks;

public abstract class Task {
    public abstract Exception getException();

    public abstract Object getResult();

    public abstract boolean isSuccessful();
}
