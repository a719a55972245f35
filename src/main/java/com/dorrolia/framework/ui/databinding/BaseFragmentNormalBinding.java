/*
 * Holds typed references to base_fragment_normal, a RelativeLayout root containing a spacer view
 * and two ViewStubs. inflate creates the layout and passes its root to bind. bind looks up the
 * three children by id and throws with the missing id's name if one is absent.
 */
package com.dorrolia.framework.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorrolia.framework.ui.R;

public final class BaseFragmentNormalBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final View vStatusBarSpace;

  @NonNull
  public final ViewStub vsContent;

  @NonNull
  public final ViewStub vsTitle;

  private BaseFragmentNormalBinding(@NonNull RelativeLayout rootView,
      @NonNull View vStatusBarSpace, @NonNull ViewStub vsContent, @NonNull ViewStub vsTitle) {
    this.rootView = rootView;
    this.vStatusBarSpace = vStatusBarSpace;
    this.vsContent = vsContent;
    this.vsTitle = vsTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BaseFragmentNormalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BaseFragmentNormalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params and the root is attached by hand. When
    // attachToParent is true, parent must not be null.
    View root = inflater.inflate(R.layout.base_fragment_normal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Call bind before either stub is inflated, because an inflated ViewStub leaves the tree and its
   * lookup would fail.
   */
  @NonNull
  public static BaseFragmentNormalBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // id is set before each search, so if a search fails, id names the first child missing in the
    // order shown.
    missingId: {
      id = R.id.v_status_bar_space;
      View vStatusBarSpace = ViewBindings.findChildViewById(rootView, id);
      if (vStatusBarSpace == null) {
        break missingId;
      }

      id = R.id.vs_content;
      ViewStub vsContent = ViewBindings.findChildViewById(rootView, id);
      if (vsContent == null) {
        break missingId;
      }

      id = R.id.vs_title;
      ViewStub vsTitle = ViewBindings.findChildViewById(rootView, id);
      if (vsTitle == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, or this cast throws ClassCastException.
      return new BaseFragmentNormalBinding((RelativeLayout) rootView, vStatusBarSpace, vsContent,
          vsTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
