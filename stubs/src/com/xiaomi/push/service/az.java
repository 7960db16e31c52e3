/*
 * Stand-in for com.xiaomi.push.service.az, a short-named (R8) class of the Xiaomi push SDK (not
 * served): a(items, package, appId, maxBytes) packs tiny-data items into upstream messages of at most
 * maxBytes of data each.
 */
package com.xiaomi.push.service;

import com.xiaomi.push.gk;
import com.xiaomi.push.gq;
import com.xiaomi.push.hf;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public final class az {
    private az() {
    }

    public static List<hf> a(List<gk> items, String packageName, String appId, int maxBytes) {
        List<hf> messages = new ArrayList<>();
        StringBuilder batch = new StringBuilder();
        for (gk item : items) {
            String line = item.category + "," + item.name + "," + item.data;
            if (batch.length() > 0 && batch.length() + line.length() > maxBytes) {
                messages.add(message(batch.toString(), packageName, appId));
                batch.setLength(0);
            }
            batch.append(batch.length() > 0 ? "\n" : "").append(line);
        }
        if (batch.length() > 0) {
            messages.add(message(batch.toString(), packageName, appId));
        }
        return messages;
    }

    private static hf message(String data, String packageName, String appId) {
        hf message = new hf().a(aj.a()).b(appId).c("tiny_data");
        message.a_11 = new HashMap<>();
        message.a_11.put("package", packageName);
        message.a_11.put("data", data);
        return message;
    }
}
