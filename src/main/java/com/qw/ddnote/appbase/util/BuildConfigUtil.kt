/*
 * Holds mutable app-wide configuration, such as server endpoints, scheme, keys and version data,
 * which the app overwrites in one init call; serverAppId also picks the variant reported by
 * isCandy and isFm.
 */
package com.qw.ddnote.appbase.util

import android.annotation.SuppressLint

@SuppressLint("StaticFieldLeak")
object BuildConfigUtil {
    /**
     * Defaults to 1, so isCandy is true before init runs.
     */
    var serverAppId = 1
    var serverUrl = "https://xxxx"
    var serverTestUrl = "https://xxxx"
    var h5Url = "https://xxxx"
    var h5UrlTest = "https://xxxx"
    var webFlag = "tietie"
    var appScheme = "yfun"
    var appHost = "m.noteapp.example"
    var oneKeyLoginSecret = ""

    var meiqiaKey = ""
    var ttAppId = ""

    var versionName: String = ""
    var app: String = ""
    var applicationId: String = ""

    /**
     * Assigns every parameter to its matching field; there is no partial update, so all fourteen
     * values must be supplied together.
     */
    fun init(
        serverAppId: Int,
        serverUrl: String,
        serverTestUrl: String,
        h5Url: String,
        h5UrlTest: String,
        webFlag: String,
        appScheme: String,
        appHost: String,
        oneKeyLoginSecret: String,
        meiqiaKey: String,
        ttAppId: String,
        versionName: String,
        app: String,
        applicationId: String,
    ) {
        this.serverAppId = serverAppId
        this.serverUrl = serverUrl
        this.serverTestUrl = serverTestUrl
        this.h5Url = h5Url
        this.h5UrlTest = h5UrlTest
        this.webFlag = webFlag
        this.appScheme = appScheme
        this.appHost = appHost
        this.oneKeyLoginSecret = oneKeyLoginSecret
        this.meiqiaKey = meiqiaKey
        this.ttAppId = ttAppId
        this.versionName = versionName
        this.app = app
        this.applicationId = applicationId
    }

    fun isCandy(): Boolean {
        return serverAppId == 1
    }

    /**
     * Any serverAppId other than 1 or 2 makes both isCandy and isFm false.
     */
    fun isFm(): Boolean {
        return serverAppId == 2
    }
}
