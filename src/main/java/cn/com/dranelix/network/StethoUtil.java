/*
 * Hooks for adding Stetho debugging to the app and to an OkHttp client builder. Both bodies are
 * empty, so calling them, as HttpMaster.init does, changes nothing.
 */
package cn.com.dranelix.network;

import android.app.Application;

import okhttp3.OkHttpClient;

public class StethoUtil {

    public static void install(Application application) {
    }

    public static void addStethoInterceptor(OkHttpClient.Builder builder) {
    }
}
