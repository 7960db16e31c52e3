/*
 * Forwards a status record's code, extra code and message through one Function call. A
 * handler-built instance encodes each getter or setter as a coded SparseArray. A delegate-built
 * instance runs the matching accessor in apply, returning the value for reads and null for writes.
 */
package com.lorradex.cache;

import android.util.SparseArray;

import com.lorradex.lk.ATSKeep;
import com.lorradex.si.ClassInfo;

import java.util.function.Function;

@ClassInfo(values = {0, 1, 1373, 36})
@ATSKeep
public class StatusRelay implements ResultStatus, Function {
    public ResultStatus delegate;
    public Function handler;

    public StatusRelay(ResultStatus delegate) {
        this.delegate = delegate;
    }

    public StatusRelay(Function handler) {
        this.handler = handler;
    }

    // Key 0 holds the operation code, key 1 the value for setters.
    @Override
    public Object apply(Object obj) {
        SparseArray arr = (SparseArray) obj;
        // Odd codes read and return the delegate's value. Even codes write key 1 and yield null.
        // Any other code yields null without touching the delegate.
        return switch ((int) arr.get(0)) {
            case 1 -> delegate.getCode();
            case 2 -> {
                int code = (int) arr.get(1);
                delegate.setCode(code);
                yield null;
            }
            case 3 -> delegate.getExtraCode();
            case 4 -> {
                int extraCode = (int) arr.get(1);
                delegate.setExtraCode(extraCode);
                yield null;
            }
            case 5 -> delegate.getMsg();
            case 6 -> {
                String msg = (String) arr.get(1);
                delegate.setMsg(msg);
                yield null;
            }
            default -> null;
        };
    }

    @Override
    public int getCode() {
        SparseArray arr = new SparseArray();
        arr.put(0, 1);
        // The handler's reply is unboxed here, so a null reply throws NullPointerException. An
        // unmatched code produces such a null reply.
        return (int) handler.apply(arr);
    }

    @Override
    public int getExtraCode() {
        SparseArray arr = new SparseArray();
        arr.put(0, 3);
        return (int) handler.apply(arr);
    }

    @Override
    public String getMsg() {
        SparseArray arr = new SparseArray();
        arr.put(0, 5);
        return (String) handler.apply(arr);
    }

    @Override
    public void setCode(int code) {
        // For setCode(7) the array is {0: 2, 1: 7}. The receiving apply unboxes 7 and calls
        // setCode(7), and its null reply is dropped.
        SparseArray arr = new SparseArray();
        arr.put(0, 2);
        arr.put(1, code);
        handler.apply(arr);
    }

    @Override
    public void setExtraCode(int extraCode) {
        SparseArray arr = new SparseArray();
        arr.put(0, 4);
        arr.put(1, extraCode);
        handler.apply(arr);
    }

    @Override
    public void setMsg(String msg) {
        SparseArray arr = new SparseArray();
        arr.put(0, 6);
        arr.put(1, msg);
        handler.apply(arr);
    }
}
