// Stand-in for the StickerView library (com.xiaopo.flying.sticker.operate): removes the sticker.
package com.xiaopo.flying.sticker.operate;

import com.xiaopo.flying.sticker.Sticker;
import com.xiaopo.flying.sticker.StickerView;

public class DeleteOperateEvent implements StickerOperateEvent {
    @Override
    public void onActionUp(StickerView view, Sticker sticker, StickerView.OnStickerOperationListener listener) {
        view.remove(sticker);
    }
}
