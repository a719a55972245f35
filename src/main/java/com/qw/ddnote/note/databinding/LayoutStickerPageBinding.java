/*
 * Binds a sticker page's rounded background image and its sticker view to final fields. inflate
 * adds the layout into a required parent and binds against that parent, so the parent is the root.
 * bind can also be used on a view that already holds both children. It fails with the name of the
 * first child that is absent.
 */
package com.qw.ddnote.note.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorrolia.baseui.widget.rounderimageview.RoundedImageView;
import com.qw.ddnote.note.R;
import com.xiaopo.flying.sticker.StickerView;

import java.util.Objects;

public final class LayoutStickerPageBinding implements ViewBinding {
  /**
   * Root is the view given to bind, which after inflate is the caller's parent.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final RoundedImageView ivStickerPageBg;

  @NonNull
  public final StickerView vSticker;

  private LayoutStickerPageBinding(@NonNull View rootView,
      @NonNull RoundedImageView ivStickerPageBg, @NonNull StickerView vSticker) {
    this.rootView = rootView;
    this.ivStickerPageBg = ivStickerPageBg;
    this.vSticker = vSticker;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutStickerPageBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Rejecting null here matters because the parent is both the inflate target and the root that
    // bind searches.
    Objects.requireNonNull(parent, "parent");
    inflater.inflate(R.layout.layout_sticker_page, parent);
    return bind(parent);
  }

  @NonNull
  public static LayoutStickerPageBinding bind(@NonNull View rootView) {
    // On the first missing child, break out and report its id.
    int id;
    missingId: {
      id = R.id.ivStickerPageBg;
      RoundedImageView ivStickerPageBg = ViewBindings.findChildViewById(rootView, id);
      if (ivStickerPageBg == null) {
        break missingId;
      }

      id = R.id.vSticker;
      StickerView vSticker = ViewBindings.findChildViewById(rootView, id);
      if (vSticker == null) {
        break missingId;
      }

      return new LayoutStickerPageBinding(rootView, ivStickerPageBg, vSticker);
    }
    // Only the id stored at the moment of the break is named, so if the background is absent the
    // sticker view is never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
