/*
 * Binds the three children of the stationery grid layout, a horizontal scroller, a category row
 * and a grid list, to final fields so callers need not look them up again. inflate puts the
 * layout's views straight into the given parent and then runs bind on that parent, so the parent
 * itself becomes the root. bind can also be called alone on any view that already holds these
 * children. A binding is returned only when all three are found; otherwise bind throws.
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

public final class LayoutStationeryGridBinding implements ViewBinding {
  /**
   * With inflate this is the caller's parent, not a view made from the layout, so getRoot returns
   * that parent.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final HorizontalScrollView hsvStationeryCategory;

  @NonNull
  public final LinearLayout layoutStationeryCategory;

  @NonNull
  public final RecyclerView rvStationeryGrid;

  private LayoutStationeryGridBinding(@NonNull View rootView,
      @NonNull HorizontalScrollView hsvStationeryCategory,
      @NonNull LinearLayout layoutStationeryCategory, @NonNull RecyclerView rvStationeryGrid) {
    this.rootView = rootView;
    this.hsvStationeryCategory = hsvStationeryCategory;
    this.layoutStationeryCategory = layoutStationeryCategory;
    this.rvStationeryGrid = rvStationeryGrid;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutStationeryGridBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The two-argument inflate below always attaches into parent and bind then searches it, so a
    // null parent is rejected up front with the message "parent".
    Objects.requireNonNull(parent, "parent");
    inflater.inflate(R.layout.layout_stationery_grid, parent);
    return bind(parent);
  }

  @NonNull
  public static LayoutStationeryGridBinding bind(@NonNull View rootView) {
    // On the first missing child, break out and report its id.
    int id;
    missingId: {
      id = R.id.hsvStationeryCategory;
      HorizontalScrollView hsvStationeryCategory = ViewBindings.findChildViewById(rootView, id);
      if (hsvStationeryCategory == null) {
        break missingId;
      }

      id = R.id.layoutStationeryCategory;
      LinearLayout layoutStationeryCategory = ViewBindings.findChildViewById(rootView, id);
      if (layoutStationeryCategory == null) {
        break missingId;
      }

      id = R.id.rvStationeryGrid;
      RecyclerView rvStationeryGrid = ViewBindings.findChildViewById(rootView, id);
      if (rvStationeryGrid == null) {
        break missingId;
      }

      return new LayoutStationeryGridBinding(rootView, hsvStationeryCategory,
          layoutStationeryCategory, rvStationeryGrid);
    }
    // getResourceName gives the "package:type/name" form, so the exception names the missing view
    // instead of showing a bare integer id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
