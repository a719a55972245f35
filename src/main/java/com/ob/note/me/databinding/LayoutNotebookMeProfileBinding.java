/*
 * Binds the four views of the notebook profile header to typed fields: a VIP icon, a rounded
 * avatar, the nickname text and the VIP status text. inflate places the layout directly into a
 * caller-supplied parent. bind then searches that parent for each child by id, so the parent
 * itself becomes the root view. If any child is missing, binding aborts with an exception naming
 * its resource id, so a partly bound object is never returned.
 */
package com.ob.note.me.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorrolia.baseui.widget.FMImageView;
import com.dorrolia.baseui.widget.FMTextView;
import com.dorrolia.baseui.widget.rounderimageview.RoundedImageView;
import com.ob.note.me.R;

import java.util.Objects;

public final class LayoutNotebookMeProfileBinding implements ViewBinding {
  private final View rootView;

  public final FMImageView ivVip;

  public final RoundedImageView rivAvatar;

  public final FMTextView tvNickname;

  public final FMTextView tvVipStatus;

  private LayoutNotebookMeProfileBinding(View rootView, FMImageView ivVip,
      RoundedImageView rivAvatar, FMTextView tvNickname, FMTextView tvVipStatus) {
    this.rootView = rootView;
    this.ivVip = ivVip;
    this.rivAvatar = rivAvatar;
    this.tvNickname = tvNickname;
    this.tvVipStatus = tvVipStatus;
  }

  @Override
  public View getRoot() {
    return rootView;
  }

  /**
   * The parent is required because the layout is attached to it during inflation and then used as
   * the root for lookup. A null parent fails here with the message "parent" instead of deeper
   * inside the inflater.
   */
  public static LayoutNotebookMeProfileBinding inflate(LayoutInflater inflater,
      ViewGroup parent) {
    Objects.requireNonNull(parent, "parent");
    inflater.inflate(R.layout.layout_notebook_me_profile, parent);
    return bind(parent);
  }

  public static LayoutNotebookMeProfileBinding bind(View rootView) {
    // Leaves the block with the id of the first child that is missing.
    int id;
    missingId: {
      id = R.id.ivVip;
      FMImageView ivVip = ViewBindings.findChildViewById(rootView, id);
      if (ivVip == null) {
        break missingId;
      }

      id = R.id.rivAvatar;
      RoundedImageView rivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (rivAvatar == null) {
        break missingId;
      }

      id = R.id.tvNickname;
      FMTextView tvNickname = ViewBindings.findChildViewById(rootView, id);
      if (tvNickname == null) {
        break missingId;
      }

      id = R.id.tvVipStatus;
      FMTextView tvVipStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvVipStatus == null) {
        break missingId;
      }

      return new LayoutNotebookMeProfileBinding(rootView, ivVip, rivAvatar,
          tvNickname, tvVipStatus);
    }
    // Reached only through a break, with id still holding the lookup that returned null. For
    // example, if ivVip and rivAvatar are found but tvNickname is not, the message names
    // tvNickname's resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
