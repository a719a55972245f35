/*
 * Converts strings to long with a zero fallback instead of throwing.
 */
package com.dorrolia.baseutil;

public class VariateParseUtil {

    /**
     * 解析long
     * @param strId 需要解析的字符串
     * @return 解析成功返回解析后的值，否则为0
     */
    public static long parseLong(String strId) {
        long id = 0;
        try{
            // Null, blank, decimal or out-of-range text throws inside valueOf and leaves id at 0,
            // so 0 also means failure.
            id = Long.valueOf(strId);
        } catch (Exception e){
            e.printStackTrace();
        }
        return id;
    }
}
