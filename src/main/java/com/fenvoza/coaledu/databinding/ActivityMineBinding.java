/*
 * Binds the activity_mine layout: avatar, login and message icons, a message counter and user name
 * text, a status bar spacer, and a set of LinearLayout rows. inflate builds the tree and passes it
 * to bind. bind looks up nineteen children one after another and stops at the first one that is
 * absent. Only a complete set reaches the private constructor, so every public field a caller
 * reads is non-null. The holder never queries the tree again after construction.
 */
package com.fenvoza.coaledu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvoza.coaledu.R;

@SuppressWarnings("ALL")
public final class ActivityMineBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final ImageView ivLogin;

  @NonNull
  public final ImageView ivMessage;

  @NonNull
  public final LinearLayout llAboutUs;

  @NonNull
  public final LinearLayout llAttention;

  @NonNull
  public final LinearLayout llCourse;

  @NonNull
  public final LinearLayout llDownLoad;

  @NonNull
  public final LinearLayout llNote;

  @NonNull
  public final LinearLayout llQuestion;

  @NonNull
  public final LinearLayout llSetting;

  @NonNull
  public final LinearLayout llSurvey;

  @NonNull
  public final LinearLayout llTrain;

  @NonNull
  public final LinearLayout llUserInfo;

  @NonNull
  public final LinearLayout llYhxy;

  @NonNull
  public final LinearLayout llYszc;

  @NonNull
  public final RelativeLayout rlMessage;

  /**
   * Declared as a plain View, so any view class carrying this id satisfies both the lookup and the
   * field.
   */
  @NonNull
  public final View statusBar;

  @NonNull
  public final TextView tvMessageCount;

  @NonNull
  public final TextView tvUserName;

  /**
   * Private, so instances come only from bind, which has already checked that all nineteen
   * children are present.
   */
  private ActivityMineBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivAvatar,
      @NonNull ImageView ivLogin, @NonNull ImageView ivMessage, @NonNull LinearLayout llAboutUs,
      @NonNull LinearLayout llAttention, @NonNull LinearLayout llCourse,
      @NonNull LinearLayout llDownLoad, @NonNull LinearLayout llNote,
      @NonNull LinearLayout llQuestion, @NonNull LinearLayout llSetting,
      @NonNull LinearLayout llSurvey, @NonNull LinearLayout llTrain,
      @NonNull LinearLayout llUserInfo, @NonNull LinearLayout llYhxy, @NonNull LinearLayout llYszc,
      @NonNull RelativeLayout rlMessage, @NonNull View statusBar, @NonNull TextView tvMessageCount,
      @NonNull TextView tvUserName) {
    // The references are stored as given and the fields are final. If views in the tree are
    // replaced later, this holder still points at the ones found during bind.
    this.rootView = rootView;
    this.ivAvatar = ivAvatar;
    this.ivLogin = ivLogin;
    this.ivMessage = ivMessage;
    this.llAboutUs = llAboutUs;
    this.llAttention = llAttention;
    this.llCourse = llCourse;
    this.llDownLoad = llDownLoad;
    this.llNote = llNote;
    this.llQuestion = llQuestion;
    this.llSetting = llSetting;
    this.llSurvey = llSurvey;
    this.llTrain = llTrain;
    this.llUserInfo = llUserInfo;
    this.llYhxy = llYhxy;
    this.llYszc = llYszc;
    this.rlMessage = rlMessage;
    this.statusBar = statusBar;
    this.tvMessageCount = tvMessageCount;
    this.tvUserName = tvUserName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the parent only contributes layout params. The manual addView
    // below means attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_mine, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMineBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress. Any break leaves it pointing at the first missing
    // view, and every lookup before that one has already succeeded.
    int id;
    missingId: {
      id = R.id.ivAvatar;
      // findChildViewById searches below the root. Its result is cast to the declared type on
      // assignment, so a view with this id but a different class fails with ClassCastException
      // instead of the missing-view error.
      ImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.ivLogin;
      ImageView ivLogin = ViewBindings.findChildViewById(rootView, id);
      if (ivLogin == null) {
        break missingId;
      }

      id = R.id.ivMessage;
      ImageView ivMessage = ViewBindings.findChildViewById(rootView, id);
      if (ivMessage == null) {
        break missingId;
      }

      id = R.id.llAboutUs;
      LinearLayout llAboutUs = ViewBindings.findChildViewById(rootView, id);
      if (llAboutUs == null) {
        break missingId;
      }

      id = R.id.llAttention;
      LinearLayout llAttention = ViewBindings.findChildViewById(rootView, id);
      if (llAttention == null) {
        break missingId;
      }

      id = R.id.llCourse;
      LinearLayout llCourse = ViewBindings.findChildViewById(rootView, id);
      if (llCourse == null) {
        break missingId;
      }

      id = R.id.llDownLoad;
      LinearLayout llDownLoad = ViewBindings.findChildViewById(rootView, id);
      if (llDownLoad == null) {
        break missingId;
      }

      id = R.id.llNote;
      LinearLayout llNote = ViewBindings.findChildViewById(rootView, id);
      if (llNote == null) {
        break missingId;
      }

      id = R.id.llQuestion;
      LinearLayout llQuestion = ViewBindings.findChildViewById(rootView, id);
      if (llQuestion == null) {
        break missingId;
      }

      id = R.id.llSetting;
      LinearLayout llSetting = ViewBindings.findChildViewById(rootView, id);
      if (llSetting == null) {
        break missingId;
      }

      id = R.id.llSurvey;
      LinearLayout llSurvey = ViewBindings.findChildViewById(rootView, id);
      if (llSurvey == null) {
        break missingId;
      }

      id = R.id.llTrain;
      LinearLayout llTrain = ViewBindings.findChildViewById(rootView, id);
      if (llTrain == null) {
        break missingId;
      }

      id = R.id.llUserInfo;
      LinearLayout llUserInfo = ViewBindings.findChildViewById(rootView, id);
      if (llUserInfo == null) {
        break missingId;
      }

      id = R.id.llYhxy;
      LinearLayout llYhxy = ViewBindings.findChildViewById(rootView, id);
      if (llYhxy == null) {
        break missingId;
      }

      id = R.id.llYszc;
      LinearLayout llYszc = ViewBindings.findChildViewById(rootView, id);
      if (llYszc == null) {
        break missingId;
      }

      id = R.id.rlMessage;
      RelativeLayout rlMessage = ViewBindings.findChildViewById(rootView, id);
      if (rlMessage == null) {
        break missingId;
      }

      id = R.id.statusBar;
      // Assigned to View, so this lookup can fail only on absence, never on type.
      View statusBar = ViewBindings.findChildViewById(rootView, id);
      if (statusBar == null) {
        break missingId;
      }

      id = R.id.tvMessageCount;
      TextView tvMessageCount = ViewBindings.findChildViewById(rootView, id);
      if (tvMessageCount == null) {
        break missingId;
      }

      id = R.id.tvUserName;
      TextView tvUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvUserName == null) {
        break missingId;
      }

      // Reached only after all nineteen lookups found a view. The cast requires activity_mine to
      // be rooted in a LinearLayout.
      return new ActivityMineBinding((LinearLayout) rootView, ivAvatar, ivLogin, ivMessage,
          llAboutUs, llAttention, llCourse, llDownLoad, llNote, llQuestion, llSetting, llSurvey,
          llTrain, llUserInfo, llYhxy, llYszc, rlMessage, statusBar, tvMessageCount, tvUserName);
    }
    // Example: if llNote is absent, id still holds R.id.llNote. The seven views already found
    // (ivAvatar through llDownLoad) are discarded, and the message ends with the resource name
    // ending in id/llNote.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
