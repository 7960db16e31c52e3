/*
 * Bundles a named JsonWritable stats object with its source material, a JSON payload and a sent
 * flag. The sent flag starts false and changes only through setSent or the public field.
 */
package com.lorradex.playstats;

import com.lorradex.annotation.ClassInfo;
import com.lorradex.reader.AdMaterial;

import org.json.JSONObject;

@ClassInfo(version ={0,1,1842,39})
public class StatsEnvelope<T extends JsonWritable>{
    public boolean sent = false;
    public AdMaterial event;
    public String name;
    public JSONObject payload;
    public T stats;

    public StatsEnvelope(AdMaterial event, String name, JSONObject payload, T stats){
        this.event = event;
        this.name = name;
        this.payload = payload;
        this.stats = stats;
    }

    public String getName() {
        return this.name;
    }

    public AdMaterial getEvent() {
        return this.event;
    }

    public T getStats() {
        return this.stats;
    }

    public boolean isSent() {
        return this.sent;
    }

    public JSONObject getPayload(){
        // Creates an empty payload on the first call if none was given, so callers always get a
        // non-null object to add to. Later calls return that same instance.
        if (this.payload == null) {
            this.payload = new JSONObject();
        }
        return this.payload;
    }

    public void setSent(boolean sent) {
        this.sent = sent;
    }
}
