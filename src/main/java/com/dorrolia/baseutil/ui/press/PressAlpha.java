/*
 * Gives a view press feedback by installing a touch listener that fades it, and optionally scales
 * it, on touch-down, then animates it back on any later action except a move. The listener returns
 * false, so the touch still reaches the view's own handling, such as clicks. Installing replaces
 * any touch listener already set on the view, and cancel clears it.
 */
package com.dorrolia.baseutil.ui.press;

import android.view.MotionEvent;
import android.view.View;

import androidx.core.view.ViewCompat;

/** 控件点添加特效 */
public class PressAlpha {
    public static void of(View view) {
        // Fades to half opacity; the overload it reaches passes scale 1f, so the size stays the
        // same.
        of(view, 0.5f);
    }

    public static void of(View... views) {
        for (View view : views) {
            of(view, 0.5f);
        }
    }

    public static void of(View view, float alpha) {
        of(view, alpha, 1f);
    }

    public static void of(View view, float alpha, float scale) {
        if (view == null) {
            return;
        }

        view.setOnTouchListener(
                new View.OnTouchListener() {
                    final float from = 1f;
                    final float to = alpha;

                    // The scale to restore is read once, when the listener is installed, and not
                    // at each press.
                    final float scaleFromX = view.getScaleX();
                    final float scaleFromY = view.getScaleY();

                    @Override
                    public boolean onTouch(View v, MotionEvent event) {
                        int action = event.getAction();
                        switch (action) {
                            case MotionEvent.ACTION_DOWN:
                                // The press animation runs for 100 ms, and the restore runs for 60
                                // ms.
                                ViewCompat.animate(view).scaleX(scale).scaleY(scale).alpha(to).setDuration(100L)
                                        .start();
                                break;

                            case MotionEvent.ACTION_MOVE:
                                break;

                            // UP, CANCEL and every other action except MOVE end up here, so an
                            // aborted gesture still restores the view.
                            default:
                                ViewCompat.animate(view).alpha(from).scaleX(scaleFromX).scaleY(scaleFromY)
                                        .setDuration(60L).start();
                                break;
                        }

                        return false;
                    }
                });
    }

    public static void cancel(View view) {
        view.setOnTouchListener(null);
    }
}
