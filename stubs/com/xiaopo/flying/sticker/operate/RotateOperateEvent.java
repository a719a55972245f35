// Stand-in for the StickerView library (com.xiaopo.flying.sticker.operate): the right-bottom corner follows the
// finger's angle around the sticker's centre.
package com.xiaopo.flying.sticker.operate;

import com.xiaopo.flying.sticker.Sticker;
import com.xiaopo.flying.sticker.StickerView;

public class RotateOperateEvent implements StickerOperateEvent {
    @Override
    public void onActionMove(StickerView view, Sticker sticker, float x, float y) {
        sticker.setRotate((float) Math.toDegrees(Math.atan2(y - sticker.getPosY(), x - sticker.getPosX())
                - Math.atan2(sticker.getHeight(), sticker.getWidth())));
    }

    @Override
    public void onActionUp(StickerView view, Sticker sticker, StickerView.OnStickerOperationListener listener) {
        listener.onStickerRotateFinished(sticker);
    }
}
