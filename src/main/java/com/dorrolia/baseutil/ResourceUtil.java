package com.dorrolia.baseutil;

import android.animation.AnimatorInflater;
import android.animation.StateListAnimator;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.net.Uri;

import com.dorrolia.baseutil.env.RuntimeContext;

public class ResourceUtil {
    public static Uri getResourceUri(int resId) {
        return Uri.parse(
                String.format("res://%1$s/%2$d", RuntimeContext.INSTANCE.getPackageName(), resId));
    }

    public static int getColor(int colorResId) {
        return getResources().getColor(colorResId);
    }

    public static int getDimen(int dimenResId) {
        // getDimension returns pixels as a float and the cast truncates toward zero, e.g. 10.7
        // becomes 10.
        return (int) getResources().getDimension(dimenResId);
    }

    private static Resources getResources() {
        return RuntimeContext.applicationContext.getResources();
    }

    public static Drawable getDrawable(int drawableResId) {
        return getResources().getDrawable(drawableResId);
    }

    public static String getString(int stringResId) {
        return getResources().getString(stringResId);
    }

    public static String[] getStringArray(int stringResId) {
        return getResources().getStringArray(stringResId);
    }

    public static String getString(int stringResId, Object... stringArgs) {
        return getResources().getString(stringResId, stringArgs);
    }

    public static int[] getDrawableSize(int drawableResId) {
        Drawable drawable = getDrawable(drawableResId);
        // A null drawable gives {0, 0}; drawables with no fixed size, such as plain colors, report
        // -1 for intrinsic width and height.
        return null == drawable ? new int[] { 0, 0 } : new int[] { drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight() };
    }

    public static StateListAnimator getStateListAnimator(int anim) {
        return AnimatorInflater.loadStateListAnimator(RuntimeContext.applicationContext, anim);
    }
}
