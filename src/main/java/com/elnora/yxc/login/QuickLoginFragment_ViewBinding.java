/*
 * Binds QuickLoginFragment's view fields to views found under a source view, and routes clicks
 * from four views to the fragment's onViewClicked(View); unbind() undoes both. The constructor
 * looks up every view at once, so the layout given as source must contain all the listed IDs. Each
 * clickable view is kept in its own view field so unbind can remove its listener. Whether target
 * is null is the only record of whether unbind has already run.
 */
package com.elnora.yxc.login;

import android.support.v7.widget.AppCompatButton;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ckr.common.widget.CountdownView;
import com.elnora.yxc.R;

public class QuickLoginFragment_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, so a second unbind call finds null and throws.
     */
    private QuickLoginFragment target;

    private View view2131296339;
    private View view2131296340;
    private View view2131296364;
    private View view2131296562;

    public QuickLoginFragment_ViewBinding(final QuickLoginFragment target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if the ID is absent from source, and the quoted text names the
        // missing field in the message; findRequiredViewAsType and castView also throw when the
        // view is not of the given class.
        target.rootView = Utils.findRequiredView(source, R.id.rootView, "field 'rootView'");
        target.etAccount = Utils.findRequiredViewAsType(source, R.id.et_account, "field 'etAccount'", EditText.class);
        target.etVerifyCode = Utils.findRequiredViewAsType(source, R.id.et_verify_code, "field 'etVerifyCode'", EditText.class);
        view = Utils.findRequiredView(source, R.id.bt_login, "field 'btLogin' and method 'onViewClicked'");
        target.btLogin = Utils.castView(view, R.id.bt_login, "field 'btLogin'", AppCompatButton.class);
        // Kept only so unbind can clear this listener, because the local view variable is reused
        // for the next lookup.
        view2131296339 = view;
        // The debouncing listener drops a click that arrives before an earlier one has been
        // handled, so a fast double tap on login reaches onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.bt_verify_code, "field 'btVerifyCode' and method 'onViewClicked'");
        target.btVerifyCode = Utils.castView(view, R.id.bt_verify_code, "field 'btVerifyCode'", CountdownView.class);
        view2131296364 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        target.ivAgreePolicy = Utils.findRequiredViewAsType(source, R.id.iv_agree_policy, "field 'ivAgreePolicy'", ImageView.class);
        target.tvIAgreePolicy = Utils.findRequiredViewAsType(source, R.id.tv_i_agree_policy, "field 'tvIAgreePolicy'", TextView.class);
        // The toggle and the policy row have no field on the fragment, so these view fields are
        // the only references kept to them.
        view = Utils.findRequiredView(source, R.id.bt_login_toggle, "method 'onViewClicked'");
        view2131296340 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_agree_policy, "method 'onViewClicked'");
        view2131296562 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
    }

    @Override
    public void unbind() {
        QuickLoginFragment target = this.target;
        // Calling unbind twice fails here instead of touching state that was already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.rootView = null;
        target.etAccount = null;
        target.etVerifyCode = null;
        target.btLogin = null;
        target.btVerifyCode = null;
        target.ivAgreePolicy = null;
        target.tvIAgreePolicy = null;

        // Removing the listeners drops the anonymous classes' hold on the fragment, so the views
        // no longer keep it reachable.
        view2131296339.setOnClickListener(null);
        view2131296339 = null;
        view2131296364.setOnClickListener(null);
        view2131296364 = null;
        view2131296340.setOnClickListener(null);
        view2131296340 = null;
        view2131296562.setOnClickListener(null);
        view2131296562 = null;
    }
}
