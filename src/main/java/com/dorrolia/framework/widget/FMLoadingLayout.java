/*
 * Provides a loading overlay that inflates a spinner and an optional message label into itself. It
 * can add itself over an activity's content area and toggles its own visibility together with the
 * spinner. Callers attach it with attachToParent, switch it with show and hide, and remove it with
 * destroy, passing the same activity. While it is clickable, which is the default, it consumes
 * taps so the views beneath do not receive them.
 */
package com.dorrolia.framework.widget;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dorrolia.framework.ui.R;
import com.wang.avi.AVLoadingIndicatorView;

public class FMLoadingLayout extends RelativeLayout {

    private TextView mLoadingTv;

    private AVLoadingIndicatorView mLoadingView;

    private boolean mIntercept = true;

    public FMLoadingLayout(Context context) {
        this(context, null);
    }

    public FMLoadingLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        inflate(context, R.layout.stateful_layout_progress, this);
        mLoadingView = findViewById(R.id.loading_indicator_view);
        mLoadingTv = findViewById(R.id.loading_tv);
        // Chooses the spinner style by its indicator class name.
        mLoadingView.setIndicator("BallSpinFadeLoaderIndicator");
        init(mIntercept);
    }

    public void init(boolean intercept) {

        mIntercept = intercept;
        // A clickable view consumes touch events, so true blocks taps from reaching views beneath
        // the overlay and false lets them through.
        setClickable(intercept);
    }

    public void attachToParent(final Activity activity) {
        if (activity == null) return;

        // android.R.id.content is the FrameLayout that holds the activity's layout, and a view
        // added last draws above it. addView throws IllegalStateException if this view already has
        // a parent, so attach it only once.
        final FrameLayout contentView = activity.getWindow().getDecorView().findViewById(android.R.id.content);
        final FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, Gravity.CENTER);
        contentView.addView(this, params);
    }

    public void show() {
        show(null);
    }

    public void show(String message) {
        setVisibility(VISIBLE);
        // A null or empty message hides the label with GONE, so it takes no space.
        if(TextUtils.isEmpty(message)){
            mLoadingTv.setVisibility(GONE);
        }else {
            mLoadingTv.setVisibility(VISIBLE);
            mLoadingTv.setText(message);
        }
        mLoadingView.show();
    }

    public void hide() {
        mLoadingView.hide();
        // Making the whole layout GONE also stops it from intercepting taps.
        setVisibility(GONE);
    }


    public void destroy(Activity activity) {
        final FrameLayout activityContent = activity.getWindow().getDecorView()
                .findViewById(android.R.id.content);
        mLoadingView.hide();
        // Must be the activity passed to attachToParent. removeView on a container that does not
        // hold this view has no effect.
        activityContent.removeView(this);
    }
}
