// Stand-in for the StickerView library (com.xiaopo.flying.sticker): a view that holds and draws stickers and lets
// the user select (tap), drag, and work the selected sticker's corner icons; it reports to OnStickerOperationListener.
package com.xiaopo.flying.sticker;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import com.xiaopo.flying.sticker.operate.StickerOperateIcon;

import java.util.ArrayList;
import java.util.List;

public class StickerView extends View {
    /** addSticker position: place the sticker at the view's centre; any other value keeps its own placement. */
    public static final int CENTER = 1;

    public interface OnStickerOperationListener {
        default void onStickerAdded(Sticker sticker) {}
        default void onStickerClicked(Sticker sticker) {}
        default void onStickerDeleted(Sticker sticker) {}
        default void onStickerDragFinished(Sticker sticker) {}
        default void onStickerTouchedDown(Sticker sticker) {}
        default void onStickerZoomAndRotateFinished(Sticker sticker) {}
        default void onStickerFlipped(Sticker sticker) {}
        default void onStickerDoubleTapped(Sticker sticker) {}
        default void onStickerResizeFinished(Sticker sticker) {}
        default void onStickerRotateFinished(Sticker sticker) {}
        default void onStickerCopy(Sticker oldSticker) {}
        default void onStickerCopyFinished(Sticker newSticker) {}
        default void onTouchUp() {}
    }

    private final List<Sticker> stickers = new ArrayList<>();
    private final Paint border = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float iconRadius = 12 * getResources().getDisplayMetrics().density;
    private final int touchSlop = ViewConfiguration.get(getContext()).getScaledTouchSlop();
    private List<StickerOperateIcon> icons = new ArrayList<>();
    private OnStickerOperationListener listener = new OnStickerOperationListener() {};
    private boolean locked, constrained, moved;
    private Sticker handling, lastClicked;
    private StickerOperateIcon currentIcon;
    private float downX, downY, startX, startY;
    private long lastClickTime;

    public StickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        border.setStyle(Paint.Style.STROKE);
        border.setStrokeWidth(getResources().getDisplayMetrics().density);
        border.setColor(Color.GRAY);
    }

    public void setLocked(boolean locked) { this.locked = locked; }

    /** Keeps a dragged sticker's centre inside the view. */
    public void setConstrained(boolean constrained) { this.constrained = constrained; }

    public List<StickerOperateIcon> getIcons() { return icons; }

    public void setIcons(List<StickerOperateIcon> icons) {
        this.icons = icons;
        invalidate();
    }

    public void setOnStickerOperationListener(OnStickerOperationListener listener) { this.listener = listener; }

    public Sticker getHandlingSticker() { return handling; }

    /** Adds a new sticker at the centre and selects it. */
    public void addSticker(Sticker sticker) {
        handling = sticker;
        addSticker(sticker, CENTER);
    }

    public void addSticker(Sticker sticker, int position) {
        if (position == CENTER) sticker.setTranslate(getMeasuredWidth() / 2, getMeasuredHeight() / 2);
        stickers.add(sticker);
        listener.onStickerAdded(sticker);
        invalidate();
    }

    public void remove(Sticker sticker) {
        if (!stickers.remove(sticker)) return;
        if (handling == sticker) handling = null;
        listener.onStickerDeleted(sticker);
        invalidate();
    }

    /** The icon shown at a corner (0 left-top .. 3 right-bottom): the first in the list whose event fits the sticker. */
    private StickerOperateIcon iconAt(Sticker s, int position) {
        for (StickerOperateIcon icon : icons)
            if (icon.position == position && icon.getIconEvent() != null && icon.getIconEvent().appliesTo(s)) return icon;
        return null;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        for (Sticker s : stickers) {
            canvas.save();
            canvas.concat(s.matrix(true));
            s.draw(canvas);
            canvas.restore();
        }
        if (handling == null) return;
        float[] p = handling.corners();
        canvas.drawLines(new float[]{p[0], p[1], p[2], p[3], p[2], p[3], p[6], p[7],
                p[6], p[7], p[4], p[5], p[4], p[5], p[0], p[1]}, border);
        for (int i = 0; i < 4; i++) {
            StickerOperateIcon icon = iconAt(handling, i);
            if (icon == null || icon.drawable == null) continue;
            Drawable d = icon.drawable;
            d.setBounds((int) (p[2 * i] - iconRadius), (int) (p[2 * i + 1] - iconRadius),
                    (int) (p[2 * i] + iconRadius), (int) (p[2 * i + 1] + iconRadius));
            d.draw(canvas);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        if (locked) return false;
        float x = e.getX(), y = e.getY();
        switch (e.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = x;
                downY = y;
                moved = false;
                currentIcon = null;
                if (handling != null) {
                    float[] p = handling.corners();
                    for (int i = 0; i < 4 && currentIcon == null; i++)
                        if (Math.hypot(p[2 * i] - x, p[2 * i + 1] - y) <= iconRadius) currentIcon = iconAt(handling, i);
                }
                if (currentIcon == null) {
                    handling = null;
                    for (int i = stickers.size() - 1; i >= 0 && handling == null; i--)
                        if (stickers.get(i).contains(x, y)) handling = stickers.get(i);
                    if (handling != null) {
                        stickers.remove(handling);
                        stickers.add(handling);
                        startX = handling.x;
                        startY = handling.y;
                        listener.onStickerTouchedDown(handling);
                    }
                }
                invalidate();
                if (handling == null) return false;
                getParent().requestDisallowInterceptTouchEvent(true);
                return true;
            case MotionEvent.ACTION_MOVE:
                if (handling == null) return false;
                if (currentIcon != null) {
                    currentIcon.getIconEvent().onActionMove(this, handling, x, y);
                } else if (moved || Math.hypot(x - downX, y - downY) > touchSlop) {
                    moved = true;
                    handling.x = startX + x - downX;
                    handling.y = startY + y - downY;
                    if (constrained) {
                        handling.x = Math.max(0, Math.min(getWidth(), handling.x));
                        handling.y = Math.max(0, Math.min(getHeight(), handling.y));
                    }
                }
                invalidate();
                return true;
            case MotionEvent.ACTION_UP:
                if (handling != null && currentIcon != null) {
                    currentIcon.getIconEvent().onActionUp(this, handling, listener);
                } else if (handling != null && moved) {
                    listener.onStickerDragFinished(handling);
                } else if (handling != null) {
                    listener.onStickerClicked(handling);
                    boolean dbl = handling == lastClicked && e.getEventTime() - lastClickTime <= ViewConfiguration.getDoubleTapTimeout();
                    lastClicked = dbl ? null : handling;
                    lastClickTime = e.getEventTime();
                    if (dbl) listener.onStickerDoubleTapped(handling);
                }
                currentIcon = null;
                listener.onTouchUp();
                invalidate();
                return true;
            // A second finger is ignored here, while the library's view pinches to zoom and
            // rotate.
            default:
                return true;
        }
    }
}
