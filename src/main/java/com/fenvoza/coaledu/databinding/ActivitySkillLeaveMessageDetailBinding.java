/*
 * Binds the leave-message detail layout, a LinearLayout root with an included head wrapped in an
 * IncludeBlueHeadBinding and one text view. Both inflate overloads end in bind. bind looks the two
 * ids up in order and throws a NullPointerException naming the first one missing, so a binding
 * exists only when both are present.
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

public final class ActivitySkillLeaveMessageDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The include's binding object; its children are reached through it rather than through this
   * class.
   */
  @NonNull
  public final IncludeBlueHeadBinding includeBlueHead;

  @NonNull
  public final TextView tvContent;

  private ActivitySkillLeaveMessageDetailBinding(@NonNull LinearLayout rootView,
      @NonNull IncludeBlueHeadBinding includeBlueHead, @NonNull TextView tvContent) {
    this.rootView = rootView;
    this.includeBlueHead = includeBlueHead;
    this.tvContent = tvContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySkillLeaveMessageDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySkillLeaveMessageDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; attaching is done by addView, which needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_skill_leave_message_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySkillLeaveMessageDetailBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.includeBlueHead;
      // Found as a plain View and then wrapped; if both this include and tvContent are missing,
      // only includeBlueHead is named.
      View includeBlueHead = ViewBindings.findChildViewById(rootView, id);
      if (includeBlueHead == null) {
        break missingId;
      }
      IncludeBlueHeadBinding binding_includeBlueHead = IncludeBlueHeadBinding.bind(includeBlueHead);

      id = R.id.tvContent;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      // Requires a LinearLayout root; any other root type throws ClassCastException here.
      return new ActivitySkillLeaveMessageDetailBinding((LinearLayout) rootView,
          binding_includeBlueHead, tvContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
