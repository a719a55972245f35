/*
 * Puts the system clipboard behind one plain-text API and picks the implementation by SDK level.
 * from() returns the nested Honeycomb subclass on API 11 and above, which uses ClipData through
 * android.content.ClipboardManager; below that the base class uses android.text.ClipboardManager.
 * Each call looks up the clipboard service again from the stored Context, so no manager is kept.
 */
package com.dorrolia.baseutil;

import android.content.ClipData;
import android.content.Context;
import android.os.Build;

import com.dorrolia.baseutil.log.FMLog;

public class ClipboardManagerCompat {
    /**
     * Set once by the constructor and read by both implementations to reach the clipboard service.
     */
    Context mContext;

    public static ClipboardManagerCompat from(Context context) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            return new ClipboardManagerHoneycomb(context);
        }
        return new ClipboardManagerCompat(context);
    }
    public ClipboardManagerCompat(Context context) {
        mContext = context;
    }
    public void setText(CharSequence text) {
        android.text.ClipboardManager manager =
                (android.text.ClipboardManager)mContext.
                        getSystemService(Context.CLIPBOARD_SERVICE);
        manager.setText(text);
    }
    public CharSequence getText() {
        android.text.ClipboardManager manager =
                (android.text.ClipboardManager)mContext
                        .getSystemService(Context.CLIPBOARD_SERVICE);
        return manager.getText();
    }
    public boolean hasText() {
        android.text.ClipboardManager manager =
                (android.text.ClipboardManager)mContext
                        .getSystemService(Context.CLIPBOARD_SERVICE);
        return manager.hasText();
    }

    private static class ClipboardManagerHoneycomb extends ClipboardManagerCompat {

        public ClipboardManagerHoneycomb(Context context) {
            super(context);
        }

        @Override
        public void setText(CharSequence text) {
            try {
                android.content.ClipboardManager clip =
                        (android.content.ClipboardManager) mContext
                                .getSystemService(Context.CLIPBOARD_SERVICE);
                // The text becomes a single plain-text item in a new primary clip under a fixed
                // label.
                clip.setPrimaryClip(ClipData.newPlainText("label", text));
            }
            catch (Exception e){
                FMLog.INSTANCE.debug("Clipboard is broken");
            }
        }

        @Override
        public CharSequence getText() {
            android.content.ClipboardManager clip =
                    (android.content.ClipboardManager) mContext
                            .getSystemService(Context.CLIPBOARD_SERVICE);
            // getPrimaryClip can return null when the clipboard is empty; in that case, or when
            // the first item is null, the result is null.
            ClipData cd = clip.getPrimaryClip();
            if(cd!=null) {
                ClipData.Item item = cd.getItemAt(0);
                if (item != null) {
                    // Only the first item is read; an item holding just a URI or Intent gives null
                    // text, which hasText then reports as no text.
                    return item.getText();
                }
            }
            return null;
        }

        @Override
        public boolean hasText() {
            return getText() != null;
        }
    }
}
