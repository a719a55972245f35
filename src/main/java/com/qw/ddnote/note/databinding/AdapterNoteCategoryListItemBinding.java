/*
 * Gives typed access to the views of one category list row: check, delete, edit and icon images
 * plus name and count texts. Both inflate overloads create the row layout and pass its root to
 * bind, which looks up all six child views in order. If any is absent, bind throws and names that
 * view's resource. The binding keeps no state beyond these references, so one instance serves one
 * inflated row.
 */
package com.qw.ddnote.note.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorrolia.baseui.widget.FMImageView;
import com.dorrolia.baseui.widget.FMTextView;
import com.qw.ddnote.note.R;

/**
 * Root is a LinearLayout; bind's cast enforces that type when the binding is built.
 */
public final class AdapterNoteCategoryListItemBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final FMImageView ivCheck;

    @NonNull
    public final FMImageView ivDel;

    @NonNull
    public final FMImageView ivEdit;

    @NonNull
    public final FMImageView ivIcon;

    @NonNull
    public final FMTextView tvName;

    @NonNull
    public final FMTextView tvNum;

    private AdapterNoteCategoryListItemBinding(@NonNull LinearLayout rootView,
            @NonNull FMImageView ivCheck, @NonNull FMImageView ivDel, @NonNull FMImageView ivEdit,
            @NonNull FMImageView ivIcon, @NonNull FMTextView tvName, @NonNull FMTextView tvNum) {
        this.rootView = rootView;
        this.ivCheck = ivCheck;
        this.ivDel = ivDel;
        this.ivEdit = ivEdit;
        this.ivIcon = ivIcon;
        this.tvName = tvName;
        this.tvNum = tvNum;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static AdapterNoteCategoryListItemBinding inflate(@NonNull LayoutInflater inflater) {
        // Without a parent, the row's own layout_* attributes, such as its width and height, are
        // ignored by LayoutInflater.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AdapterNoteCategoryListItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed only to build layout params; attachToRoot stays false so the
        // returned view is the row root that bind expects.
        View root = inflater.inflate(R.layout.adapter_note_category_list_item, parent, false);
        // RecyclerView rows must not be attached by the adapter, so callers pass false here; true
        // requires a non-null parent, or addView throws.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AdapterNoteCategoryListItemBinding bind(@NonNull View rootView) {
        // Each failed lookup breaks out with its id for the error message.
        int id;
        missingId: {
            // Lookups run in this fixed order, and id is updated before each one so the failure
            // path reports the view that was actually missing.
            id = R.id.iv_check;
            FMImageView ivCheck = ViewBindings.findChildViewById(rootView, id);
            if (ivCheck == null) {
                break missingId;
            }

            id = R.id.iv_del;
            FMImageView ivDel = ViewBindings.findChildViewById(rootView, id);
            if (ivDel == null) {
                break missingId;
            }

            id = R.id.iv_edit;
            FMImageView ivEdit = ViewBindings.findChildViewById(rootView, id);
            if (ivEdit == null) {
                break missingId;
            }

            id = R.id.iv_icon;
            FMImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
            if (ivIcon == null) {
                break missingId;
            }

            id = R.id.tv_name;
            FMTextView tvName = ViewBindings.findChildViewById(rootView, id);
            if (tvName == null) {
                break missingId;
            }

            id = R.id.tv_num;
            FMTextView tvNum = ViewBindings.findChildViewById(rootView, id);
            if (tvNum == null) {
                break missingId;
            }

            // The cast fails with ClassCastException if rootView is not a LinearLayout, even when
            // every child lookup succeeded.
            return new AdapterNoteCategoryListItemBinding((LinearLayout) rootView, ivCheck, ivDel,
                    ivEdit, ivIcon, tvName, tvNum);
        }
        // getResourceName expands the id into package:type/name text, e.g. a missing delete icon
        // gives a message ending in its iv_del entry.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
