/*
 * Gives typed access to one note list row: an image and two text views for content and time. Both
 * inflate overloads build the row and pass its root to bind, which checks for the three children
 * in order. If any is missing, bind throws and names its resource.
 */
package com.qw.ddnote.note.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorrolia.baseui.widget.FMImageView;
import com.dorrolia.baseui.widget.FMTextView;
import com.qw.ddnote.note.R;

/**
 * Root is a ConstraintLayout; only the three child views get public fields.
 */
public final class AdapterNoteListItemBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final FMImageView ivImage;

    @NonNull
    public final FMTextView tvNoteContent;

    @NonNull
    public final FMTextView tvNoteTime;

    private AdapterNoteListItemBinding(@NonNull ConstraintLayout rootView,
            @NonNull FMImageView ivImage, @NonNull FMTextView tvNoteContent,
            @NonNull FMTextView tvNoteTime) {
        this.rootView = rootView;
        this.ivImage = ivImage;
        this.tvNoteContent = tvNoteContent;
        this.tvNoteTime = tvNoteTime;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static AdapterNoteListItemBinding inflate(@NonNull LayoutInflater inflater) {
        // The row's layout_* attributes are ignored without a parent, so this overload suits only
        // cases where the caller sets layout params itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AdapterNoteListItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot false keeps the returned view as the row root, which bind needs; parent
        // only supplies layout params.
        View root = inflater.inflate(R.layout.adapter_note_list_item, parent, false);
        // Attaching with a null parent throws NullPointerException in addView.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AdapterNoteListItemBinding bind(@NonNull View rootView) {
        // Each failed lookup breaks out with its id for the error message.
        int id;
        missingId: {
            // A missing image view stops the search at once; the two text lookups after it are
            // never tried.
            id = R.id.iv_image;
            FMImageView ivImage = ViewBindings.findChildViewById(rootView, id);
            if (ivImage == null) {
                break missingId;
            }

            id = R.id.tv_note_content;
            FMTextView tvNoteContent = ViewBindings.findChildViewById(rootView, id);
            if (tvNoteContent == null) {
                break missingId;
            }

            id = R.id.tv_note_time;
            FMTextView tvNoteTime = ViewBindings.findChildViewById(rootView, id);
            if (tvNoteTime == null) {
                break missingId;
            }

            // A root that is not a ConstraintLayout fails here with ClassCastException, after all
            // lookups succeed.
            return new AdapterNoteListItemBinding((ConstraintLayout) rootView, ivImage,
                    tvNoteContent, tvNoteTime);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
