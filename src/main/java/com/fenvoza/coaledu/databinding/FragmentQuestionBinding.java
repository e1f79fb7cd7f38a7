/*
 * Gives typed access to the views of the fragment_question layout, whose root is a
 * NestedScrollView. Instances come from inflate, which inflates the layout and calls bind, or from
 * bind on an already inflated hierarchy. bind checks each required id in turn and throws with the
 * resource name of the first one missing. Note that getRoot and netScroll both refer to the root
 * NestedScrollView itself, while the public rootView field is a LinearLayout found by id inside
 * it.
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
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvoza.coaledu.R;

public final class FragmentQuestionBinding implements ViewBinding {
  /**
   * The outer NestedScrollView, returned by getRoot. It is the same object as netScroll.
   */
  @NonNull
  private final NestedScrollView root;

  @NonNull
  public final ImageView ivNumber;

  @NonNull
  public final LinearLayout lNotice;

  @NonNull
  public final LinearLayout llCorrectAnswer;

  /**
   * Set from the cast root in bind and never looked up by id, so it is always identical to
   * getRoot().
   */
  @NonNull
  public final NestedScrollView netScroll;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Found by id like the other children, so bind checks it for null, unlike netScroll.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView tvAnalytic;

  @NonNull
  public final TextView tvCorrectAnswer;

  @NonNull
  public final TextView tvIndex;

  @NonNull
  public final TextView tvPTitle;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTotal;

  @NonNull
  public final TextView tvType;

  @NonNull
  public final TextView txtNotice;

  /**
   * Takes root and netScroll as separate parameters, although bind passes the same view for both.
   * Keep the argument order in bind aligned, since neighbouring parameters share types.
   */
  private FragmentQuestionBinding(@NonNull NestedScrollView root, @NonNull ImageView ivNumber,
      @NonNull LinearLayout lNotice, @NonNull LinearLayout llCorrectAnswer,
      @NonNull NestedScrollView netScroll, @NonNull RecyclerView recyclerView,
      @NonNull LinearLayout rootView, @NonNull TextView tvAnalytic,
      @NonNull TextView tvCorrectAnswer, @NonNull TextView tvIndex, @NonNull TextView tvPTitle,
      @NonNull TextView tvTitle, @NonNull TextView tvTotal, @NonNull TextView tvType,
      @NonNull TextView txtNotice) {
    this.root = root;
    this.ivNumber = ivNumber;
    this.lNotice = lNotice;
    this.llCorrectAnswer = llCorrectAnswer;
    this.netScroll = netScroll;
    this.recyclerView = recyclerView;
    this.rootView = rootView;
    this.tvAnalytic = tvAnalytic;
    this.tvCorrectAnswer = tvCorrectAnswer;
    this.tvIndex = tvIndex;
    this.tvPTitle = tvPTitle;
    this.tvTitle = tvTitle;
    this.tvTotal = tvTotal;
    this.tvType = tvType;
    this.txtNotice = txtNotice;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return root;
  }

  @NonNull
  public static FragmentQuestionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentQuestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // As in the other binding class, the inflater never attaches. parent must be non-null when
    // attachToParent is true, because addView is then called on it.
    View root = inflater.inflate(R.layout.fragment_question, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after addView, so on a missing id the root is already inside parent when the
    // exception is thrown.
    return bind(root);
  }

  @NonNull
  public static FragmentQuestionBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is assigned before each search, so a break reports exactly the view that failed.
    missingId: {
      id = R.id.ivNumber;
      ImageView ivNumber = ViewBindings.findChildViewById(rootView, id);
      if (ivNumber == null) {
        break missingId;
      }

      id = R.id.lNotice;
      LinearLayout lNotice = ViewBindings.findChildViewById(rootView, id);
      if (lNotice == null) {
        break missingId;
      }

      id = R.id.llCorrectAnswer;
      LinearLayout llCorrectAnswer = ViewBindings.findChildViewById(rootView, id);
      if (llCorrectAnswer == null) {
        break missingId;
      }

      // The root is cast here, in the middle of the lookups. A root of the wrong type throws
      // ClassCastException at this point, before the later ids are checked. No null check is
      // needed because this is the parameter itself.
      NestedScrollView netScroll = (NestedScrollView) rootView;

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // The local is called rootLayout so it does not shadow the rootView parameter still used for
      // the lookups. It becomes the rootView field.
      id = R.id.rootView;
      LinearLayout rootLayout = ViewBindings.findChildViewById(rootView, id);
      if (rootLayout == null) {
        break missingId;
      }

      id = R.id.tvAnalytic;
      TextView tvAnalytic = ViewBindings.findChildViewById(rootView, id);
      if (tvAnalytic == null) {
        break missingId;
      }

      id = R.id.tvCorrectAnswer;
      TextView tvCorrectAnswer = ViewBindings.findChildViewById(rootView, id);
      if (tvCorrectAnswer == null) {
        break missingId;
      }

      id = R.id.tvIndex;
      TextView tvIndex = ViewBindings.findChildViewById(rootView, id);
      if (tvIndex == null) {
        break missingId;
      }

      id = R.id.tvPTitle;
      TextView tvPTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPTitle == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvTotal;
      TextView tvTotal = ViewBindings.findChildViewById(rootView, id);
      if (tvTotal == null) {
        break missingId;
      }

      id = R.id.tvType;
      TextView tvType = ViewBindings.findChildViewById(rootView, id);
      if (tvType == null) {
        break missingId;
      }

      id = R.id.txtNotice;
      TextView txtNotice = ViewBindings.findChildViewById(rootView, id);
      if (txtNotice == null) {
        break missingId;
      }

      // The root is cast a second time for the root field, yielding the same object already passed
      // as netScroll.
      return new FragmentQuestionBinding((NestedScrollView) rootView, ivNumber, lNotice,
          llCorrectAnswer, netScroll, recyclerView, rootLayout, tvAnalytic, tvCorrectAnswer, tvIndex,
          tvPTitle, tvTitle, tvTotal, tvType, txtNotice);
    }
    // Example: if every view up to tvTitle resolves but tvTotal is absent, id holds R.id.tvTotal
    // and the message ends with a name ending in id/tvTotal.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
