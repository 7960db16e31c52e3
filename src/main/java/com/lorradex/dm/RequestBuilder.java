/*
 * Carries image-request builder calls across a Function boundary in both directions. An instance
 * built around a Function handler implements ImageRequestBuilder by packing each call into a
 * SparseArray, with an opcode at key 0 and arguments from key 1, and passing it to the handler. An
 * instance built around a real ImageRequestBuilder target implements Function, reading that opcode
 * in apply and calling the target. Callbacks and returned requests are rewrapped in bridge classes
 * and RequestWrapper at each crossing, so the opcode numbers in apply and the builder methods must
 * stay in step.
 */
package com.lorradex.dm;

import android.graphics.Bitmap;
import android.util.SparseArray;
import android.widget.ImageView;

import com.lorradex.lk.ATSKeep;

import java.util.concurrent.ExecutorService;
import java.util.function.Function;

@com.lorradex.si.ClassInfo(value = {0, 1, 1581, 110})
@ATSKeep
public class RequestBuilder implements ImageRequestBuilder, Function {
    // Set only by the ImageRequestBuilder constructor and read only by apply; it is null on a
    // handler-built instance, so apply must not be called there.
    public ImageRequestBuilder target;
    // Set only by the Function constructor and used by every builder method; it is null on a
    // target-built instance, so only apply is usable on such an instance.
    public Function handler;

    public RequestBuilder(Function proxy) {
        this.handler = proxy;

    }

    public RequestBuilder(ImageRequestBuilder target) {
        this.target = target;

    }

    // Decodes one message: key 0 picks the builder call, and key 1 (plus key 2 for opcode 1) holds
    // its arguments. A missing key 0 fails when the Integer unboxes in the switch, and an unknown
    // opcode yields null. For example, a message of 0 to 10 and 1 to 300 calls target.width(300)
    // and returns whatever the target returns.
    @Override
    public Object apply(Object object) {
        SparseArray<Object> map = (SparseArray<Object>) object;
        Integer index = (Integer) map.get(0);
        switch (index) {
            case 1:
                Object to_1 = map.get(1);
                Object to_2 = map.get(2);
                if (to_1 != null) {
                    // The caller's callback arrives as a Function and is turned back into a
                    // LoadCallback by ResultCallbackBridge; a null callback is passed through
                    // unwrapped.
                    to_1 = new ResultCallbackBridge((Function) to_1);
                }
                // The timeout at key 2 is unboxed here, so a message for opcode 1 must carry it.
                ImageRequest to_result = target.to((LoadCallback) to_1, (Integer) to_2);
                if (to_result != null) {
                    // The real request is wrapped as a Function so it can cross back; the
                    // builder-side to methods wrap that Function again as an ImageRequest, and a
                    // null request stays null.
                    return new RequestWrapper(to_result);
                }
                return to_result;
            case 2:
                Object to = map.get(1);
                if (to != null) {
                    to = new ResultCallbackBridge((Function) to);
                }
                ImageRequest to_result_1 = target.to((LoadCallback) to);
                if (to_result_1 != null) {
                    return new RequestWrapper(to_result_1);
                }
                return to_result_1;
            case 3:
                Object loadInto = map.get(1);
                // The same local first holds the ImageView argument and then the ImageRequest the
                // target returns.
                loadInto = target.to((ImageView) loadInto);
                if (loadInto != null) {
                    return new RequestWrapper((ImageRequest) loadInto);
                }
                return loadInto;
            case 4:
                Object from = map.get(1);
                return target.from((String) from);
            case 5:
                Object key = map.get(1);
                return target.key((String) key);
            case 6:
                Object cache = map.get(1);
                if (cache != null) {
                    // As with the callbacks, CacheConfigBridge, StepEventBridge,
                    // BitmapConverterBridge and StepListenerBridge rebuild the interface the
                    // target expects from the incoming Function, leaving null as null.
                    cache = new CacheConfigBridge((Function) cache);
                }
                return target.cache((CacheDirProvider) cache);
            case 7:
                Object cacheDir = map.get(1);
                return target.cacheDir((String) cacheDir);
            case 8:
                Object scaleType = map.get(1);
                return target.scaleType((ImageView.ScaleType) scaleType);
            case 9:
                Object bitmapConfig = map.get(1);
                return target.config((Bitmap.Config) bitmapConfig);
            case 10:
                Object width = map.get(1);
                return target.width((Integer) width);
            case 11:
                Object height = map.get(1);
                return target.height((Integer) height);
            case 12:
                Object extra = map.get(1);
                return target.type((Integer) extra);
            case 13:
                Object loadSetp = map.get(1);
                if (loadSetp != null) {
                    loadSetp = new StepEventBridge((Function) loadSetp);
                }
                return target.track((StepListener) loadSetp);
            case 14:
                Object headers = map.get(1);
                return target.headers((Boolean) headers);
            case 15:
                Object requestTime = map.get(1);
                return target.requestTime((Boolean) requestTime);
            case 16:
                Object alpha = map.get(1);
                return target.runIn((ExecutorService) alpha);
            case 17:
                Object scaleEnum = map.get(1);
                if (scaleEnum != null) {
                    scaleEnum = new BitmapConverterBridge((Function) scaleEnum);
                }
                return target.converter((BitmapConverter) scaleEnum);
            case 18:
                Object backupUrl = map.get(1);
                return target.maxWidth((Integer) backupUrl);
            case 19:
                Object build = map.get(1);
                return target.maxHeight((Integer) build);
            case 20:
                Object permalink = map.get(1);
                return target.sync((Boolean) permalink);
            case 21:
                Object fetchStyle = map.get(1);
                if (fetchStyle != null) {
                    fetchStyle = new StepListenerBridge((Function) fetchStyle);
                }
                return target.loadSetp((StepListener2) fetchStyle);
        }
        return null;
    }

    @Override
    public ImageRequestBuilder cache(CacheDirProvider cacheDirProvider) {
        // Each builder method builds a fresh message, hands it to the handler and ignores the
        // handler's return, then returns this so chained calls keep going through the same
        // handler.
        SparseArray<Object> args = new SparseArray<>();
        args.put(0, 6);
        // The provider is wrapped so the other side receives something it can apply as a Function;
        // apply's case 6 unwraps it back into a CacheDirProvider.
        args.put(1, ((cacheDirProvider != null) ? new CacheConfigBridge(cacheDirProvider) : cacheDirProvider));
        handler.apply(args);
        return this;
    }

    @Override
    public ImageRequestBuilder cacheDir(String path) {
        SparseArray<Object> args = new SparseArray<>();
        // The opcode, the key pair 0 and 1, and the path go to putStringEntries together; apply's
        // case 7 reads the path from key 1, so whatever the helper stores must follow that layout.
        stringhelper.IntentExtrasPutter.putStringEntries(7,args,0,1,(String) path);
        handler.apply(args);
        return this;
    }

    @Override
    public ImageRequestBuilder config(Bitmap.Config defaultConfig) {
        SparseArray<Object> args = new SparseArray<>();
        args.put(0, 9);
        args.put(1, defaultConfig);
        handler.apply(args);
        return this;
    }

    @Override
    public ImageRequestBuilder converter(BitmapConverter bitmapConverter) {
        SparseArray<Object> args = new SparseArray<>();
        args.put(0, 17);
        args.put(1, ((bitmapConverter != null) ? new BitmapConverterBridge(bitmapConverter) : bitmapConverter));
        handler.apply(args);
        return this;
    }

    @Override
    public ImageRequestBuilder from(String uri) {
        SparseArray<Object> args = new SparseArray<>();
        stringhelper.IntentExtrasPutter.putStringEntries(4,args,0,1,(String) uri);
        handler.apply(args);
        return this;
    }

    @Override
    public ImageRequestBuilder headers(boolean set) {
        SparseArray<Object> args = new SparseArray<>();
        args.put(0, 14);
        // Primitive booleans and ints are autoboxed into the SparseArray, which is why apply casts
        // them back to Boolean or Integer.
        args.put(1, set);
        handler.apply(args);
        return this;
    }

    @Override
    public ImageRequestBuilder height(int v) {
        SparseArray<Object> args = new SparseArray<>();
        // The int setters call putIntEntries with the value between the two keys; apply casts key
        // 1 to Integer for opcodes 10, 11, 12, 18 and 19.
        app.camera.CameraSurfaceHelper.putIntEntries(11,args,0,(int) v,1);
        handler.apply(args);
        return this;
    }

    @Override
    public ImageRequestBuilder key(String signature) {
        SparseArray<Object> args = new SparseArray<>();
        stringhelper.IntentExtrasPutter.putStringEntries(5,args,0,1,(String) signature);
        handler.apply(args);
        return this;
    }

    @Override
    public ImageRequestBuilder loadSetp(StepListener2 loadListener) {
        SparseArray<Object> args = new SparseArray<>();
        args.put(0, 21);
        args.put(1, ((loadListener != null) ? new StepListenerBridge(loadListener) : loadListener));
        handler.apply(args);
        return this;
    }

    @Override
    public ImageRequestBuilder maxHeight(int maxHeight) {
        SparseArray<Object> args = new SparseArray<>();
        app.camera.CameraSurfaceHelper.putIntEntries(19,args,0,(int) maxHeight,1);
        handler.apply(args);
        return this;
    }

    @Override
    public ImageRequestBuilder maxWidth(int maxWidth) {
        SparseArray<Object> args = new SparseArray<>();
        app.camera.CameraSurfaceHelper.putIntEntries(18,args,0,(int) maxWidth,1);
        handler.apply(args);
        return this;
    }

    @Override
    public ImageRequestBuilder requestTime(boolean requireTimestamp) {
        SparseArray<Object> args = new SparseArray<>();
        args.put(0, 15);
        args.put(1, requireTimestamp);
        handler.apply(args);
        return this;
    }

    @Override
    public ImageRequestBuilder runIn(ExecutorService executorService) {
        SparseArray<Object> args = new SparseArray<>();
        args.put(0, 16);
        args.put(1, executorService);
        handler.apply(args);
        return this;
    }

    @Override
    public ImageRequestBuilder scaleType(ImageView.ScaleType scaleType) {
        SparseArray<Object> args = new SparseArray<>();
        args.put(0, 8);
        args.put(1, scaleType);
        handler.apply(args);
        return this;
    }

    @Override
    public ImageRequestBuilder sync(boolean b) {
        SparseArray<Object> args = new SparseArray<>();
        args.put(0, 20);
        args.put(1, b);
        handler.apply(args);
        return this;
    }

    @Override
    public ImageRequest to(ImageView imageView) {
        SparseArray<Object> args = new SparseArray<>();
        args.put(0, 3);
        args.put(1, imageView);
        // A non-null result is expected to be the Function produced by apply's RequestWrapper, and
        // is wrapped again so the caller gets an ImageRequest whose getters also go through the
        // handler.
        Object proxy_result = handler.apply(args);
        if (proxy_result != null) {
            return (ImageRequest) new RequestWrapper((Function) proxy_result);
        }
        return (ImageRequest) proxy_result;
    }

    @Override
    public ImageRequestBuilder track(StepListener stepListener) {
        SparseArray<Object> args = new SparseArray<>();
        args.put(0, 13);
        args.put(1, ((stepListener != null) ? new StepEventBridge(stepListener) : stepListener));
        handler.apply(args);
        return this;
    }

    @Override
    public ImageRequestBuilder type(int extra) {
        SparseArray<Object> args = new SparseArray<>();
        app.camera.CameraSurfaceHelper.putIntEntries(12,args,0,(int) extra,1);
        handler.apply(args);
        return this;
    }

    @Override
    public ImageRequestBuilder width(int w) {
        SparseArray<Object> args = new SparseArray<>();
        app.camera.CameraSurfaceHelper.putIntEntries(10,args,0,(int) w,1);
        handler.apply(args);
        return this;
    }

    @Override
    public ImageRequest to(LoadCallback callback) {
        SparseArray<Object> args = new SparseArray<>();
        args.put(0, 2);
        args.put(1, ((callback != null) ? new ResultCallbackBridge(callback) : callback));
        Object proxy_result = handler.apply(args);
        if (proxy_result != null) {
            return (ImageRequest) new RequestWrapper((Function) proxy_result);
        }
        return (ImageRequest) proxy_result;
    }

    @Override
    public ImageRequest to(LoadCallback callback, int timeOut) {
        SparseArray<Object> args = new SparseArray<>();
        args.put(0, 1);
        args.put(1, ((callback != null) ? new ResultCallbackBridge(callback) : callback));
        // Only this opcode uses key 2, which carries the timeout as a boxed Integer.
        args.put(2, timeOut);
        Object proxy_result = handler.apply(args);
        if (proxy_result != null) {
            return (ImageRequest) new RequestWrapper((Function) proxy_result);
        }
        return (ImageRequest) proxy_result;
    }
}
