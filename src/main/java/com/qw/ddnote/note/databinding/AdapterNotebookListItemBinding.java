/*
 * Gives typed access to one notebook list row: an add icon, a cover image, an info block and texts
 * for the note count and title. Both inflate overloads create the row and pass its root to bind.
 * Bind finds the five children in order and throws on the first one missing, naming its resource.
 * The object only holds references to these views.
 */
package com.qw.ddnote.note.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorrolia.baseui.widget.FMImageView;
import com.dorrolia.baseui.widget.FMTextView;
import com.dorrolia.baseui.widget.rounderimageview.RoundedImageView;
import com.qw.ddnote.note.R;

/**
 * Root is a ConstraintLayout; the cover is a RoundedImageView rather than the plain image widget
 * used for the add icon.
 */
public final class AdapterNotebookListItemBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final FMImageView ivAddIcon;

    @NonNull
    public final RoundedImageView ivCover;

    @NonNull
    public final LinearLayout layoutInfo;

    @NonNull
    public final FMTextView tvNoteNum;

    @NonNull
    public final FMTextView tvTitle;

    private AdapterNotebookListItemBinding(@NonNull ConstraintLayout rootView,
            @NonNull FMImageView ivAddIcon, @NonNull RoundedImageView ivCover,
            @NonNull LinearLayout layoutInfo, @NonNull FMTextView tvNoteNum,
            @NonNull FMTextView tvTitle) {
        this.rootView = rootView;
        this.ivAddIcon = ivAddIcon;
        this.ivCover = ivCover;
        this.layoutInfo = layoutInfo;
        this.tvNoteNum = tvNoteNum;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static AdapterNotebookListItemBinding inflate(@NonNull LayoutInflater inflater) {
        // Called without a parent, the row's own layout_* attributes are ignored by
        // LayoutInflater.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AdapterNotebookListItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot false keeps the returned view as the row root for bind while parent still
        // provides layout params.
        View root = inflater.inflate(R.layout.adapter_notebook_list_item, parent, false);
        // Requires a non-null parent when attachToParent is true, or addView throws
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AdapterNotebookListItemBinding bind(@NonNull View rootView) {
        // Each failed lookup breaks out with its id for the error message.
        int id;
        missingId: {
            // The first missing child in the order ivAddIcon, ivCover, layoutInfo, tvNoteNum,
            // tvTitle is the one reported; the remaining lookups are skipped.
            id = R.id.ivAddIcon;
            FMImageView ivAddIcon = ViewBindings.findChildViewById(rootView, id);
            if (ivAddIcon == null) {
                break missingId;
            }

            id = R.id.ivCover;
            // The declared type is trusted: a view with this id that is not a RoundedImageView
            // fails with ClassCastException rather than a missing-view error.
            RoundedImageView ivCover = ViewBindings.findChildViewById(rootView, id);
            if (ivCover == null) {
                break missingId;
            }

            id = R.id.layoutInfo;
            LinearLayout layoutInfo = ViewBindings.findChildViewById(rootView, id);
            if (layoutInfo == null) {
                break missingId;
            }

            id = R.id.tvNoteNum;
            FMTextView tvNoteNum = ViewBindings.findChildViewById(rootView, id);
            if (tvNoteNum == null) {
                break missingId;
            }

            id = R.id.tvTitle;
            FMTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            // A root that is not a ConstraintLayout throws ClassCastException here.
            return new AdapterNotebookListItemBinding((ConstraintLayout) rootView, ivAddIcon,
                    ivCover, layoutInfo, tvNoteNum, tvTitle);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
