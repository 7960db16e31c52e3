/*
 * Implements Encryptor by passing coded SparseArray requests to one Function handler and casting
 * each reply. Code 3 encrypts, with the data at key 1 and the int at key 2.
 */
package com.lorradex.bridge;

import android.util.SparseArray;

import com.lorradex.keep.ATSKeep;
import com.lorradex.meta.ClassInfo;

import java.util.function.Function;

@ClassInfo(value = {0, 1, 764, 68})
@ATSKeep
public class EncryptorBridge implements Encryptor {
    public Function handler;

    public EncryptorBridge(Function handler) {
        this.handler = handler;
    }

    // Not declared on Encryptor; this method sends code 2 and getDid sends code 1, each with no
    // other keys set.
    public String getOAID() {
        SparseArray args = new SparseArray();
        args.put(0, 2);
        return (String) this.handler.apply(args);
    }

    public String getDid() {
        SparseArray args = new SparseArray();
        args.put(0, 1);
        return (String) this.handler.apply(args);
    }

    @Override
    public byte[] encrypt(byte[] data, int pt) {
        SparseArray args = new SparseArray();
        args.put(0, 3);
        args.put(1, data);
        args.put(2, pt);
        return (byte[]) this.handler.apply(args);
    }
}
