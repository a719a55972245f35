/*
 * Extends the multi-item quick adapter so that holders which are FMBaseViewHolder get attach and
 * detach callbacks when their views enter or leave the window. Other holder types get only the
 * base behavior.
 */
package com.dorrolia.baseui.widget.recyclerview;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

public abstract class FMBaseMultiItemQuickAdapter<T extends MultiItemEntity, K extends BaseViewHolder> extends BaseMultiItemQuickAdapter<T, K> {

    public FMBaseMultiItemQuickAdapter(List<T> data) {
        super(data);
    }

    @Override
    public void onViewAttachedToWindow(@NonNull K holder) {
        super.onViewAttachedToWindow(holder);
        // The base handling has already run at this point; holders not of FMBaseViewHolder are
        // skipped by this check.
        if (holder instanceof FMBaseViewHolder) {
            ((FMBaseViewHolder) holder).onAttachedToWindow();
        }
    }

    @Override
    public void onViewDetachedFromWindow(@NonNull K holder) {
        super.onViewDetachedFromWindow(holder);
        if (holder instanceof FMBaseViewHolder) {
            ((FMBaseViewHolder) holder).onDetachedFromWindow();
        }
    }
}
