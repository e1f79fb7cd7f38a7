/*
 * Binds the fragment_statistic_study_data layout, whose root is a NestedScrollView, to typed
 * references for a calendar (CalendarLayout and CalendarView from the calendarview library), two
 * ImageViews, a LinearLayout, a CardView and many TextViews. The inflate overloads inflate the
 * layout and hand the root to bind, which looks up every required id in a fixed order. On the
 * first id not found, bind stops and throws a NullPointerException naming that id, so a returned
 * binding always has all its fields set. The caller fills the TextViews; this class only holds
 * them.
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
import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.haibin.calendarview.CalendarLayout;
import com.haibin.calendarview.CalendarView;
import com.fenvoza.coaledu.R;

public final class FragmentStatisticStudyDataBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  /**
   * Found by the first lookup in bind, so a layout lacking it fails before any other view is
   * checked.
   */
  @NonNull
  public final CalendarLayout calendarLayout;

  @NonNull
  public final CalendarView calendarView;

  @NonNull
  public final ImageView ivNext;

  @NonNull
  public final ImageView ivPre;

  @NonNull
  public final LinearLayout lToday;

  @NonNull
  public final CardView rlRoot;

  /**
   * The txtD... fields and the txtT... fields below come in Count and Time pairs with matching
   * middle parts, and each pair is looked up one after the other in bind.
   */
  @NonNull
  public final TextView txtDACount;

  @NonNull
  public final TextView txtDATime;

  @NonNull
  public final TextView txtDHCount;

  @NonNull
  public final TextView txtDHMCount;

  @NonNull
  public final TextView txtDHMTime;

  @NonNull
  public final TextView txtDHTime;

  @NonNull
  public final TextView txtDICount;

  @NonNull
  public final TextView txtDITime;

  @NonNull
  public final TextView txtDPCCount;

  @NonNull
  public final TextView txtDPCTime;

  @NonNull
  public final TextView txtDayShow;

  @NonNull
  public final TextView txtTACount;

  @NonNull
  public final TextView txtTATime;

  @NonNull
  public final TextView txtTHCount;

  @NonNull
  public final TextView txtTHMCount;

  @NonNull
  public final TextView txtTHMTime;

  @NonNull
  public final TextView txtTHTime;

  @NonNull
  public final TextView txtTICount;

  @NonNull
  public final TextView txtTITime;

  @NonNull
  public final TextView txtTPCCount;

  @NonNull
  public final TextView txtTPCTime;

  /**
   * Unlike the pairs above, txtTSCount, txtTSHour and txtTSMinute form a group of three, all
   * looked up after the last pair.
   */
  @NonNull
  public final TextView txtTSCount;

  @NonNull
  public final TextView txtTSHour;

  @NonNull
  public final TextView txtTSMinute;

  @NonNull
  public final TextView txtYMonth;

  /**
   * All but seven parameters are TextViews, so swapping two of them in this list or in the call at
   * the end of bind still compiles but wires the wrong views; the order here must match that call.
   */
  private FragmentStatisticStudyDataBinding(@NonNull NestedScrollView rootView,
      @NonNull CalendarLayout calendarLayout, @NonNull CalendarView calendarView,
      @NonNull ImageView ivNext, @NonNull ImageView ivPre, @NonNull LinearLayout lToday,
      @NonNull CardView rlRoot, @NonNull TextView txtDACount, @NonNull TextView txtDATime,
      @NonNull TextView txtDHCount, @NonNull TextView txtDHMCount, @NonNull TextView txtDHMTime,
      @NonNull TextView txtDHTime, @NonNull TextView txtDICount, @NonNull TextView txtDITime,
      @NonNull TextView txtDPCCount, @NonNull TextView txtDPCTime, @NonNull TextView txtDayShow,
      @NonNull TextView txtTACount, @NonNull TextView txtTATime, @NonNull TextView txtTHCount,
      @NonNull TextView txtTHMCount, @NonNull TextView txtTHMTime, @NonNull TextView txtTHTime,
      @NonNull TextView txtTICount, @NonNull TextView txtTITime, @NonNull TextView txtTPCCount,
      @NonNull TextView txtTPCTime, @NonNull TextView txtTSCount, @NonNull TextView txtTSHour,
      @NonNull TextView txtTSMinute, @NonNull TextView txtYMonth) {
    this.rootView = rootView;
    this.calendarLayout = calendarLayout;
    this.calendarView = calendarView;
    this.ivNext = ivNext;
    this.ivPre = ivPre;
    this.lToday = lToday;
    this.rlRoot = rlRoot;
    this.txtDACount = txtDACount;
    this.txtDATime = txtDATime;
    this.txtDHCount = txtDHCount;
    this.txtDHMCount = txtDHMCount;
    this.txtDHMTime = txtDHMTime;
    this.txtDHTime = txtDHTime;
    this.txtDICount = txtDICount;
    this.txtDITime = txtDITime;
    this.txtDPCCount = txtDPCCount;
    this.txtDPCTime = txtDPCTime;
    this.txtDayShow = txtDayShow;
    this.txtTACount = txtTACount;
    this.txtTATime = txtTATime;
    this.txtTHCount = txtTHCount;
    this.txtTHMCount = txtTHMCount;
    this.txtTHMTime = txtTHMTime;
    this.txtTHTime = txtTHTime;
    this.txtTICount = txtTICount;
    this.txtTITime = txtTITime;
    this.txtTPCCount = txtTPCCount;
    this.txtTPCTime = txtTPCTime;
    this.txtTSCount = txtTSCount;
    this.txtTSHour = txtTSHour;
    this.txtTSMinute = txtTSMinute;
    this.txtYMonth = txtYMonth;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent, so the root gets no layout parameters from a container and is not
   * attached to one.
   */
  @NonNull
  public static FragmentStatisticStudyDataBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentStatisticStudyDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToParent false; the parent only supplies layout parameters, and
    // attaching happens below.
    View root = inflater.inflate(R.layout.fragment_statistic_study_data, parent, false);
    // When attachToParent is true, parent must not be null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentStatisticStudyDataBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup writes its id into id before searching, so a break leaves id holding the id that
    // was not found.
    missingId: {
      id = R.id.calendarLayout;
      // findChildViewById returns a View cast to the variable's type; if the view with this id has
      // a different class in the layout, the assignment throws ClassCastException rather than
      // breaking out.
      CalendarLayout calendarLayout = ViewBindings.findChildViewById(rootView, id);
      if (calendarLayout == null) {
        break missingId;
      }

      id = R.id.calendarView;
      CalendarView calendarView = ViewBindings.findChildViewById(rootView, id);
      if (calendarView == null) {
        break missingId;
      }

      id = R.id.ivNext;
      ImageView ivNext = ViewBindings.findChildViewById(rootView, id);
      if (ivNext == null) {
        break missingId;
      }

      id = R.id.ivPre;
      ImageView ivPre = ViewBindings.findChildViewById(rootView, id);
      if (ivPre == null) {
        break missingId;
      }

      id = R.id.lToday;
      LinearLayout lToday = ViewBindings.findChildViewById(rootView, id);
      if (lToday == null) {
        break missingId;
      }

      // rlRoot is a CardView inside the layout, distinct from the NestedScrollView root returned
      // by getRoot.
      id = R.id.rlRoot;
      CardView rlRoot = ViewBindings.findChildViewById(rootView, id);
      if (rlRoot == null) {
        break missingId;
      }

      // The text views are checked in this fixed order; if several are missing, only the first in
      // this order is reported. For example, if both txtDATime and txtTSHour are absent, the
      // message names txtDATime.
      id = R.id.txtDACount;
      TextView txtDACount = ViewBindings.findChildViewById(rootView, id);
      if (txtDACount == null) {
        break missingId;
      }

      id = R.id.txtDATime;
      TextView txtDATime = ViewBindings.findChildViewById(rootView, id);
      if (txtDATime == null) {
        break missingId;
      }

      id = R.id.txtDHCount;
      TextView txtDHCount = ViewBindings.findChildViewById(rootView, id);
      if (txtDHCount == null) {
        break missingId;
      }

      id = R.id.txtDHMCount;
      TextView txtDHMCount = ViewBindings.findChildViewById(rootView, id);
      if (txtDHMCount == null) {
        break missingId;
      }

      id = R.id.txtDHMTime;
      TextView txtDHMTime = ViewBindings.findChildViewById(rootView, id);
      if (txtDHMTime == null) {
        break missingId;
      }

      id = R.id.txtDHTime;
      TextView txtDHTime = ViewBindings.findChildViewById(rootView, id);
      if (txtDHTime == null) {
        break missingId;
      }

      id = R.id.txtDICount;
      TextView txtDICount = ViewBindings.findChildViewById(rootView, id);
      if (txtDICount == null) {
        break missingId;
      }

      id = R.id.txtDITime;
      TextView txtDITime = ViewBindings.findChildViewById(rootView, id);
      if (txtDITime == null) {
        break missingId;
      }

      id = R.id.txtDPCCount;
      TextView txtDPCCount = ViewBindings.findChildViewById(rootView, id);
      if (txtDPCCount == null) {
        break missingId;
      }

      id = R.id.txtDPCTime;
      TextView txtDPCTime = ViewBindings.findChildViewById(rootView, id);
      if (txtDPCTime == null) {
        break missingId;
      }

      // Sits between the txtD... pairs and the txtT... pairs in the lookup order, so its absence
      // is reported before any missing txtT... view.
      id = R.id.txtDayShow;
      TextView txtDayShow = ViewBindings.findChildViewById(rootView, id);
      if (txtDayShow == null) {
        break missingId;
      }

      id = R.id.txtTACount;
      TextView txtTACount = ViewBindings.findChildViewById(rootView, id);
      if (txtTACount == null) {
        break missingId;
      }

      id = R.id.txtTATime;
      TextView txtTATime = ViewBindings.findChildViewById(rootView, id);
      if (txtTATime == null) {
        break missingId;
      }

      id = R.id.txtTHCount;
      TextView txtTHCount = ViewBindings.findChildViewById(rootView, id);
      if (txtTHCount == null) {
        break missingId;
      }

      id = R.id.txtTHMCount;
      TextView txtTHMCount = ViewBindings.findChildViewById(rootView, id);
      if (txtTHMCount == null) {
        break missingId;
      }

      id = R.id.txtTHMTime;
      TextView txtTHMTime = ViewBindings.findChildViewById(rootView, id);
      if (txtTHMTime == null) {
        break missingId;
      }

      id = R.id.txtTHTime;
      TextView txtTHTime = ViewBindings.findChildViewById(rootView, id);
      if (txtTHTime == null) {
        break missingId;
      }

      id = R.id.txtTICount;
      TextView txtTICount = ViewBindings.findChildViewById(rootView, id);
      if (txtTICount == null) {
        break missingId;
      }

      id = R.id.txtTITime;
      TextView txtTITime = ViewBindings.findChildViewById(rootView, id);
      if (txtTITime == null) {
        break missingId;
      }

      id = R.id.txtTPCCount;
      TextView txtTPCCount = ViewBindings.findChildViewById(rootView, id);
      if (txtTPCCount == null) {
        break missingId;
      }

      id = R.id.txtTPCTime;
      TextView txtTPCTime = ViewBindings.findChildViewById(rootView, id);
      if (txtTPCTime == null) {
        break missingId;
      }

      id = R.id.txtTSCount;
      TextView txtTSCount = ViewBindings.findChildViewById(rootView, id);
      if (txtTSCount == null) {
        break missingId;
      }

      id = R.id.txtTSHour;
      TextView txtTSHour = ViewBindings.findChildViewById(rootView, id);
      if (txtTSHour == null) {
        break missingId;
      }

      id = R.id.txtTSMinute;
      TextView txtTSMinute = ViewBindings.findChildViewById(rootView, id);
      if (txtTSMinute == null) {
        break missingId;
      }

      // Last lookup; reaching the return below means every required view was found.
      id = R.id.txtYMonth;
      TextView txtYMonth = ViewBindings.findChildViewById(rootView, id);
      if (txtYMonth == null) {
        break missingId;
      }

      // rootView is cast to NestedScrollView here, so binding a root of another type throws
      // ClassCastException even after all lookups succeed.
      return new FragmentStatisticStudyDataBinding((NestedScrollView) rootView, calendarLayout,
          calendarView, ivNext, ivPre, lToday, rlRoot, txtDACount, txtDATime, txtDHCount,
          txtDHMCount, txtDHMTime, txtDHTime, txtDICount, txtDITime, txtDPCCount, txtDPCTime,
          txtDayShow, txtTACount, txtTATime, txtTHCount, txtTHMCount, txtTHMTime, txtTHTime,
          txtTICount, txtTITime, txtTPCCount, txtTPCTime, txtTSCount, txtTSHour, txtTSMinute,
          txtYMonth);
    }
    // getResourceName turns the numeric id into its full resource name, such as one ending in
    // id/ivPre when R.id.ivPre was the first missing view, so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown instead of returning a partly filled binding, since every public field is marked
    // NonNull.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
