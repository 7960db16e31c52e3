/*
 * Caches prefetched ad materials per ad load type in a key-value store and hands each one back
 * once by uuid. savePrefetch first trims the store through delete, then writes every item as a
 * JSON record holding its save time and its encoded material. getPrefetched reads a record,
 * decodes and parses it, then removes it. Trimming ranks records by save time with PrefetchEntry
 * so the oldest go first.
 */
package com.lorradex.prefetch;

import android.text.TextUtils;

import com.lorradex.ads.AppContext;
import com.lorradex.ads.PrefetchParser;
import com.lorradex.annotation.ClassInfo;
import com.lorradex.kv.KeyValueStore;
import com.lorradex.reader.AdMaterial;
import com.lorradex.reader.ChapterData;
import com.lorradex.store.PrefetchStore;
import com.lorradex.util.Logger2;
import com.lorradex.util.MessageCodec;

import java.util.List;
import java.util.Map;
import java.util.PriorityQueue;
import java.util.Set;

import org.json.JSONObject;

@ClassInfo({0, 1, 17, 36})
public class PrefetchManager {

    // limit is how many records the store may hold once the new items are added; a null chapter, a
    // null item list or a non-positive limit stores nothing.
    public static void savePrefetch(ChapterData chapterData, int ad_load_type, int limit) {
        if (null == chapterData || null == chapterData.getItems()) {
            return;
        }
        if (limit <= 0) {
            return;
        }

        List<AdMaterial> items = chapterData.getItems();
        int count = items.size();
        KeyValueStore mvStore = null;
        try {
            // The store key is built here by a helper, whereas getPrefetched concatenates the type
            // and suffix itself.
            String key_type = androidx.camera.core.processing.util.a_2.g(ad_load_type, "_prefetch_new");
            mvStore = CacheStoreFactory.getStore(key_type);
            delete(ad_load_type, limit, mvStore, count);
            for (AdMaterial item : items) {
                String uuid = item.getUuid();
                String materialJson = item.toJson().toString();
                String oldMessage = MessageCodec.encode(materialJson);

                JSONObject jsonObject = new JSONObject();
                // This save time is what delete later reads to find the oldest records.
                jsonObject.put("pre_fetch_time", System.currentTimeMillis());
                jsonObject.put("message", oldMessage);

                PrefetchStore.save(uuid, jsonObject.toString(), mvStore);
            }
        } catch (Throwable e) {
            Logger2.log(e);
        }
    }

    // Pairs a store key with its save time; natural ordering is ascending by time, so a
    // PriorityQueue of these yields the oldest record first.
    @ClassInfo({0, 1, 17, 476})
    public static class PrefetchEntry implements Comparable {

        public String key;

        public long fetchTime;

        public PrefetchEntry(String key, long fetchTime) {
            super();
            this.key = key;
            this.fetchTime = fetchTime;
        }

        public static String getKey(PrefetchEntry entry) {
            return entry.key;
        }

        public int compareByTime(PrefetchEntry other) {
            // A null other ranks below this entry; otherwise times 100 against 200 give -1, and
            // equal times give 0.
            if (null == other)
                return 1;

            if (this.fetchTime > other.fetchTime)
                return 1;
            else if (this.fetchTime == other.fetchTime)
                return 0;
            else
                return -1;
        }

        @Override
        public int compareTo(Object o) {
            return this.compareByTime((PrefetchEntry) o);
        }
    }

    // Makes room in mvStore for count incoming records under limit, by clearing or by evicting the
    // oldest; every error is swallowed, leaving whatever removals already happened.
    private static void delete(int ad_load_type, int limit, KeyValueStore mvStore, int count) {
        if (null == mvStore) {
            return;
        }

        try {
            Map<String, String> map = mvStore.getAll();
            if (null == map || map.size() == 0) {
                return;
            }

            int storedSize = map.size();
            // For load types 3, 7 and 8 the store is cleared whenever it holds more than one
            // record, whatever the limit.
            if (shouldClearAll(ad_load_type)) {
                if (storedSize > 1) {
                    mvStore.clear();
                }
                return;
            }
            // If the new batch alone reaches the limit, every stored record is dropped.
            if (count >= limit) {
                mvStore.clear();

                return;
            }
            // Example: limit 5, 2 stored and 3 new gives 5, which fits, so nothing is removed.
            if (storedSize + count <= limit) {
                return;
            }

            // Evict the oldest entries so the store stays within the limit
            PriorityQueue<PrefetchEntry> queue = new PriorityQueue<PrefetchEntry>();
            Set<Map.Entry<String, String>> entrySet = map.entrySet();

            for (Map.Entry<String, String> entry : entrySet) {
                String message = entry.getValue();
                String data = extractData(message);
                JSONObject dataJson = null;
                // Only values that parse as JSON with a non-empty "data" string mentioning
                // pre_fetch_time are ranked; a "data" string that is not valid JSON throws and
                // ends trimming.
                if (!TextUtils.isEmpty(data) && data.contains("pre_fetch_time")) {
                    dataJson = new JSONObject(data);
                }
                if (null != dataJson) {
                    long fetchTime = dataJson.optLong("pre_fetch_time");
                    PrefetchEntry prefetchEntry = new PrefetchEntry(entry.getKey(), fetchTime);
                    queue.add(prefetchEntry);
                }
            }

            int isize = queue.size();
            // Number to evict; for example limit 5, 4 stored and 3 new gives 4 + 3 - 5 = 2.
            int dsize = storedSize + count - limit;

            // When fewer records are ranked than must go, the whole store is cleared instead of
            // evicting a partial set.
            if (isize == 0 || isize < dsize) {
                mvStore.clear();
                return;
            }

            for (int i = 0; i < dsize; i++) {
                PrefetchEntry entry = queue.poll();
                if (null != entry) {
                    mvStore.remove(PrefetchEntry.getKey(entry));
                }
            }
        } catch (Throwable e) {
        }
    }

    private static boolean shouldClearAll(int ad_load_type) {
        return ad_load_type == 3
                || ad_load_type == 7
                || ad_load_type == 8;
    }

    // Returns null when the app's prefetch limit is zero or negative, when nothing is stored under
    // uuid, or when decoding or parsing fails.
    public static AdMaterial getPrefetched(String uuid, int ad_load_type) {
        AdMaterial material = null;
        int dp = AppContext.getInstance().getPrefetchLimit();
        if (dp <= 0) {
            return null;
        }
        String key_type = ad_load_type + "_prefetch_new";
        KeyValueStore mvStore = CacheStoreFactory.getStore(key_type);
        String materialJson = PrefetchStore.load(uuid, mvStore);
        if (!TextUtils.isEmpty(materialJson)) {
            try {
                //兼容存贮逻辑
                String message = materialJson.contains("pre_fetch_time") ? new JSONObject(materialJson).optString("message") : materialJson;
                String materialJsonStr = MessageCodec.decode(message);
                material = PrefetchParser.parse(new JSONObject(materialJsonStr));
                // Deleted only after a successful parse, so each record is served at most once and
                // a record that fails to parse stays stored.
                PrefetchStore.delete(uuid, mvStore, false);
            } catch (Exception ignored) {
                return null;
            }
        }
        return material;
    }

    // Returns the "data" string of a JSON message, or null for an empty message, invalid JSON, or
    // a missing or empty "data" field.
    private static String extractData(String message) {
        String data = null;
        if (TextUtils.isEmpty(message)) {
            return null;
        }
        try {
            JSONObject jsonObject = new JSONObject(message);
            data = jsonObject.optString("data");
        } catch (Exception e) {
            return null;
        }
        if (TextUtils.isEmpty(data)) {
            return null;
        }
        return data;
    }

}
