package com.dorrolia.baseui.widget.recyclerview;

import android.view.View;

import com.chad.library.adapter.base.BaseViewHolder;

/**
 * The attach and detach hooks do nothing by default. FMBaseMultiItemQuickAdapter calls them when
 * the view attaches to or detaches from the window.
 */
public abstract class FMBaseViewHolder<T> extends BaseViewHolder {

    public FMBaseViewHolder(View view) {
        super(view);
    }


    public abstract void convert(T data);

    public void onAttachedToWindow() {
    }

    public void onDetachedFromWindow() {
    }

    /**
     * Hook for reporting show statistics.
     *
     * @param holderName The holder view name.
     */
    public void statShow(String holderName) {

    }
}
