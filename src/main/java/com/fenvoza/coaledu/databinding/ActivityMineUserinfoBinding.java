/*
 * Wraps the inflated activity_mine_userinfo layout so callers reach its child views through typed
 * final fields instead of repeated id searches. Either inflate overload inflates the layout and
 * hands the root to bind. bind looks up every required child by id in a fixed order, builds the
 * nested header binding, and passes all results to the private constructor. If any lookup returns
 * null, bind stops at that point and throws a NullPointerException naming that id, so a returned
 * instance has every field set. The object keeps no other state; it only holds references to views
 * in the inflated hierarchy.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvoza.coaledu.R;

/**
 * Implements ViewBinding so code written against that interface can get the root through getRoot.
 * The fields below are public and final, so callers can read them freely but they are never
 * reassigned after bind succeeds.
 */
public final class ActivityMineUserinfoBinding implements ViewBinding {
    /**
     * Kept private and exposed only through getRoot, which returns it typed as LinearLayout
     * because bind casts the root to that class before construction.
     */
    @NonNull
    private final LinearLayout rootView;

    /**
     * Holds a nested IncludeBlueHeadBinding built from the view with id includeBlueHead rather
     * than that view itself, so the header's own views are reached through this object's fields.
     */
    @NonNull
    public final IncludeBlueHeadBinding includeBlueHead;

    /**
     * The image views follow the nested header in the lookup order of bind, so a missing header is
     * reported before any of them.
     */
    @NonNull
    public final ImageView ivAvatar;

    @NonNull
    public final ImageView ivAvatarRight;

    @NonNull
    public final ImageView ivBirthday;

    @NonNull
    public final ImageView ivPhone;

    @NonNull
    public final ImageView ivSex;

    @NonNull
    public final ImageView ivSkillAdd;

    @NonNull
    public final LinearLayout lSkillContainer;

    /**
     * The LinearLayout fields from here to llWorkInput are looked up in this declaration order.
     * Renaming one of these ids in the layout without renaming it here makes bind throw at that
     * lookup.
     */
    @NonNull
    public final LinearLayout llAccount;

    @NonNull
    public final LinearLayout llAddress;

    @NonNull
    public final LinearLayout llArea;

    @NonNull
    public final LinearLayout llBirthday;

    @NonNull
    public final LinearLayout llEducation;

    @NonNull
    public final LinearLayout llEmail;

    @NonNull
    public final LinearLayout llGrade;

    @NonNull
    public final LinearLayout llGradeInput;

    @NonNull
    public final LinearLayout llIdCode;

    @NonNull
    public final LinearLayout llPhone;

    @NonNull
    public final LinearLayout llPoliticalStatus;

    @NonNull
    public final LinearLayout llPosition;

    @NonNull
    public final LinearLayout llRealName;

    @NonNull
    public final LinearLayout llSex;

    @NonNull
    public final LinearLayout llUserName;

    @NonNull
    public final LinearLayout llWork;

    @NonNull
    public final LinearLayout llWorkInput;

    /**
     * A view in the layout that has one of these TextView ids but a different class fails in bind
     * with a ClassCastException from the typed assignment, not with the missing-view exception.
     */
    @NonNull
    public final TextView tvAddress;

    @NonNull
    public final TextView tvArea;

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
    public final TextView tvGradeInput;

    @NonNull
    public final TextView tvIdCard;

    @NonNull
    public final TextView tvPhone;

    @NonNull
    public final TextView tvPoliticalStatus;

    @NonNull
    public final TextView tvPosition;

    @NonNull
    public final TextView tvRealName;

    @NonNull
    public final TextView tvSex;

    @NonNull
    public final TextView tvUpload;

    @NonNull
    public final TextView tvUserName;

    @NonNull
    public final TextView tvWork;

    @NonNull
    public final TextView tvWorkCode;

    @NonNull
    public final TextView tvWorkInput;

    /**
     * Last field and last lookup in bind, so its absence is reported only after every earlier view
     * has been found.
     */
    @NonNull
    public final TextView txtIdNotice;

    /**
     * Private, so the only way to obtain an instance is through bind, which has already rejected
     * every null. The parameter order must match the argument order of the single call in bind:
     * many neighbouring parameters share a type, so swapping two of them would still compile and
     * silently bind the wrong views.
     */
    private ActivityMineUserinfoBinding(@NonNull LinearLayout rootView,
            @NonNull IncludeBlueHeadBinding includeBlueHead, @NonNull ImageView ivAvatar,
            @NonNull ImageView ivAvatarRight, @NonNull ImageView ivBirthday,
            @NonNull ImageView ivPhone, @NonNull ImageView ivSex, @NonNull ImageView ivSkillAdd,
            @NonNull LinearLayout lSkillContainer, @NonNull LinearLayout llAccount,
            @NonNull LinearLayout llAddress, @NonNull LinearLayout llArea,
            @NonNull LinearLayout llBirthday, @NonNull LinearLayout llEducation,
            @NonNull LinearLayout llEmail, @NonNull LinearLayout llGrade,
            @NonNull LinearLayout llGradeInput, @NonNull LinearLayout llIdCode,
            @NonNull LinearLayout llPhone, @NonNull LinearLayout llPoliticalStatus,
            @NonNull LinearLayout llPosition, @NonNull LinearLayout llRealName,
            @NonNull LinearLayout llSex, @NonNull LinearLayout llUserName,
            @NonNull LinearLayout llWork, @NonNull LinearLayout llWorkInput,
            @NonNull TextView tvAddress, @NonNull TextView tvArea, @NonNull TextView tvBirthday,
            @NonNull TextView tvCompany, @NonNull TextView tvEducation, @NonNull TextView tvEmail,
            @NonNull TextView tvGrade, @NonNull TextView tvGradeInput, @NonNull TextView tvIdCard,
            @NonNull TextView tvPhone, @NonNull TextView tvPoliticalStatus,
            @NonNull TextView tvPosition, @NonNull TextView tvRealName, @NonNull TextView tvSex,
            @NonNull TextView tvUpload, @NonNull TextView tvUserName, @NonNull TextView tvWork,
            @NonNull TextView tvWorkCode, @NonNull TextView tvWorkInput,
            @NonNull TextView txtIdNotice) {
        // Plain reference assignments; no view is read, changed or detached here.
        this.rootView = rootView;
        this.includeBlueHead = includeBlueHead;
        this.ivAvatar = ivAvatar;
        this.ivAvatarRight = ivAvatarRight;
        this.ivBirthday = ivBirthday;
        this.ivPhone = ivPhone;
        this.ivSex = ivSex;
        this.ivSkillAdd = ivSkillAdd;
        this.lSkillContainer = lSkillContainer;
        this.llAccount = llAccount;
        this.llAddress = llAddress;
        this.llArea = llArea;
        this.llBirthday = llBirthday;
        this.llEducation = llEducation;
        this.llEmail = llEmail;
        this.llGrade = llGrade;
        this.llGradeInput = llGradeInput;
        this.llIdCode = llIdCode;
        this.llPhone = llPhone;
        this.llPoliticalStatus = llPoliticalStatus;
        this.llPosition = llPosition;
        this.llRealName = llRealName;
        this.llSex = llSex;
        this.llUserName = llUserName;
        this.llWork = llWork;
        this.llWorkInput = llWorkInput;
        this.tvAddress = tvAddress;
        this.tvArea = tvArea;
        this.tvBirthday = tvBirthday;
        this.tvCompany = tvCompany;
        this.tvEducation = tvEducation;
        this.tvEmail = tvEmail;
        this.tvGrade = tvGrade;
        this.tvGradeInput = tvGradeInput;
        this.tvIdCard = tvIdCard;
        this.tvPhone = tvPhone;
        this.tvPoliticalStatus = tvPoliticalStatus;
        this.tvPosition = tvPosition;
        this.tvRealName = tvRealName;
        this.tvSex = tvSex;
        this.tvUpload = tvUpload;
        this.tvUserName = tvUserName;
        this.tvWork = tvWork;
        this.tvWorkCode = tvWorkCode;
        this.tvWorkInput = tvWorkInput;
        this.txtIdNotice = txtIdNotice;
    }

    /**
     * Returns the LinearLayout that bind received and cast, the same object on every call.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Shortcut with a null parent and attachToParent false, so the root gets no layout params from
     * a container and stays unattached until the caller adds it somewhere.
     */
    @NonNull
    public static ActivityMineUserinfoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates and binds in one step. When attachToParent is true the parent must be non-null,
     * because it is used directly in addView.
     */
    @NonNull
    public static ActivityMineUserinfoBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false even when attaching. Passing the parent still lets the inflater
        // build layout params for the root from it. Doing the attach through addView afterwards
        // means bind always receives the layout's own root rather than the parent, which inflate
        // would return if attachToRoot were true.
        View root = inflater.inflate(R.layout.activity_mine_userinfo, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // A missing child surfaces here as the NullPointerException from bind, possibly after the
        // root has already been added to the parent.
        return bind(root);
    }

    /**
     * Binds an already inflated hierarchy. Its root must be a LinearLayout, and it must contain
     * every id looked up below; otherwise this method throws.
     */
    @NonNull
    public static ActivityMineUserinfoBinding bind(@NonNull View rootView) {
        // Each lookup records its id so a missing view can be reported by name.
        int id;
        // Labeled block: every failed lookup breaks out to the error path after it, while full
        // success returns from inside it. The code after the block therefore runs only on failure.
        missingId: {
            // The header is looked up as a plain View because only its nested binding class maps
            // the views inside it.
            id = R.id.includeBlueHead;
            View includeBlueHead = ViewBindings.findChildViewById(rootView, id);
            if (includeBlueHead == null) {
                break missingId;
            }
            // Built immediately after its own lookup, before any later lookup runs. An exception
            // from the nested bind propagates out of this method unchanged.
            IncludeBlueHeadBinding binding_includeBlueHead = IncludeBlueHeadBinding.bind(includeBlueHead);

            // Each lookup from here on repeats the same three steps: set id, search beneath the
            // root, break on null. The declared local type casts the found view to the field's
            // class.
            id = R.id.ivAvatar;
            ImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
            if (ivAvatar == null) {
                break missingId;
            }

            id = R.id.ivAvatarRight;
            ImageView ivAvatarRight = ViewBindings.findChildViewById(rootView, id);
            if (ivAvatarRight == null) {
                break missingId;
            }

            id = R.id.ivBirthday;
            ImageView ivBirthday = ViewBindings.findChildViewById(rootView, id);
            if (ivBirthday == null) {
                break missingId;
            }

            id = R.id.ivPhone;
            ImageView ivPhone = ViewBindings.findChildViewById(rootView, id);
            if (ivPhone == null) {
                break missingId;
            }

            id = R.id.ivSex;
            ImageView ivSex = ViewBindings.findChildViewById(rootView, id);
            if (ivSex == null) {
                break missingId;
            }

            id = R.id.ivSkillAdd;
            ImageView ivSkillAdd = ViewBindings.findChildViewById(rootView, id);
            if (ivSkillAdd == null) {
                break missingId;
            }

            // First container lookup; from here the locals are LinearLayouts, matching the
            // constructor parameters in the same order.
            id = R.id.lSkillContainer;
            LinearLayout lSkillContainer = ViewBindings.findChildViewById(rootView, id);
            if (lSkillContainer == null) {
                break missingId;
            }

            id = R.id.llAccount;
            LinearLayout llAccount = ViewBindings.findChildViewById(rootView, id);
            if (llAccount == null) {
                break missingId;
            }

            id = R.id.llAddress;
            LinearLayout llAddress = ViewBindings.findChildViewById(rootView, id);
            if (llAddress == null) {
                break missingId;
            }

            id = R.id.llArea;
            LinearLayout llArea = ViewBindings.findChildViewById(rootView, id);
            if (llArea == null) {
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

            id = R.id.llGradeInput;
            LinearLayout llGradeInput = ViewBindings.findChildViewById(rootView, id);
            if (llGradeInput == null) {
                break missingId;
            }

            id = R.id.llIdCode;
            LinearLayout llIdCode = ViewBindings.findChildViewById(rootView, id);
            if (llIdCode == null) {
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

            id = R.id.llPosition;
            LinearLayout llPosition = ViewBindings.findChildViewById(rootView, id);
            if (llPosition == null) {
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

            id = R.id.llWork;
            LinearLayout llWork = ViewBindings.findChildViewById(rootView, id);
            if (llWork == null) {
                break missingId;
            }

            id = R.id.llWorkInput;
            LinearLayout llWorkInput = ViewBindings.findChildViewById(rootView, id);
            if (llWorkInput == null) {
                break missingId;
            }

            // TextView lookups start here. Example: if the layout lacked tvAddress, the search
            // returns null, the break leaves id equal to R.id.tvAddress, and the exception message
            // is "Missing required view with ID: " followed by that id's resource name.
            id = R.id.tvAddress;
            TextView tvAddress = ViewBindings.findChildViewById(rootView, id);
            if (tvAddress == null) {
                break missingId;
            }

            id = R.id.tvArea;
            TextView tvArea = ViewBindings.findChildViewById(rootView, id);
            if (tvArea == null) {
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

            id = R.id.tvGradeInput;
            TextView tvGradeInput = ViewBindings.findChildViewById(rootView, id);
            if (tvGradeInput == null) {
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

            id = R.id.tvPosition;
            TextView tvPosition = ViewBindings.findChildViewById(rootView, id);
            if (tvPosition == null) {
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

            // Same pattern as the other lookups. Its position only matters for which missing id is
            // reported first when several are absent.
            id = R.id.tvUpload;
            TextView tvUpload = ViewBindings.findChildViewById(rootView, id);
            if (tvUpload == null) {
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

            id = R.id.tvWorkCode;
            TextView tvWorkCode = ViewBindings.findChildViewById(rootView, id);
            if (tvWorkCode == null) {
                break missingId;
            }

            id = R.id.tvWorkInput;
            TextView tvWorkInput = ViewBindings.findChildViewById(rootView, id);
            if (tvWorkInput == null) {
                break missingId;
            }

            // Final lookup; once it passes, every local handed to the constructor is non-null.
            id = R.id.txtIdNotice;
            TextView txtIdNotice = ViewBindings.findChildViewById(rootView, id);
            if (txtIdNotice == null) {
                break missingId;
            }

            // The cast runs only after all lookups succeed, so a root that is not a LinearLayout
            // raises a ClassCastException here, never the missing-view exception.
            return new ActivityMineUserinfoBinding((LinearLayout) rootView, binding_includeBlueHead,
                ivAvatar, ivAvatarRight, ivBirthday, ivPhone, ivSex, ivSkillAdd, lSkillContainer,
                llAccount, llAddress, llArea, llBirthday, llEducation, llEmail, llGrade,
                llGradeInput, llIdCode, llPhone, llPoliticalStatus, llPosition, llRealName, llSex,
                llUserName, llWork, llWorkInput, tvAddress, tvArea, tvBirthday, tvCompany,
                tvEducation, tvEmail, tvGrade, tvGradeInput, tvIdCard, tvPhone, tvPoliticalStatus,
                tvPosition, tvRealName, tvSex, tvUpload, tvUserName, tvWork, tvWorkCode,
                tvWorkInput, txtIdNotice);
        }
        // Reached only through a break, so id still holds the id whose lookup returned null.
        // getResourceName turns it into the package:type/entry form for the message.
        String missingId = rootView.getResources().getResourceName(id);
        // NullPointerException is unchecked, so callers of bind and inflate need no try block. A
        // missing view ends the binding attempt and returns no partial object.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
