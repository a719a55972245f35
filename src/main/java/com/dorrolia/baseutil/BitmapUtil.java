/*
 * Static helpers that transform Android bitmaps and move image data between files, Base64 text and
 * Bitmap objects. The mirror and rotate methods build a Matrix and pass it to Bitmap.createBitmap
 * over the full source area, wrapping the result as a Drawable when Resources are given. Base64
 * conversion compresses to JPEG at quality 100 one way and decodes with optional width capping the
 * other. Most failures return null or an empty string after logging rather than throwing.
 */
package com.dorrolia.baseutil;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;

import com.dorrolia.baseutil.log.FMLog;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

public class BitmapUtil {


    public static Drawable mirrorConvert(Resources resources, Bitmap bitmap) {
        Matrix matrix = new Matrix();
        // 水平翻转
        matrix.setScale(-1, 1);
        // A scale of -1 on x mirrors the image, and createBitmap shifts the mapped bounds back to
        // the origin, so the output keeps the source width and height; filtering is on.
        return new BitmapDrawable(resources, Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true));
    }

    public static Bitmap mirrorConvert2Bitmap(Bitmap bitmap) {
        Matrix matrix = new Matrix();
        // 水平翻转
        matrix.setScale(-1, 1);
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
    }

    public static Drawable rotateConvert(Resources resources, Bitmap bitmap, int degrees) {
        Matrix matrix = new Matrix();
        // setRotate turns about the origin and createBitmap sizes the output to the rotated
        // bounds, so a 200x100 source rotated 90 degrees gives a 100x200 result.
        matrix.setRotate(degrees);
        return new BitmapDrawable(resources, Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true));
    }

    //将文本文件中的内容读入到buffer中
    public static String readFileTxt(String filePath) {
        // A null or empty path returns an empty string without touching the file system.
        if (TextUtils.isEmpty(filePath)) {
            return "";
        }
        StringBuilder buffer = new StringBuilder();
        File file = new File(filePath);
        // A directory path only logs and returns an empty string; a missing file is reported
        // through the FileNotFoundException branch instead.
        if (file.isDirectory()) {
            Log.d("TestFile", "The File doesn't not exist.");
        } else {
            try (InputStream instream = new FileInputStream(file)) {
                InputStreamReader inputreader = new InputStreamReader(instream);
                BufferedReader buffreader = new BufferedReader(inputreader);
                String line;
                //分行读取
                while ((line = buffreader.readLine()) != null) {
                    // Every line gets a newline appended, so lines a and b give "a\nb\n" whether
                    // or not the file ended with a newline.
                    buffer.append(line).append("\n");
                }
            } catch (FileNotFoundException e) {
                Log.d("TestFile", "The File doesn't not exist.");
            } catch (IOException e) {
                // On a read error the lines gathered so far are still returned.
                Log.d("TestFile", e.getMessage());
            }
        }
        return buffer.toString();

    }


    public static String bitmapToBase64(Bitmap bitmap) {

        String result = null;
        ByteArrayOutputStream baos = null;
        try {
            // A null bitmap skips encoding and the method returns null.
            if (bitmap != null) {
                baos = new ByteArrayOutputStream();
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, baos);
                baos.flush();
                baos.close();

                byte[] bitmapBytes = baos.toByteArray();
                // Base64.DEFAULT wraps the output with line breaks, which the DEFAULT decode in
                // base64ToBitmap accepts.
                result = Base64.encodeToString(bitmapBytes, Base64.DEFAULT);
            }
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            // Closing a ByteArrayOutputStream has no effect, so the second flush and close here do
            // not disturb the bytes already taken.
            try {
                if (baos != null) {
                    baos.flush();
                    baos.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return result;
    }


    public static Bitmap base64ToBitmap(String base64Data, int maxWidth) {
        try {
            byte[] bytes = Base64.decode(base64Data, Base64.DEFAULT);

            // Bytes that do not decode make decodeByteArray return null; the width call then
            // throws and the Throwable catch returns null.
            Bitmap bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
            // Images narrower than maxWidth come back as decoded; otherwise width becomes maxWidth
            // and height is scaled by the same ratio with integer division, e.g. 1000x600 with
            // maxWidth 500 gives 500x300.
            if (bitmap.getWidth() < maxWidth) {
                return bitmap;
            } else {
                return Bitmap.createScaledBitmap(bitmap, maxWidth, bitmap.getHeight() * maxWidth / bitmap.getWidth(), true);
            }

        } catch (Throwable t) {
            FMLog.INSTANCE.error(t);
            return null;
        }
    }

    public static Bitmap generateBitmap(String filePath) {
        try {
            // Only OutOfMemoryError is caught; decodeFile itself returns null for a missing or
            // undecodable file.
            return BitmapFactory.decodeFile(filePath);
        } catch (OutOfMemoryError error) {
            FMLog.INSTANCE.error(error);
        }
        return null;
    }

    public static Bitmap generateBitmap(String filePath, int maxWidth, int maxHeight) {
        return null;
    }

}
