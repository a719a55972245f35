/*
 * Shrinks a view to 0.9 of its size on touch-down and grows it back to 1 on release or cancel,
 * animating both axes together around the view's centre. apply installs a touch listener that
 * passes each event to startCardAnimation, which chooses the down or up animation. Callers that
 * already have a touch listener can call startCardAnimation from it directly. AnimationParam
 * carries the two durations, and the listener returns false so clicks still fire.
 */
package com.dorrolia.baseutil.ui.press;

import android.animation.ObjectAnimator;
import android.animation.TimeInterpolator;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;

public class PressScale {
    public static void apply(View view) {
        apply(view, true);
    }

    public static void apply(View view, boolean toApply) {
        apply(view, toApply, AnimationParam.DEFAULT);
    }

    public static void apply(View view, boolean toApply, AnimationParam animationParam) {
        // When toApply is false the view is left alone, including any listener it already has.
        if (!toApply) {
            return;
        }

        if (null == view) {
            return;
        }

        // Each installed listener creates one interpolator and shares it across every animation it
        // starts.
        final TimeInterpolator interpolator = new AccelerateDecelerateInterpolator();

        view.setOnTouchListener(
                new View.OnTouchListener() {
                    @Override
                    public boolean onTouch(View v, MotionEvent event) {
                        startCardAnimation(v, event, interpolator, animationParam);
                        return false;
                    }
                });
    }

    public static void startCardAnimation(View view, MotionEvent event, TimeInterpolator interpolator) {
        startCardAnimation(view, event, interpolator, AnimationParam.DEFAULT);
    }

    public static void startCardAnimation(
            View view, MotionEvent event, TimeInterpolator interpolator, AnimationParam animationParam) {
        int action = event.getAction();
        // Only DOWN, UP and CANCEL are matched against the raw action. MOVE and every other action
        // start nothing, so the view stays shrunk until the gesture ends.
        switch (action) {
            case MotionEvent.ACTION_DOWN:
                animationDown(view, interpolator, animationParam);
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                animationUp(view, interpolator, animationParam);
                break;
        }
    }

    private static void animationDown(View view, TimeInterpolator interpolator, AnimationParam animationParam) {
        if (view == null) {
            return;
        }

        // The pivot is the centre, taken from the measured size. Before the first measure both
        // sizes are 0, and the scale would then pivot on the top-left corner.
        view.setPivotX(view.getMeasuredWidth() / 2f);
        view.setPivotY(view.getMeasuredHeight() / 2f);

        int duration = animationParam.downDuration;
        // The shrink always starts from 1, so a press that comes during an unfinished release
        // first jumps to full size.
        ObjectAnimator animX = ObjectAnimator.ofFloat(view, "scaleX", 1f, 0.9F);
        ObjectAnimator animY = ObjectAnimator.ofFloat(view, "scaleY", 1f, 0.9F);
        animX.setInterpolator(interpolator);
        animY.setInterpolator(interpolator);
        animX.setDuration(duration);
        animY.setDuration(duration);

        animX.start();
        animY.start();
    }

    private static void animationUp(View view, TimeInterpolator interpolator, AnimationParam animationParam) {
        if (null == view) {
            return;
        }

        view.setPivotX(view.getMeasuredWidth() / 2f);
        view.setPivotY(view.getMeasuredHeight() / 2f);

        // The release starts from the current scale. If it comes mid-shrink at 0.95, it animates
        // from 0.95 to 1 with no jump.
        final float fromX = view.getScaleX();
        final float fromY = view.getScaleY();

        final int duration = animationParam.upDuration;
        ObjectAnimator animX = ObjectAnimator.ofFloat(view, "scaleX", fromX, 1f);
        ObjectAnimator animY = ObjectAnimator.ofFloat(view, "scaleY", fromY, 1f);
        animX.setInterpolator(interpolator);
        animY.setInterpolator(interpolator);
        animX.setDuration(duration);
        animY.setDuration(duration);

        animX.start();
        animY.start();
    }

    public static class AnimationParam {
        /**
         * DEFAULT is one shared, non-final instance. Changing its fields changes the durations for
         * every listener that was given the default, including presses that happen later.
         */
        public static AnimationParam DEFAULT = new AnimationParam();
        /**
         * Durations are in milliseconds: 100 for the release and 60 for the press.
         */
        public static final int DEFAULT_UP_ANIMATION_TIME = 100;
        public static final int DEFAULT_DOWN_ANIMATION_TIME = 60;
        public int upDuration = DEFAULT_UP_ANIMATION_TIME;
        public int downDuration = DEFAULT_DOWN_ANIMATION_TIME;
    }
}
