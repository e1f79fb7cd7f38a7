/*
 * Gives typed access to the four text options of the pop_living_filter_state layout, whose root is
 * a NestedScrollView. inflate creates the layout and forwards the root to bind, which resolves
 * each option by id and then builds the binding through the private constructor. bind stops at the
 * first missing id and throws a NullPointerException naming it. As a result, every field of a
 * constructed instance refers to a view that was present at bind time.
 */
package com.fenvoza.coaledu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvoza.coaledu.R;

/**
 * 直播筛选 - 直播状态
 */
public final class PopLivingFilterStateBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts the given view to NestedScrollView only after the four lookups
   * succeed.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final TextView txtAll;

  @NonNull
  public final TextView txtLiving;

  @NonNull
  public final TextView txtNotStart;

  @NonNull
  public final TextView txtReback;

  /**
   * Private, so the only way to obtain an instance is through bind, whose null checks run first.
   */
  private PopLivingFilterStateBinding(@NonNull NestedScrollView rootView, @NonNull TextView txtAll,
      @NonNull TextView txtLiving, @NonNull TextView txtNotStart, @NonNull TextView txtReback) {
    this.rootView = rootView;
    this.txtAll = txtAll;
    this.txtLiving = txtLiving;
    this.txtNotStart = txtNotStart;
    this.txtReback = txtReback;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static PopLivingFilterStateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passes false to the inflater so the returned view is the layout root, not parent, and then
   * attaches it with addView if requested. parent must not be null when attachToParent is true.
   */
  @NonNull
  public static PopLivingFilterStateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.pop_living_filter_state, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Searches txtAll, txtLiving, txtNotStart and txtReback in order. The shared id variable records
   * which search is running, so the labeled break carries the failing id out of the block.
   */
  @NonNull
  public static PopLivingFilterStateBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      id = R.id.txtAll;
      TextView txtAll = ViewBindings.findChildViewById(rootView, id);
      if (txtAll == null) {
        break missingId;
      }

      id = R.id.txtLiving;
      TextView txtLiving = ViewBindings.findChildViewById(rootView, id);
      if (txtLiving == null) {
        break missingId;
      }

      id = R.id.txtNotStart;
      TextView txtNotStart = ViewBindings.findChildViewById(rootView, id);
      if (txtNotStart == null) {
        break missingId;
      }

      // If the first three were found but this one was not, the exception names R.id.txtReback.
      id = R.id.txtReback;
      TextView txtReback = ViewBindings.findChildViewById(rootView, id);
      if (txtReback == null) {
        break missingId;
      }

      // Only reached after all four views were found.
      return new PopLivingFilterStateBinding((NestedScrollView) rootView, txtAll, txtLiving,
          txtNotStart, txtReback);
    }
    // Turns the first missing id into its resource name so the message identifies the view rather
    // than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
