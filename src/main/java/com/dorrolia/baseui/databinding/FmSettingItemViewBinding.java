/*
 * Binds the four child views of the setting-item layout to typed fields, looking each up by ID
 * under a root view. inflate attaches the layout to a parent and then binds against that parent,
 * so the parent itself becomes the root. bind checks the views in a fixed order and throws on the
 * first missing one, naming its resource.
 */
package com.dorrolia.baseui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorrolia.baseui.R;
import com.dorrolia.baseui.widget.FMImageView;
import com.dorrolia.baseui.widget.FMTextView;

import java.util.Objects;

public final class FmSettingItemViewBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final FMImageView ivArrow;

  @NonNull
  public final FMImageView ivIcon;

  @NonNull
  public final FMTextView tvLabel;

  @NonNull
  public final FMTextView tvValue;

  private FmSettingItemViewBinding(@NonNull View rootView, @NonNull FMImageView ivArrow,
      @NonNull FMImageView ivIcon, @NonNull FMTextView tvLabel, @NonNull FMTextView tvValue) {
    this.rootView = rootView;
    this.ivArrow = ivArrow;
    this.ivIcon = ivIcon;
    this.tvLabel = tvLabel;
    this.tvValue = tvValue;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static FmSettingItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    Objects.requireNonNull(parent, "parent");
    // Passing a non-null root without an attach flag attaches the inflated layout to parent, which
    // is why the lookup then runs on parent rather than on a new view.
    inflater.inflate(R.layout.fm_setting_item_view, parent);
    return bind(parent);
  }

  @NonNull
  public static FmSettingItemViewBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets any failed lookup jump past the constructor. id keeps the last ID
    // tried, so a missing tv_label, for example, makes the exception carry that view's resource
    // name.
    missingId: {
      id = R.id.iv_arrow;
      FMImageView ivArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivArrow == null) {
        break missingId;
      }

      id = R.id.iv_icon;
      FMImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.tv_label;
      FMTextView tvLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvLabel == null) {
        break missingId;
      }

      id = R.id.tv_value;
      FMTextView tvValue = ViewBindings.findChildViewById(rootView, id);
      if (tvValue == null) {
        break missingId;
      }

      return new FmSettingItemViewBinding(rootView, ivArrow, ivIcon, tvLabel, tvValue);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
