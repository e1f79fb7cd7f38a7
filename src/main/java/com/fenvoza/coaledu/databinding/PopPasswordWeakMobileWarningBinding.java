/*
 * Gives typed access to the two buttons of the pop_password_weak_mobile_warning layout, whose root
 * is a FrameLayout. inflate creates the layout and passes its root to bind. bind finds tvClose and
 * then tvConfirm by id and builds the binding through the private constructor. If either is
 * missing, bind throws a NullPointerException naming the first absent id, so an instance exists
 * only when both buttons were found.
 */
package com.fenvoza.coaledu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvoza.coaledu.R;

/**
 * 密码安全提示弹窗 ViewBinding
 *
 * 功能说明：
 * - 提示用户您的账户密码强度较弱，建议更换密码确保安全
 */
public final class PopPasswordWeakMobileWarningBinding implements ViewBinding {

    /**
     * Returned by getRoot. bind casts the given view to FrameLayout after both lookups succeed.
     */
    @NonNull
    private final FrameLayout rootView;

    /**
     * 关闭按钮
     */
    @NonNull
    public final TextView tvClose;

    /**
     * 马上修改按钮
     */
    @NonNull
    public final TextView tvConfirm;

    /**
     * Private, so instances come only from bind, which has already rejected null views.
     */
    private PopPasswordWeakMobileWarningBinding(@NonNull FrameLayout rootView,
                                       @NonNull TextView tvClose,
                                       @NonNull TextView tvConfirm) {
        this.rootView = rootView;
        this.tvClose = tvClose;
        this.tvConfirm = tvConfirm;
    }

    /**
     * Always returns the root stored at construction, typed as FrameLayout.
     */
    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PopPasswordWeakMobileWarningBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Passes false to the inflater so the result is the layout root rather than parent, and adds
     * it manually when requested. A null parent with attachToParent true fails at addView.
     */
    @NonNull
    public static PopPasswordWeakMobileWarningBinding inflate(@NonNull LayoutInflater inflater,
                                                          @Nullable ViewGroup parent,
                                                          boolean attachToParent) {
        View root = inflater.inflate(R.layout.pop_password_weak_mobile_warning, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Searches tvClose first and tvConfirm second, tracking the current id so the labeled break
     * carries the failing one out of the block.
     */
    @NonNull
    public static PopPasswordWeakMobileWarningBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        // This is done to optimize the compiled bytecode for size and performance.
        int id;
        missingId: {
            // If tvClose is missing, bind fails here with id equal to R.id.tvClose, and tvConfirm
            // is never looked up.
            id = R.id.tvClose;
            TextView tvClose = ViewBindings.findChildViewById(rootView, id);
            if (tvClose == null) {
                break missingId;
            }

            id = R.id.tvConfirm;
            TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
            if (tvConfirm == null) {
                break missingId;
            }

            // Reached only when both views were found.
            return new PopPasswordWeakMobileWarningBinding((FrameLayout) rootView, tvClose, tvConfirm);
        }
        // id is the first missing id. Its resource name identifies the view in the exception
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
