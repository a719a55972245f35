/*
 * String helpers: blank tests, picking an image suffix from a URL, and escaping characters outside
 * printable ASCII.
 */
package com.dorrolia.baseutil;

import android.text.TextUtils;

public class StringUtil {

    public static boolean isNotEmpty(String str) {
        return !isEmpty(str);
    }


    public static boolean isEmpty(String str) {
        // Whitespace-only strings count as empty here, unlike TextUtils.isEmpty used in suffix.
        return str == null || str.trim().length() == 0;
    }

    public static String suffix(String urlString) {
        if (!TextUtils.isEmpty(urlString)) {
            // 查找最后一个点(.)的索引 大于0说明找到了.进来
            int index = urlString.lastIndexOf(".");
            // A dot at index 0 or as the last character is ignored, so ".png" alone or "file."
            // both give ".bak".
            if (index > 0 && index < urlString.length() - 1) {
                // 截取后缀,如.jpg
                String suffix = urlString.substring(index).toLowerCase();
                if (suffix.contains(StringUtil.Suffix.JPG)) {
                    return StringUtil.Suffix.JPG;
                }
                if (suffix.contains(StringUtil.Suffix.JPEG)) {
                    return Suffix.JPEG;
                }
                if (suffix.contains(StringUtil.Suffix.PNG)) {
                    return Suffix.PNG;
                }
                if (suffix.contains(Suffix.GIF)) {
                    return Suffix.GIF;
                }
            }
        }
        return ".bak";
    }

    public interface Suffix {
        String JPG = ".jpg";
        String JPEG = ".jpeg";
        String PNG = ".png";
        String GIF = ".gif";
    }

    public static String filterNonAsciiCode(String nativeStr) {
        if (nativeStr == null) return "";

        StringBuffer sb = new StringBuffer();
        int len = nativeStr.length();
        int i;
        for (i = 0; i < len; i++) {
            char c = nativeStr.charAt(i);

            //不是可打印ASCII
            if (c <= 0x001f || c >= 0x007f) {
                sb.append(String.format("\\u%04x", (int) c));
            } else {
                sb.append(c);
            }
        }
        return sb.toString();
    }


}
