/*
 * Reports success with an entity, or failure with code, message and throwable.
 */
package com.lorradex.dm;

public interface LoadCallback<T> {
    void onSuccess(SpinnerTitleClickListener<T> entity);

    void onFailed(int code, String msg, Throwable t);
}
