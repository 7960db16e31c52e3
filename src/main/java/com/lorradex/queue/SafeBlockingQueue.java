/*
 * Wraps another BlockingQueue and forwards each queue method to it, falling back to a
 * SynchronousQueue when null is passed in. The only added behaviour is in the timed poll, which
 * swallows IllegalMonitorStateException and returns null as if the wait had timed out. size goes
 * through currentSize, so both report the wrapped queue's size.
 */
package com.lorradex.queue;

import com.lorradex.meta.ClassInfo;

import java.util.Collection;
import java.util.Iterator;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.SynchronousQueue;
import java.util.concurrent.TimeUnit;

@ClassInfo({
        0, 1, 637, 35
})
public final class SafeBlockingQueue<T> implements BlockingQueue<T> {
    public final BlockingQueue<T> queue;

    // The raw parameter is stored unchecked as BlockingQueue<T>. With the SynchronousQueue
    // fallback there is no capacity, so offer succeeds only when a consumer is already waiting and
    // take blocks until a producer arrives.
    public SafeBlockingQueue(BlockingQueue queue) {
        if (queue == null) {
            this.queue = new SynchronousQueue<>();
        } else {
            this.queue = queue;
        }
    }

    @Override
    public boolean add(T e) {
        return queue.add(e);
    }

    @Override
    public boolean addAll(Collection c) {
        return queue.addAll(c);
    }

    @Override
    public void clear() {
        queue.clear();
    }

    @Override
    public boolean contains(Object o) {
        return queue.contains(o);
    }

    @Override
    public boolean containsAll(Collection c) {
        return queue.containsAll(c);
    }

    // Returns the wrapped queue itself, so calls made through it skip the timed-poll handling.
    public final BlockingQueue getQueue() {
        return queue;
    }

    @Override
    public int drainTo(Collection c) {
        return queue.drainTo(c);
    }

    @Override
    public T element() {
        return queue.element();
    }

    // Reports the wrapped queue's runtime class, e.g. java.util.concurrent.SynchronousQueue when
    // the constructor was given null.
    public final String getQueueClassName() {
        return queue.getClass().getName();
    }

    @Override
    public boolean isEmpty() {
        return queue.isEmpty();
    }

    @Override
    public Iterator iterator() {
        return queue.iterator();
    }

    @Override
    public boolean offer(T o) {
        return queue.offer(o);
    }

    @Override
    public T peek() {
        return queue.peek();
    }

    @Override
    public T poll(long timeout, TimeUnit unit) throws InterruptedException {
        // A timeout and a caught IllegalMonitorStateException both yield null, so callers cannot
        // tell the two apart; InterruptedException still propagates.
        try {
            return queue.poll(timeout, unit);
        } catch (IllegalMonitorStateException ignored) {

        }
        return null;
    }

    @Override
    public void put(T t) throws InterruptedException {
        queue.put(t);
    }

    @Override
    public int remainingCapacity() {
        return queue.remainingCapacity();
    }

    @Override
    public T remove() {
        return queue.remove();
    }

    @Override
    public boolean removeAll(Collection c) {
        return queue.removeAll(c);
    }

    @Override
    public boolean retainAll(Collection c) {
        return queue.retainAll(c);
    }

    @Override
    public final int size() {
        // Goes through currentSize rather than the queue directly, so the two always agree.
        return currentSize();
    }

    @Override
    public T take() throws InterruptedException {
        return queue.take();
    }

    @Override
    public Object[] toArray() {
        return queue.toArray();
    }

    public int currentSize() {
        return queue.size();
    }

    @Override
    public int drainTo(Collection c, int maxElements) {
        return queue.drainTo(c, maxElements);
    }

    @Override
    public boolean offer(T o, long timeout, TimeUnit unit) throws InterruptedException {
        return queue.offer(o, timeout, unit);
    }

    @Override
    public T poll() {
        return queue.poll();
    }

    @Override
    public boolean remove(Object o) {
        return queue.remove(o);
    }

    @Override
    public <T> T[] toArray(T[] a) {
        return queue.toArray(a);
    }

}
