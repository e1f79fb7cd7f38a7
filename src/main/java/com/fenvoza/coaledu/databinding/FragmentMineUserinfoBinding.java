/*
 * Gives typed access to the views of the fragment_mine_userinfo layout: an ImageView, a CardView,
 * a set of LinearLayouts and a set of TextViews. Both inflate overloads create the tree and pass
 * its root to bind. bind looks up each of the twenty-seven child views by id in a fixed order; if
 * any is missing it stops and throws with that id's resource name, and otherwise it builds an
 * immutable instance. The root itself is not looked up but cast to LinearLayout.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvoza.coaledu.R;

public final class FragmentMineUserinfoBinding implements ViewBinding {
  /**
   * Returned by getRoot and set from the view given to bind. That view is cast to LinearLayout
   * only after every child has been found, so a root of another class fails with
   * ClassCastException at that late step.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final LinearLayout llAccount;

  @NonNull
  public final LinearLayout llBirthday;

  @NonNull
  public final LinearLayout llEducation;

  @NonNull
  public final LinearLayout llEmail;

  @NonNull
  public final LinearLayout llGrade;

  @NonNull
  public final LinearLayout llPhone;

  @NonNull
  public final LinearLayout llPoliticalStatus;

  @NonNull
  public final LinearLayout llRealName;

  @NonNull
  public final LinearLayout llSex;

  @NonNull
  public final LinearLayout llUserName;

  @NonNull
  public final LinearLayout llVersionCode;

  @NonNull
  public final LinearLayout llWork;

  /**
   * A CardView child found by id, distinct from rootView, which is the LinearLayout returned by
   * getRoot.
   */
  @NonNull
  public final CardView rlRoot;

  @NonNull
  public final TextView tvBirthday;

  @NonNull
  public final TextView tvCompany;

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
  public final TextView tvRealName;

  @NonNull
  public final TextView tvSex;

  @NonNull
  public final TextView tvUserName;

  @NonNull
  public final TextView tvWork;

  @NonNull
  public final TextView txtPdf;

  /**
   * Private: instances come only from bind after every view has been found, so no field is ever
   * null.
   */
  private FragmentMineUserinfoBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivAvatar,
      @NonNull LinearLayout llAccount, @NonNull LinearLayout llBirthday,
      @NonNull LinearLayout llEducation, @NonNull LinearLayout llEmail,
      @NonNull LinearLayout llGrade, @NonNull LinearLayout llPhone,
      @NonNull LinearLayout llPoliticalStatus, @NonNull LinearLayout llRealName,
      @NonNull LinearLayout llSex, @NonNull LinearLayout llUserName,
      @NonNull LinearLayout llVersionCode, @NonNull LinearLayout llWork,
      @NonNull CardView rlRoot, @NonNull TextView tvBirthday, @NonNull TextView tvCompany,
      @NonNull TextView tvEducation, @NonNull TextView tvEmail, @NonNull TextView tvGrade,
      @NonNull TextView tvIdCard, @NonNull TextView tvPhone, @NonNull TextView tvPoliticalStatus,
      @NonNull TextView tvRealName, @NonNull TextView tvSex, @NonNull TextView tvUserName,
      @NonNull TextView tvWork, @NonNull TextView txtPdf) {
    this.rootView = rootView;
    this.ivAvatar = ivAvatar;
    this.llAccount = llAccount;
    this.llBirthday = llBirthday;
    this.llEducation = llEducation;
    this.llEmail = llEmail;
    this.llGrade = llGrade;
    this.llPhone = llPhone;
    this.llPoliticalStatus = llPoliticalStatus;
    this.llRealName = llRealName;
    this.llSex = llSex;
    this.llUserName = llUserName;
    this.llVersionCode = llVersionCode;
    this.llWork = llWork;
    this.rlRoot = rlRoot;
    this.tvBirthday = tvBirthday;
    this.tvCompany = tvCompany;
    this.tvEducation = tvEducation;
    this.tvEmail = tvEmail;
    this.tvGrade = tvGrade;
    this.tvIdCard = tvIdCard;
    this.tvPhone = tvPhone;
    this.tvPoliticalStatus = tvPoliticalStatus;
    this.tvRealName = tvRealName;
    this.tvSex = tvSex;
    this.tvUserName = tvUserName;
    this.tvWork = tvWork;
    this.txtPdf = txtPdf;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the stored root with its LinearLayout type, so callers need no cast.
    return rootView;
  }

  @NonNull
  public static FragmentMineUserinfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, LayoutInflater drops the root's layout_ attributes, and the view is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMineUserinfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so inflate returns this layout's root. Attaching is done by addView
    // below, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_mine_userinfo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMineUserinfoBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress; after a break it identifies the view that was
    // missing.
    int id;
    // Any null lookup jumps past the return to the throw. The order of the checks decides which id
    // is reported when several are missing: if llEmail and tvEmail are both absent, the message
    // names llEmail.
    missingId: {
      id = R.id.ivAvatar;
      // Searches the children of rootView for the id. The result is assigned to the declared type
      // without a checked cast, so a view of another type with this id throws ClassCastException
      // instead.
      ImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.llAccount;
      LinearLayout llAccount = ViewBindings.findChildViewById(rootView, id);
      if (llAccount == null) {
        break missingId;
      }

      id = R.id.llBirthday;
      LinearLayout llBirthday = ViewBindings.findChildViewById(rootView, id);
      if (llBirthday == null) {
        break missingId;
      }

      id = R.id.llEducation;
      LinearLayout llEducation = ViewBindings.findChildViewById(rootView, id);
      if (llEducation == null) {
        break missingId;
      }

      id = R.id.llEmail;
      LinearLayout llEmail = ViewBindings.findChildViewById(rootView, id);
      if (llEmail == null) {
        break missingId;
      }

      id = R.id.llGrade;
      LinearLayout llGrade = ViewBindings.findChildViewById(rootView, id);
      if (llGrade == null) {
        break missingId;
      }

      id = R.id.llPhone;
      LinearLayout llPhone = ViewBindings.findChildViewById(rootView, id);
      if (llPhone == null) {
        break missingId;
      }

      id = R.id.llPoliticalStatus;
      LinearLayout llPoliticalStatus = ViewBindings.findChildViewById(rootView, id);
      if (llPoliticalStatus == null) {
        break missingId;
      }

      id = R.id.llRealName;
      LinearLayout llRealName = ViewBindings.findChildViewById(rootView, id);
      if (llRealName == null) {
        break missingId;
      }

      id = R.id.llSex;
      LinearLayout llSex = ViewBindings.findChildViewById(rootView, id);
      if (llSex == null) {
        break missingId;
      }

      id = R.id.llUserName;
      LinearLayout llUserName = ViewBindings.findChildViewById(rootView, id);
      if (llUserName == null) {
        break missingId;
      }

      id = R.id.llVersionCode;
      LinearLayout llVersionCode = ViewBindings.findChildViewById(rootView, id);
      if (llVersionCode == null) {
        break missingId;
      }

      id = R.id.llWork;
      LinearLayout llWork = ViewBindings.findChildViewById(rootView, id);
      if (llWork == null) {
        break missingId;
      }

      id = R.id.rlRoot;
      // Looked up like any other child, so the card must sit inside the root rather than be the
      // root itself.
      CardView rlRoot = ViewBindings.findChildViewById(rootView, id);
      if (rlRoot == null) {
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

      id = R.id.tvRealName;
      TextView tvRealName = ViewBindings.findChildViewById(rootView, id);
      if (tvRealName == null) {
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

      id = R.id.txtPdf;
      // The last required view; only after it is found is the instance built.
      TextView txtPdf = ViewBindings.findChildViewById(rootView, id);
      if (txtPdf == null) {
        break missingId;
      }

      // The root cast happens here, after all lookups, so a wrong root class surfaces only when
      // every child is present.
      return new FragmentMineUserinfoBinding((LinearLayout) rootView, ivAvatar, llAccount,
          llBirthday, llEducation, llEmail, llGrade, llPhone, llPoliticalStatus, llRealName, llSex,
          llUserName, llVersionCode, llWork, rlRoot, tvBirthday, tvCompany, tvEducation, tvEmail,
          tvGrade, tvIdCard, tvPhone, tvPoliticalStatus, tvRealName, tvSex, tvUserName, tvWork,
          txtPdf);
    }
    // Converts the numeric id into its full resource name, in package:type/entry form, for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws rather than returning null, which keeps the @NonNull contract of bind; no partial
    // binding is ever returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
