/*
 * Gives typed access to the views of the pop_force_change_password layout, so callers need no
 * repeated lookups by id. Either inflate overload builds the layout and passes its root to bind.
 * bind finds thirteen child views by id and hands them, with the root cast to LinearLayout, to the
 * private constructor. If any id is missing, bind throws a NullPointerException naming the first
 * absent one, so an instance exists only when every view was found. All fields are final and set
 * once, so the binding keeps the references from bind time and holds no other state.
 */
package com.fenvoza.coaledu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvoza.coaledu.R;

/**
 * 强制修改密码弹窗 ViewBinding
 *
 * 用于强制修改密码功能，包含手机号、验证码、图形验证码、密码输入、密码强度指示和规则说明。
 */
public final class PopForceChangePasswordBinding implements ViewBinding {

    /**
     * Root of the inflated layout, returned by getRoot. bind casts the view it receives to
     * LinearLayout only after all child lookups succeed, so a root of another type fails with
     * ClassCastException rather than the missing-view exception.
     */
    @NonNull
    private final LinearLayout rootView;

    /**
     * 图形验证码输入框
     */
    @NonNull
    public final EditText etAuthCode;

    /**
     * 短信验证码输入框
     */
    @NonNull
    public final EditText etCode;

    /**
     * 手机号显示文本
     */
    @NonNull
    public final TextView etMobile;

    /**
     * 新密码输入框
     */
    @NonNull
    public final EditText etPassword;

    /**
     * 确认密码输入框
     */
    @NonNull
    public final EditText etSecondPassword;

    /**
     * 图形验证码图片
     */
    @NonNull
    public final ImageView ivAuthPic;

    /**
     * 关闭按钮
     */
    @NonNull
    public final ImageView ivClose;

    /**
     * 确认按钮
     */
    @NonNull
    public final TextView tvConfirm;

    /**
     * 获取验证码按钮
     */
    @NonNull
    public final TextView tvGetCode;

    /**
     * 密码规则说明
     */
    @NonNull
    public final TextView tvPasswordRule;

    /**
     * 密码强度指示器 - 中等
     */
    @NonNull
    public final View viewStrengthMedium;

    /**
     * 密码强度指示器 - 强
     */
    @NonNull
    public final View viewStrengthStrong;

    /**
     * 密码强度指示器 - 弱
     */
    @NonNull
    public final View viewStrengthWeak;

    /**
     * Private, so instances come only from bind, which has already rejected every null lookup. It
     * only stores the references and does no checks of its own.
     */
    private PopForceChangePasswordBinding(@NonNull LinearLayout rootView,
                                          @NonNull EditText etAuthCode,
                                          @NonNull EditText etCode,
                                          @NonNull TextView etMobile,
                                          @NonNull EditText etPassword,
                                          @NonNull EditText etSecondPassword,
                                          @NonNull ImageView ivAuthPic,
                                          @NonNull ImageView ivClose,
                                          @NonNull TextView tvConfirm,
                                          @NonNull TextView tvGetCode,
                                          @NonNull TextView tvPasswordRule,
                                          @NonNull View viewStrengthMedium,
                                          @NonNull View viewStrengthStrong,
                                          @NonNull View viewStrengthWeak) {
        this.rootView = rootView;
        this.etAuthCode = etAuthCode;
        this.etCode = etCode;
        this.etMobile = etMobile;
        this.etPassword = etPassword;
        this.etSecondPassword = etSecondPassword;
        this.ivAuthPic = ivAuthPic;
        this.ivClose = ivClose;
        this.tvConfirm = tvConfirm;
        this.tvGetCode = tvGetCode;
        this.tvPasswordRule = tvPasswordRule;
        this.viewStrengthMedium = viewStrengthMedium;
        this.viewStrengthStrong = viewStrengthStrong;
        this.viewStrengthWeak = viewStrengthWeak;
    }

    /**
     * Returns the same root instance on every call. The override narrows the ViewBinding return
     * type to LinearLayout so callers need no cast.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent, so the root gets no layout params from a container and is attached
     * nowhere. The caller must attach getRoot() for the popup content to be shown.
     */
    @NonNull
    public static PopForceChangePasswordBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Passes false to the inflater even when attaching, because inflating with true would return
     * parent instead of the layout root that bind needs. The parent still supplies layout params,
     * and the root is then added by hand. parent must be non-null whenever attachToParent is true,
     * since addView is called on it.
     */
    @NonNull
    public static PopForceChangePasswordBinding inflate(@NonNull LayoutInflater inflater,
                                                         @Nullable ViewGroup parent,
                                                         boolean attachToParent) {
        View root = inflater.inflate(R.layout.pop_force_change_password, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks up each child in a fixed order and keeps the id being searched in id. A null result
     * breaks out of the labeled block with id still naming that view, so the thrown message always
     * reports the first missing view, not all of them.
     */
    @NonNull
    public static PopForceChangePasswordBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        // This is done to optimize the compiled bytecode for size and performance.
        int id;
        // Example: if etAuthCode and etCode are found but etMobile is not, the break happens with
        // id equal to R.id.etMobile. The later lookups are never attempted.
        missingId: {
            id = R.id.etAuthCode;
            EditText etAuthCode = ViewBindings.findChildViewById(rootView, id);
            if (etAuthCode == null) {
                break missingId;
            }

            id = R.id.etCode;
            EditText etCode = ViewBindings.findChildViewById(rootView, id);
            if (etCode == null) {
                break missingId;
            }

            id = R.id.etMobile;
            TextView etMobile = ViewBindings.findChildViewById(rootView, id);
            if (etMobile == null) {
                break missingId;
            }

            id = R.id.etPassword;
            EditText etPassword = ViewBindings.findChildViewById(rootView, id);
            if (etPassword == null) {
                break missingId;
            }

            id = R.id.etSecondPassword;
            EditText etSecondPassword = ViewBindings.findChildViewById(rootView, id);
            if (etSecondPassword == null) {
                break missingId;
            }

            id = R.id.ivAuthPic;
            ImageView ivAuthPic = ViewBindings.findChildViewById(rootView, id);
            if (ivAuthPic == null) {
                break missingId;
            }

            id = R.id.ivClose;
            ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
            if (ivClose == null) {
                break missingId;
            }

            id = R.id.tvConfirm;
            TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
            if (tvConfirm == null) {
                break missingId;
            }

            id = R.id.tvGetCode;
            TextView tvGetCode = ViewBindings.findChildViewById(rootView, id);
            if (tvGetCode == null) {
                break missingId;
            }

            id = R.id.tvPasswordRule;
            TextView tvPasswordRule = ViewBindings.findChildViewById(rootView, id);
            if (tvPasswordRule == null) {
                break missingId;
            }

            id = R.id.viewStrengthMedium;
            View viewStrengthMedium = ViewBindings.findChildViewById(rootView, id);
            if (viewStrengthMedium == null) {
                break missingId;
            }

            id = R.id.viewStrengthStrong;
            View viewStrengthStrong = ViewBindings.findChildViewById(rootView, id);
            if (viewStrengthStrong == null) {
                break missingId;
            }

            id = R.id.viewStrengthWeak;
            View viewStrengthWeak = ViewBindings.findChildViewById(rootView, id);
            if (viewStrengthWeak == null) {
                break missingId;
            }

            // Reached only when all thirteen lookups returned non-null values. The cast assumes
            // the layout root is a LinearLayout.
            return new PopForceChangePasswordBinding((LinearLayout) rootView,
                    etAuthCode, etCode, etMobile, etPassword, etSecondPassword,
                    ivAuthPic, ivClose, tvConfirm, tvGetCode, tvPasswordRule,
                    viewStrengthMedium, viewStrengthStrong, viewStrengthWeak);
        }
        // id still holds the first id that was not found. getResourceName turns it into its
        // package:type/entry name for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
