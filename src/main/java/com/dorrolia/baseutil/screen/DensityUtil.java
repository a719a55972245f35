/*
 * Converts between dp and pixels using the system display density, cached in a static field on
 * first use, and scales sp by the scaled density read on each call.
 */
package com.dorrolia.baseutil.screen;

import android.content.res.Resources;

public class DensityUtil {
	private static float scale;
	
	
	public static int dip2px(float dip) {
		
		if(0 == scale) {
			scale = Resources.getSystem().getDisplayMetrics().density;
		}
		
		// Adding 0.5 before the int cast rounds positive values to the nearest whole pixel: 10dp
		// at density 2.75 gives 27.5 + 0.5, which truncates to 28.
		return (int)(dip * scale + 0.5f);
	}
	
	
	public static int dp2px(float dp) {
		
		if(0 == scale) {
			scale = Resources.getSystem().getDisplayMetrics().density;
		}
		
		return (int)(dp * scale + 0.5f);
	}
	
	public static int dp2px(int dp) {
		return dp2px((float) dp);
	}

	public static int px2dip(int px) {
		return px2dip((float) px);
	}

	public static int px2dip(float px) {
		if(0 == scale) {
			scale = Resources.getSystem().getDisplayMetrics().density;
		}
		
		return (int)(px / scale + 0.5f);
	}
	
	public static float sp2px(float sp) {
		return sp * Resources.getSystem().getDisplayMetrics().scaledDensity;
	}
	
}
