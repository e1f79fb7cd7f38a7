/*
 * Binds the activity_mine_message_detail layout: an included blue header and three text views for
 * title, content and attachment name, under a LinearLayout root. inflate builds the tree and bind
 * resolves the header into a nested IncludeBlueHeadBinding before looking up the three text views
 * in order. Only a complete set reaches the private constructor, so callers can read every field
 * without null checks.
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

@SuppressWarnings("ALL")
public final class ActivityMineMessageDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final IncludeBlueHeadBinding includeBlueHead;

  @NonNull
  public final TextView tvAttachmentName;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvTitle;

  private ActivityMineMessageDetailBinding(@NonNull LinearLayout rootView,
      @NonNull IncludeBlueHeadBinding includeBlueHead, @NonNull TextView tvAttachmentName,
      @NonNull TextView tvContent, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.includeBlueHead = includeBlueHead;
    this.tvAttachmentName = tvAttachmentName;
    this.tvContent = tvContent;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMineMessageDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMineMessageDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the parent contributes only layout params. Attaching then
    // needs parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_mine_message_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMineMessageDetailBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.includeBlueHead;
      View includeBlueHead = ViewBindings.findChildViewById(rootView, id);
      if (includeBlueHead == null) {
        break missingId;
      }
      // Header binding happens before any text view lookup, so views inside the header are
      // resolved even if a later text view is missing, though that work is then discarded.
      IncludeBlueHeadBinding binding_includeBlueHead = IncludeBlueHeadBinding.bind(includeBlueHead);

      // Lookup order is attachment name, content, title. That order decides which id the exception
      // names when several are absent.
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

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when the header and all three text views exist. The cast requires a
      // LinearLayout root.
      return new ActivityMineMessageDetailBinding((LinearLayout) rootView, binding_includeBlueHead,
          tvAttachmentName, tvContent, tvTitle);
    }
    // For example, a layout without tvContent yields a message ending in id/tvContent, while
    // tvAttachmentName has already been found and is dropped.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
