// Stand-in for the StickerView library (com.xiaopo.flying.sticker.operate): asks the listener to copy an image
// sticker; a copy it adds with addSticker(Sticker) is selected and reported by onStickerCopyFinished.
package com.xiaopo.flying.sticker.operate;

import com.xiaopo.flying.sticker.DrawableSticker;
import com.xiaopo.flying.sticker.Sticker;
import com.xiaopo.flying.sticker.StickerView;

public class CopyOperateEvent implements StickerOperateEvent {
    @Override
    public boolean appliesTo(Sticker sticker) { return sticker instanceof DrawableSticker; }

    @Override
    public void onActionUp(StickerView view, Sticker sticker, StickerView.OnStickerOperationListener listener) {
        listener.onStickerCopy(sticker);
        Sticker copy = view.getHandlingSticker();
        if (copy != null && copy != sticker) listener.onStickerCopyFinished(copy);
    }
}
