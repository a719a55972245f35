/*
 * Binds the four child views of the tab item layout to typed fields: an ImageView, a TextView, an
 * FMTextView and a plain View. inflate adds the layout's views straight into a parent the caller
 * supplies and then binds against that parent, so getRoot returns the parent itself. bind looks up
 * each view under the root in a fixed order. It fails fast, naming the first view it cannot find.
 */
package com.dorrolia.framework.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorrolia.baseui.widget.FMTextView;
import com.dorrolia.framework.ui.R;

import java.util.Objects;

public final class TabItemLayoutBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView ivTabIcon;

  @NonNull
  public final TextView tvTabName;

  @NonNull
  public final FMTextView tvUnread;

  @NonNull
  public final View vUnreadPoint;

  private TabItemLayoutBinding(@NonNull View rootView, @NonNull ImageView ivTabIcon,
      @NonNull TextView tvTabName, @NonNull FMTextView tvUnread, @NonNull View vUnreadPoint) {
    this.rootView = rootView;
    this.ivTabIcon = ivTabIcon;
    this.tvTabName = tvTabName;
    this.tvUnread = tvUnread;
    this.vUnreadPoint = vUnreadPoint;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static TabItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Checked before inflating, so a null parent fails with the message "parent" instead of
    // failing later inside the inflater.
    Objects.requireNonNull(parent, "parent");
    // With a non-null root, the two-argument inflate attaches the new views to parent. Calling
    // this twice on one parent adds a second copy.
    inflater.inflate(R.layout.tab_item_layout, parent);
    // Binding the parent works because the inflated views now sit under it, and the lookups search
    // its descendants.
    return bind(parent);
  }

  @NonNull
  public static TabItemLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id always holds the last id tried, so after a break it names the missing view. Example: if
    // ivTabIcon is found but tvTabName is not, id is R.id.tvTabName and the exception reports that
    // name.
    missingId: {
      id = R.id.ivTabIcon;
      ImageView ivTabIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivTabIcon == null) {
        break missingId;
      }

      id = R.id.tvTabName;
      TextView tvTabName = ViewBindings.findChildViewById(rootView, id);
      if (tvTabName == null) {
        break missingId;
      }

      id = R.id.tvUnread;
      FMTextView tvUnread = ViewBindings.findChildViewById(rootView, id);
      if (tvUnread == null) {
        break missingId;
      }

      id = R.id.vUnreadPoint;
      View vUnreadPoint = ViewBindings.findChildViewById(rootView, id);
      if (vUnreadPoint == null) {
        break missingId;
      }

      return new TabItemLayoutBinding(rootView, ivTabIcon, tvTabName, tvUnread, vUnreadPoint);
    }
    // Reached only through a break; converts the numeric id into its resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
