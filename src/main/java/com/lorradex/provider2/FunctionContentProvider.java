/*
 * Implements the provider interface by packing each call into a SparseArray and passing it to one
 * Function supplied at construction; the Function's return value becomes the method's result.
 * ArgsHelper.putCallInfo tags each request with a per-method code and the expected return class.
 * Arguments go under fixed keys, so the uri always uses the same key in every method. When the
 * target is not a Function, every method does nothing and returns null or 0.
 */
package com.lorradex.provider2;

import helper.ArgsHelper;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.util.SparseArray;

import com.bytedance.sdk.openadsdk.ITTProvider;
import com.lorradex.meta.ClassInfo;

import java.util.function.Function;

/**
 * 调用基于function方法的实现
 */

@ClassInfo(value = {0, 1, 1399, 35})
public class FunctionContentProvider implements ITTProvider {

    // Null when the constructor received anything other than a Function.
    public Function<SparseArray<Object>, Object> handler;

    // Only the raw Function type is checked; generic types are not verified, so a mismatch shows
    // up as a ClassCastException when a result is cast.
    public FunctionContentProvider(Object target) {
        if (target instanceof Function) {
            handler = (Function<SparseArray<Object>, Object>) target;
        }
    }

    @Override
    public void init() {
        if (handler != null) {
            SparseArray<Object> args = new SparseArray<>();
            // init sends only the call info, with no argument entries.
            ArgsHelper.putCallInfo(-7999902, args, -99999987, -99999985, Void.class);
            handler.apply(args);
        }
    }

    @Override
    public Uri insert(Uri uri, ContentValues contentValues) {
        if (handler != null) {
            SparseArray<Object> args = new SparseArray<>();
            ArgsHelper.putCallInfo(-7999905, args, -99999987, -99999985, Uri.class);
            args.put(-7999921, uri);
            args.put(-7999922, contentValues);
            // The handler must return a Uri or null; any other type throws ClassCastException
            // here.
            return (Uri) handler.apply(args);
        }
        return null;
    }

    @Override
    public Cursor query(Uri uri, String[] strings, String s, String[] strings1,
                        String s1) {
        if (handler != null) {
            SparseArray<Object> args = new SparseArray<>();
            ArgsHelper.putCallInfo(-7999904, args, -99999987, -99999985, Cursor.class);
            args.put(-7999921, uri);
            // The query arguments follow in declaration order under consecutive keys after the uri
            // key.
            args.put(-7999922, strings);
            args.put(-7999923, s);
            args.put(-7999924, strings1);
            args.put(-7999925, s1);
            return (Cursor) handler.apply(args);
        }
        return null;
    }

    @Override
    public int update(Uri uri, ContentValues contentValues, String s, String[] strings) {
        if (handler != null) {
            SparseArray<Object> args = new SparseArray<>();
            ArgsHelper.putCallInfo(-7999907, args, -99999987, -99999985, Integer.class);
            args.put(-7999921, uri);
            args.put(-7999922, contentValues);
            args.put(-7999923, s);
            args.put(-7999924, strings);
            Object r = handler.apply(args);
            // A null result maps to 0; a non-null result must be an Integer to unbox, so returning
            // 3 gives 3.
            if (r != null) {
                return (int) r;
            }
        }
        return 0;
    }

    @Override
    public int delete(Uri uri, String s, String[] strings) {
        if (handler != null) {
            SparseArray<Object> args = new SparseArray<>();
            ArgsHelper.putCallInfo(-7999906, args, -99999987, -99999985, Integer.class);
            args.put(-7999921, uri);
            // Delete has no ContentValues, so its slot is skipped and the selection and arguments
            // keep the same keys they use in update.
            args.put(-7999923, s);
            args.put(-7999924, strings);
            Object r = handler.apply(args);
            if (r != null) {
                return (int) r;
            }
        }
        return 0;
    }

    @Override
    public String getType(Uri uri) {
        if (handler != null) {
            SparseArray<Object> args = new SparseArray<>();
            ArgsHelper.putCallInfo(-7999903, args, -99999987, -99999985, String.class);
            args.put(-7999921, uri);
            return (String) handler.apply(args);
        }
        return null;
    }

    @Override
    public String getTableName() {
        if (handler != null) {
            SparseArray<Object> args = new SparseArray<>();
            ArgsHelper.putCallInfo(-7999901, args, -99999987, -99999985, String.class);
            return (String) handler.apply(args);
        }
        return null;
    }

    @Override
    public void injectContext(Context context) {
        if (handler != null) {
            SparseArray<Object> args = new SparseArray<>();
            ArgsHelper.putCallInfo(-7999900, args, -99999987, -99999985, Void.class);
            // The context goes under its own key, separate from the uri key the other methods use.
            args.put(-7999920, context);
            handler.apply(args);
        }
    }
}
