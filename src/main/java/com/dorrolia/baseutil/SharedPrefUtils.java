/*
 * Static access to one SharedPreferences file chosen by init, plus reads of default values stored
 * as resources. Most accessors take a string resource id whose text is the preference key, and the
 * DefKey variants also take a resource id for the default, converting its text to a boolean,
 * string or parsed number. init must run before any other call, because instance and mContext
 * start null. Every write uses commit, so it is synchronous and blocks the calling thread until
 * saved.
 */
package com.dorrolia.baseutil;

import android.content.Context;
import android.content.SharedPreferences;

import java.text.SimpleDateFormat;

public class SharedPrefUtils {

    /**
     * Set by init; a later init call swaps in another file for all following calls.
     */
    private static SharedPreferences instance;
    private static Context mContext;

    public static void init(Context context) {
        init(context, context.getPackageName());
    }

    public static void init(Context context, String fileName) {
        mContext = context;
        // MODE_PRIVATE keeps the file private to this app.
        instance = context.getSharedPreferences(fileName, Context.MODE_PRIVATE);
    }

    public static void remove(String key){
        instance.edit().remove(key).commit();
    }

    public static void clear(){
        instance.edit().clear().commit();
    }

    public static int getIntValue(int resInt){
        // The resource is read as text and parsed, so text that is not a whole number throws
        // NumberFormatException.
        return Integer.parseInt(mContext.getString(resInt));
    }

    public static boolean getBooleanValue(int resBoolean){
        return mContext.getResources().getBoolean(resBoolean);
    }

    public static String getStringValue(int resString){
        return mContext.getResources().getString(resString);
    }

    public static long getLongValue(int resLong){
        return Long.valueOf(mContext.getString(resLong));
    }

    public static int getInt(int key, int defaultValue){
        try {
            return instance.getInt(mContext.getString(key),defaultValue);
        } catch (ClassCastException e){
            return defaultValue;
        }
    }

    public static int getIntDefKey(int key, int defaultValue){
        // Unlike getInt, a stored value of another type or a default resource that does not parse
        // throws here.
        return instance.getInt(mContext.getString(key),getIntValue(defaultValue));
    }

    public static void putInt(int key, int value){
        instance.edit().putInt(mContext.getString(key),value).commit();
    }

    public static void putIntDefKey(int key, int value){
        instance.edit().putInt(mContext.getString(key),getIntValue(value)).commit();

    }

    public static long getLong(int key, long defaultValue){
        try {
            return instance.getLong(mContext.getString(key), defaultValue);
        } catch (NumberFormatException e){
            return defaultValue;
        }
    }

    public static long getLongDefKey(int key, int defaultValue){
        try {
            return instance.getLong(mContext.getString(key),getLongValue(defaultValue));
        } catch (NumberFormatException e){
            return  defaultValue;
        }
    }

    public static void putLong(int key, long value){
        instance.edit().putLong(mContext.getString(key),value).commit();
    }

    public static String getStringDefKey(int key, int defaultValue){
        return instance.getString(mContext.getString(key),getStringValue(defaultValue));
    }

    public static String getString(int key, String defaultValue){
        return instance.getString(mContext.getString(key),defaultValue);
    }

    public static void putString(int key, String value){
        instance.edit().putString(mContext.getString(key),value).commit();
    }

    public static boolean getBoolean(int key, boolean defaultValue){
        return instance.getBoolean(mContext.getString(key), defaultValue);
    }

    public static boolean getBooleanDefKey(int key, int defaultValue){
        return instance.getBoolean(mContext.getString(key), getBooleanValue(defaultValue));
    }

    public static void putBoolean(int key, boolean value){
        instance.edit().putBoolean(mContext.getString(key),value).commit();
    }

    /**
     * These overloads take the literal preference key rather than a resource id, and read and
     * write the same file.
     */
    @Deprecated
    public static void putInt(String key, int value) {
        instance.edit().putInt(key, value).commit();
    }

    @Deprecated
    public static int getInt(String key, int defaultValue) {
        return instance.getInt(key, defaultValue);
    }

    @Deprecated
    public static void putString(String key, String value) {
        instance.edit().putString(key, value).commit();
    }

    @Deprecated
    public static String getString(String key, String defaultValue) {
        return instance.getString(key, defaultValue);
    }

    @Deprecated
    public static boolean getBoolean(String key, boolean value) {
        return instance.getBoolean(key, value);
    }

    @Deprecated
    public static void setBoolean(String key, boolean value) {
        instance.edit().putBoolean(key, value).commit();
    }

    /**
     * 今天是否已有记录
     */
    public static boolean hasTodayRecode(int todayKey){
        // A missing key returns false; a value written by updateTodayRecord matches only on the
        // same local calendar day.
        String recordDate = instance.getString(mContext.getString(todayKey), null);
        if (recordDate == null) {
            return false;
        }
        // A new SimpleDateFormat is made per call because the class is not thread-safe and must
        // not be shared across threads.
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
        String date = dateFormat.format(System.currentTimeMillis());
        return date.equalsIgnoreCase(recordDate);

    }

    public static void updateTodayRecord(int todayKey) {
        // Stores today's local date as text under the key in the same pattern hasTodayRecode
        // compares against, so the two must keep one format.
        SharedPrefUtils.putString(todayKey, new SimpleDateFormat("yyyy-MM-dd").format(System.currentTimeMillis()));
    }
}
