/*
 * Binds the pop_bottom_doctor_comment_list layout, including an embedded layout that gets its own
 * binding object instead of a plain view. bind looks up llEmptyData, wraps it through
 * LayoutSkillEmptyDataBinding.bind, then finds the RecyclerView, SmartRefreshLayout and TextView;
 * the first missing one aborts with a NullPointerException carrying its resource name.
 */
package com.fenvoza.coaledu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.fenvoza.coaledu.R;

public final class PopBottomDoctorCommentListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Binding for the included layout, so its inner views are reached through this object rather
   * than through fields here.
   */
  @NonNull
  public final LayoutSkillEmptyDataBinding llEmptyData;

  @NonNull
  public final RecyclerView recycle;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final TextView txtWrite;

  private PopBottomDoctorCommentListBinding(@NonNull LinearLayout rootView,
      @NonNull LayoutSkillEmptyDataBinding llEmptyData, @NonNull RecyclerView recycle,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull TextView txtWrite) {
    this.rootView = rootView;
    this.llEmptyData = llEmptyData;
    this.recycle = recycle;
    this.refreshLayout = refreshLayout;
    this.txtWrite = txtWrite;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopBottomDoctorCommentListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopBottomDoctorCommentListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the returned view as the layout root; with attachToParent true,
    // parent must be non-null for addView.
    View root = inflater.inflate(R.layout.pop_bottom_doctor_comment_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopBottomDoctorCommentListBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.llEmptyData;
      // Found as a plain View first, because the included layout is resolved by its own binding
      // class in the next step.
      View llEmptyData = ViewBindings.findChildViewById(rootView, id);
      if (llEmptyData == null) {
        break missingId;
      }
      // Runs before the remaining lookups, so any exception thrown while binding the included
      // layout leaves this method before recycle is checked.
      LayoutSkillEmptyDataBinding binding_llEmptyData = LayoutSkillEmptyDataBinding.bind(llEmptyData);

      id = R.id.recycle;
      RecyclerView recycle = ViewBindings.findChildViewById(rootView, id);
      if (recycle == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.txtWrite;
      TextView txtWrite = ViewBindings.findChildViewById(rootView, id);
      if (txtWrite == null) {
        break missingId;
      }

      // Passes the wrapped binding rather than the found view; the cast demands a LinearLayout
      // root.
      return new PopBottomDoctorCommentListBinding((LinearLayout) rootView, binding_llEmptyData,
          recycle, refreshLayout, txtWrite);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
