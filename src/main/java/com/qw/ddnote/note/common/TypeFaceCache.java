/*
 * Keeps loaded Typeface objects keyed by font id in one process-wide instance, and marks which of
 * the listed font names count as VIP. Entries go in once through putTypeface and come out through
 * getTypeface. A later put for an id that is already stored is refused rather than replacing the
 * entry.
 */
package com.qw.ddnote.note.common;

import android.graphics.Typeface;
import android.text.TextUtils;
import android.util.Log;

import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

public class TypeFaceCache {

    private static final String TAG = "TypeFaceCache";

    public static final String TYPEFACE_DEFAULT_NAME = "默认";


    public static final String[] TYPEFACE_FILE_NAMES = new String[]{
            "楷体",
            "优设标题黑",
            "IPix中文像素字体",
            "阿朱泡泡体",
            "胡图体",
            "奶酪体",
            "Hey体",
            "手写体"
    };

    /**
     * The static block fills this with entries 2 through 7 of TYPEFACE_FILE_NAMES, so the first
     * two names and TYPEFACE_DEFAULT_NAME are not VIP.
     */
    public static final Set<String> TYPEFACE_IDS_VIP = new HashSet<>();

    static{
        TYPEFACE_IDS_VIP.add(TYPEFACE_FILE_NAMES[2]);
        TYPEFACE_IDS_VIP.add(TYPEFACE_FILE_NAMES[3]);
        TYPEFACE_IDS_VIP.add(TYPEFACE_FILE_NAMES[4]);
        TYPEFACE_IDS_VIP.add(TYPEFACE_FILE_NAMES[5]);
        TYPEFACE_IDS_VIP.add(TYPEFACE_FILE_NAMES[6]);
        TYPEFACE_IDS_VIP.add(TYPEFACE_FILE_NAMES[7]);
    }

    public boolean isTypefaceVip(String tfId){
        return TYPEFACE_IDS_VIP.contains(tfId);
    }

    private Map<String,Typeface> cache = new ConcurrentHashMap<>(8);


    /**
     * Returns true only when the typeface was stored. An empty or null id, a null typeface, or an
     * id already present returns false and leaves the cache unchanged.
     */
    public boolean putTypeface(String tfId,Typeface typeface){
        if(TextUtils.isEmpty(tfId)){
            Log.d(TAG,"tfId is empty");
            return false;
        }
        if(typeface == null){
            Log.d(TAG,"typeface is null tfId="+tfId);
            return false;
        }
        if(cache.containsKey(tfId)){
            Log.d(TAG,"tfId="+tfId+" already exist");
            return false;
        }
        cache.put(tfId,typeface);
        return true;
    }


    public Typeface getTypeface(String tfId){
        // An empty or null id returns null, the same result as an id that was never stored.
        if(TextUtils.isEmpty(tfId)){
            return null;
        }
        return cache.get(tfId);
    }


    /**
     * The holder's static field is created when the holder is first used, which is the first call
     * to getInstance.
     */
    private static class Holder {
        private static TypeFaceCache CACHE = new TypeFaceCache();
    }

    public static TypeFaceCache getInstance(){
        return  Holder.CACHE;
    }

}
