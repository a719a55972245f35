// Stand-in for the StickerView library (com.xiaopo.flying.sticker.operate): dragging the corner sets a text sticker's
// wrap width (symmetric about its centre, measured along the sticker's own x axis).
package com.xiaopo.flying.sticker.operate;

import com.xiaopo.flying.sticker.Sticker;
import com.xiaopo.flying.sticker.StickerView;
import com.xiaopo.flying.sticker.TextSticker;

public class ResizeOperateEvent implements StickerOperateEvent {
    @Override
    public boolean appliesTo(Sticker sticker) { return sticker instanceof TextSticker; }

    @Override
    public void onActionMove(StickerView view, Sticker sticker, float x, float y) {
        double r = Math.toRadians(sticker.getRotate());
        double local = ((x - sticker.getPosX()) * Math.cos(r) + (y - sticker.getPosY()) * Math.sin(r)) / sticker.getScale();
        ((TextSticker) sticker).setTextWidth(Math.max(1, (int) Math.round(2 * Math.abs(local))));
        ((TextSticker) sticker).resizeText();
    }

    @Override
    public void onActionUp(StickerView view, Sticker sticker, StickerView.OnStickerOperationListener listener) {
        listener.onStickerResizeFinished(sticker);
    }
}
