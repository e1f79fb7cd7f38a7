/*
 * Binds the fragment_special_recycle_list layout, whose root is a NestedScrollView, to typed
 * references: an included layout wrapped in its own PagerNoCommentBinding (lEmpty) and a
 * RecyclerView. Both inflate overloads end in bind, which looks up each required id under the root
 * and fails with a NullPointerException naming the first id it cannot find. A binding object
 * therefore exists only when every view was found.
 */
package com.fenvoza.coaledu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvoza.coaledu.R;

public final class FragmentSpecialRecycleListBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final PagerNoCommentBinding lEmpty;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Private, so bind is the only way to build an instance, and every field is set only after its
   * lookup succeeded.
   */
  private FragmentSpecialRecycleListBinding(@NonNull NestedScrollView rootView,
      @NonNull PagerNoCommentBinding lEmpty, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.lEmpty = lEmpty;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSpecialRecycleListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSpecialRecycleListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is passed as false here even when attaching, so the parent only supplies
    // layout parameters; attachment is done below with addView, and a null parent with
    // attachToParent true fails there.
    View root = inflater.inflate(R.layout.fragment_special_recycle_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSpecialRecycleListBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.lEmpty;
      // lEmpty is an included layout, so the found view is passed to PagerNoCommentBinding.bind,
      // which checks that layout's own required ids in turn.
      View lEmpty = ViewBindings.findChildViewById(rootView, id);
      if (lEmpty == null) {
        break missingId;
      }
      PagerNoCommentBinding binding_lEmpty = PagerNoCommentBinding.bind(lEmpty);

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      return new FragmentSpecialRecycleListBinding((NestedScrollView) rootView, binding_lEmpty,
          recyclerView);
    }
    // id still holds the id of the lookup that broke out of the block, so the message names the
    // first missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
