/*
 * Stand-in for the Alipay SDK's PayTask (not served; the real one opens Alipay and waits for the
 * payment). Nothing is ever paid here: payV2 answers resultStatus 4000 (the order was not paid).
 * Only a test's own call of answerNextPay may set the answer of the next payV2.
 */
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

public class PayTask {
    private static String nextResultStatus;

    private final Activity activity;

    public PayTask(Activity activity) {
        this.activity = activity;
    }

    /** For tests: the resultStatus that the next payV2 answers (once), e.g. "9000". */
    public static synchronized void answerNextPay(String resultStatus) {
        nextResultStatus = resultStatus;
    }

    private static synchronized String takeAnswer() {
        String status = nextResultStatus;
        nextResultStatus = null;
        return status;
    }

    public Map<String, String> payV2(String orderInfo, boolean isShowPayLoading) {
        String status = takeAnswer();
        Map<String, String> result = new HashMap<>();
        if (status == null) {
            result.put("resultStatus", "4000");
            result.put("memo", "Alipay is not available here; the order was not paid");
            result.put("result", "");
        } else {
            result.put("resultStatus", status);
            result.put("memo", "");
            result.put("result", "");
        }
        return result;
    }
}
