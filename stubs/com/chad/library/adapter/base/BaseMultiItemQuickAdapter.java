// Stand-in for BaseRecyclerViewAdapterHelper 2.x (JitPack only, not served here): the base of the app's
// multi-item adapter, which nothing in the app subclasses or feeds yet (so it registers no item types).
package com.chad.library.adapter.base;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

public abstract class BaseMultiItemQuickAdapter<T extends MultiItemEntity, K extends BaseViewHolder> extends BaseQuickAdapter<T, K> {
    /**
     * Lacks the library's addItemType.
     */
    public BaseMultiItemQuickAdapter(List<T> data) {
        super(data);
    }
}
