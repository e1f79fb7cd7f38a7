/*
 * Holds typed references to the views of the fragment_my_dutyroom_now layout. Either inflate
 * overload builds the view tree and passes its root to bind, or a caller hands an already inflated
 * root to bind directly. bind looks up each required child by id in a fixed order and either
 * returns one holder or throws on the first absent id. Every field is final and set once in the
 * private constructor.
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

public final class FragmentMyDutyroomNowBinding implements ViewBinding {
  /**
   * Outermost view of the layout, kept private and reachable only through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout lDutyDoctor;

  @NonNull
  public final LinearLayout llHotMore;

  @NonNull
  public final RecyclerView recycle;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView rvDoctor;

  @NonNull
  public final TextView textDutyName;

  @NonNull
  public final TextView txtDutyTime;

  /**
   * Private so instances come only from bind, after every argument has been found.
   */
  private FragmentMyDutyroomNowBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout lDutyDoctor, @NonNull LinearLayout llHotMore,
      @NonNull RecyclerView recycle, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull RecyclerView rvDoctor, @NonNull TextView textDutyName,
      @NonNull TextView txtDutyTime) {
    this.rootView = rootView;
    this.lDutyDoctor = lDutyDoctor;
    this.llHotMore = llHotMore;
    this.recycle = recycle;
    this.refreshLayout = refreshLayout;
    this.rvDoctor = rvDoctor;
    this.textDutyName = textDutyName;
    this.txtDutyTime = txtDutyTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMyDutyroomNowBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMyDutyroomNowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while forcing attach to false lets the inflater build the root's layout
    // params from the parent, and attaching is then done by hand; parent must be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_my_dutyroom_now, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMyDutyroomNowBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // id is assigned before each lookup, so on a break it still holds the id of the view that
      // was not found, which the message below reports.
      id = R.id.lDutyDoctor;
      LinearLayout lDutyDoctor = ViewBindings.findChildViewById(rootView, id);
      if (lDutyDoctor == null) {
        break missingId;
      }

      id = R.id.llHotMore;
      LinearLayout llHotMore = ViewBindings.findChildViewById(rootView, id);
      if (llHotMore == null) {
        break missingId;
      }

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

      id = R.id.rvDoctor;
      RecyclerView rvDoctor = ViewBindings.findChildViewById(rootView, id);
      if (rvDoctor == null) {
        break missingId;
      }

      id = R.id.textDutyName;
      TextView textDutyName = ViewBindings.findChildViewById(rootView, id);
      if (textDutyName == null) {
        break missingId;
      }

      id = R.id.txtDutyTime;
      TextView txtDutyTime = ViewBindings.findChildViewById(rootView, id);
      if (txtDutyTime == null) {
        break missingId;
      }

      // The cast runs only after every lookup succeeded; a root that is not a LinearLayout fails
      // here with ClassCastException.
      return new FragmentMyDutyroomNowBinding((LinearLayout) rootView, lDutyDoctor, llHotMore,
          recycle, refreshLayout, rvDoctor, textDutyName, txtDutyTime);
    }
    // getResourceName turns the numeric id into its package:type/name form, so an absent
    // txtDutyTime gives a message ending in id/txtDutyTime.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
