/*
 * Gives typed access to the views of the fragment_record_personal_info layout. inflate builds the
 * tree and passes its root to bind. bind resolves twenty-seven ids in field order and passes them,
 * with the root cast to LinearLayout, to the private constructor. The first id that finds nothing
 * ends the search with a NullPointerException naming it, so no partly filled instance is returned.
 * The fields are final and set once, and getRoot returns the LinearLayout that bind searched.
 */
package com.fenvoza.coaledu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvoza.coaledu.R;

/**
 * The constructor is private, so bind, called directly or through inflate, is the only way to
 * obtain an instance.
 */
public final class FragmentRecordPersonalInfoBinding implements ViewBinding {
  /**
   * This is both the view bind searched and the value getRoot returns. The cast in bind requires
   * the layout's top element to be a LinearLayout, or bind throws ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout flAvatar;

  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final ImageView ivEdit1;

  @NonNull
  public final ImageView ivEdit2;

  @NonNull
  public final ImageView ivEdit3;

  @NonNull
  public final LinearLayout lCompany;

  @NonNull
  public final LinearLayout lDgree;

  @NonNull
  public final LinearLayout lGrade;

  @NonNull
  public final LinearLayout lPolicy;

  @NonNull
  public final LinearLayout lSex;

  @NonNull
  public final LinearLayout lWorkContainer;

  @NonNull
  public final TextView tvBirthday;

  @NonNull
  public final TextView tvCompany;

  @NonNull
  public final TextView tvCompanyNoticy;

  @NonNull
  public final TextView tvEducation;

  @NonNull
  public final TextView tvEmail;

  @NonNull
  public final TextView tvGrade;

  @NonNull
  public final TextView tvIdCard;

  @NonNull
  public final TextView tvPhone;

  @NonNull
  public final TextView tvPoliticalStatus;

  @NonNull
  public final TextView tvSex;

  @NonNull
  public final TextView tvUserName;

  @NonNull
  public final TextView tvWork;

  @NonNull
  public final TextView tvWorkExperice;

  @NonNull
  public final TextView txtAdd;

  @NonNull
  public final TextView txtIntegral;

  @NonNull
  public final TextView txtPdf;

  private FragmentRecordPersonalInfoBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout flAvatar, @NonNull ImageView ivAvatar, @NonNull ImageView ivEdit1,
      @NonNull ImageView ivEdit2, @NonNull ImageView ivEdit3, @NonNull LinearLayout lCompany,
      @NonNull LinearLayout lDgree, @NonNull LinearLayout lGrade, @NonNull LinearLayout lPolicy,
      @NonNull LinearLayout lSex, @NonNull LinearLayout lWorkContainer,
      @NonNull TextView tvBirthday, @NonNull TextView tvCompany, @NonNull TextView tvCompanyNoticy,
      @NonNull TextView tvEducation, @NonNull TextView tvEmail, @NonNull TextView tvGrade,
      @NonNull TextView tvIdCard, @NonNull TextView tvPhone, @NonNull TextView tvPoliticalStatus,
      @NonNull TextView tvSex, @NonNull TextView tvUserName, @NonNull TextView tvWork,
      @NonNull TextView tvWorkExperice, @NonNull TextView txtAdd, @NonNull TextView txtIntegral,
      @NonNull TextView txtPdf) {
    this.rootView = rootView;
    this.flAvatar = flAvatar;
    this.ivAvatar = ivAvatar;
    this.ivEdit1 = ivEdit1;
    this.ivEdit2 = ivEdit2;
    this.ivEdit3 = ivEdit3;
    this.lCompany = lCompany;
    this.lDgree = lDgree;
    this.lGrade = lGrade;
    this.lPolicy = lPolicy;
    this.lSex = lSex;
    this.lWorkContainer = lWorkContainer;
    this.tvBirthday = tvBirthday;
    this.tvCompany = tvCompany;
    this.tvCompanyNoticy = tvCompanyNoticy;
    this.tvEducation = tvEducation;
    this.tvEmail = tvEmail;
    this.tvGrade = tvGrade;
    this.tvIdCard = tvIdCard;
    this.tvPhone = tvPhone;
    this.tvPoliticalStatus = tvPoliticalStatus;
    this.tvSex = tvSex;
    this.tvUserName = tvUserName;
    this.tvWork = tvWork;
    this.tvWorkExperice = tvWorkExperice;
    this.txtAdd = txtAdd;
    this.txtIntegral = txtIntegral;
    this.txtPdf = txtPdf;
  }

  /**
   * Narrows the return type to LinearLayout, so callers get the layout root without casting.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Because no parent is passed, the root's layout_* attributes get no LayoutParams until the view
   * is added to a container.
   */
  @NonNull
  public static FragmentRecordPersonalInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRecordPersonalInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when a parent is given, so the inflater returns the layout root
    // that bind needs. Passing true would return parent, and bind would then search and cast the
    // wrong view.
    View root = inflater.inflate(R.layout.fragment_record_personal_info, parent, false);
    // If attachToParent is true and parent is null, addView throws NullPointerException before
    // bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRecordPersonalInfoBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    // Each check sets id before its lookup, so any break reports exactly the lookup that failed.
    // For example, if flAvatar, ivAvatar, ivEdit1 and ivEdit2 are found but ivEdit3 is not, the
    // block exits with id equal to R.id.ivEdit3. The four views already found are discarded, and
    // the remaining twenty-two ids are never searched.
    missingId: {
      id = R.id.flAvatar;
      FrameLayout flAvatar = ViewBindings.findChildViewById(rootView, id);
      if (flAvatar == null) {
        break missingId;
      }

      id = R.id.ivAvatar;
      ImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.ivEdit1;
      ImageView ivEdit1 = ViewBindings.findChildViewById(rootView, id);
      if (ivEdit1 == null) {
        break missingId;
      }

      id = R.id.ivEdit2;
      ImageView ivEdit2 = ViewBindings.findChildViewById(rootView, id);
      if (ivEdit2 == null) {
        break missingId;
      }

      id = R.id.ivEdit3;
      ImageView ivEdit3 = ViewBindings.findChildViewById(rootView, id);
      if (ivEdit3 == null) {
        break missingId;
      }

      id = R.id.lCompany;
      LinearLayout lCompany = ViewBindings.findChildViewById(rootView, id);
      if (lCompany == null) {
        break missingId;
      }

      id = R.id.lDgree;
      LinearLayout lDgree = ViewBindings.findChildViewById(rootView, id);
      if (lDgree == null) {
        break missingId;
      }

      id = R.id.lGrade;
      LinearLayout lGrade = ViewBindings.findChildViewById(rootView, id);
      if (lGrade == null) {
        break missingId;
      }

      id = R.id.lPolicy;
      LinearLayout lPolicy = ViewBindings.findChildViewById(rootView, id);
      if (lPolicy == null) {
        break missingId;
      }

      id = R.id.lSex;
      LinearLayout lSex = ViewBindings.findChildViewById(rootView, id);
      if (lSex == null) {
        break missingId;
      }

      // lWorkContainer is checked like the other views; if it is absent from the layout, bind
      // throws even when every other id resolves.
      id = R.id.lWorkContainer;
      LinearLayout lWorkContainer = ViewBindings.findChildViewById(rootView, id);
      if (lWorkContainer == null) {
        break missingId;
      }

      id = R.id.tvBirthday;
      TextView tvBirthday = ViewBindings.findChildViewById(rootView, id);
      if (tvBirthday == null) {
        break missingId;
      }

      id = R.id.tvCompany;
      TextView tvCompany = ViewBindings.findChildViewById(rootView, id);
      if (tvCompany == null) {
        break missingId;
      }

      id = R.id.tvCompanyNoticy;
      TextView tvCompanyNoticy = ViewBindings.findChildViewById(rootView, id);
      if (tvCompanyNoticy == null) {
        break missingId;
      }

      id = R.id.tvEducation;
      TextView tvEducation = ViewBindings.findChildViewById(rootView, id);
      if (tvEducation == null) {
        break missingId;
      }

      id = R.id.tvEmail;
      TextView tvEmail = ViewBindings.findChildViewById(rootView, id);
      if (tvEmail == null) {
        break missingId;
      }

      id = R.id.tvGrade;
      TextView tvGrade = ViewBindings.findChildViewById(rootView, id);
      if (tvGrade == null) {
        break missingId;
      }

      id = R.id.tvIdCard;
      TextView tvIdCard = ViewBindings.findChildViewById(rootView, id);
      if (tvIdCard == null) {
        break missingId;
      }

      id = R.id.tvPhone;
      TextView tvPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvPhone == null) {
        break missingId;
      }

      id = R.id.tvPoliticalStatus;
      TextView tvPoliticalStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvPoliticalStatus == null) {
        break missingId;
      }

      id = R.id.tvSex;
      TextView tvSex = ViewBindings.findChildViewById(rootView, id);
      if (tvSex == null) {
        break missingId;
      }

      id = R.id.tvUserName;
      TextView tvUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvUserName == null) {
        break missingId;
      }

      id = R.id.tvWork;
      TextView tvWork = ViewBindings.findChildViewById(rootView, id);
      if (tvWork == null) {
        break missingId;
      }

      id = R.id.tvWorkExperice;
      TextView tvWorkExperice = ViewBindings.findChildViewById(rootView, id);
      if (tvWorkExperice == null) {
        break missingId;
      }

      id = R.id.txtAdd;
      TextView txtAdd = ViewBindings.findChildViewById(rootView, id);
      if (txtAdd == null) {
        break missingId;
      }

      id = R.id.txtIntegral;
      TextView txtIntegral = ViewBindings.findChildViewById(rootView, id);
      if (txtIntegral == null) {
        break missingId;
      }

      // This is the last lookup; once it passes, all twenty-seven views are known to be non-null.
      id = R.id.txtPdf;
      TextView txtPdf = ViewBindings.findChildViewById(rootView, id);
      if (txtPdf == null) {
        break missingId;
      }

      // The arguments must follow the constructor's parameter order. Sixteen TextView and six
      // LinearLayout parameters share types, so a swapped pair would still compile and silently
      // put a view in the wrong field.
      return new FragmentRecordPersonalInfoBinding((LinearLayout) rootView, flAvatar, ivAvatar,
          ivEdit1, ivEdit2, ivEdit3, lCompany, lDgree, lGrade, lPolicy, lSex, lWorkContainer,
          tvBirthday, tvCompany, tvCompanyNoticy, tvEducation, tvEmail, tvGrade, tvIdCard, tvPhone,
          tvPoliticalStatus, tvSex, tvUserName, tvWork, tvWorkExperice, txtAdd, txtIntegral,
          txtPdf);
    }
    // getResourceName gives the full name, e.g. "com.fenvoza.coaledu:id/txtPdf", so the message
    // identifies the view by its layout id.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here keeps the @NonNull return contract, so a layout missing any of these ids fails
    // at bind time rather than at a later field access.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
