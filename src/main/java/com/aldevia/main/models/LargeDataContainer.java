/*
 * Keeps an enum-singleton map of named objects, so components can hand data over by key. The
 * ConcurrentHashMap is created lazily on the first setData. Reads remove the entry unless told
 * otherwise.
 */
package com.aldevia.main.models;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public enum LargeDataContainer {

    LARGE_DATA_INSTANCE;

    public static final String TAG = "description_tag";

    private Map<String,Object> data;

    public LargeDataContainer setData(String dataName, Object data){
        if(this.data == null){
            this.data = new ConcurrentHashMap<>();
        }

        // A null key or value is skipped without error, which also keeps nulls out of the
        // ConcurrentHashMap.
        if(dataName != null && data != null) {
            this.data.put(dataName, data);
        }
        return this;
    }

    public Object getData(String dataName){
        return getData(dataName, true);
    }

    public Object getData(String dataName, boolean shouldClear){
        Object res = null;
        if(data != null){
            // By default the read consumes the entry, so a second getData for the same key returns
            // null.
            res = shouldClear ? data.remove(dataName) : data.get(dataName);
        }
        return res;
    }

    public void clearKey(String keyName){
        clearKey(keyName, true);
    }

    /**
     * When hasManyKeys is true, only the exact key is removed. When it is false, every key with
     * that prefix is removed, e.g. desc clears both desc_1 and desc_2.
     */
    public void clearKey(String keyName, boolean hasManyKeys){
        if(data != null) {
            if (hasManyKeys) {
                data.remove(keyName);
            } else {
                for (String inKeyName : data.keySet()) {
                    if (inKeyName.startsWith(keyName)) {
                        data.remove(inKeyName);
                    }
                }
            }
        }
    }

    public boolean hasData(){
        return LARGE_DATA_INSTANCE.data != null && !LARGE_DATA_INSTANCE.data.isEmpty();
    }

}
