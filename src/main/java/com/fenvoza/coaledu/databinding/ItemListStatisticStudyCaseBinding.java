/*
 * Holds typed references to the views of one study-case statistic card: a horizontal scroller,
 * four LinearLayouts, a ProgressBar, seven TextViews and the card itself. inflate turns the layout
 * resource into a view tree and passes the root to bind. bind resolves the thirteen children by
 * id, one after another, and throws naming the first that is absent. The resulting binding keeps
 * only final references, and getRoot returns the card that holds them.
 */
package com.fenvoza.coaledu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvoza.coaledu.R;

public final class ItemListStatisticStudyCaseBinding implements ViewBinding {
  /**
   * Same object as rlRoot; both come from casting the view handed to bind.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final HorizontalScrollView hsSchedules;

  @NonNull
  public final LinearLayout llProgress;

  @NonNull
  public final LinearLayout llSchedules;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final CardView rlRoot;

  /**
   * Declared as LinearLayout despite its prefix, so TextView methods such as setText cannot be
   * called on it.
   */
  @NonNull
  public final LinearLayout tvContent;

  /**
   * Also a LinearLayout, found by searching from the root on its own id rather than through
   * tvContent.
   */
  @NonNull
  public final LinearLayout tvContentInner;

  @NonNull
  public final TextView txtCaseCount;

  @NonNull
  public final TextView txtName;

  @NonNull
  public final TextView txtProgressShow;

  @NonNull
  public final TextView txtStudyCount;

  @NonNull
  public final TextView txtStudyDate;

  @NonNull
  public final TextView txtStudyTime;

  @NonNull
  public final TextView txtTotalTime;

  private ItemListStatisticStudyCaseBinding(@NonNull CardView rootView,
      @NonNull HorizontalScrollView hsSchedules, @NonNull LinearLayout llProgress,
      @NonNull LinearLayout llSchedules, @NonNull ProgressBar progress, @NonNull CardView rlRoot,
      @NonNull LinearLayout tvContent, @NonNull LinearLayout tvContentInner,
      @NonNull TextView txtCaseCount, @NonNull TextView txtName, @NonNull TextView txtProgressShow,
      @NonNull TextView txtStudyCount, @NonNull TextView txtStudyDate, @NonNull TextView txtStudyTime,
      @NonNull TextView txtTotalTime) {
    this.rootView = rootView;
    this.hsSchedules = hsSchedules;
    this.llProgress = llProgress;
    this.llSchedules = llSchedules;
    this.progress = progress;
    this.rlRoot = rlRoot;
    this.tvContent = tvContent;
    this.tvContentInner = tvContentInner;
    this.txtCaseCount = txtCaseCount;
    this.txtName = txtName;
    this.txtProgressShow = txtProgressShow;
    this.txtStudyCount = txtStudyCount;
    this.txtStudyDate = txtStudyDate;
    this.txtStudyTime = txtStudyTime;
    this.txtTotalTime = txtTotalTime;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemListStatisticStudyCaseBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attaching, so the root gets no layout
    // params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemListStatisticStudyCaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached so the returned view is the new root; when a parent is given, the
    // inflater still uses it to build layout params.
    View root = inflater.inflate(R.layout.item_list_statistic_study_case, parent, false);
    // A true attachToParent with a null parent fails here with NullPointerException from addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks children in declaration order and breaks out at the first null lookup, leaving id set
   * to that child. For example, if llSchedules is absent, the later ProgressBar and text views are
   * never searched. The CardView cast runs only after the first four lookups succeed, so a
   * non-card root with those four present throws ClassCastException.
   */
  @NonNull
  public static ItemListStatisticStudyCaseBinding bind(@NonNull View rootView) {
    // A missing child view leaves the block with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.hsSchedules;
      HorizontalScrollView hsSchedules = ViewBindings.findChildViewById(rootView, id);
      if (hsSchedules == null) {
        break missingId;
      }

      id = R.id.llProgress;
      LinearLayout llProgress = ViewBindings.findChildViewById(rootView, id);
      if (llProgress == null) {
        break missingId;
      }

      id = R.id.llSchedules;
      LinearLayout llSchedules = ViewBindings.findChildViewById(rootView, id);
      if (llSchedules == null) {
        break missingId;
      }

      id = R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      // Takes the root itself, not a child, so no id is set and no null check is needed.
      CardView rlRoot = (CardView) rootView;

      id = R.id.tvContent;
      LinearLayout tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tvContentInner;
      LinearLayout tvContentInner = ViewBindings.findChildViewById(rootView, id);
      if (tvContentInner == null) {
        break missingId;
      }

      id = R.id.txtCaseCount;
      TextView txtCaseCount = ViewBindings.findChildViewById(rootView, id);
      if (txtCaseCount == null) {
        break missingId;
      }

      id = R.id.txtName;
      TextView txtName = ViewBindings.findChildViewById(rootView, id);
      if (txtName == null) {
        break missingId;
      }

      id = R.id.txtProgressShow;
      TextView txtProgressShow = ViewBindings.findChildViewById(rootView, id);
      if (txtProgressShow == null) {
        break missingId;
      }

      id = R.id.txtStudyCount;
      TextView txtStudyCount = ViewBindings.findChildViewById(rootView, id);
      if (txtStudyCount == null) {
        break missingId;
      }

      id = R.id.txtStudyDate;
      TextView txtStudyDate = ViewBindings.findChildViewById(rootView, id);
      if (txtStudyDate == null) {
        break missingId;
      }

      id = R.id.txtStudyTime;
      TextView txtStudyTime = ViewBindings.findChildViewById(rootView, id);
      if (txtStudyTime == null) {
        break missingId;
      }

      id = R.id.txtTotalTime;
      TextView txtTotalTime = ViewBindings.findChildViewById(rootView, id);
      if (txtTotalTime == null) {
        break missingId;
      }

      return new ItemListStatisticStudyCaseBinding((CardView) rootView, hsSchedules, llProgress,
          llSchedules, progress, rlRoot, tvContent, tvContentInner, txtCaseCount, txtName,
          txtProgressShow, txtStudyCount, txtStudyDate, txtStudyTime, txtTotalTime);
    }
    // Maps the int id to its full resource name so the exception message shows a readable id, such
    // as one ending in id/llSchedules.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
