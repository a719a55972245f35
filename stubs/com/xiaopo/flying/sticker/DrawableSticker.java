// Stand-in for the StickerView library (com.xiaopo.flying.sticker): a sticker showing a Drawable at its intrinsic size.
package com.xiaopo.flying.sticker;

import android.graphics.Canvas;
import android.graphics.drawable.Drawable;

public class DrawableSticker extends Sticker {
    private final Drawable drawable;

    public DrawableSticker(Drawable drawable) {
        this.drawable = drawable;
    }

    /** A copy with the same drawable and placement. */
    public DrawableSticker(DrawableSticker other) {
        super(other);
        drawable = other.drawable;
    }

    @Override
    public int getWidth() { return drawable.getIntrinsicWidth(); }

    @Override
    public int getHeight() { return drawable.getIntrinsicHeight(); }

    @Override
    public void draw(Canvas canvas) {
        drawable.setBounds(0, 0, getWidth(), getHeight());
        drawable.draw(canvas);
    }
}
