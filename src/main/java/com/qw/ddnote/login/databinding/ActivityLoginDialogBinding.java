/*
 * Gives typed, non-null access to the views of the login dialog layout, including its privacy
 * checkbox and the text views for picking a login type. Both inflate overloads inflate the layout
 * and pass the root to bind. bind resolves each child by id in a fixed order and throws with the
 * name of the first absent id, so an instance only exists when all of them are present.
 * layoutOutside is not looked up like the other children: it is the root itself, which bind
 * requires to be a ConstraintLayout.
 */
package com.qw.ddnote.login.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qw.ddnote.login.R;

public final class ActivityLoginDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView chooseLoginType;

  @NonNull
  public final Guideline endGuideLine;

  @NonNull
  public final ConstraintLayout layoutOutside;

  @NonNull
  public final LinearLayout linearLayout2;

  @NonNull
  public final CheckBox mCbPrivacy;

  @NonNull
  public final TextView mTvLoginPrivacyPolicy;

  @NonNull
  public final TextView mTvLoginUserAgreement;

  @NonNull
  public final Guideline startGuideLine;

  @NonNull
  public final TextView tvBtnLoginQQ;

  @NonNull
  public final TextView tvBtnLoginWechat;

  private ActivityLoginDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView chooseLoginType, @NonNull Guideline endGuideLine,
      @NonNull ConstraintLayout layoutOutside, @NonNull LinearLayout linearLayout2,
      @NonNull CheckBox mCbPrivacy, @NonNull TextView mTvLoginPrivacyPolicy,
      @NonNull TextView mTvLoginUserAgreement, @NonNull Guideline startGuideLine,
      @NonNull TextView tvBtnLoginQQ, @NonNull TextView tvBtnLoginWechat) {
    this.rootView = rootView;
    this.chooseLoginType = chooseLoginType;
    this.endGuideLine = endGuideLine;
    this.layoutOutside = layoutOutside;
    this.linearLayout2 = linearLayout2;
    this.mCbPrivacy = mCbPrivacy;
    this.mTvLoginPrivacyPolicy = mTvLoginPrivacyPolicy;
    this.mTvLoginUserAgreement = mTvLoginUserAgreement;
    this.startGuideLine = startGuideLine;
    this.tvBtnLoginQQ = tvBtnLoginQQ;
    this.tvBtnLoginWechat = tvBtnLoginWechat;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoginDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_login_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoginDialogBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.choose_login_type;
      TextView chooseLoginType = ViewBindings.findChildViewById(rootView, id);
      if (chooseLoginType == null) {
        break missingId;
      }

      id = R.id.end_guide_line;
      Guideline endGuideLine = ViewBindings.findChildViewById(rootView, id);
      if (endGuideLine == null) {
        break missingId;
      }

      // No lookup is needed because the layout's outer ConstraintLayout is the root. This cast
      // throws ClassCastException if bind is given a root of another type.
      ConstraintLayout layoutOutside = (ConstraintLayout) rootView;

      id = R.id.linearLayout2;
      LinearLayout linearLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout2 == null) {
        break missingId;
      }

      id = R.id.mCbPrivacy;
      CheckBox mCbPrivacy = ViewBindings.findChildViewById(rootView, id);
      if (mCbPrivacy == null) {
        break missingId;
      }

      id = R.id.mTvLoginPrivacyPolicy;
      TextView mTvLoginPrivacyPolicy = ViewBindings.findChildViewById(rootView, id);
      if (mTvLoginPrivacyPolicy == null) {
        break missingId;
      }

      id = R.id.mTvLoginUserAgreement;
      TextView mTvLoginUserAgreement = ViewBindings.findChildViewById(rootView, id);
      if (mTvLoginUserAgreement == null) {
        break missingId;
      }

      id = R.id.start_guide_line;
      Guideline startGuideLine = ViewBindings.findChildViewById(rootView, id);
      if (startGuideLine == null) {
        break missingId;
      }

      id = R.id.tvBtnLoginQQ;
      TextView tvBtnLoginQQ = ViewBindings.findChildViewById(rootView, id);
      if (tvBtnLoginQQ == null) {
        break missingId;
      }

      id = R.id.tvBtnLoginWechat;
      TextView tvBtnLoginWechat = ViewBindings.findChildViewById(rootView, id);
      if (tvBtnLoginWechat == null) {
        break missingId;
      }

      // The root is cast again here for the private constructor; both casts apply to the same
      // object.
      return new ActivityLoginDialogBinding((ConstraintLayout) rootView, chooseLoginType, endGuideLine,
          layoutOutside, linearLayout2, mCbPrivacy, mTvLoginPrivacyPolicy, mTvLoginUserAgreement,
          startGuideLine, tvBtnLoginQQ, tvBtnLoginWechat);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
