// Stand-in for the StickerView library (com.xiaopo.flying.sticker, not served by any registry): a sticker's placement.
// posX/posY is the sticker's centre in view pixels; it is scaled, flipped and rotated about that centre.
package com.xiaopo.flying.sticker;

import android.graphics.Canvas;
import android.graphics.Matrix;

public abstract class Sticker {
    private long noteStickerId;
    float x, y;
    private float scale = 1f, rotate;
    private boolean flipped;

    protected Sticker() {
    }

    /** Copies the placement (not the id). */
    protected Sticker(Sticker o) {
        x = o.x;
        y = o.y;
        scale = o.scale;
        rotate = o.rotate;
        flipped = o.flipped;
    }

    public abstract int getWidth();

    public abstract int getHeight();

    /** Draws the sticker in its own coordinates (0,0)-(width,height). */
    public abstract void draw(Canvas canvas);

    public long getNoteStickerId() { return noteStickerId; }

    public void setNoteStickerId(long id) { noteStickerId = id; }

    public void setTranslate(int x, int y) {
        this.x = x;
        this.y = y;
    }

    public int getPosX() { return Math.round(x); }

    public int getPosY() { return Math.round(y); }

    public float getScale() { return scale; }

    public void setScale(float scale) { this.scale = scale; }

    public float getRotate() { return rotate; }

    public void setRotate(float rotate) { this.rotate = rotate; }

    public boolean isFlippedHorizontally() { return flipped; }

    public void setFlippedHorizontally(boolean flipped) { this.flipped = flipped; }

    Matrix matrix(boolean withFlip) {
        Matrix m = new Matrix();
        m.setTranslate(-getWidth() / 2f, -getHeight() / 2f);
        if (withFlip && flipped) m.postScale(-1f, 1f);
        m.postScale(scale, scale);
        m.postRotate(rotate);
        m.postTranslate(x, y);
        return m;
    }

    /** View coordinates of the corners left-top, right-top, left-bottom, right-bottom (x,y pairs). */
    float[] corners() {
        float[] p = {0, 0, getWidth(), 0, 0, getHeight(), getWidth(), getHeight()};
        matrix(false).mapPoints(p);
        return p;
    }

    boolean contains(float px, float py) {
        Matrix inv = new Matrix();
        if (!matrix(false).invert(inv)) return false;
        float[] p = {px, py};
        inv.mapPoints(p);
        return p[0] >= 0 && p[1] >= 0 && p[0] <= getWidth() && p[1] <= getHeight();
    }
}
