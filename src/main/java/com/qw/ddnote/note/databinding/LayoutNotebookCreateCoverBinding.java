/*
 * Gives typed access to the cover image, VIP tag, title text and title background of the notebook
 * creation cover layout. inflate puts the layout under the required parent and binds there, so
 * getRoot is that parent. bind resolves four children and returns the binding only when every one
 * is found. Otherwise it throws with the resource name of the first missing id.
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

public final class LayoutNotebookCreateCoverBinding implements ViewBinding {
  private final View rootView;

  public final RoundedImageView ivCover;

  public final FMImageView ivVipTag;

  public final FMTextView tvTitle;

  public final NotebookTitleBackgroundView vTitleBg;

  private LayoutNotebookCreateCoverBinding(View rootView, RoundedImageView ivCover,
      FMImageView ivVipTag, FMTextView tvTitle, NotebookTitleBackgroundView vTitleBg) {
    this.rootView = rootView;
    this.ivCover = ivCover;
    this.ivVipTag = ivVipTag;
    this.tvTitle = tvTitle;
    this.vTitleBg = vTitleBg;
  }

  @Override
  public View getRoot() {
    return rootView;
  }

  public static LayoutNotebookCreateCoverBinding inflate(LayoutInflater inflater,
      ViewGroup parent) {
    Objects.requireNonNull(parent, "parent");
    inflater.inflate(R.layout.layout_notebook_create_cover, parent);
    return bind(parent);
  }

  /**
   * The ivCover, tvTitle and vTitleBg ids are the same R.id fields that
   * LayoutNotebookHomeCoverBinding looks up. A root holding only those three views therefore
   * passes the ivCover lookup here and then fails at ivVipTag.
   */
  public static LayoutNotebookCreateCoverBinding bind(View rootView) {
    // Leaves the block with the id of the first child that is missing.
    int id;
    missingId: {
      id = R.id.ivCover;
      RoundedImageView ivCover = ViewBindings.findChildViewById(rootView, id);
      if (ivCover == null) {
        break missingId;
      }

      id = R.id.ivVipTag;
      FMImageView ivVipTag = ViewBindings.findChildViewById(rootView, id);
      if (ivVipTag == null) {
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

      // Arguments follow the constructor's order: cover, VIP tag, title, title background.
      // Swapping two views of the same type would compile and silently mix up fields.
      return new LayoutNotebookCreateCoverBinding(rootView, ivCover, ivVipTag,
          tvTitle, vTitleBg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
