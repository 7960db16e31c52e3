/*
 * Stand-in for com.loc.h2, the AMap location service core (ApsServiceCore, short name from R8; not
 * served). It keeps its clients (k: options per messenger; o: listeners; q: per-object switches) and
 * answers through the clients' messengers. The stand-in's location comes from a setting
 * (AMapLocationClient), so the core has no location engine to start; location requests are answered
 * with error 10 ("no location engine here").
 */
package com.loc;

import android.content.Context;
import android.os.Bundle;
import android.os.Message;
import android.os.Messenger;
import android.os.RemoteException;

import java.util.ArrayList;
import java.util.HashMap;

public class h2 {
    /** The engine that would scan for a fix; none here. */
    public static class Engine {
        public void s() {
        }
    }

    public final Context h;
    public String r;
    public final HashMap<Messenger, Bundle> k = new HashMap<>();
    public final ArrayList<Messenger> o = new ArrayList<>();
    public final HashMap<String, Boolean> q = new HashMap<>();
    public final Engine j = new Engine();
    private Bundle options;

    public h2(Context context) {
        h = context;
    }

    public static ex a(int code, String info) {
        ex answer = new ex();
        answer.errorCode = code;
        answer.V = info;
        return answer;
    }

    /** Keeps the client's options. */
    public void c(Bundle bundle) {
        options = bundle;
    }

    /** A location request of the given kind (FINE_LOC, COARSE_LOC). */
    public void d(Messenger messenger, Bundle bundle, String kind) {
        ex answer = a(10, "no location engine here (" + kind + ")");
        er detail = new er();
        detail.i = "#1001";
        detail.h = "conitue";
        e(messenger, answer, answer.V, detail);
    }

    /** Sends an answer to the client. */
    public void e(Messenger messenger, ex answer, String info, er detail) {
        if (messenger == null) {
            return;
        }
        Bundle data = new Bundle();
        data.putInt("errorCode", answer.errorCode);
        data.putString("errorInfo", info);
        data.putString("code", detail.i);
        data.putString("next", detail.h);
        Message message = Message.obtain();
        message.what = 1;
        message.setData(data);
        try {
            messenger.send(message);
        } catch (RemoteException e) {
            r3_2.f(e, "ApsServiceCore", "sendAnswer");
        }
    }

    /** Stops answering every client. */
    public void m() {
        k.clear();
    }

    /** The first listener came: the engine would start. */
    public void n() {
    }

    /** The per-object switches changed; nothing runs that reads them. */
    public void l() {
    }

    /** A client registers with its options. */
    public static void k(h2 core, Messenger messenger, Bundle bundle) {
        if (messenger != null) {
            core.k.put(messenger, bundle);
        }
    }

    /** A client asks once for a location. */
    public static void h(h2 core, Messenger messenger, Bundle bundle) {
        core.d(messenger, bundle, "ONCE_LOC");
    }
}
