/*
 * Binds the five views of the notebook home cover: cover image, settings icon, number text, title
 * text and title background. inflate attaches the layout to a mandatory parent and binds that
 * parent. bind looks the views up in the order ivCover, ivSetting, tvNum, tvTitle, vTitleBg. Any
 * lookup that returns null ends the search and throws, so a caller never receives a partly filled
 * binding.
 */
package com.qw.ddnote.note.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorrolia.baseui.widget.FMImageView;
import com.dorrolia.baseui.widget.FMTextView;
import com.dorrolia.baseui.widget.rounderimageview.RoundedImageView;
import com.qw.ddnote.note.R;
import com.qw.ddnote.note.widget.NotebookTitleBackgroundView;

import java.util.Objects;

public final class LayoutNotebookHomeCoverBinding implements ViewBinding {
  private final View rootView;

  public final RoundedImageView ivCover;

  public final FMImageView ivSetting;

  public final FMTextView tvNum;

  public final FMTextView tvTitle;

  public final NotebookTitleBackgroundView vTitleBg;

  private LayoutNotebookHomeCoverBinding(View rootView, RoundedImageView ivCover,
      FMImageView ivSetting, FMTextView tvNum, FMTextView tvTitle,
      NotebookTitleBackgroundView vTitleBg) {
    this.rootView = rootView;
    this.ivCover = ivCover;
    this.ivSetting = ivSetting;
    this.tvNum = tvNum;
    this.tvTitle = tvTitle;
    this.vTitleBg = vTitleBg;
  }

  @Override
  public View getRoot() {
    return rootView;
  }

  public static LayoutNotebookHomeCoverBinding inflate(LayoutInflater inflater,
      ViewGroup parent) {
    Objects.requireNonNull(parent, "parent");
    inflater.inflate(R.layout.layout_notebook_home_cover, parent);
    return bind(parent);
  }

  /**
   * Example: a root that contains ivCover, ivSetting and tvTitle but no tvNum fails at the third
   * lookup with id left at R.id.tvNum. tvTitle and vTitleBg are then never searched, and the
   * message names tvNum.
   */
  public static LayoutNotebookHomeCoverBinding bind(View rootView) {
    // Leaves the block with the id of the first child that is missing.
    int id;
    missingId: {
      id = R.id.ivCover;
      RoundedImageView ivCover = ViewBindings.findChildViewById(rootView, id);
      if (ivCover == null) {
        break missingId;
      }

      id = R.id.ivSetting;
      FMImageView ivSetting = ViewBindings.findChildViewById(rootView, id);
      if (ivSetting == null) {
        break missingId;
      }

      id = R.id.tvNum;
      FMTextView tvNum = ViewBindings.findChildViewById(rootView, id);
      if (tvNum == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      FMTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.vTitleBg;
      NotebookTitleBackgroundView vTitleBg = ViewBindings.findChildViewById(rootView, id);
      if (vTitleBg == null) {
        break missingId;
      }

      // tvNum and tvTitle share the FMTextView type, so their argument order must match the
      // constructor's or the fields would be swapped without a compile error.
      return new LayoutNotebookHomeCoverBinding(rootView, ivCover, ivSetting,
          tvNum, tvTitle, vTitleBg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
