/*
 * Connects the login screen's layout to typed fields for its agreement checkbox, two login
 * containers and two text views. A caller either inflates the layout through one of the inflate
 * overloads, which both end in bind, or passes an already inflated root straight to bind. bind
 * looks up each child once and fails on the first one missing, so every field of a returned
 * instance is non-null. The root must be a ConstraintLayout, because bind casts it.
 */
package com.qw.ddnote.login.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorrolia.baseui.widget.FMTextView;
import com.qw.ddnote.login.R;

public final class ActivityLoginBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CheckBox cbAgreementAndPrivacy;

  @NonNull
  public final LinearLayout layoutBtnWxLogin;

  @NonNull
  public final LinearLayout layoutWechatLogin;

  @NonNull
  public final FMTextView tvBtnGuestLogin;

  @NonNull
  public final FMTextView tvUserAgreementPrivacy;

  private ActivityLoginBinding(@NonNull ConstraintLayout rootView,
      @NonNull CheckBox cbAgreementAndPrivacy, @NonNull LinearLayout layoutBtnWxLogin,
      @NonNull LinearLayout layoutWechatLogin, @NonNull FMTextView tvBtnGuestLogin,
      @NonNull FMTextView tvUserAgreementPrivacy) {
    this.rootView = rootView;
    this.cbAgreementAndPrivacy = cbAgreementAndPrivacy;
    this.layoutBtnWxLogin = layoutBtnWxLogin;
    this.layoutWechatLogin = layoutWechatLogin;
    this.tvBtnGuestLogin = tvBtnGuestLogin;
    this.tvUserAgreementPrivacy = tvUserAgreementPrivacy;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoginBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.cbAgreementAndPrivacy;
      CheckBox cbAgreementAndPrivacy = ViewBindings.findChildViewById(rootView, id);
      if (cbAgreementAndPrivacy == null) {
        break missingId;
      }

      id = R.id.layoutBtnWxLogin;
      LinearLayout layoutBtnWxLogin = ViewBindings.findChildViewById(rootView, id);
      if (layoutBtnWxLogin == null) {
        break missingId;
      }

      id = R.id.layoutWechatLogin;
      LinearLayout layoutWechatLogin = ViewBindings.findChildViewById(rootView, id);
      if (layoutWechatLogin == null) {
        break missingId;
      }

      id = R.id.tvBtnGuestLogin;
      FMTextView tvBtnGuestLogin = ViewBindings.findChildViewById(rootView, id);
      if (tvBtnGuestLogin == null) {
        break missingId;
      }

      id = R.id.tvUserAgreementPrivacy;
      FMTextView tvUserAgreementPrivacy = ViewBindings.findChildViewById(rootView, id);
      if (tvUserAgreementPrivacy == null) {
        break missingId;
      }

      return new ActivityLoginBinding((ConstraintLayout) rootView, cbAgreementAndPrivacy,
          layoutBtnWxLogin, layoutWechatLogin, tvBtnGuestLogin, tvUserAgreementPrivacy);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
