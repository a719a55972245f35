/*
 * Binds the loading indicator and loading text of stateful_layout_progress, where the indicator is
 * an AVLoadingIndicatorView. inflate puts the layout's content directly into parent and binds
 * parent, so getRoot returns that container. bind resolves both views by id among the root's
 * descendants and throws with the missing id's name if one is absent.
 */
package com.dorrolia.framework.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorrolia.framework.ui.R;
import com.wang.avi.AVLoadingIndicatorView;

import java.util.Objects;

public final class StatefulLayoutProgressBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final AVLoadingIndicatorView loadingIndicatorView;

  @NonNull
  public final TextView loadingTv;

  private StatefulLayoutProgressBinding(@NonNull View rootView,
      @NonNull AVLoadingIndicatorView loadingIndicatorView, @NonNull TextView loadingTv) {
    this.rootView = rootView;
    this.loadingIndicatorView = loadingIndicatorView;
    this.loadingTv = loadingTv;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static StatefulLayoutProgressBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // parent must be non-null. A null value throws with the message parent before any inflation.
    Objects.requireNonNull(parent, "parent");
    // The content is attached to parent, and the binding uses parent as its root so both lookups
    // search the new children.
    inflater.inflate(R.layout.stateful_layout_progress, parent);
    return bind(parent);
  }

  @NonNull
  public static StatefulLayoutProgressBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // The indicator is looked up before the text, and id tracks the current lookup. When a view is
    // missing, the thrown message names the first one not found.
    missingId: {
      id = R.id.loading_indicator_view;
      AVLoadingIndicatorView loadingIndicatorView = ViewBindings.findChildViewById(rootView, id);
      if (loadingIndicatorView == null) {
        break missingId;
      }

      id = R.id.loading_tv;
      TextView loadingTv = ViewBindings.findChildViewById(rootView, id);
      if (loadingTv == null) {
        break missingId;
      }

      // There is no cast, so any container type can serve as the root.
      return new StatefulLayoutProgressBinding(rootView, loadingIndicatorView, loadingTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
