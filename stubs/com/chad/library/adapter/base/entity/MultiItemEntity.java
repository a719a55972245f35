// Stand-in for BaseRecyclerViewAdapterHelper 2.x (JitPack only, not served here): the items of a multi-item adapter.
package com.chad.library.adapter.base.entity;

/**
 * No getItemType(), unlike the library's interface.
 */
public interface MultiItemEntity {
}
