/*
 * View binding for the acticity_mine_train_notice_detail layout, holding its LinearLayout root,
 * the included blue header's binding, a status bar view and nine TextViews as final fields.
 * inflate builds the view tree and hands it to bind. bind looks each id up under the root in a
 * fixed order and stops at the first missing one with a NullPointerException naming that resource.
 * A returned binding therefore has every field set.
 */
package com.fenvoza.coaledu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvoza.coaledu.R;

public final class ActicityMineTrainNoticeDetailBinding implements ViewBinding {
  /**
   * The inflated root, returned by getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Binding of the included header, built by IncludeBlueHeadBinding.bind during bind rather than
   * kept as a raw View.
   */
  @NonNull
  public final IncludeBlueHeadBinding includeBlueHead;

  @NonNull
  public final View statusBar;

  @NonNull
  public final TextView tvAttachmentName;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvNeed;

  @NonNull
  public final TextView tvPeople;

  @NonNull
  public final TextView tvPlace;

  @NonNull
  public final TextView tvTeacher;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so instances come only from bind after every view has been found.
   */
  private ActicityMineTrainNoticeDetailBinding(@NonNull LinearLayout rootView,
      @NonNull IncludeBlueHeadBinding includeBlueHead, @NonNull View statusBar,
      @NonNull TextView tvAttachmentName, @NonNull TextView tvContent, @NonNull TextView tvName,
      @NonNull TextView tvNeed, @NonNull TextView tvPeople, @NonNull TextView tvPlace,
      @NonNull TextView tvTeacher, @NonNull TextView tvTime, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.includeBlueHead = includeBlueHead;
    this.statusBar = statusBar;
    this.tvAttachmentName = tvAttachmentName;
    this.tvContent = tvContent;
    this.tvName = tvName;
    this.tvNeed = tvNeed;
    this.tvPeople = tvPeople;
    this.tvPlace = tvPlace;
    this.tvTeacher = tvTeacher;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout parameters are not resolved against any
   * container.
   */
  @NonNull
  public static ActicityMineTrainNoticeDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActicityMineTrainNoticeDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach. parent still supplies layout parameters, and the root
    // is added to it by hand, so a true flag needs a non-null parent.
    View root = inflater.inflate(R.layout.acticity_mine_train_notice_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActicityMineTrainNoticeDetailBinding bind(@NonNull View rootView) {
    // Each missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.includeBlueHead;
      View includeBlueHead = ViewBindings.findChildViewById(rootView, id);
      if (includeBlueHead == null) {
        break missingId;
      }
      // Wrapped as soon as the include is found, before the remaining ids are checked.
      IncludeBlueHeadBinding binding_includeBlueHead = IncludeBlueHeadBinding.bind(includeBlueHead);

      id = R.id.statusBar;
      View statusBar = ViewBindings.findChildViewById(rootView, id);
      if (statusBar == null) {
        break missingId;
      }

      id = R.id.tvAttachmentName;
      TextView tvAttachmentName = ViewBindings.findChildViewById(rootView, id);
      if (tvAttachmentName == null) {
        break missingId;
      }

      id = R.id.tvContent;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvNeed;
      TextView tvNeed = ViewBindings.findChildViewById(rootView, id);
      if (tvNeed == null) {
        break missingId;
      }

      id = R.id.tvPeople;
      TextView tvPeople = ViewBindings.findChildViewById(rootView, id);
      if (tvPeople == null) {
        break missingId;
      }

      id = R.id.tvPlace;
      TextView tvPlace = ViewBindings.findChildViewById(rootView, id);
      if (tvPlace == null) {
        break missingId;
      }

      id = R.id.tvTeacher;
      TextView tvTeacher = ViewBindings.findChildViewById(rootView, id);
      if (tvTeacher == null) {
        break missingId;
      }

      id = R.id.tvTime;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout; any other root type fails here
      // with ClassCastException.
      return new ActicityMineTrainNoticeDetailBinding((LinearLayout) rootView, binding_includeBlueHead,
          statusBar, tvAttachmentName, tvContent, tvName, tvNeed, tvPeople, tvPlace, tvTeacher,
          tvTime, tvTitle);
    }
    // id still holds the last value tried, so if both tvContent and tvTime are absent, the message
    // names tvContent, the earlier check.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
