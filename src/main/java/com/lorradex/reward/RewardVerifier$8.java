/*
 * HTTP callback for a server-side reward verification request that carries the verifier, a sandbox
 * flag and a timestamp, and forwards both outcomes to RewardVerifier's static handlers. Each
 * outcome is wrapped in a Runnable and passed to TaskExecutor.execute, with the three fields
 * passed along unchanged.
 */
package com.lorradex.reward;

import com.lorradex.util.Logger2;
import com.lorradex.util.TaskExecutor;
import com.lorradex.network.HttpCallback;
import com.lorradex.response.AdCallback;
import com.lorradex.annotation.ClassInfo;
import com.lorradex.request.HttpRequest;

import java.io.IOException;

@ClassInfo(
		ids = {0, 1, 1029, 598}
)
public class RewardVerifier$8 extends HttpCallback {

    public final long timestamp;
    public final boolean sandbox;
    public final RewardVerifier verifier;

    public RewardVerifier$8(RewardVerifier verifier, boolean sandbox, long timestamp) {
        this.verifier = verifier;
        this.sandbox = sandbox;
        this.timestamp = timestamp;
    }

    @Override
    public void onResponse(HttpRequest HttpRequest, final AdCallback adCallback) {
        TaskExecutor.execute(new Runnable() {
            @Override
            public void run() {
                RewardVerifier.handleVerifyResponse(verifier, adCallback, sandbox, timestamp);
            }
        });
    }

    @Override
    public void onFailure(HttpRequest HttpRequest, final IOException e) {
        TaskExecutor.execute(new Runnable() {
            @Override
            public void run() {
                Logger2.i("GROMORE_SS_REWARD_VERIFY", "--==-- ServerSide verify http error: " + e.toString());
                // Code -2 is passed for an IOException; the message is the literal prefix followed
                // directly by getMessage(), so a null message gives "request errornull".
                RewardVerifier.handleVerifyError(verifier, -2, "request error" + e.getMessage(), sandbox);
            }
        });
    }
}
