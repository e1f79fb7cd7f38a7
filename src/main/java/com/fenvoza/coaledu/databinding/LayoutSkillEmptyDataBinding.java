/*
 * Binds the layout_skill_empty_data layout, whose LinearLayout root doubles as llEmptyData and
 * holds a single TextView, tvEmpty. inflate builds the tree and passes the root to bind. bind
 * casts the root, finds tvEmpty and returns the binding, or throws a NullPointerException naming
 * tvEmpty if it is absent.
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

public final class LayoutSkillEmptyDataBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as rootView; both fields refer to the layout's root.
   */
  @NonNull
  public final LinearLayout llEmptyData;

  /**
   * The only child bind looks up, so it is the only ID the missing-view error can name.
   */
  @NonNull
  public final TextView tvEmpty;

  private LayoutSkillEmptyDataBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llEmptyData, @NonNull TextView tvEmpty) {
    this.rootView = rootView;
    this.llEmptyData = llEmptyData;
    this.tvEmpty = tvEmpty;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSkillEmptyDataBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSkillEmptyDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached; with attachToParent true, parent must be non-null for the addView below.
    View root = inflater.inflate(R.layout.layout_skill_empty_data, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSkillEmptyDataBinding bind(@NonNull View rootView) {
    // The root itself serves as llEmptyData; a missing child is reported by its ID.
    LinearLayout llEmptyData = (LinearLayout) rootView;

    int id;
    missingId: {
      TextView tvEmpty;
      id = R.id.tvEmpty;
      tvEmpty = ViewBindings.findChildViewById(rootView, id);
      if (tvEmpty == null) {
        break missingId;
      }

      // The root is cast a second time here; both casts yield the same object, stored in rootView
      // and in llEmptyData.
      return new LayoutSkillEmptyDataBinding((LinearLayout) rootView, llEmptyData, tvEmpty);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
