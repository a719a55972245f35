/*
 * Binds the views of layout_common_action_bar into a parent the caller supplies. inflate adds the
 * layout's content directly to parent and then binds parent, so getRoot returns that parent. bind
 * finds the back image, the title text and the underline view by id among the root's descendants,
 * and throws naming the first id it cannot find.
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

public final class LayoutCommonActionBarBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final FMImageView ivBtnBack;

  @NonNull
  public final FMTextView tvTitle;

  @NonNull
  public final View vUnderLine;

  private LayoutCommonActionBarBinding(@NonNull View rootView, @NonNull FMImageView ivBtnBack,
      @NonNull FMTextView tvTitle, @NonNull View vUnderLine) {
    this.rootView = rootView;
    this.ivBtnBack = ivBtnBack;
    this.tvTitle = tvTitle;
    this.vUnderLine = vUnderLine;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCommonActionBarBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent fails here with a NullPointerException whose message is parent, before
    // anything is inflated.
    Objects.requireNonNull(parent, "parent");
    // With a non-null root, this inflate call attaches the new content to parent, and the binding
    // is then built on parent.
    inflater.inflate(R.layout.layout_common_action_bar, parent);
    return bind(parent);
  }

  @NonNull
  public static LayoutCommonActionBarBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Searches go through parent's children in order. If parent already holds a view with one of
    // these ids ahead of the new content, that earlier view is the one bound.
    missingId: {
      id = R.id.iv_btn_back;
      FMImageView ivBtnBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBtnBack == null) {
        break missingId;
      }

      id = R.id.tv_title;
      FMTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.v_under_line;
      View vUnderLine = ViewBindings.findChildViewById(rootView, id);
      if (vUnderLine == null) {
        break missingId;
      }

      // There is no cast, because the root is whatever view was passed in.
      return new LayoutCommonActionBarBinding(rootView, ivBtnBack, tvTitle, vUnderLine);
    }
    // id still holds the failing lookup, so the message names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
