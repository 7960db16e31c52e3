/*
 * Holds one book's metadata in public fields, each with a plain getter and setter, so callers can
 * use either. Text details are strings, the rating is a float, tags and chapters stay as raw
 * org.json arrays, and free-form key/value pairs go into an extras map. The setters do not
 * validate or copy anything. Each stores the reference it is given, and each getter returns the
 * stored reference.
 */
package com.lorradex.reader;

import android.text.TextUtils;

import java.util.HashMap;

import org.json.JSONArray;

import com.lorradex.meta.ClassInfo;

@ClassInfo(values = {0,1,20,36})
public class BookInfo {

    public String id;

    public String cover;

    public String name;

    public float rating;

    public String date;

    public String author;

    public String publisher;

    public String url;

    public String category;

    public String summary;

    public String status;

    public JSONArray tags;

    public JSONArray chapters;

    // Created with the object, so putExtra and getExtras never see null. Keys are unique, so
    // putting a repeated key replaces the earlier value.
    public HashMap<String,String> extras = new HashMap<>();

    public String getCategory() {
        return category;
    }

    public String getAuthor() {
        return author;
    }

    public String getName() {
        return this.name;
    }

    public String getDate() {
        return date;
    }

    public String getPublisher() {
        return publisher;
    }

    public void putExtra(String k,String v){
        // A null or empty key is dropped silently. A null value is still stored, since HashMap
        // accepts null values.
        if(TextUtils.isEmpty(k))return;
        this.extras.put(k,v);
    }

    public String getCover() {
        return cover;
    }

    public String getUrl() {
        return url;
    }

    public String getSummary() {
        return summary;
    }

    public String getStatus() {
        return status;
    }

    public JSONArray getTags(){
        return this.tags;
    }

    public JSONArray getChapters() {
        return this.chapters;
    }

    public String getId() {
        return this.id;
    }

    public void setSummary(String summary) {
        this.summary = summary;
    }

    public void setPublisher(String publisher) {
        this.publisher = publisher;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public void setAuthor(String author) {
        this.author = author;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    // Returns the live map, so entries added through it skip the empty-key check in putExtra.
    public HashMap<String, String> getExtras() {
        return extras;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setRating(float rating) {
        this.rating = rating;
    }

    public float getRating() {
        return rating;
    }

    public void setChapters(JSONArray chapters) {
        this.chapters = chapters;
    }

    public void setTags(JSONArray tags) {
        this.tags = tags;
    }
}
