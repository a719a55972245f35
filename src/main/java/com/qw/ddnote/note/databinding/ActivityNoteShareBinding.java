/*
 * Gives typed access to the views of the note-share screen layout, so callers need no id lookups.
 * Both inflate overloads create the layout and pass its root to bind. Bind finds each required
 * child view and stops with an error naming the first one missing. The object only holds view
 * references, and the caller places the root unless it asks inflate to attach it.
 */
package com.qw.ddnote.note.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorrolia.baseui.widget.FMImageView;
import com.qw.ddnote.note.R;

public final class ActivityNoteShareBinding implements ViewBinding {
    /**
     * Root view of the layout; bind casts it to FrameLayout, so a layout whose top view is another
     * type fails there with ClassCastException.
     */
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final FMImageView ivBtnBack;

    @NonNull
    public final FMImageView ivBtnSave;

    @NonNull
    public final FMImageView ivBtnShare;

    @NonNull
    public final LinearLayout layoutActionbar;

    @NonNull
    public final LinearLayout layoutSentence;

    private ActivityNoteShareBinding(@NonNull FrameLayout rootView, @NonNull FMImageView ivBtnBack,
            @NonNull FMImageView ivBtnSave, @NonNull FMImageView ivBtnShare,
            @NonNull LinearLayout layoutActionbar, @NonNull LinearLayout layoutSentence) {
        this.rootView = rootView;
        this.ivBtnBack = ivBtnBack;
        this.ivBtnSave = ivBtnSave;
        this.ivBtnShare = ivBtnShare;
        this.layoutActionbar = layoutActionbar;
        this.layoutSentence = layoutSentence;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityNoteShareBinding inflate(@NonNull LayoutInflater inflater) {
        // Passing no parent means LayoutInflater drops any layout_* attributes set on the layout's
        // root, and the view stays unattached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityNoteShareBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot false still lets parent supply layout params, and it returns
        // the layout's own root rather than parent, which is what bind expects.
        View root = inflater.inflate(R.layout.activity_note_share, parent, false);
        // With attachToParent true, parent must be non-null or addView throws
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityNoteShareBinding bind(@NonNull View rootView) {
        // Each failed lookup breaks out with its id for the error message.
        int id;
        missingId: {
            id = R.id.iv_btn_back;
            // findChildViewById searches only the descendants of rootView, not rootView itself,
            // and returns null when no view has the id.
            FMImageView ivBtnBack = ViewBindings.findChildViewById(rootView, id);
            if (ivBtnBack == null) {
                break missingId;
            }

            id = R.id.iv_btn_save;
            FMImageView ivBtnSave = ViewBindings.findChildViewById(rootView, id);
            if (ivBtnSave == null) {
                break missingId;
            }

            id = R.id.iv_btn_share;
            FMImageView ivBtnShare = ViewBindings.findChildViewById(rootView, id);
            if (ivBtnShare == null) {
                break missingId;
            }

            id = R.id.layout_actionbar;
            LinearLayout layoutActionbar = ViewBindings.findChildViewById(rootView, id);
            if (layoutActionbar == null) {
                break missingId;
            }

            id = R.id.layout_sentence;
            LinearLayout layoutSentence = ViewBindings.findChildViewById(rootView, id);
            if (layoutSentence == null) {
                break missingId;
            }

            return new ActivityNoteShareBinding((FrameLayout) rootView, ivBtnBack, ivBtnSave,
                    ivBtnShare, layoutActionbar, layoutSentence);
        }
        // getResourceName gives the id's full package:type/name form, so a missing save button
        // yields a message ending in its iv_btn_save entry.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
