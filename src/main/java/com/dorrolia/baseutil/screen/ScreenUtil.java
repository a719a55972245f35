/*
 * Reads screen size, density and system bar heights, and changes an activity's window state
 * through system UI visibility flags and requested orientation. The size getters go through the
 * application context held by RuntimeContext.INSTANCE. The bar heights read the passed context's
 * resources and theme. The real-size getters ask the WindowManager's default display on API 17 and
 * later, and fall back to the plain display metrics otherwise. lockScreen maps this class's
 * rotation constants onto ActivityInfo orientations.
 */
package com.dorrolia.baseutil.screen;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.os.Build;
import android.util.DisplayMetrics;
import android.util.Log;
import android.util.TypedValue;
import android.view.Display;
import android.view.View;
import android.view.WindowManager;

import com.dorrolia.baseutil.env.RuntimeContext;

import java.lang.reflect.Method;

public class ScreenUtil {
	private final static String TAG = "ScreenUtil";

	// 屏幕旋转模式-横向
	public static final int Rotate_LandScape = 0;
	// 屏幕旋转模式-纵向
	public static final int Rotate_Portrait = 3;
	// 屏幕旋转模式-反向横向
	public static final int Rotate_ReverseLandScape = 2;
	// 屏幕旋转模式-反向纵向
	public static final int Rotate_ReversePortrait = 1;

	/**
	 * Framework flag that hideNavigationBar passes to its reflective call.
	 */
	private static final int SYSTEM_UI_FLAG_HIDE_NAVIGATION = View.SYSTEM_UI_FLAG_HIDE_NAVIGATION;

	public static void printScreenInfor(Context context) {
		DisplayMetrics dm = context.getResources().getDisplayMetrics();

		int screenWidth = dm.widthPixels;
		int screenHeight = dm.heightPixels;
		float displayDensity = dm.density;
		float scaledDensity = dm.scaledDensity;

		Log.d(TAG,
				String.format(
						"screen info: width = %d, height = %d, density = %f , scaledDensity = %f ",
						screenWidth, screenHeight, displayDensity,
						scaledDensity));
	}

	@SuppressWarnings("deprecation")
	public static int getScreenWidth() {
		// Comes from the application resources' display metrics, which can leave out system
		// decorations such as a navigation bar, so it may be smaller than getRealWidth and
		// getRealHeight.
		return RuntimeContext.INSTANCE.getApplicationContext().getResources()
				.getDisplayMetrics().widthPixels;
	}

	@SuppressWarnings("deprecation")
	public static int getScreenHeight() {
		return RuntimeContext.INSTANCE.getApplicationContext().getResources()
				.getDisplayMetrics().heightPixels;
	}

	public static float getDensity() {
		return RuntimeContext.INSTANCE.getApplicationContext().getResources()
				.getDisplayMetrics().density;
	}

	@SuppressWarnings("deprecation")
	public static int getRealHeight() {
		int windowHeight = 0;
		// getRealMetrics exists from API 17 and reports the full display size, system bars
		// included. Older versions, and a missing WindowManager, fall back to getScreenHeight.
		if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.JELLY_BEAN_MR1) {// 17
			Display display = null;
			DisplayMetrics displayMetrics = new DisplayMetrics();
			WindowManager windowManager = (WindowManager) RuntimeContext.INSTANCE.getApplicationContext().getSystemService(Context.WINDOW_SERVICE);
		    if (windowManager != null) {
		    	display = windowManager.getDefaultDisplay();
			    display.getRealMetrics(displayMetrics);
			    windowHeight = displayMetrics.heightPixels;
		    } else {
		      windowHeight = ScreenUtil.getScreenHeight();
		    }
		} else {
			windowHeight = ScreenUtil.getScreenHeight();
		}
		return windowHeight;
	}

	@SuppressWarnings("deprecation")
	public static int getRealWidth() {
		int windowWidth = 0;
		DisplayMetrics displayMetrics;
		// Same flow as getRealHeight, returning the width of the full display instead.
		if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.JELLY_BEAN_MR1) {// 17
			Display display = null;
			displayMetrics = new DisplayMetrics();
			WindowManager windowManager = (WindowManager) RuntimeContext.INSTANCE.getApplicationContext().getSystemService(Context.WINDOW_SERVICE);
		    if (windowManager != null) {
		    	display = windowManager.getDefaultDisplay();
		    	display.getRealMetrics(displayMetrics);
		    	windowWidth = displayMetrics.widthPixels;
		    } else {
		      windowWidth = ScreenUtil.getScreenWidth();
		    }
		} else {
			windowWidth = ScreenUtil.getScreenWidth();
		}
		return windowWidth;
	}

	public static int getStatusBarHeight(Context context) {
		int statusBarHeight = 0;
		// Looks up the framework's status_bar_height dimension by name. getIdentifier returns 0
		// when no such resource exists, so the method then returns 0.
		int resourceId = context.getResources().getIdentifier(
				"status_bar_height", "dimen", "android");
		if (resourceId > 0) {
			statusBarHeight = context.getResources().getDimensionPixelSize(
					resourceId);
		}
		return statusBarHeight;
	}

	public static int getActionBarHeight(Context context) {
		int actionBarHeight = 0;
		TypedValue tv = new TypedValue();
		// With resolveRefs true, references are followed to the final value. If the theme defines
		// no actionBarSize, the result stays 0.
		if (context.getTheme().resolveAttribute(android.R.attr.actionBarSize,
				tv, true)) {
			// Converts the complex dimension into pixels at the current density: 56dp at density 3
			// becomes 168px.
			actionBarHeight = TypedValue.complexToDimensionPixelSize(tv.data,
					context.getResources().getDisplayMetrics());
		}

		return actionBarHeight;
	}

	/**
	 * 隐藏虚拟按键
	 */
	public static void hideNavKey(Context context) {
		// The context must be an Activity because it is cast. From KitKat the immersive flag is
		// added, so the bars stay hidden while the user interacts until an edge swipe reveals
		// them; earlier versions get the same flags without it.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
			((Activity) context).getWindow().getDecorView()
					.setSystemUiVisibility(
							View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
									| View.SYSTEM_UI_FLAG_LAYOUT_STABLE
									| View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
									| View.SYSTEM_UI_FLAG_FULLSCREEN
									| View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
									| View.SYSTEM_UI_FLAG_IMMERSIVE);
		} else {
			((Activity) context).getWindow().getDecorView()
					.setSystemUiVisibility(
							View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
									| View.SYSTEM_UI_FLAG_LAYOUT_STABLE
									| View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
									| View.SYSTEM_UI_FLAG_FULLSCREEN
									| View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
		}
	}

	/**
	 * Replaces every system UI flag on the decor view with status, so passing 0 clears all the
	 * flags set by hideNavKey.
	 */
	public static void showNavKey(Activity context, int status) {
		context.getWindow().getDecorView().setSystemUiVisibility(status);
	}

	/**
	 * 锁定横竖屏
	 * 
	 * @param rotateMode
	 *            Rotate_LandScape, Rotate_ReverseLandScape,
	 *            Rotate_ReversePortrait, Rotate_Portrait
	 * @param lock
	 *            true to lock screen, false to unlock screen
	 * @return always true
	 */
	public static boolean lockScreen(Activity context, int rotateMode,
			boolean lock) {

		// Unlocking always resets to SCREEN_ORIENTATION_UNSPECIFIED and ignores rotateMode.
		if (!lock) {
			context.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED);
			return true;
		}

		// A rotateMode matching none of the four constants leaves the orientation unchanged, yet
		// the method still returns true.
		switch (rotateMode) {
		case Rotate_LandScape:
			context.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
			break;
		case Rotate_ReverseLandScape:
			context.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE);
			break;
		case Rotate_ReversePortrait:
			context.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_REVERSE_PORTRAIT);
			break;
		case Rotate_Portrait:
			context.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
			break;
		}

		return true;
	}

	/* 使用APP自身隐藏nav_bar（反射调用） */
	public static boolean hideNavigationBar(View v) {
		// Calls setSystemUiVisibility by reflection with only the hide-navigation flag, which
		// replaces any other flags on v. Any exception, such as one from a null v, is printed and
		// turns into a false result.
		try {
			Method method = View.class.getMethod("setSystemUiVisibility",
					new Class[] { int.class });
			method.invoke(v, SYSTEM_UI_FLAG_HIDE_NAVIGATION);
			return true;
		} catch (Exception e) {
			e.printStackTrace();
		}
		return false;
	}
}
