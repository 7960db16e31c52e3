/*
 * Stand-in for the Tencent COS SDK's CosXmlService (not served; the real one talks to Tencent Cloud).
 * Objects live under a local folder: <root>/<bucket>/<key>, root = system property cos.standin.dir
 * (default <java.io.tmpdir>/cos-standin). An object's URL is <base>/<bucket>/<key>, base = system
 * property cos.standin.url (default: the root folder's file: URI), so the API stand-in can serve the
 * folder and hand out <base>/<bucket> as the app's ossDomain. Requests need valid credentials from the
 * provider. There is no video decoder, so snapshots fail.
 */
package com.tencent.cos.xml;

import android.content.Context;
import android.net.Uri;

import com.tencent.cos.xml.exception.CosXmlClientException;
import com.tencent.cos.xml.exception.CosXmlServiceException;
import com.tencent.cos.xml.listener.CosXmlResultListener;
import com.tencent.cos.xml.model.CosXmlRequest;
import com.tencent.cos.xml.model.CosXmlResult;
import com.tencent.cos.xml.model.ci.GetSnapshotRequest;
import com.tencent.cos.xml.model.object.HeadObjectRequest;
import com.tencent.cos.xml.model.object.PutObjectRequest;
import com.tencent.qcloud.core.auth.BasicLifecycleCredentialProvider;
import com.tencent.qcloud.core.auth.QCloudLifecycleCredentials;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class CosXmlService {
    private final Context context;
    private final CosXmlServiceConfig config;
    private final BasicLifecycleCredentialProvider credentialProvider;

    public CosXmlService(Context context, CosXmlServiceConfig config, BasicLifecycleCredentialProvider credentialProvider) {
        this.context = context;
        this.config = config;
        this.credentialProvider = credentialProvider;
    }

    public static File root() {
        String dir = System.getProperty("cos.standin.dir");
        return dir != null ? new File(dir) : new File(System.getProperty("java.io.tmpdir"), "cos-standin");
    }

    public CosXmlResult headObject(HeadObjectRequest request) throws CosXmlClientException, CosXmlServiceException {
        File file = objectFile(request);
        if (!file.isFile()) {
            throw new CosXmlServiceException(404, "NoSuchKey", "The specified key does not exist: " + request.getCosPath());
        }
        return new CosXmlResult(200, accessUrl(request));
    }

    public CosXmlResult putObject(PutObjectRequest request) throws CosXmlClientException, CosXmlServiceException {
        if (request.getSrcPath() == null) {
            throw new CosXmlClientException(10000, "srcPath is null", null);
        }
        try (InputStream in = new FileInputStream(request.getSrcPath())) {
            return store(request, in);
        } catch (IOException e) {
            throw new CosXmlClientException(10000, "cannot read " + request.getSrcPath(), e);
        }
    }

    public void putObjectAsync(PutObjectRequest request, CosXmlResultListener listener) {
        new Thread(() -> {
            try {
                CosXmlResult result = putObject(request);
                listener.onSuccess(request, result);
            } catch (CosXmlClientException e) {
                listener.onFail(request, e, null);
            } catch (CosXmlServiceException e) {
                listener.onFail(request, null, e);
            }
        }, "cos-put").start();
    }

    public CosXmlResult getSnapshot(GetSnapshotRequest request) throws CosXmlClientException, CosXmlServiceException {
        headObject(new HeadObjectRequest(request.getBucket(), request.getCosPath()));
        throw new CosXmlClientException(10000, "the COS stand-in decodes no video", null);
    }

    /** Stores a content Uri's bytes (TransferManager). */
    public CosXmlResult storeUri(CosXmlRequest request, Uri uri) throws CosXmlClientException, CosXmlServiceException {
        try (InputStream in = context.getContentResolver().openInputStream(uri)) {
            if (in == null) {
                throw new IOException("no stream");
            }
            return store(request, in);
        } catch (IOException e) {
            throw new CosXmlClientException(10000, "cannot read " + uri, e);
        }
    }

    private CosXmlResult store(CosXmlRequest request, InputStream in) throws CosXmlClientException, CosXmlServiceException {
        File file = objectFile(request);
        File parent = file.getParentFile();
        if (parent != null) {
            parent.mkdirs();
        }
        try (OutputStream out = new FileOutputStream(file)) {
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) > 0; ) {
                out.write(buffer, 0, n);
            }
        } catch (IOException e) {
            throw new CosXmlClientException(10000, "cannot write " + file, e);
        }
        return new CosXmlResult(200, accessUrl(request));
    }

    private File objectFile(CosXmlRequest request) throws CosXmlClientException, CosXmlServiceException {
        QCloudLifecycleCredentials credentials;
        try {
            credentials = credentialProvider.getCredentials();
        } catch (Exception e) {
            throw new CosXmlClientException(10000, "cannot fetch credentials", e);
        }
        if (credentials == null || !credentials.isValid()) {
            throw new CosXmlServiceException(403, "AccessDenied", "no valid credentials");
        }
        String bucket = request.getBucket();
        String key = request.getCosPath();
        if (bucket == null || bucket.isEmpty() || key == null || key.isEmpty() || key.contains("..")) {
            throw new CosXmlClientException(10000, "bad bucket or key: " + bucket + "/" + key, null);
        }
        return new File(new File(root(), bucket), key.startsWith("/") ? key.substring(1) : key);
    }

    private String accessUrl(CosXmlRequest request) {
        String base = System.getProperty("cos.standin.url");
        if (base == null) {
            base = root().toURI().toString();
        }
        String key = request.getCosPath().startsWith("/") ? request.getCosPath().substring(1) : request.getCosPath();
        return (base.endsWith("/") ? base : base + "/") + request.getBucket() + "/" + key;
    }
}
