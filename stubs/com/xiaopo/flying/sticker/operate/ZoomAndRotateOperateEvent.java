// Stand-in for the StickerView library (com.xiaopo.flying.sticker.operate): the right-bottom corner follows the
// finger, scaling and rotating an image sticker around its centre.
package com.xiaopo.flying.sticker.operate;

import com.xiaopo.flying.sticker.DrawableSticker;
import com.xiaopo.flying.sticker.Sticker;
import com.xiaopo.flying.sticker.StickerView;

public class ZoomAndRotateOperateEvent extends RotateOperateEvent {
    @Override
    public boolean appliesTo(Sticker sticker) { return sticker instanceof DrawableSticker; }

    @Override
    public void onActionMove(StickerView view, Sticker sticker, float x, float y) {
        super.onActionMove(view, sticker, x, y);
        sticker.setScale((float) (Math.hypot(x - sticker.getPosX(), y - sticker.getPosY())
                / (Math.hypot(sticker.getWidth(), sticker.getHeight()) / 2)));
    }

    @Override
    public void onActionUp(StickerView view, Sticker sticker, StickerView.OnStickerOperationListener listener) {
        listener.onStickerZoomAndRotateFinished(sticker);
    }
}
