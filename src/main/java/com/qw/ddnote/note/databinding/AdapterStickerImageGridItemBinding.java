/*
 * Binds the sticker grid item layout to typed view fields: inflate builds the tree and passes its
 * root to bind, which finds the sticker image and the VIP tag image by id. Both views are
 * required, so bind either returns a binding holding every reference or throws.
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
import com.qw.ddnote.note.R;

public final class AdapterStickerImageGridItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FMImageView ivSticker;

  @NonNull
  public final FMImageView ivVipTag;

  private AdapterStickerImageGridItemBinding(@NonNull FrameLayout rootView,
      @NonNull FMImageView ivSticker, @NonNull FMImageView ivVipTag) {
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
  public static AdapterStickerImageGridItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterStickerImageGridItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params for the root, and attaching is done by hand below, so
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.adapter_sticker_image_grid_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterStickerImageGridItemBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id before its lookup, so breaking out of the block leaves id naming the first
    // view not found.
    missingId: {
      id = R.id.ivSticker;
      FMImageView ivSticker = ViewBindings.findChildViewById(rootView, id);
      if (ivSticker == null) {
        break missingId;
      }

      id = R.id.ivVipTag;
      FMImageView ivVipTag = ViewBindings.findChildViewById(rootView, id);
      if (ivVipTag == null) {
        break missingId;
      }

      return new AdapterStickerImageGridItemBinding((FrameLayout) rootView, ivSticker, ivVipTag);
    }
    // For example, with ivSticker found but ivVipTag absent, id holds R.id.ivVipTag and the
    // message ends with that view's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
