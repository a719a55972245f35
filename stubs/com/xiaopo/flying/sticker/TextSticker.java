// Stand-in for the StickerView library (com.xiaopo.flying.sticker): a sticker showing wrapped text.
// Text size is in sp; the width is the one set by setTextWidth, else the widest line. resizeText() applies changes.
package com.xiaopo.flying.sticker;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Typeface;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.util.TypedValue;

public class TextSticker extends Sticker {
    private final Context context;
    private final TextPaint paint = new TextPaint(TextPaint.ANTI_ALIAS_FLAG);
    private String text = "";
    private Layout.Alignment align = Layout.Alignment.ALIGN_NORMAL;
    private int textWidth;
    private StaticLayout layout;

    public TextSticker(Context context) {
        this.context = context;
    }

    public void setText(String text) { this.text = text; }

    public void setTextSize(int sp) {
        paint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp, context.getResources().getDisplayMetrics()));
    }

    public void setTextColor(int color) { paint.setColor(color); }

    public void setTextAlign(Layout.Alignment align) { this.align = align; }

    public void setTypeface(Typeface typeface) { paint.setTypeface(typeface); }

    public void setTextWidth(int width) { textWidth = width; }

    public void resizeText() {
        int w = textWidth > 0 ? textWidth : Math.max(1, (int) Math.ceil(Layout.getDesiredWidth(text, paint)));
        layout = StaticLayout.Builder.obtain(text, 0, text.length(), paint, w).setAlignment(align).build();
    }

    @Override
    public int getWidth() { return layout.getWidth(); }

    @Override
    public int getHeight() { return layout.getHeight(); }

    @Override
    public void draw(Canvas canvas) { layout.draw(canvas); }
}
