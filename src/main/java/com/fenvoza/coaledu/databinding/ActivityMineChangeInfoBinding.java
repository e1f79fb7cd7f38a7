/*
 * Binds the activity_mine_change_info layout: an EditText, a clear icon and an included blue
 * header, inside a LinearLayout root. inflate creates the tree and bind resolves the three
 * children in the order text field, header, icon. The header is exposed as a nested
 * IncludeBlueHeadBinding rather than as a raw view.
 */
package com.fenvoza.coaledu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvoza.coaledu.R;

@SuppressWarnings("ALL")
public final class ActivityMineChangeInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etContent;

  @NonNull
  public final IncludeBlueHeadBinding includeBlueHead;

  @NonNull
  public final ImageView ivClear;

  private ActivityMineChangeInfoBinding(@NonNull LinearLayout rootView,
      @NonNull EditText etContent, @NonNull IncludeBlueHeadBinding includeBlueHead,
      @NonNull ImageView ivClear) {
    this.rootView = rootView;
    this.etContent = etContent;
    this.includeBlueHead = includeBlueHead;
    this.ivClear = ivClear;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMineChangeInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMineChangeInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is deferred to the addView below, so the parent only shapes layout params. A true
    // attachToParent with a null parent cannot be attached.
    View root = inflater.inflate(R.layout.activity_mine_change_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMineChangeInfoBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.etContent;
      // Checked first, so if several views are missing the error names etContent.
      EditText etContent = ViewBindings.findChildViewById(rootView, id);
      if (etContent == null) {
        break missingId;
      }

      id = R.id.includeBlueHead;
      View includeBlueHead = ViewBindings.findChildViewById(rootView, id);
      if (includeBlueHead == null) {
        break missingId;
      }
      // Binding the header runs before ivClear is looked up. The nested holder resolves the
      // header's inner views from the included subtree.
      IncludeBlueHeadBinding binding_includeBlueHead = IncludeBlueHeadBinding.bind(includeBlueHead);

      id = R.id.ivClear;
      ImageView ivClear = ViewBindings.findChildViewById(rootView, id);
      if (ivClear == null) {
        break missingId;
      }

      // Both the nested header binding and the two direct views exist at this point. The root cast
      // expects a LinearLayout.
      return new ActivityMineChangeInfoBinding((LinearLayout) rootView, etContent,
          binding_includeBlueHead, ivClear);
    }
    // The message names the first missing view, for example one ending in id/ivClear when only the
    // icon is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
