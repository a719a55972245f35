package com.qw.ddnote

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.qw.ddnote.login.LoginActivity
import org.junit.Test
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import java.io.File

/** README's run command (not in the test run): the app from its launcher activity against the server stand-in, as
 *  a user goes through it; prints each screen with its texts and saves its screenshot under target/. */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class RunApp : AppTest() {
    @Test
    fun run() {
        val app = RuntimeEnvironment.getApplication()
        // Starts from the launcher intent, whichever activity the manifest names.
        val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        @Suppress("UNCHECKED_CAST")
        val splash = start(Class.forName(launch.component!!.className) as Class<Activity>, launch)
        // A first start shows the privacy dialog.
        show("1-privacy", ShadowDialog.getLatestDialog().window!!.decorView)
        click(dialogView(R.id.tvBtnAgree))
        val login = next(splash, LoginActivity::class.java)
        show("2-login", login.window.decorView)
        // A CheckBox has no click listener, so click() would fail on it; performClick is called
        // directly.
        login.findViewById<View>(R.id.cbAgreementAndPrivacy).performClick()
        click(login.findViewById(R.id.tvBtnGuestLogin))
        val main = next(login, MainActivity::class.java)
        val end = System.currentTimeMillis() + 2000 // the home tab loads from the server
        idleUntil("main") { System.currentTimeMillis() > end }
        show("3-main", main.window.decorView)
    }

    private fun show(name: String, v: View) {
        println("== $name: " + texts(v).joinToString(" | "))
        // The view must already be laid out; NATIVE graphics mode makes draw produce real pixels.
        val b = Bitmap.createBitmap(v.width, v.height, Bitmap.Config.ARGB_8888).also { v.draw(Canvas(it)) }
        // The target directory must exist, otherwise opening the file throws.
        File("target/screen-$name.png").outputStream().use { b.compress(Bitmap.CompressFormat.PNG, 100, it) }
    }

    private fun texts(v: View): List<String> = when {
        // Hidden views and their children add no text.
        !v.isShown -> emptyList()
        v is TextView -> listOf(v.text.toString()).filter { it.isNotBlank() }
        v is ViewGroup -> (0 until v.childCount).flatMap { texts(v.getChildAt(it)) }
        else -> emptyList()
    }
}
