/*
 * Binds the icon and tips views of layout_fm_status_common_empty. inflate adds the layout's
 * content straight into parent and binds parent itself, so getRoot returns the caller's parent.
 * bind resolves both views by id among the root's descendants and throws if either is missing.
 */
package com.dorrolia.framework.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorrolia.baseui.widget.FMImageView;
import com.dorrolia.baseui.widget.FMTextView;
import com.dorrolia.framework.ui.R;

import java.util.Objects;

public final class LayoutFmStatusCommonEmptyBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final FMImageView ivEmptyIcon;

  @NonNull
  public final FMTextView tvEmptyTips;

  private LayoutFmStatusCommonEmptyBinding(@NonNull View rootView,
      @NonNull FMImageView ivEmptyIcon, @NonNull FMTextView tvEmptyTips) {
    this.rootView = rootView;
    this.ivEmptyIcon = ivEmptyIcon;
    this.tvEmptyTips = tvEmptyTips;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutFmStatusCommonEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // parent is required because the content is always attached; null throws with the message
    // parent.
    Objects.requireNonNull(parent, "parent");
    // The inflated content becomes children of parent, and the binding is built on parent.
    inflater.inflate(R.layout.layout_fm_status_common_empty, parent);
    return bind(parent);
  }

  @NonNull
  public static LayoutFmStatusCommonEmptyBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // The icon is checked before the tips text, and id records whichever lookup failed. If parent
    // already contains an earlier view with one of these ids, the search finds that view first.
    missingId: {
      id = R.id.iv_empty_icon;
      FMImageView ivEmptyIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivEmptyIcon == null) {
        break missingId;
      }

      id = R.id.tv_empty_tips;
      FMTextView tvEmptyTips = ViewBindings.findChildViewById(rootView, id);
      if (tvEmptyTips == null) {
        break missingId;
      }

      // The root is kept as a plain View, so any container passed in is accepted without a cast.
      return new LayoutFmStatusCommonEmptyBinding(rootView, ivEmptyIcon, tvEmptyTips);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
