package com.amap.api.col.util;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Environment;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;
import android.widget.Toast;

import androidx.databinding.InverseBindingListener;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.MutableLiveData;

import com.bumptech.glide.CloseUtils;
import com.google.android.exoplayer2.audio.AudioEventRunnable;
import com.google.android.exoplayer2.audio.MediaCodecAudioRenderer;
import com.google.android.exoplayer2.drm.DrmSessionHolder;
import com.google.android.exoplayer2.metadata.Metadata;
import com.google.android.exoplayer2.upstream.AssetDataSource.AssetDataSourceException;
import com.google.android.exoplayer2.upstream.ContentDataSource.ContentDataSourceException;
import com.google.android.exoplayer2.upstream.FileDataSource.FileDataSourceException;
import com.google.android.exoplayer2.upstream.HttpDataSource.HttpDataSourceException;
import com.google.android.exoplayer2.upstream.RawResourceDataSource.RawResourceDataSourceException;
import com.google.android.exoplayer2.upstream.UdpDataSource.UdpDataSourceException;
import com.google.android.exoplayer2.util.ParsableByteArray;
import com.google.zxing.ChecksumException;
import com.google.zxing.common.reedsolomon.ReedSolomonException;
import com.itheima.wheelpicker.WheelPicker;
import com.itheima.wheelpicker.model.Province;
import com.itheima.wheelpicker.widgets.WheelAreaPicker;
import com.talbefen.messaging.databinding.MessFragmentEditMessagingLayoutBindingImpl;
import com.talbefen.messaging.viewmodel.MessagingViewModel;
import com.loc.Base64Codec;
import com.loc.DataCipher;
import com.loc.HashUtils;
import com.loc.LocationContext;
import com.loc.PreferenceStore;
import com.loc.RequestConfig;
import com.loc.TextCodec;
import com.wildma.idcardcamera.R;
import com.wildma.idcardcamera.camera.CameraActivity;
import com.cydario.commonlib.widget.SafeLiveData;
import com.cydario.login.databinding.ActivityForgotPwdBindingImpl;
import com.cydario.login.ui.viewmodule.ForgotPwdViewModel;

import common.ViewHelper;
import config.ConfigReader;
import crop.CropCallback;
import dispatch.ListenerHolder;
import ecc.FieldPolynomial;
import ecc.FiniteField;
import extractor.ExtractorInput;
import frames.FramePredicate;
import galois.GaloisField;
import id3.Id3TagDecoder;
import image.loader.ByteDecoder;

import io.reactivex.rxjava3.functions.Predicate;

import logging.Logger;
import logging.Logger2;
import player.EventListener;
import security.KeyUtils;
import state.StatusItem;
import tasks.TaskRunner;
import wheel.WheelItemListener;

import java.io.BufferedOutputStream;
import java.io.ByteArrayInputStream;
import java.io.EOFException;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InterruptedIOException;
import java.lang.reflect.Field;
import java.math.BigDecimal;
import java.net.URLEncoder;
import java.nio.ByteBuffer;
import java.security.PublicKey;
import java.security.SecureRandom;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutorService;

import javax.crypto.Cipher;
import javax.crypto.KeyGenerator;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class MultiTypeHolder implements ConfigReader, ByteDecoder, WheelItemListener, CropCallback, InverseBindingListener, Predicate, Logger {

    public static volatile MultiTypeHolder instance;
    public Object target;
    public int kind;

    public MultiTypeHolder() {
        this(19);
    }

    /**
     * 单例
     */
    public static MultiTypeHolder getInstance() {
        if (instance == null) {
            synchronized (MultiTypeHolder.class) {
                if (instance == null) {
                    instance = new MultiTypeHolder(0);
                }
            }
        }
        return instance;
    }

    /**
     * 向JSONObject中加入键值对。如果value类型为JSONObject，将其拆成键值对加入到o中key对应的JSONObject里。
     *
     * @throws JSONException
     */
    public static void putJsonValue(String key, Object value, JSONObject o) throws JSONException {
        if (key == null || value == null || o == null) {
            return;
        }

        if (value instanceof JSONObject) {
            JSONObject jsonObject = (JSONObject) value;
            Iterator<String> iterator = jsonObject.keys();
            while (iterator.hasNext()) {
                String subKey = iterator.next();
                Object subValue = jsonObject.get(subKey);
                JSONObject appInfoJSON = o.getJSONObject(key);
                putJsonValue(subKey, subValue, appInfoJSON);
            }
        } else {
            o.put(key, value);
        }
    }

    public static ByteArrayInputStream decodeDataUrl(String base64) {
        if (!base64.startsWith("data:image")) {
            throw new IllegalArgumentException("Not a valid image data URL.");
        }

        int colonIndex = base64.indexOf(44);
        if (colonIndex == -1) {
            throw new IllegalArgumentException("Missing comma in data URL.");
        }

        if (!base64.substring(0, colonIndex).endsWith(";base64")) {
            throw new IllegalArgumentException("Not a base64 image data URL.");
        }

        byte[] decode = Base64.decode(base64.substring(colonIndex + 1), 0);
        return new ByteArrayInputStream(decode);
    }

    @Override
    public final String getConfigString(String path, String defaultValue) {
        if (path.endsWith("/")) {
            return defaultValue;
        }

        String[] paths = path.split("/");
        try {
            JSONObject jsonObject = (JSONObject) target;

            for (int i = 1; i < paths.length; i++) {
                if (i == paths.length - 1) {
                    return jsonObject.get(paths[i]).toString();
                } else {
                    jsonObject = jsonObject.getJSONObject(paths[i]);
                }
            }
        } catch (JSONException e) {
            Log.w("InputStreamReader", "JSONException when reading 'path': " + path);
        }

        return defaultValue;
    }

    // InputStreamReader constructor
    public MultiTypeHolder(InputStream is, String packageName) {
        this.kind = 20;
        JSONObject config = null;

        if (is != null) {
            try {
                config = new JSONObject(ViewHelper.readString(is));
            } catch (IOException e) {
                Log.e("InputStreamReader", "IOException when reading the 'Config' from InputStream.");
            } catch (JSONException e) {
                Log.e("InputStreamReader", "JSONException when reading the 'Config' from InputStream.");
            }
        }

        if (config == null) {
            config = new JSONObject();
        }

        this.target = config;

        try {
            JSONArray appInfos = config.getJSONArray("appInfos");
            JSONObject appInfoJSON = null;
            for (int i = 0; i < appInfos.length(); i++) {
                if (appInfos.getJSONObject(i).getString("package_name").equals(packageName)) {
                    appInfoJSON = appInfos.getJSONObject(i);
                    break;
                }
            }

            if (appInfoJSON == null) {
                return;
            }

            String configurationVersion = getConfigString("/configuration_version", "");
            BigDecimal version = new BigDecimal("0.0");
            try {
                version = BigDecimal.valueOf(Double.parseDouble(configurationVersion));
            } catch (NumberFormatException e) {
                Log.d("InputStreamReader", "configuration_version to double error");
            }

            if (version.compareTo(new BigDecimal("2.0")) == 0) {
// 只取app_id的值
                ((JSONObject) this.target).getJSONObject("client").put("app_id", appInfoJSON.getString("app_id"));
            } else if (version.compareTo(new BigDecimal("3.0")) >= 0) {
// 取appInfos里面其他的所有字段到Config里
                Iterator<String> iterator = appInfoJSON.keys();
                while (iterator.hasNext()) {
                    String key = iterator.next();
                    if (!"package_name".equals(key)) {
                        putJsonValue(key, appInfoJSON.get(key), (JSONObject) this.target);
                    }
                }
            }
        } catch (JSONException e) {
            Log.d("InputStreamReader", "JSONException when reading the 'appInfos' from InputStream.");
        }
    }

    public final CacheResult getFromCache(CacheKey key) {
        if (key == null) {
            return null;
        }
        for (ResultCache resultCache : (Collection<ResultCache>) ((HashMap) this.target).values()) {
            if (resultCache == null) {
                continue;
            }
            CacheResult result = null;
            if (resultCache.enabled && resultCache.isCacheable(key)) {
                resultCache.clearExpired();
                synchronized (resultCache.cacheLock) {
                    if (resultCache.contains(resultCache.entries, key)) {
                        result = new CacheResult(resultCache.getValue(resultCache.entries, key), true);
                    }
                }
                if (result == null) {
                    synchronized (resultCache.pendingLock) {
                        if (resultCache.contains(resultCache.pending, key)) {
                            // another caller is loading this key: wait until it is stored or no longer pending
                            while (!resultCache.contains(resultCache.entries, key) && resultCache.contains(resultCache.pending, key)) {
                                try {
                                    resultCache.pendingLock.wait(1000L);
                                } catch (InterruptedException e) {
                                    e.printStackTrace();
                                }
                            }
                        } else {
                            resultCache.pending.put(key, null);
                        }
                    }
                    result = new CacheResult(resultCache.getValue(resultCache.entries, key), false);
                }
            }
            if (result != null) {
                return result;
            }
        }
        return null;
    }

    public final synchronized ResultCache getRegeoCache() {
        return (ResultCache) ((HashMap) this.target).get("regeo");
    }

    @Override
    public final void finalize() throws Throwable {
        if (kind != 1) {
            super.finalize();
            return;
        }

        try {
            if (((TaskRunner) this.target) != null) {
                ExecutorService executorService = TaskRunner.executor;
            }
        } finally {
            super.finalize();
        }
    }

    @Override
    public final void onWheelSelected(WheelPicker wheelPicker, Object data, int position) {
        WheelAreaPicker wheelAreaPicker = (WheelAreaPicker) this.target;
        wheelAreaPicker.cityList = ((Province) wheelAreaPicker.provinceList.get(position)).getCity();
        WheelAreaPicker.updateCityAndArea((WheelAreaPicker) this.target, position);
    }

    @Override
    public final Class dataClass() {
        return kind != 6 ? InputStream.class : ByteBuffer.class;
    }

    @Override
    public final Object decode(byte[] bytes) {
        return ByteBuffer.wrap(bytes);
    }

    public final String parseAndSaveResponse(Context context, String response) {
        String cryptKey = RequestConfig.cryptKey;
        try {
            JSONObject jSONObject = new JSONObject(response);
            if (jSONObject.optInt(TextCodec.decode("UY29kZQ")) == 1) {
                String payload = jSONObject.optString(TextCodec.decode("FZGF0YQ"));
                String result = new JSONObject(payload).optString(TextCodec.decode("FYWRpdQ"));
                if (!TextUtils.isEmpty(result)) {
                    LocationContext locationContext = LocationContext.getInstance(context);
                    Context appContext = locationContext.context;
                    PreferenceStore.getInstance(appContext).config = locationContext.config;
                    PreferenceStore.getInstance(appContext).save(result, 273);
                    return result;
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return "";
    }

    public final void putToCache(CacheKey key, Object value) {
        for (ResultCache resultCache : (Collection<ResultCache>) ((HashMap) this.target).values()) {
            if (resultCache != null && resultCache.enabled && key != null && resultCache.isCacheable(key)) {
                synchronized (resultCache.cacheLock) {
                    LinkedHashMap entries = resultCache.entries;
                    int size = entries.size();
                    if (size > 0 && size >= resultCache.maxSize) {
                        // full: drop the first non-null key
                        CacheKey eldest = null;
                        Iterator iterator = entries.keySet().iterator();
                        while (iterator.hasNext()) {
                            CacheKey candidate = (CacheKey) iterator.next();
                            if (candidate != null) {
                                eldest = candidate;
                                break;
                            }
                        }
                        resultCache.remove(entries, eldest);
                    }
                    resultCache.clearExpired();
                    resultCache.entries.put(key, value);
                }
                synchronized (resultCache.pendingLock) {
                    resultCache.remove(resultCache.pending, key);
                    resultCache.pendingLock.notify();
                }
            }
        }
    }

    public final synchronized void putCacheEntry(String name, ResultCache resultCache) {
        ((HashMap) this.target).put(name, resultCache);
    }

    public final String buildEncryptedRequest(String identifier, String extra) {
        RequestConfig config = (RequestConfig) this.target;

        JSONObject jSONObject = new JSONObject();
        try {
            jSONObject.put(TextCodec.decode("LdGlk"), identifier);
            jSONObject.put(TextCodec.decode("FZGl1"), "");
            jSONObject.put(TextCodec.decode("AZGl1Mg"), "");
            jSONObject.put(TextCodec.decode("EZGl1Mw"), "");
        } catch (Throwable th) {
            th.printStackTrace();
        }
        String payload = jSONObject.toString();
        boolean empty = TextUtils.isEmpty(payload);
        String result = null;
        if (!empty) {
            SecureRandom secureRandom = new SecureRandom();
            String sessionKey = null;
            try {
                KeyGenerator keyGenerator = KeyGenerator.getInstance(TextCodec.decode("EQUVT"));
                keyGenerator.init(128, secureRandom);
                sessionKey = Base64Codec.encode(keyGenerator.generateKey().getEncoded());
            } catch (Throwable th) {
            }
            if (!TextUtils.isEmpty(sessionKey)) {
                String encryptedData = Base64Codec.encode(DataCipher.encrypt((payload + "\u0000").getBytes(), sessionKey.getBytes()));
                if (!TextUtils.isEmpty(encryptedData)) {
                    try {
                        PublicKey publicKey = KeyUtils.toPublicKey(config.publicKeyData());
                        byte[] keyBytes = sessionKey.getBytes("utf-8");
                        byte[] encryptedKey = null;
                        try {
                            Cipher cipher = Cipher.getInstance(TextCodec.decode("CUlNBL0VDQi9QS0NTMVBhZGRpbmc"));
                            cipher.init(1, publicKey);
                            encryptedKey = cipher.doFinal(keyBytes);
                        } catch (Throwable th) {
                        }
                        String encodedKey = Base64Codec.encode(encryptedKey);
                        result = TextCodec.decode("Fa2V5PQ") + URLEncoder.encode(encodedKey) + TextCodec.decode("SJmRhdGE9")
                                + URLEncoder.encode(encryptedData);
                    } catch (Throwable th) {
                        th.printStackTrace();
                    }
                }
            }
        }
        return result;
    }

    public final void correctErrors(byte[] codewordBytes, int start, int dataCodewords, int ecCodewords, int mode) throws ChecksumException {
        int codewords = dataCodewords + ecCodewords;
        // mode 0 uses every codeword, other modes only every second one
        int divisor;
        if (mode == 0) {
            divisor = 1;
        } else {
            divisor = 2;
        }
        int[] codewordsInts = new int[codewords / divisor];
        for (int i = 0; i < codewords; i++) {
            if (mode == 0 || i % 2 == mode - 1) {
                codewordsInts[i / divisor] = codewordBytes[i + start] & 0xff;
            }
        }
        try {
            ((MultiTypeHolder) this.target).solveErrorPositions(ecCodewords / divisor, codewordsInts);
        } catch (ReedSolomonException e) {
            throw ChecksumException.getChecksumInstance();
        }
        for (int i = 0; i < dataCodewords; i++) {
            if (mode == 0 || i % 2 == mode - 1) {
                codewordBytes[i + start] = (byte) codewordsInts[i / divisor];
            }
        }
    }

    public final void saveBitmap(Bitmap bitmap) {
        if (bitmap == null) {
            Toast.makeText(((CameraActivity) this.target).getApplicationContext(), ((CameraActivity) this.target).getString(R.string.crop_fail), Toast.LENGTH_SHORT).show();
            ((CameraActivity) this.target).finish();
        }
        StringBuffer stringBuffer = new StringBuffer();
        Context context = (CameraActivity) this.target;
        String cacheDir = ("mounted".equals(Environment.getExternalStorageState())
                ? context.getExternalFilesDir(Environment.DIRECTORY_PICTURES) : context.getCacheDir()).getPath() + "/cache";
        File cacheFolder = new File(cacheDir);
        if (!cacheFolder.exists()) {
            cacheFolder.mkdir();
        }
        String path = stringBuffer.append(cacheDir).append(File.separator).append(System.currentTimeMillis()).append(".jpg")
                .toString();
        Bitmap.CompressFormat compressFormat = Bitmap.CompressFormat.JPEG;
        File file = null;
        // only a path with a non-whitespace character becomes a file
        if (path != null) {
            int length = path.length();
            for (int i = 0; i < length; i++) {
                if (!Character.isWhitespace(path.charAt(i))) {
                    file = new File(path);
                    break;
                }
            }
        }
        if (bitmap != null && bitmap.getWidth() != 0 && bitmap.getHeight() != 0) {

            boolean createNewFile;
            if (file == null) {
                return;
            }
            if (file.exists()) {
                createNewFile = file.isFile();
            } else {
                File parentFile = file.getParentFile();
                if (parentFile == null || (parentFile.exists() ? !parentFile.isDirectory() : !parentFile.mkdirs())) {
                    return;
                }
                try {
                    createNewFile = file.createNewFile();
                } catch (IOException e) {
                    e.printStackTrace();
                    return;
                }
            }
            if (createNewFile) {
                System.out.println(bitmap.getWidth() + ", " + bitmap.getHeight());
                BufferedOutputStream bufferedOutputStream = null;
                boolean compressed = false;
                try {
                    bufferedOutputStream = new BufferedOutputStream(new FileOutputStream(file));
                    compressed = bitmap.compress(compressFormat, 100, bufferedOutputStream);
                } catch (IOException e) {
                    e.printStackTrace();
                } finally {
                    CloseUtils.closeQuietly(bufferedOutputStream);
                }
                if (compressed) {
                    Intent intent = new Intent();
                    intent.putExtra("image_path", path);
                    ((CameraActivity) this.target).setResult(17, intent);
                    ((CameraActivity) this.target).finish();
                }
            }
        }
    }

    public final HashMap buildRequestParams() {
        RequestConfig config = (RequestConfig) this.target;

        HashMap hashMap;
        synchronized (config) {
            if (RequestConfig.requested) {
                hashMap = null;
            } else {
                RequestConfig.requested = true;
                hashMap = new HashMap<>();
                hashMap.put(TextCodec.decode("FZW50"), TextCodec.decode("FMg"));
                String namePrefix = TextCodec.decode("SY2hhbm5lbD0");
                String clientName = RequestConfig.clientName;
                String versionPrefix = TextCodec.decode("SJmRpdj0");
                String clientVersion = RequestConfig.clientVersion;
                String signature = HashUtils.hash(new StringBuffer().append(clientName).append(clientVersion).append(TextCodec.decode("FQA"))
                        .append(RequestConfig.signSalt).toString());
                byte[] encrypted = DataCipher.encrypt((namePrefix + clientName + versionPrefix + clientVersion + TextCodec.decode("FJnNpZ249")
                        + signature.toUpperCase(Locale.US) + TextCodec.decode("SJm91dHB1dD1qc29u").concat("\u0000")).getBytes(),
                        RequestConfig.cryptKey.getBytes());
                hashMap.put(TextCodec.decode("FaW4"), Base64Codec.encode(encrypted));
                hashMap.put(TextCodec.decode("Sa2V5dA"), RequestConfig.requestKey);
            }
        }
        return hashMap;
    }

    @Override
    public final void log(String str) {
        Log.v((String) this.target, str);
    }

    @Override
    public final void log(String str, Throwable th) {
        Log.v((String) this.target, str, th);
    }

    public final boolean containsKey(CacheKey key) {
        if (key == null) {
            return false;
        }
        for (ResultCache resultCache : (Collection<ResultCache>) ((HashMap) this.target).values()) {
            if (resultCache != null && resultCache.isCacheable(key)) {
                return true;
            }
        }

        return false;
    }

    public final void solveErrorPositions(int twoS, int[] received) throws ReedSolomonException {
        int[] coefficients = received;
        FiniteField field = (FiniteField) this.target;

        if (received.length == 0) {
            throw new IllegalArgumentException();
        }
        int length = received.length;
        int errorIndex = 0;
        // drop leading zero coefficients
        if (length > 1 && received[0] == 0) {
            int firstNonZero;
            for (firstNonZero = 1; firstNonZero < length && received[firstNonZero] == 0; firstNonZero++) {
            }
            if (firstNonZero == length) {
                coefficients = new int[]{0};
            } else {
                int trimmedLength = length - firstNonZero;
                coefficients = new int[trimmedLength];
                System.arraycopy(received, firstNonZero, coefficients, 0, trimmedLength);
            }
        }
        // syndromes
        int[] syndromes = new int[twoS];
        boolean noError = true;
        for (int i = 0; i < twoS; i++) {
            FiniteField currentField = (FiniteField) this.target;
            int expIndex = currentField.generatorBase + i;
            int point = currentField.expTable[expIndex];
            int evaluation;
            if (point == 0) {
                evaluation = coefficients[coefficients.length - 1];
            } else if (point == 1) {
                int count = coefficients.length;
                evaluation = 0;
                for (int j = 0; j < count; j++) {
                    int coefficient = coefficients[j];
                    FiniteField baseField = FiniteField.BASE_FIELD;
                    evaluation ^= coefficient;
                }
            } else {
                evaluation = coefficients[0];
                int count = coefficients.length;
                for (int j = 1; j < count; j++) {
                    evaluation = field.multiply(point, evaluation) ^ coefficients[j];
                }
            }
            syndromes[twoS - 1 - i] = evaluation;
            if (evaluation != 0) {
                noError = false;
            }
        }
        if (noError) {
            return;
        }

        // Euclidean algorithm
        FieldPolynomial rLast = new FieldPolynomial((FiniteField) this.target, syndromes);
        FieldPolynomial r = ((FiniteField) this.target).buildMonomial(twoS, 1);
        if (r.degree() >= rLast.degree()) {
            FieldPolynomial swap = r;
            r = rLast;
            rLast = swap;
        }
        FiniteField euclidField = (FiniteField) this.target;
        FieldPolynomial tLast = euclidField.zero;
        FieldPolynomial t = euclidField.one;
        while (true) {
            FieldPolynomial swap = r;
            r = rLast;
            rLast = swap;
            FieldPolynomial tLastLast = tLast;
            tLast = t;
            if (rLast.degree() < twoS / 2) {
                break;
            }
            if (rLast.isZero()) {
                throw new ReedSolomonException("r_{i-1} was zero");
            }
            FieldPolynomial quotient = ((FiniteField) this.target).zero;
            int leadingCoefficient = rLast.getCoefficient(rLast.degree());
            int inverseLeading = ((FiniteField) this.target).inverse(leadingCoefficient);
            int degreeDiff;
            int scale;
            for (; r.degree() >= rLast.degree() && !r.isZero(); r = r.addOrSubtract(rLast.multiplyByMonomial(degreeDiff, scale))) {
                degreeDiff = r.degree() - rLast.degree();
                scale = ((FiniteField) this.target).multiply(r.getCoefficient(r.degree()), inverseLeading);
                quotient = quotient.addOrSubtract(((FiniteField) this.target).buildMonomial(degreeDiff, scale));
            }
            t = quotient.multiply(tLast).addOrSubtract(tLastLast);
            if (r.degree() >= rLast.degree()) {
                throw new IllegalStateException("Division algorithm failed to reduce polynomial?");
            }
        }
        int sigmaTildeAtZero = tLast.getCoefficient(0);
        if (sigmaTildeAtZero == 0) {
            throw new ReedSolomonException("sigmaTilde(0) was zero");
        }
        FieldPolynomial[] sigmaOmega = new FieldPolynomial[2];
        int inverse = ((FiniteField) this.target).inverse(sigmaTildeAtZero);
        sigmaOmega[0] = tLast.multiplyScalar(inverse);
        sigmaOmega[1] = rLast.multiplyScalar(inverse);
        FieldPolynomial errorLocator = sigmaOmega[0];
        FieldPolynomial errorEvaluator = sigmaOmega[1];

        // roots of the error locator give the error locations
        int numErrors = errorLocator.degree();
        int[] errorLocations;
        if (numErrors == 1) {
            errorLocations = new int[]{errorLocator.getCoefficient(1)};
        } else {
            errorLocations = new int[numErrors];
            int found = 0;
            for (int candidate = 1; candidate < ((FiniteField) this.target).size && found < numErrors; candidate++) {
                if (errorLocator.evaluateAt(candidate) == 0) {
                    errorLocations[found] = ((FiniteField) this.target).inverse(candidate);
                    found++;
                }
            }
            if (found != numErrors) {
                throw new ReedSolomonException("Error locator degree does not match number of roots");
            }
        }

        // error magnitudes
        int locationCount = errorLocations.length;
        int[] errorMagnitudes = new int[locationCount];
        for (int i = 0; i < locationCount; i++) {
            int xiInverse = ((FiniteField) this.target).inverse(errorLocations[i]);
            int denominator = 1;
            for (int j = 0; j < locationCount; j++) {
                if (i != j) {
                    int term = ((FiniteField) this.target).multiply(errorLocations[j], xiInverse);
                    int termPlusOne = (term & 1) == 0 ? term | 1 : term & ~1;
                    denominator = ((FiniteField) this.target).multiply(denominator, termPlusOne);
                }
            }
            int magnitude = errorMagnitudes[i] = ((FiniteField) this.target).multiply(errorEvaluator.evaluateAt(xiInverse),
                    ((FiniteField) this.target).inverse(denominator));
            FiniteField magnitudeField = (FiniteField) this.target;
            if (magnitudeField.generatorBase != 0) {
                errorMagnitudes[i] = magnitudeField.multiply(magnitude, xiInverse);
            }
        }

        while (errorIndex < errorLocations.length) {
            int lastIndex = received.length - 1;
            FiniteField locationField = (FiniteField) this.target;
            int location = errorLocations[errorIndex];
            if (location == 0) {
                throw new IllegalArgumentException();
            }
            int position = lastIndex - locationField.logTable[location];
            if (position < 0) {
                throw new ReedSolomonException("Bad error location");
            }
            received[position] ^= errorMagnitudes[errorIndex];
            errorIndex++;
        }
    }

    public final void removeListener(EventListener listener) {
        for (ListenerHolder holder : (CopyOnWriteArrayList<ListenerHolder>) this.target) {
            if (holder.listener == listener) {
                holder.released = true;
                ((CopyOnWriteArrayList) this.target).remove(holder);
            }
        }
    }

    public final void setFieldValue(Object obj, Object value) {
        try {
            ((Field) this.target).set(obj, value);
        } catch (IllegalAccessException e) {
            throw new AssertionError(e);
        }
    }

    @Override
    public final boolean test(Object item) {
        return ((StatusItem) item).active;
    }

    @Override
    public final String toString() {
        if (this.kind != 20) {
            return super.toString();
        }

        return "InputStreamReader{config=" + ((JSONObject) this.target).toString().hashCode() + "}";
    }

    public final Metadata readMetadata(ExtractorInput input, FramePredicate framePredicate) throws AssetDataSourceException,
            ContentDataSourceException, FileDataSourceException, HttpDataSourceException,
            RawResourceDataSourceException, UdpDataSourceException, EOFException, InterruptedIOException {

        ParsableByteArray scratch = (ParsableByteArray) this.target;

        Metadata metadata = null;
        int peekedBytes = 0;
        while (true) {
            try {
                input.peekFully(0, 10, scratch.data);
            } catch (EOFException e) {
                break;
            }
            scratch.setPosition(0);
            // 4801587 == 0x494433, the ID3 tag header
            if (scratch.readUnsignedInt24() != 4801587) {
                break;
            }
            scratch.skipBytes(3);
            int framesLength = scratch.readSynchSafeInt();
            int tagLength = framesLength + 10;
            if (metadata == null) {
                byte[] id3Data = new byte[tagLength];
                System.arraycopy(scratch.data, 0, id3Data, 0, 10);
                input.peekFully(10, framesLength, id3Data);
                metadata = new Id3TagDecoder(framePredicate).decode(tagLength, id3Data);
            } else {
                input.advancePeekPosition(framesLength);
            }
            peekedBytes += tagLength;
        }
        input.resetPeekPosition();
        input.advancePeekPosition(peekedBytes);
        return metadata;
    }

    public final void onAudioSinkError(Exception exception) {
        com.google.android.exoplayer2.util.Log.e("MediaCodecAudioRenderer", "Audio sink error", exception);
        MultiRoleHolder eventDispatcher = ((MediaCodecAudioRenderer) this.target).eventDispatcher;
        Handler handler = (Handler) eventDispatcher.primary;
        if (handler != null) {
            handler.post(new AudioEventRunnable(eventDispatcher, exception, 1));
        }
    }

    public final void pushFlag(Boolean flag) {
        this.target = new ConfigHolder(14, flag, (ConfigHolder) this.target);
    }

    @Override
    public final void onChange() {
        if (kind != 22) {
            String textString = TextViewBindingAdapter.getTextString(((ActivityForgotPwdBindingImpl) this.target).accountEditText);

            ForgotPwdViewModel viewModel = ((ActivityForgotPwdBindingImpl) this.target).viewModel;

            if (viewModel != null) {
                SafeLiveData<CharSequence> account = viewModel.getAccount();

                if (account != null) {
                    account.setValue(textString);
                }
            }
        } else {
            String textString = TextViewBindingAdapter.getTextString(((MessFragmentEditMessagingLayoutBindingImpl) this
                    .target).contentEditText);
            MessagingViewModel messagingViewModel = ((MessFragmentEditMessagingLayoutBindingImpl) this
                    .target).viewModel;

            if (messagingViewModel != null) {
                MutableLiveData<CharSequence> content = messagingViewModel
                        .getContent();

                if (content != null) {
                    content.setValue(textString);
                }
            }
        }
    }

    public MultiTypeHolder(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    public MultiTypeHolder(int kind) {
        this.kind = kind;
        switch (kind) {
            case 10:
                this.target = new ParsableByteArray(10);
                return;
            case 11:
                this.target = new CopyOnWriteArrayList();
                return;
            case 16:
                this.target = new MultiTypeHolder(FiniteField.DECODER_FIELD, 15);
                return;
            case 17:
                this.target = GaloisField.DEFAULT;
                return;
            case 19:
                break;
            case 23:
                RequestConfig config = new RequestConfig();
                config.label = "";
                this.target = config;
                return;
            case 28:
                this.target = Logger2.DEFAULT_TAG;
                return;
            default:
                this.target = new HashMap();
                return;
        }

    }

    public MultiTypeHolder(Field field, int variant) {
        this(field);
    }

    public MultiTypeHolder(Field field) {
        this.kind = 12;
        this.target = field;
        field.setAccessible(true);
    }

    public MultiTypeHolder(MediaCodecAudioRenderer renderer) {
        this(renderer, 8);
    }

    public MultiTypeHolder(DrmSessionHolder drmSource) {
        this(drmSource, 9);
    }

}
