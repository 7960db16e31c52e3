/*
 * Stand-in for the Tencent COS SDK's COSXMLUploadTask (not served): an upload running in the
 * background; its answer reaches the listener once both the upload is done and a listener is set.
 */
package com.tencent.cos.xml.transfer;

import com.tencent.cos.xml.exception.CosXmlClientException;
import com.tencent.cos.xml.exception.CosXmlServiceException;
import com.tencent.cos.xml.listener.CosXmlResultListener;
import com.tencent.cos.xml.model.CosXmlRequest;
import com.tencent.cos.xml.model.CosXmlResult;

public class COSXMLUploadTask {
    interface Upload {
        CosXmlResult run() throws CosXmlClientException, CosXmlServiceException;
    }

    private final CosXmlRequest request;
    private CosXmlResultListener listener;
    private boolean done;
    private CosXmlResult result;
    private CosXmlClientException clientException;
    private CosXmlServiceException serviceException;

    COSXMLUploadTask(CosXmlRequest request, Upload upload) {
        this.request = request;
        new Thread(() -> {
            CosXmlResult r = null;
            CosXmlClientException ce = null;
            CosXmlServiceException se = null;
            try {
                r = upload.run();
            } catch (CosXmlClientException e) {
                ce = e;
            } catch (CosXmlServiceException e) {
                se = e;
            }
            synchronized (this) {
                result = r;
                clientException = ce;
                serviceException = se;
                done = true;
            }
            deliver();
        }, "cos-upload").start();
    }

    public void setCosXmlResultListener(CosXmlResultListener listener) {
        synchronized (this) {
            this.listener = listener;
        }
        deliver();
    }

    private void deliver() {
        CosXmlResultListener l;
        synchronized (this) {
            if (!done || listener == null) {
                return;
            }
            l = listener;
            listener = null;
        }
        if (result != null) {
            l.onSuccess(request, result);
        } else {
            l.onFail(request, clientException, serviceException);
        }
    }
}
