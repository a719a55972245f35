/*
 * Binds the error icon, retry text and tips text of layout_fm_status_common_error. inflate
 * attaches the layout's content directly to parent and then binds parent, so the binding's root is
 * the caller's container. bind finds each view by id among the root's descendants and throws
 * naming the first one absent.
 */
package com.dorrolia.framework.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorrolia.baseui.widget.FMImageView;
import com.dorrolia.framework.ui.R;

import java.util.Objects;

public final class LayoutFmStatusCommonErrorBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final FMImageView ivErrorIcon;

  /**
   * The retry control is bound as a plain TextView, so click handling is set on it like on any
   * other view.
   */
  @NonNull
  public final TextView tvBtnRetry;

  @NonNull
  public final TextView tvErrorTips;

  private LayoutFmStatusCommonErrorBinding(@NonNull View rootView,
      @NonNull FMImageView ivErrorIcon, @NonNull TextView tvBtnRetry,
      @NonNull TextView tvErrorTips) {
    this.rootView = rootView;
    this.ivErrorIcon = ivErrorIcon;
    this.tvBtnRetry = tvBtnRetry;
    this.tvErrorTips = tvErrorTips;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutFmStatusCommonErrorBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent throws here with the message parent, because the content is always attached to
    // it.
    Objects.requireNonNull(parent, "parent");
    // The two-argument inflate attaches the content to parent. The binding is made on parent so
    // the lookups cover the new children.
    inflater.inflate(R.layout.layout_fm_status_common_error, parent);
    return bind(parent);
  }

  @NonNull
  public static LayoutFmStatusCommonErrorBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Lookups run in the order icon, retry, tips, with id updated first each time. A view that
    // already sits earlier in parent with the same id is found before the new one.
    missingId: {
      id = R.id.iv_error_icon;
      FMImageView ivErrorIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivErrorIcon == null) {
        break missingId;
      }

      id = R.id.tv_btn_retry;
      TextView tvBtnRetry = ViewBindings.findChildViewById(rootView, id);
      if (tvBtnRetry == null) {
        break missingId;
      }

      id = R.id.tv_error_tips;
      TextView tvErrorTips = ViewBindings.findChildViewById(rootView, id);
      if (tvErrorTips == null) {
        break missingId;
      }

      // The root is stored as a plain View, because it is the container the caller passed in.
      return new LayoutFmStatusCommonErrorBinding(rootView, ivErrorIcon, tvBtnRetry, tvErrorTips);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
