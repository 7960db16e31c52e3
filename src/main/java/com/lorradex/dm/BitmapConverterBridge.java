/*
 * Lets a BitmapConverter run on the far side of a Function. An instance built around a channel
 * packs each coverterTo call into a SparseArray and sends it. An instance built around a delegate
 * unpacks such arrays in apply and calls the real converter, so each instance serves only one of
 * the two roles.
 */
package com.lorradex.dm;

import android.graphics.Bitmap;
import android.util.SparseArray;

import com.lorradex.lk.ATSKeep;
import com.lorradex.si.ClassInfo;

import java.util.function.Function;

// Carries BitmapConverter calls over a Function channel; slot 0 of each SparseArray holds the call code.
@ClassInfo(value = {0, 1, 1581, 131})
@ATSKeep
public class BitmapConverterBridge implements BitmapConverter, Function {
    public BitmapConverter delegate;
    public Function channel;

    @Override
    public Object apply(Object obj) {
        // Code 1, with the bitmap in slot 1, maps to coverterTo; any other code returns null.
        SparseArray sparseArray = (SparseArray) obj;
        switch (((Integer) sparseArray.get(0)).intValue()) {
            case 1:
                return this.delegate.coverterTo((Bitmap) sparseArray.get(1));
            default:
                return null;
        }
    }

    public BitmapConverterBridge(Function function) {
        this.channel = function;
    }

    public BitmapConverterBridge(BitmapConverter bitmapConverter) {
        this.delegate = bitmapConverter;
    }

    @Override
    public Bitmap coverterTo(Bitmap bitmap) {
        SparseArray sparseArray = new SparseArray();
        sparseArray.put(0, 1);
        sparseArray.put(1, bitmap);
        return (Bitmap) this.channel.apply(sparseArray);
    }
}
