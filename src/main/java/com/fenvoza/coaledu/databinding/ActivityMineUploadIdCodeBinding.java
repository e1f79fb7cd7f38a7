/*
 * Holds typed references to the views of activity_mine_upload_id_code: an included head wrapped in
 * IncludeBlueHeadBinding, two ImageViews and a TextView. inflate creates the layout and hands its
 * root to bind. bind looks up the four children in order and builds the instance only when all
 * four are present. Otherwise it throws a NullPointerException naming the first missing id.
 */
package com.fenvoza.coaledu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvoza.coaledu.R;

@SuppressWarnings({"unused", "ConstantConditions"})
public final class ActivityMineUploadIdCodeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final IncludeBlueHeadBinding includeBlueHead;

  @NonNull
  public final ImageView ivIdCardFront;

  @NonNull
  public final ImageView ivIdCardRear;

  @NonNull
  public final TextView ivSubmit;

  private ActivityMineUploadIdCodeBinding(@NonNull LinearLayout rootView,
      @NonNull IncludeBlueHeadBinding includeBlueHead, @NonNull ImageView ivIdCardFront,
      @NonNull ImageView ivIdCardRear, @NonNull TextView ivSubmit) {
    this.rootView = rootView;
    this.includeBlueHead = includeBlueHead;
    this.ivIdCardFront = ivIdCardFront;
    this.ivIdCardRear = ivIdCardRear;
    this.ivSubmit = ivSubmit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMineUploadIdCodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMineUploadIdCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns the layout root for bind. When attaching is
    // requested, it is done by addView just after, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_mine_upload_id_code, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMineUploadIdCodeBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out with its id to report it below.
    int id;
    // Lookups run as includeBlueHead, ivIdCardFront, ivIdCardRear, ivSubmit. If ivIdCardRear is
    // missing, id is R.id.ivIdCardRear at the break and ivSubmit is never searched.
    missingId: {
      id = R.id.includeBlueHead;
      View includeBlueHead = ViewBindings.findChildViewById(rootView, id);
      if (includeBlueHead == null) {
        break missingId;
      }
      // The nested bind can throw for the header's own children before the image lookups run.
      IncludeBlueHeadBinding binding_includeBlueHead = IncludeBlueHeadBinding.bind(includeBlueHead);

      id = R.id.ivIdCardFront;
      ImageView ivIdCardFront = ViewBindings.findChildViewById(rootView, id);
      if (ivIdCardFront == null) {
        break missingId;
      }

      id = R.id.ivIdCardRear;
      ImageView ivIdCardRear = ViewBindings.findChildViewById(rootView, id);
      if (ivIdCardRear == null) {
        break missingId;
      }

      id = R.id.ivSubmit;
      // The view under this id must be a TextView; a view of another class fails the implicit cast
      // on this assignment.
      TextView ivSubmit = ViewBindings.findChildViewById(rootView, id);
      if (ivSubmit == null) {
        break missingId;
      }

      // Reached only when all four lookups succeeded. The root must be a LinearLayout or the cast
      // throws.
      return new ActivityMineUploadIdCodeBinding((LinearLayout) rootView, binding_includeBlueHead,
          ivIdCardFront, ivIdCardRear, ivSubmit);
    }
    // Builds the message from the full resource name of the id that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
