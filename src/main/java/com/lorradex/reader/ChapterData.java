/*
 * Carries one chapter's title, name, index, timestamp and a raw JSON extra, along with a list of
 * AdMaterial entries attached to it. The setters assign values without any checks.
 */
package com.lorradex.reader;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

import com.lorradex.meta.ClassInfo;

@ClassInfo(values = {0,1,20,35})
public class ChapterData {

    public String title;

    public String name;

    public int index;

    public long timestamp;

    public JSONObject extra;

    // Starts as an empty list so addItem works at once. setItems replaces the list reference, so
    // passing null would make a later addItem throw NullPointerException.
    public List<AdMaterial> items = new ArrayList<>();

    public void setTitle(String title) {
        this.title = title;
    }

    public void setName(String name) {
        this.name = name;
    }

    public JSONObject getExtra() {
        return this.extra;
    }

    public List<AdMaterial> getItems() {
        return items;
    }

    public int getIndex() {
        return this.index;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public void addItem(AdMaterial m){
        this.items.add(m);
    }

    public void setItems(List<AdMaterial> items) {
        this.items = items;
    }

    public void setExtra(JSONObject extra) {
        this.extra = extra;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }
}
