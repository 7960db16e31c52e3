/*
 * Singleton parser that reads a request key and ids from a list of ViewBridge objects and relays
 * outcomes to a ResultCallback. The Object-typed overrides cast their arguments and delegate:
 * toKey to extractRequestId, parseIds to extractIds, reportResult and reportError to reportSuccess
 * and reportFailure. getType reports 1.
 */
package com.lorradex.feed;

import com.lorradex.bridge2.ViewBridge;
import com.lorradex.annotation.ClassInfo;
import com.lorradex.base.BaseIdParser;
import com.lorradex.callback.ResultCallback;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

@ClassInfo(
		ids = {0, 1, 568, 35}
)
public class RequestIdParser extends BaseIdParser {

    public static final RequestIdParser INSTANCE = new RequestIdParser();

    private RequestIdParser() {
    }

    public static RequestIdParser getInstance() {
        return INSTANCE;
    }

    @Override
    public String toKey(Object o) {
        return extractRequestId((List<ViewBridge>) o);
    }

    @Override
    public int getType() {
        return 1;
    }

    public List<String> extractIds(List<ViewBridge> list) {
        // Returns null, not an empty list, for null or empty input; otherwise it returns one path
        // per bridge, in list order.
        if (list == null || list.isEmpty()) {
            return null;
        }
        ArrayList<String> ids = new ArrayList<>();
        for (ViewBridge bridge : list) {
            ids.add(bridge.getPath());
        }
        return ids;
    }

    @Override
    public List parseIds(Object o) {
        return extractIds((List<ViewBridge>) o);
    }

    public String extractRequestId(List<ViewBridge> list) {
        if (list == null || list.isEmpty()) {
            return null;
        }
        // Only the first bridge's extras are read; null comes back if the extras or their
        // request_id entry are missing, and a non-String value would fail the cast.
        ViewBridge bridge = list.get(0);
        Map<String, Object> extras = bridge.getExtras();
        if (extras == null || extras.get("request_id") == null) {
            return null;
        }
        return (String) extras.get("request_id");
    }

    @Override
    public void reportError(Object o, int i, String s) {
        reportFailure((ResultCallback) o, i, s);
    }

    @Override
    public void reportResult(Object o, Object o2) {
        reportSuccess((ResultCallback) o, (List<ViewBridge>) o2);
    }

    public void reportSuccess(ResultCallback callback, List<ViewBridge> bridges) {
        // A null callback is ignored silently, here and in reportFailure.
        if (callback != null) {
            callback.onResult(bridges);
        }
    }

    public void reportFailure(ResultCallback callback, int code, String message) {
        if (callback != null) {
            callback.onError(code, message);
        }
    }
}
