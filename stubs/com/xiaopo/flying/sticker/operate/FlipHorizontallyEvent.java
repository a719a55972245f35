// Stand-in for the StickerView library (com.xiaopo.flying.sticker.operate): mirrors the sticker left-right.
package com.xiaopo.flying.sticker.operate;

import com.xiaopo.flying.sticker.Sticker;
import com.xiaopo.flying.sticker.StickerView;

public class FlipHorizontallyEvent implements StickerOperateEvent {
    @Override
    public void onActionUp(StickerView view, Sticker sticker, StickerView.OnStickerOperationListener listener) {
        sticker.setFlippedHorizontally(!sticker.isFlippedHorizontally());
        listener.onStickerFlipped(sticker);
    }
}
