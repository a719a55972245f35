/*
 * Binds the text sticker menu's views to final fields: four image buttons, a typeface list with
 * its frame container, an OK text button and a text-size label. inflate adds the layout's views
 * into a required parent and then binds against that parent, which serves as the root. bind can
 * also run on its own for a view that already holds all nine children. It looks them up one by one
 * in the order the fields are declared. It returns a binding only when all nine exist; otherwise
 * it throws, naming the first one it could not find.
 */
package com.qw.ddnote.note.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorrolia.baseui.widget.FMImageView;
import com.dorrolia.baseui.widget.FMTextView;
import com.qw.ddnote.note.R;

import java.util.Objects;

public final class LayoutStickerTextMenuBinding implements ViewBinding {
  /**
   * After inflate this is the parent the menu views were added to, not a view created from the
   * layout.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final FMImageView ivBtnDec;

  @NonNull
  public final FMImageView ivBtnInc;

  @NonNull
  public final FMImageView ivMenuColor;

  @NonNull
  public final FMImageView ivMenuKeyboard;

  @NonNull
  public final FMImageView ivMenuTypeface;

  @NonNull
  public final RecyclerView rvStickerTextTypeFace;

  @NonNull
  public final FrameLayout rvStickerTextTypeFaceContainer;

  @NonNull
  public final FMTextView tvBtnOk;

  @NonNull
  public final FMTextView tvCurrTextSize;

  private LayoutStickerTextMenuBinding(@NonNull View rootView, @NonNull FMImageView ivBtnDec,
      @NonNull FMImageView ivBtnInc, @NonNull FMImageView ivMenuColor,
      @NonNull FMImageView ivMenuKeyboard, @NonNull FMImageView ivMenuTypeface,
      @NonNull RecyclerView rvStickerTextTypeFace,
      @NonNull FrameLayout rvStickerTextTypeFaceContainer, @NonNull FMTextView tvBtnOk,
      @NonNull FMTextView tvCurrTextSize) {
    this.rootView = rootView;
    this.ivBtnDec = ivBtnDec;
    this.ivBtnInc = ivBtnInc;
    this.ivMenuColor = ivMenuColor;
    this.ivMenuKeyboard = ivMenuKeyboard;
    this.ivMenuTypeface = ivMenuTypeface;
    this.rvStickerTextTypeFace = rvStickerTextTypeFace;
    this.rvStickerTextTypeFaceContainer = rvStickerTextTypeFaceContainer;
    this.tvBtnOk = tvBtnOk;
    this.tvCurrTextSize = tvCurrTextSize;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutStickerTextMenuBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The parent is required because the views are attached to it and bind looks them up under it;
    // a null parent fails with the message "parent".
    Objects.requireNonNull(parent, "parent");
    inflater.inflate(R.layout.layout_sticker_text_menu, parent);
    return bind(parent);
  }

  @NonNull
  public static LayoutStickerTextMenuBinding bind(@NonNull View rootView) {
    // On the first missing child, break out and report its id.
    int id;
    missingId: {
      // Lookups follow field order, so a layout that lacks both ivMenuColor and tvBtnOk reports
      // only ivMenuColor, and tvBtnOk is never searched for.
      id = R.id.ivBtnDec;
      FMImageView ivBtnDec = ViewBindings.findChildViewById(rootView, id);
      if (ivBtnDec == null) {
        break missingId;
      }

      id = R.id.ivBtnInc;
      FMImageView ivBtnInc = ViewBindings.findChildViewById(rootView, id);
      if (ivBtnInc == null) {
        break missingId;
      }

      id = R.id.ivMenuColor;
      FMImageView ivMenuColor = ViewBindings.findChildViewById(rootView, id);
      if (ivMenuColor == null) {
        break missingId;
      }

      id = R.id.ivMenuKeyboard;
      FMImageView ivMenuKeyboard = ViewBindings.findChildViewById(rootView, id);
      if (ivMenuKeyboard == null) {
        break missingId;
      }

      id = R.id.ivMenuTypeface;
      FMImageView ivMenuTypeface = ViewBindings.findChildViewById(rootView, id);
      if (ivMenuTypeface == null) {
        break missingId;
      }

      id = R.id.rvStickerTextTypeFace;
      RecyclerView rvStickerTextTypeFace = ViewBindings.findChildViewById(rootView, id);
      if (rvStickerTextTypeFace == null) {
        break missingId;
      }

      // The FrameLayout container and the RecyclerView inside it are checked separately. A layout
      // with the list but without the container id still fails here.
      id = R.id.rvStickerTextTypeFaceContainer;
      FrameLayout rvStickerTextTypeFaceContainer = ViewBindings.findChildViewById(rootView, id);
      if (rvStickerTextTypeFaceContainer == null) {
        break missingId;
      }

      id = R.id.tvBtnOk;
      FMTextView tvBtnOk = ViewBindings.findChildViewById(rootView, id);
      if (tvBtnOk == null) {
        break missingId;
      }

      id = R.id.tvCurrTextSize;
      FMTextView tvCurrTextSize = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrTextSize == null) {
        break missingId;
      }

      // The argument order must match the constructor's parameter order. Several neighbouring
      // parameters share a type, such as the five FMImageView values, so swapping two of them
      // would still compile but would bind the wrong views.
      return new LayoutStickerTextMenuBinding(rootView, ivBtnDec, ivBtnInc, ivMenuColor,
          ivMenuKeyboard, ivMenuTypeface, rvStickerTextTypeFace, rvStickerTextTypeFaceContainer,
          tvBtnOk, tvCurrTextSize);
    }
    // The stored id names whichever lookup broke out, producing text such as "Missing required
    // view with ID: pkg:id/tvCurrTextSize".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
