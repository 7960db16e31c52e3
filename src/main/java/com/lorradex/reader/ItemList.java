/*
 * Builds a list of AdItem2 from a JSON array and offers static checks over an AdMaterial's item
 * list. shouldShow chains these checks in order: the ad must exist and not be expired, the app
 * context must not be disabled, the item list must be non-empty, and findMatch must return an
 * item.
 */
package com.lorradex.reader;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

import com.lorradex.ads.AppContext;
import com.lorradex.meta.ClassInfo;

@ClassInfo(values = {0,1,20,109})
public class ItemList {

    public List<AdItem2> items;

    public ItemList(JSONArray jsonArray) {
        // A null array leaves items null rather than empty, and hasItems and getItemsOf both treat
        // that as having no items.
        if(jsonArray == null) return;
        items = new ArrayList<>();
        for (int i = 0; i < jsonArray.length(); i ++) {
            JSONObject jsonItem = jsonArray.optJSONObject(i);
            // Entries that are not JSON objects come back from optJSONObject as null and are still
            // passed on, so the list gets one item per array slot.
            AdItem2 item = new AdItem2(jsonItem, 4);
            items.add(item);
        }
    }


    public static boolean hasItems(AdMaterial ad) {
        if(ad == null) return false;
        ItemList itemList = ad.getItemList();
        if(itemList == null) return false;
        return !(itemList == null || itemList.items == null || itemList.items.isEmpty());
    }

    public static List<AdItem2> getItemsOf(AdMaterial ad) {
        if (ad == null) return null;
        ItemList itemList = ad.getItemList();
        return itemList == null ? null : itemList.items;
    }

    public static boolean shouldShow(AdMaterial ad) {
        if(ad == null || AdMaterial.isExpired(ad)) return false;
        if(AppContext.getInstance().isDisabled()) return false;
        boolean hasItems = hasItems(ad);
        if (!hasItems) return false;
        AdItem2 adItem = findMatch(ad);
        return adItem != null;
    }

    // first active item whose type and kind are both 1
    public static AdItem2 findMatch(AdMaterial ad) {
        if (!hasItems(ad)) return null;
        List<AdItem2> items = getItemsOf(ad);
        if (items == null || items.isEmpty()) return null;
        for(AdItem2 item: items) {
            if(item == null || !item.isActive()) continue;
            boolean w = (item.getType() == 1);
            boolean W = (1 == item.getKind());
            // Returns at the first match in list order. For example, given [inactive with type 1
            // and kind 1, active with type 1 and kind 2, active with type 1 and kind 1], the third
            // item is returned.
            if (W && w) return item;
        }
        return null;
    }

}
