/*
 * Binds the sticker image grid layout's category scroller, category row and grid list to final
 * fields for direct use. inflate adds the layout's views into the supplied parent and binds
 * against that parent, which then serves as the root. bind also works on its own for a view that
 * already contains the three children. It checks them in field order and stops at the first one it
 * cannot find.
 */
package com.qw.ddnote.note.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qw.ddnote.note.R;

import java.util.Objects;

public final class LayoutStickerImageGridBinding implements ViewBinding {
  /**
   * Holds whatever view bind received; after inflate it is the parent the views were added to.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final HorizontalScrollView hsvStickerCategory;

  @NonNull
  public final LinearLayout layoutStickerCategory;

  @NonNull
  public final RecyclerView rvStickerGrid;

  private LayoutStickerImageGridBinding(@NonNull View rootView,
      @NonNull HorizontalScrollView hsvStickerCategory,
      @NonNull LinearLayout layoutStickerCategory, @NonNull RecyclerView rvStickerGrid) {
    this.rootView = rootView;
    this.hsvStickerCategory = hsvStickerCategory;
    this.layoutStickerCategory = layoutStickerCategory;
    this.rvStickerGrid = rvStickerGrid;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutStickerImageGridBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Fails fast on a null parent, because inflating with a non-null root attaches the new views
    // to it and bind needs that same parent to search.
    Objects.requireNonNull(parent, "parent");
    inflater.inflate(R.layout.layout_sticker_image_grid, parent);
    return bind(parent);
  }

  @NonNull
  public static LayoutStickerImageGridBinding bind(@NonNull View rootView) {
    // On the first missing child, break out and report its id.
    int id;
    missingId: {
      // Because id is set before each search, when several children are absent only the first in
      // this order is reported: scroller, then row, then grid.
      id = R.id.hsvStickerCategory;
      HorizontalScrollView hsvStickerCategory = ViewBindings.findChildViewById(rootView, id);
      if (hsvStickerCategory == null) {
        break missingId;
      }

      id = R.id.layoutStickerCategory;
      LinearLayout layoutStickerCategory = ViewBindings.findChildViewById(rootView, id);
      if (layoutStickerCategory == null) {
        break missingId;
      }

      id = R.id.rvStickerGrid;
      RecyclerView rvStickerGrid = ViewBindings.findChildViewById(rootView, id);
      if (rvStickerGrid == null) {
        break missingId;
      }

      return new LayoutStickerImageGridBinding(rootView, hsvStickerCategory,
          layoutStickerCategory, rvStickerGrid);
    }
    // Converts the recorded id to its resource name for the error text, for example
    // "pkg:id/rvStickerGrid" when the grid list was the first one absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
