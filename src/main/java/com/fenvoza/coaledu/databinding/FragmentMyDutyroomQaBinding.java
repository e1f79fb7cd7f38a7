/*
 * Holds typed references to the views of the fragment_my_dutyroom_qa layout, including a nested
 * binding for an included empty-data layout. inflate builds the tree and forwards its root to
 * bind, or callers pass an existing root to bind. bind checks the required children in a fixed
 * order and throws on the first one that is absent, so a returned binding always has every field
 * set.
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

public final class FragmentMyDutyroomQaBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout lFilter;

  /**
   * A binding object rather than a view: callers reach the included layout's own views through it,
   * and its root is the child found under the id llEmptyData.
   */
  @NonNull
  public final LayoutSkillEmptyDataBinding llEmptyData;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final TextView txtALL;

  @NonNull
  public final TextView txtHad;

  @NonNull
  public final TextView txtWait;

  /**
   * Private so the only way to get an instance is through bind, which has already checked each
   * view.
   */
  private FragmentMyDutyroomQaBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout lFilter, @NonNull LayoutSkillEmptyDataBinding llEmptyData,
      @NonNull RecyclerView recyclerView, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull TextView txtALL, @NonNull TextView txtHad, @NonNull TextView txtWait) {
    this.rootView = rootView;
    this.lFilter = lFilter;
    this.llEmptyData = llEmptyData;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.txtALL = txtALL;
    this.txtHad = txtHad;
    this.txtWait = txtWait;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMyDutyroomQaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMyDutyroomQaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params during inflation while attach stays false; attaching
    // happens by hand below and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_my_dutyroom_qa, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMyDutyroomQaBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // id is set before each lookup so that after a break it names the view that was missing.
      id = R.id.lFilter;
      LinearLayout lFilter = ViewBindings.findChildViewById(rootView, id);
      if (lFilter == null) {
        break missingId;
      }

      id = R.id.llEmptyData;
      // Looked up as a plain View because it is only a container; the typed access comes from
      // wrapping it in LayoutSkillEmptyDataBinding.bind below.
      View llEmptyData = ViewBindings.findChildViewById(rootView, id);
      if (llEmptyData == null) {
        break missingId;
      }
      LayoutSkillEmptyDataBinding binding_llEmptyData = LayoutSkillEmptyDataBinding.bind(llEmptyData);

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.txtALL;
      TextView txtALL = ViewBindings.findChildViewById(rootView, id);
      if (txtALL == null) {
        break missingId;
      }

      id = R.id.txtHad;
      TextView txtHad = ViewBindings.findChildViewById(rootView, id);
      if (txtHad == null) {
        break missingId;
      }

      id = R.id.txtWait;
      TextView txtWait = ViewBindings.findChildViewById(rootView, id);
      if (txtWait == null) {
        break missingId;
      }

      // The root is cast only after all lookups; a root of another type fails here with
      // ClassCastException.
      return new FragmentMyDutyroomQaBinding((LinearLayout) rootView, lFilter, binding_llEmptyData,
          recyclerView, refreshLayout, txtALL, txtHad, txtWait);
    }
    // getResourceName gives the package:type/name form of the failing id, for example one ending
    // in id/txtWait if that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
