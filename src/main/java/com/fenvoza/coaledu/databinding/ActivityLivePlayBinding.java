/*
 * Binds the live play layout: a LinearLayout root holding a logo bar, top and message areas, a
 * video container, and two layouts from the live module. Both inflate overloads build
 * R.layout.activity_live_play and pass the tree to bind. bind resolves twelve required children in
 * field order and then constructs the holder, or throws for the first id it could not find. Each
 * field is a plain final reference to a view in that one tree, so a second inflate call gives a
 * second, independent set of views.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bokecc.livemodule.live.morefunction.MoreFunctionLayout;
import com.bokecc.livemodule.live.room.LiveRoomLayout;
import com.fenvoza.coaledu.R;

public final class ActivityLivePlayBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as ConstraintLayout; the element under this id must be that class or a subclass, or the
   * assignment in bind throws ClassCastException.
   */
  @NonNull
  public final ConstraintLayout fLogo;

  @NonNull
  public final ImageView ivLogo;

  @NonNull
  public final ImageView ivLogoLiveClose;

  @NonNull
  public final ImageView ivLogoShare;

  @NonNull
  public final LinearLayout lLogoRight;

  /**
   * Typed as a class from the live module; bind only finds and casts it, and does no setup of its
   * own.
   */
  @NonNull
  public final LiveRoomLayout liveRoomLayout;

  @NonNull
  public final RelativeLayout llPcLiveMsgLayout;

  /**
   * Also typed as a live module class, with the same cast rule as liveRoomLayout.
   */
  @NonNull
  public final MoreFunctionLayout moreFunctionLayout;

  @NonNull
  public final RelativeLayout rlPcLiveTopLayout;

  @NonNull
  public final RelativeLayout rlPortraitLiveTopLayout;

  @NonNull
  public final RelativeLayout rlVideoContainer;

  @NonNull
  public final TextView tvLogoLiveTitle;

  /**
   * Takes the root followed by the twelve children in field order; bind passes them in exactly
   * this order.
   */
  private ActivityLivePlayBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout fLogo, @NonNull ImageView ivLogo,
      @NonNull ImageView ivLogoLiveClose, @NonNull ImageView ivLogoShare,
      @NonNull LinearLayout lLogoRight, @NonNull LiveRoomLayout liveRoomLayout,
      @NonNull RelativeLayout llPcLiveMsgLayout, @NonNull MoreFunctionLayout moreFunctionLayout,
      @NonNull RelativeLayout rlPcLiveTopLayout, @NonNull RelativeLayout rlPortraitLiveTopLayout,
      @NonNull RelativeLayout rlVideoContainer, @NonNull TextView tvLogoLiveTitle) {
    this.rootView = rootView;
    this.fLogo = fLogo;
    this.ivLogo = ivLogo;
    this.ivLogoLiveClose = ivLogoLiveClose;
    this.ivLogoShare = ivLogoShare;
    this.lLogoRight = lLogoRight;
    this.liveRoomLayout = liveRoomLayout;
    this.llPcLiveMsgLayout = llPcLiveMsgLayout;
    this.moreFunctionLayout = moreFunctionLayout;
    this.rlPcLiveTopLayout = rlPcLiveTopLayout;
    this.rlPortraitLiveTopLayout = rlPortraitLiveTopLayout;
    this.rlVideoContainer = rlVideoContainer;
    this.tvLogoLiveTitle = tvLogoLiveTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLivePlayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLivePlayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, when given, only supplies layout parameters for the root; the third argument false
    // keeps the inflater from attaching it.
    View root = inflater.inflate(R.layout.activity_live_play, parent, false);
    // Attaching by hand after inflation means attachToParent true requires a non-null parent, or
    // addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLivePlayBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id first, then looks it up, then breaks out on null, so the error path always
    // sees the id that failed.
    missingId: {
      id = R.id.fLogo;
      ConstraintLayout fLogo = ViewBindings.findChildViewById(rootView, id);
      if (fLogo == null) {
        break missingId;
      }

      id = R.id.ivLogo;
      ImageView ivLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivLogo == null) {
        break missingId;
      }

      // Resource ids here are snake case while the fields use the matching camel case names, for
      // example iv_logo_live_close is held as ivLogoLiveClose.
      id = R.id.iv_logo_live_close;
      ImageView ivLogoLiveClose = ViewBindings.findChildViewById(rootView, id);
      if (ivLogoLiveClose == null) {
        break missingId;
      }

      id = R.id.iv_logo_share;
      ImageView ivLogoShare = ViewBindings.findChildViewById(rootView, id);
      if (ivLogoShare == null) {
        break missingId;
      }

      id = R.id.lLogoRight;
      LinearLayout lLogoRight = ViewBindings.findChildViewById(rootView, id);
      if (lLogoRight == null) {
        break missingId;
      }

      id = R.id.live_room_layout;
      LiveRoomLayout liveRoomLayout = ViewBindings.findChildViewById(rootView, id);
      if (liveRoomLayout == null) {
        break missingId;
      }

      id = R.id.ll_pc_live_msg_layout;
      RelativeLayout llPcLiveMsgLayout = ViewBindings.findChildViewById(rootView, id);
      if (llPcLiveMsgLayout == null) {
        break missingId;
      }

      id = R.id.more_function_layout;
      MoreFunctionLayout moreFunctionLayout = ViewBindings.findChildViewById(rootView, id);
      if (moreFunctionLayout == null) {
        break missingId;
      }

      id = R.id.rl_pc_live_top_layout;
      RelativeLayout rlPcLiveTopLayout = ViewBindings.findChildViewById(rootView, id);
      if (rlPcLiveTopLayout == null) {
        break missingId;
      }

      id = R.id.rl_portrait_live_top_layout;
      RelativeLayout rlPortraitLiveTopLayout = ViewBindings.findChildViewById(rootView, id);
      if (rlPortraitLiveTopLayout == null) {
        break missingId;
      }

      // Checked late in the order, so if this and fLogo were both absent, only fLogo would be
      // reported.
      id = R.id.rl_video_container;
      RelativeLayout rlVideoContainer = ViewBindings.findChildViewById(rootView, id);
      if (rlVideoContainer == null) {
        break missingId;
      }

      id = R.id.tv_logo_live_title;
      TextView tvLogoLiveTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvLogoLiveTitle == null) {
        break missingId;
      }

      // Only reached after all twelve lookups returned non-null views; the root cast throws
      // ClassCastException if the layout's top element is not a LinearLayout.
      return new ActivityLivePlayBinding((LinearLayout) rootView, fLogo, ivLogo, ivLogoLiveClose,
          ivLogoShare, lLogoRight, liveRoomLayout, llPcLiveMsgLayout, moreFunctionLayout,
          rlPcLiveTopLayout, rlPortraitLiveTopLayout, rlVideoContainer, tvLogoLiveTitle);
    }
    // Builds the message from the resource name, not the raw integer, so the failing entry can be
    // read in the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
