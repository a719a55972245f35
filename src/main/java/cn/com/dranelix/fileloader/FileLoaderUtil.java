/*
 * Small static helpers for the file loader: parsing a long with a fallback, and logging under one
 * shared tag, with debug output going through FMLog and errors through the Android log.
 */
package cn.com.dranelix.fileloader;

import android.util.Log;

import com.dorrolia.baseutil.log.FMLog;

public class FileLoaderUtil {
    public static final String FILE_LOADER_TAG = "FileLoader";

    /**
     * Returns defaultValue when source is null or Long.parseLong throws. For example, "12" gives
     * 12, while "12a" prints the stack trace and gives defaultValue.
     */
    public static long parseLongValue(String source,long defaultValue){
        long value = defaultValue;
        try {
            if(source!=null) {
                value = Long.parseLong(source);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return value;
    }

    public static void log(Object data){
        FMLog.INSTANCE.debug(FILE_LOADER_TAG,data.toString());

    }

    public static void error(Object data){
        Log.e(FILE_LOADER_TAG,data.toString());
    }
}
