/*
 * Uses reflection on Android framework internals to quiet the hidden-API warning dialog.
 * closeAndroidPDialog first makes a PackageParser$Package constructor accessible, then fetches the
 * current ActivityThread and sets its mHiddenApiWarningShown flag to true, so the flag reads as
 * already shown. breakAPILimit clears the classLoader field of a named helper class. Each step
 * catches any exception and only logs it, so failure on a given OS version leaves the app running.
 */
package com.dorrolia.baseutil;

import com.dorrolia.baseutil.log.FMLog;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Method;

/**
 * 屏蔽 Android P 上隐藏 API 访问的警告弹框
 */
public class AndroidPCompat {

    public static void closeAndroidPDialog() {

        try {
            Class<?> aClass = Class.forName("android.content.pm.PackageParser$Package");
            Constructor declaredConstructor = aClass.getDeclaredConstructor(String.class);
            declaredConstructor.setAccessible(true);
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            Class cls = Class.forName("android.app.ActivityThread");
            Method declaredMethod = cls.getDeclaredMethod("currentActivityThread");
            declaredMethod.setAccessible(true);
            // currentActivityThread is static, so it is invoked with a null receiver; the flag is
            // then set on the instance it returns.
            Object activityThread = declaredMethod.invoke(null);
            Field mHiddenApiWarningShown = cls.getDeclaredField("mHiddenApiWarningShown");
            mHiddenApiWarningShown.setAccessible(true);
            mHiddenApiWarningShown.setBoolean(activityThread, true);
        } catch (Exception e) {
            FMLog.INSTANCE.error("AndroidPCompat", e + "");
        }
    }

    public static void breakAPILimit() {
        try {
            Class clazz = Class.forName("com.example.support_p.ReflectionHelper");
            Field field = Class.class.getDeclaredField("classLoader");
            field.setAccessible(true);
            field.set(clazz, null);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
