/*
 * Binds the nine child views of the activity_about_us layout, which sit under a ConstraintLayout
 * root, to typed public fields. An activity can call inflate(inflater) and set getRoot as its
 * content, or call bind on an existing root. Both inflate overloads create the view without
 * attaching it and end in bind. bind looks up each child by id in declaration order. It throws
 * NullPointerException naming the first id it cannot find, so a layout that drops any of these
 * views fails at bind time rather than at first use.
 */
package com.ob.note.me.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorrolia.baseui.widget.FMImageView;
import com.dorrolia.baseui.widget.FMSettingItemView;
import com.dorrolia.baseui.widget.FMTextView;
import com.dorrolia.baseui.widget.rounderimageview.RoundedImageView;
import com.ob.note.me.R;

public final class ActivityAboutUsBinding implements ViewBinding {
  /**
   * Private and exposed only through getRoot, which returns it already typed as ConstraintLayout,
   * so callers need no cast.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RoundedImageView ivLogo;

  @NonNull
  public final FMImageView ivRedPoint;

  @NonNull
  public final LinearLayout layoutCheckUpgrade;

  @NonNull
  public final LinearLayout layoutThirdParty;

  @NonNull
  public final FMTextView tvBottomLabel;

  /**
   * This field is a plain TextView while the other labels are FMTextView. The field type is what
   * the lookup in bind casts to, so the view in the layout must be compatible with it.
   */
  @NonNull
  public final TextView tvVersion;

  @NonNull
  public final FMSettingItemView vCaseNumber;

  @NonNull
  public final FMTextView vCheckUpgrade;

  @NonNull
  public final View vEmpty;

  private ActivityAboutUsBinding(@NonNull ConstraintLayout rootView,
      @NonNull RoundedImageView ivLogo, @NonNull FMImageView ivRedPoint,
      @NonNull LinearLayout layoutCheckUpgrade, @NonNull LinearLayout layoutThirdParty,
      @NonNull FMTextView tvBottomLabel, @NonNull TextView tvVersion,
      @NonNull FMSettingItemView vCaseNumber, @NonNull FMTextView vCheckUpgrade,
      @NonNull View vEmpty) {
    this.rootView = rootView;
    this.ivLogo = ivLogo;
    this.ivRedPoint = ivRedPoint;
    this.layoutCheckUpgrade = layoutCheckUpgrade;
    this.layoutThirdParty = layoutThirdParty;
    this.tvBottomLabel = tvBottomLabel;
    this.tvVersion = tvVersion;
    this.vCaseNumber = vCaseNumber;
    this.vCheckUpgrade = vCheckUpgrade;
    this.vEmpty = vEmpty;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAboutUsBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent gives no parent-derived layout params and no attaching, which suits passing
    // the root straight to setContentView.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAboutUsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false lets the inflater build layout params from parent without adding the
    // view. The addView below does the adding and needs a non-null parent when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.activity_about_us, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAboutUsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // Each step stores its id before the lookup so that a break leaves id pointing at the view
      // that was missing. Example: if ivLogo and ivRedPoint resolve but layoutCheckUpgrade does
      // not, the message names layoutCheckUpgrade.
      id = R.id.ivLogo;
      RoundedImageView ivLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivLogo == null) {
        break missingId;
      }

      id = R.id.ivRedPoint;
      FMImageView ivRedPoint = ViewBindings.findChildViewById(rootView, id);
      if (ivRedPoint == null) {
        break missingId;
      }

      id = R.id.layoutCheckUpgrade;
      // findChildViewById is generic, so its result is cast to LinearLayout on assignment. A view
      // with this id of another type throws ClassCastException rather than the missing-view error.
      LinearLayout layoutCheckUpgrade = ViewBindings.findChildViewById(rootView, id);
      if (layoutCheckUpgrade == null) {
        break missingId;
      }

      id = R.id.layoutThirdParty;
      LinearLayout layoutThirdParty = ViewBindings.findChildViewById(rootView, id);
      if (layoutThirdParty == null) {
        break missingId;
      }

      id = R.id.tvBottomLabel;
      FMTextView tvBottomLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvBottomLabel == null) {
        break missingId;
      }

      id = R.id.tvVersion;
      TextView tvVersion = ViewBindings.findChildViewById(rootView, id);
      if (tvVersion == null) {
        break missingId;
      }

      id = R.id.vCaseNumber;
      FMSettingItemView vCaseNumber = ViewBindings.findChildViewById(rootView, id);
      if (vCaseNumber == null) {
        break missingId;
      }

      id = R.id.vCheckUpgrade;
      FMTextView vCheckUpgrade = ViewBindings.findChildViewById(rootView, id);
      if (vCheckUpgrade == null) {
        break missingId;
      }

      id = R.id.vEmpty;
      View vEmpty = ViewBindings.findChildViewById(rootView, id);
      if (vEmpty == null) {
        break missingId;
      }

      // The root is cast only after all nine lookups succeed, so a root that is not a
      // ConstraintLayout fails here with ClassCastException.
      return new ActivityAboutUsBinding((ConstraintLayout) rootView, ivLogo, ivRedPoint,
          layoutCheckUpgrade, layoutThirdParty, tvBottomLabel, tvVersion, vCaseNumber,
          vCheckUpgrade, vEmpty);
    }
    // Converts the stored numeric id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
