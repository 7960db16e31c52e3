/*
 * Mutable holder for an ad description: a type, title, name and key, lists of entries and
 * placements, a primary placement, extra JSON, and an optional named group of items. The weight
 * and score setters parse strings and keep the previous value when parsing fails. The group
 * accessors check for a missing group before reading its fields.
 */
package com.lorradex.model;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

import com.lorradex.annotation.ClassInfo;
import org.json.JSONObject;

@ClassInfo(value = {0, 1, 1071, 115})
public class AdInfo {
    public int type;
    public String title;
    public String name;
    public String key;
    public List<AdEntry> entries;
    public List<Placement> groups;
    public Placement primary;
    public JSONObject extra;
    public AdGroup group;
    public double weight;
    public double score;

    // A named group of items. The items list starts empty, but setItems can replace it with any
    // list, null included.
    @ClassInfo(value = {0, 1, 1071, 197})
    public static class AdGroup {
        public String name;
        public List<AdItem> items = new ArrayList<AdItem>();

        public void setName(String name) {
            this.name = name;
        }

        public void setItems(List<AdItem> items) {
            this.items = items;
        }
    }

    public int getType() {
        return type;
    }

    // True only when a group is set and its name is neither null nor empty, as judged by
    // TextUtils.isEmpty.
    public boolean hasGroupName() {
        if (group == null) return false;
        return !TextUtils.isEmpty(group.name);
    }

    public double getWeight() {
        return weight;
    }

    public String getName() {
        return name;
    }

    public JSONObject getExtra() {
        return extra;
    }

    // Returns null when no group is set. Otherwise it returns the group's own list, so changes
    // made through it reach the group.
    public List<AdItem> getGroupItems() {
        if (group == null) return null;
        return group.items;
    }

    public List<Placement> getGroups() {
        return groups;
    }

    public List<AdEntry> getEntries() {
        return entries;
    }

    public double getScore() {
        return score;
    }

    // Parses with Double.valueOf. For "3.5" the score becomes 3.5. For null or "abc" the exception
    // is swallowed and the score keeps its previous value, which is 0.0 if never set.
    public void setScore(String score) {
        try {
            this.score = Double.valueOf(score);
        } catch (Throwable e) {}
    }

    // Follows the same parsing rule as setScore: valid text replaces weight, and invalid or null
    // text leaves it unchanged.
    public void setWeight(String weight) {
        try {
            this.weight = Double.valueOf(weight);
        } catch (Throwable e) {}

    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public void setEntries(List<AdEntry> entries) {
        this.entries = entries;
    }

    public void setType(int scheme) {
        this.type = scheme;
    }

    public void setGroups(List<Placement> groups) {
        this.groups = groups;
    }

    public void setPrimary(Placement primary) {
        this.primary = primary;
    }

    public void setGroup(AdGroup logo) {
        this.group = logo;
    }

    public void setExtra(JSONObject extra) {
        this.extra = extra;
    }
}
