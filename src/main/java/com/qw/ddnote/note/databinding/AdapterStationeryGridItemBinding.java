/*
 * Gives typed access to one stationery grid cell: a sticker image and a VIP tag icon. Both inflate
 * overloads create the cell and pass its root to bind. Bind finds the two children and throws if
 * either is missing, naming its resource.
 */
package com.qw.ddnote.note.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorrolia.baseui.widget.FMImageView;
import com.dorrolia.baseui.widget.rounderimageview.RoundedImageView;
import com.qw.ddnote.note.R;

/**
 * Root is a FrameLayout; the sticker is a RoundedImageView, while the tag uses the plain image
 * widget.
 */
public final class AdapterStationeryGridItemBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final RoundedImageView ivSticker;

    @NonNull
    public final FMImageView ivVipTag;

    private AdapterStationeryGridItemBinding(@NonNull FrameLayout rootView,
            @NonNull RoundedImageView ivSticker, @NonNull FMImageView ivVipTag) {
        this.rootView = rootView;
        this.ivSticker = ivSticker;
        this.ivVipTag = ivVipTag;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static AdapterStationeryGridItemBinding inflate(@NonNull LayoutInflater inflater) {
        // Without a parent, the cell's layout_* attributes are ignored and it is returned
        // detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AdapterStationeryGridItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot false means the returned view is the cell root for bind, with layout params
        // taken from parent.
        View root = inflater.inflate(R.layout.adapter_stationery_grid_item, parent, false);
        // A true flag with a null parent throws NullPointerException in addView.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AdapterStationeryGridItemBinding bind(@NonNull View rootView) {
        // Each failed lookup breaks out with its id for the error message.
        int id;
        missingId: {
            // When ivSticker is absent, the tag lookup is skipped and the error names ivSticker.
            id = R.id.ivSticker;
            RoundedImageView ivSticker = ViewBindings.findChildViewById(rootView, id);
            if (ivSticker == null) {
                break missingId;
            }

            id = R.id.ivVipTag;
            FMImageView ivVipTag = ViewBindings.findChildViewById(rootView, id);
            if (ivVipTag == null) {
                break missingId;
            }

            // The cast throws ClassCastException if the cell root is not a FrameLayout.
            return new AdapterStationeryGridItemBinding((FrameLayout) rootView, ivSticker, ivVipTag);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
