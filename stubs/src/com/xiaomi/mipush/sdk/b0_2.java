/*
 * Stand-in for com.xiaomi.mipush.sdk.b0_2, a short-named (R8) class of the Xiaomi push SDK (not
 * served): d(context, channel) gives the parameters of another push channel's token upload (the
 * channel, and its token when one was stored under "token_<channel>" in "mipush_extra").
 */
package com.xiaomi.mipush.sdk;

import android.content.Context;

import java.util.HashMap;

public final class b0_2 {
    private b0_2() {
    }

    public static HashMap<String, String> d(Context context, d_2 channel) {
        HashMap<String, String> params = new HashMap<>();
        params.put("assemble_push_type", channel.name());
        String token = context.getSharedPreferences("mipush_extra", Context.MODE_PRIVATE)
                .getString("token_" + channel.name(), "");
        params.put("token", token);
        return params;
    }
}
