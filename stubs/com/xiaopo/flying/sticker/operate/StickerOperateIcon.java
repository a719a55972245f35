// Stand-in for the StickerView library (com.xiaopo.flying.sticker.operate): an icon at a corner of the selected sticker
// (position 0 left-top, 1 right-top, 2 left-bottom, 3 right-bottom) that runs its event when touched.
package com.xiaopo.flying.sticker.operate;

import android.graphics.drawable.Drawable;

public class StickerOperateIcon {
    public final Drawable drawable;
    public final int position;
    private StickerOperateEvent event;

    /** action: the caller's id for the operation; what the icon does is set by setIconEvent. */
    public StickerOperateIcon(Drawable drawable, int position, int action) {
        this.drawable = drawable;
        this.position = position;
    }

    public StickerOperateEvent getIconEvent() { return event; }

    public void setIconEvent(StickerOperateEvent event) { this.event = event; }
}
