// Stand-in for the StickerView library (com.xiaopo.flying.sticker.operate): what an operate icon does to its sticker.
package com.xiaopo.flying.sticker.operate;

import com.xiaopo.flying.sticker.Sticker;
import com.xiaopo.flying.sticker.StickerView;

public interface StickerOperateEvent {
    /** Whether the icon is offered for this sticker. */
    default boolean appliesTo(Sticker sticker) { return true; }

    /** The finger holding the icon moved to (x, y) in view pixels. */
    default void onActionMove(StickerView view, Sticker sticker, float x, float y) {}

    /** The finger holding the icon was lifted. */
    void onActionUp(StickerView view, Sticker sticker, StickerView.OnStickerOperationListener listener);
}
