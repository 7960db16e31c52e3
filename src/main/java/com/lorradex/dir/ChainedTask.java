/*
 * Runs a linked chain of steps: each node applies its step, keeps the result and runs its
 * successor, which uses that result when it has no input of its own. A node's state can make it
 * hand itself to another executor before running. Calling execute on any node walks back to the
 * head and starts there.
 */
package com.lorradex.dir;

import java.lang.ref.SoftReference;

@com.lorradex.si.ClassInfo(value = {0, 1, 700, 30})
public class ChainedTask<P, R> implements Runnable {

    // 0 needs the main thread. On the main thread, 1 goes to TaskDispatcher.execute and 2 to
    // executeSecondary. Any other value runs in place.
    public int state;
    public P input;
    public R result;
    // Held softly, so if the step is collected, run stops at this node and no later node runs.
    public SoftReference<Step<P, R>> functionRef;
    public ChainedTask<R, ?> next;
    public ChainedTask<?, P> previous;

    private ChainedTask(int state, Step<P, R> step, P input) {
        this.state = state;
        functionRef = new SoftReference<>(step);
        this.input = input;
    }

    private R getResult() {
        return result;
    }

    public static <P, R> ChainedTask<P, R> create(Step<P, R> stepp, P p) {
        return new ChainedTask<P, R>(2, stepp, p);
    }

    @Override
    public void run() {
        // 根据 state 先切换到对应的线程，再执行
        if (0 == state && !DialogClickListener.isMainThread()) {
            com.lorradex.ekx.MainHandler.getInstance().getHandler().post(this);
            return;
        }
        if (1 == state && DialogClickListener.isMainThread()) {
            com.lorradex.ekx.TaskDispatcher.getInstance().execute(this);
            return;
        }
        if (2 == state && DialogClickListener.isMainThread()) {
            com.lorradex.ekx.TaskDispatcher.getInstance().executeSecondary(this);
            return;
        }

        if (input == null && previous != null) {
            this.input = previous.getResult();
        }
        Step<P, R> step = functionRef.get();
        if (step == null) {
            return;
        }
        result = step.apply(input);
        if (next != null) {
            next.run();
        }
    }

    /**
     * 将 task 链接到当前 task 上
     * 这意味着 执行顺序为 this.task -> then.task
     * 并且，返回的 {@link ChainedTask} 对象是 then.task
     */
    public <NR> ChainedTask<R, NR> chainWith(int state, Step<R, NR> step) {
        ChainedTask<R, NR> then = new ChainedTask<>(state, step, null);
        // Replaces any earlier successor, so a node has at most one next.
        this.next = then;
        then.previous = this;
        return then;
    }

    /**
     * 将 task 链接到当前 task 上，延续一个链式调用
     */
    public <NR> ChainedTask<R, NR> chain(Step<R, NR> step) {
        return chainWith(0, step);
    }

    public void execute() {
        if (previous != null) {
            previous.execute();
            return;
        }
        this.run();
    }

    public interface Step<PARAM, RESULT> {
        RESULT apply(PARAM t);
    }
}
