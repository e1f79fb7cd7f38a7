/*
 * Binds the login layout: text inputs for user, password and picture code, a code image, login and
 * register texts, two third-party login images, and cancel, forgot-password and agreement texts.
 * Both inflate overloads build R.layout.activity_login and pass the tree to bind. bind resolves
 * twelve children by id and takes llParent from the root itself, in field order. It builds the
 * holder only when all twelve lookups succeed, and otherwise throws naming the first missing id.
 */
package com.fenvoza.coaledu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvoza.coaledu.R;

public final class ActivityLoginBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Declared as EditText, so the element under this id must be an EditText or a subclass.
   */
  @NonNull
  public final EditText etPassword;

  @NonNull
  public final EditText etPicCode;

  @NonNull
  public final EditText etUser;

  @NonNull
  public final ImageView ivBtn;

  /**
   * Declared as TextView, not ImageView, so the layout element under this id must be a TextView or
   * a subclass.
   */
  @NonNull
  public final TextView ivLogin;

  @NonNull
  public final ImageView ivLoginQq;

  @NonNull
  public final ImageView ivLoginWeChat;

  @NonNull
  public final ImageView ivPicCode;

  @NonNull
  public final TextView ivRegister;

  /**
   * The same object as rootView and as getRoot's result, because bind takes it from the root and
   * does not look it up.
   */
  @NonNull
  public final LinearLayout llParent;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvForgetPassword;

  @NonNull
  public final TextView txtProtol;

  /**
   * Takes the root followed by the thirteen views in field order, with llParent passed as the same
   * object as rootView.
   */
  private ActivityLoginBinding(@NonNull LinearLayout rootView, @NonNull EditText etPassword,
      @NonNull EditText etPicCode, @NonNull EditText etUser, @NonNull ImageView ivBtn,
      @NonNull TextView ivLogin, @NonNull ImageView ivLoginQq, @NonNull ImageView ivLoginWeChat,
      @NonNull ImageView ivPicCode, @NonNull TextView ivRegister, @NonNull LinearLayout llParent,
      @NonNull TextView tvCancel, @NonNull TextView tvForgetPassword, @NonNull TextView txtProtol) {
    this.rootView = rootView;
    this.etPassword = etPassword;
    this.etPicCode = etPicCode;
    this.etUser = etUser;
    this.ivBtn = ivBtn;
    this.ivLogin = ivLogin;
    this.ivLoginQq = ivLoginQq;
    this.ivLoginWeChat = ivLoginWeChat;
    this.ivPicCode = ivPicCode;
    this.ivRegister = ivRegister;
    this.llParent = llParent;
    this.tvCancel = tvCancel;
    this.tvForgetPassword = tvForgetPassword;
    this.txtProtol = txtProtol;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for the root's layout parameters; attaching happens below when
    // requested, and then needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoginBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup assigns id before searching, so whatever breaks out of this block leaves id
    // naming the view that was missing.
    missingId: {
      // Password is checked first, so when several views are absent, the message names etPassword.
      id = R.id.etPassword;
      EditText etPassword = ViewBindings.findChildViewById(rootView, id);
      if (etPassword == null) {
        break missingId;
      }

      id = R.id.etPicCode;
      EditText etPicCode = ViewBindings.findChildViewById(rootView, id);
      if (etPicCode == null) {
        break missingId;
      }

      id = R.id.etUser;
      EditText etUser = ViewBindings.findChildViewById(rootView, id);
      if (etUser == null) {
        break missingId;
      }

      id = R.id.ivBtn;
      ImageView ivBtn = ViewBindings.findChildViewById(rootView, id);
      if (ivBtn == null) {
        break missingId;
      }

      id = R.id.ivLogin;
      TextView ivLogin = ViewBindings.findChildViewById(rootView, id);
      if (ivLogin == null) {
        break missingId;
      }

      id = R.id.ivLoginQq;
      ImageView ivLoginQq = ViewBindings.findChildViewById(rootView, id);
      if (ivLoginQq == null) {
        break missingId;
      }

      id = R.id.ivLoginWeChat;
      ImageView ivLoginWeChat = ViewBindings.findChildViewById(rootView, id);
      if (ivLoginWeChat == null) {
        break missingId;
      }

      id = R.id.ivPicCode;
      ImageView ivPicCode = ViewBindings.findChildViewById(rootView, id);
      if (ivPicCode == null) {
        break missingId;
      }

      // The last lookup before llParent; every check up to here is by id.
      id = R.id.ivRegister;
      TextView ivRegister = ViewBindings.findChildViewById(rootView, id);
      if (ivRegister == null) {
        break missingId;
      }

      // The root layout itself is the "llParent" view.
      LinearLayout llParent = (LinearLayout) rootView;

      // Lookups continue after llParent is taken from the root; a root that is not a LinearLayout
      // has already thrown ClassCastException by this point.
      id = R.id.tvCancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tvForgetPassword;
      TextView tvForgetPassword = ViewBindings.findChildViewById(rootView, id);
      if (tvForgetPassword == null) {
        break missingId;
      }

      // The last required id; the holder is built only if it is present too.
      id = R.id.txtProtol;
      TextView txtProtol = ViewBindings.findChildViewById(rootView, id);
      if (txtProtol == null) {
        break missingId;
      }

      // The first and eleventh arguments are the same view, the root.
      return new ActivityLoginBinding((LinearLayout) rootView, etPassword, etPicCode, etUser, ivBtn,
          ivLogin, ivLoginQq, ivLoginWeChat, ivPicCode, ivRegister, llParent, tvCancel,
          tvForgetPassword, txtProtol);
    }
    // Reached only through a break, with id holding the first missing view's resource id, turned
    // here into its full name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
