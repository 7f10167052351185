/*
 * Connects five views found by ID under a source view to BridgeFragment's onViewClick(View). No
 * view is stored on the fragment itself. The binding keeps each view in its own field only so that
 * unbind() can remove the listeners later. unbind may run only once per binding.
 */
package com.elnora.yxc.web;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elnora.yxc.R;

public class BridgeFragment_ViewBinding implements Unbinder {
    private BridgeFragment target;

    private View view2131296336;
    private View view2131296381;
    private View view2131296382;
    private View view2131296380;
    private View view2131296545;

    public BridgeFragment_ViewBinding(final BridgeFragment target, View source) {
        this.target = target;

        View view;
        // Each lookup throws if its ID is missing from source, so all five views must exist in the
        // layout given as source.
        view = Utils.findRequiredView(source, R.id.callJsNoParamsButton, "method 'onViewClick'");
        view2131296381 = view;
        // All five listeners call the same handler with the clicked view, so the fragment must
        // tell the views apart itself. The debouncing base class drops a click that arrives before
        // an earlier one has been handled.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClick(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.callJsOneParamsButton, "method 'onViewClick'");
        view2131296382 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClick(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.callJsMoreParamsButton, "method 'onViewClick'");
        view2131296380 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClick(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.jsJavaCommunicationButton, "method 'onViewClick'");
        view2131296545 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClick(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.bt_jump, "method 'onViewClick'");
        view2131296336 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClick(clickedView);
            }
        });
    }

    @Override
    public void unbind() {
        BridgeFragment target = this.target;
        // A second unbind call throws here because the first call set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Detaching the listeners stops the views from holding the fragment through the anonymous
        // listener classes.
        view2131296381.setOnClickListener(null);
        view2131296381 = null;
        view2131296382.setOnClickListener(null);
        view2131296382 = null;
        view2131296380.setOnClickListener(null);
        view2131296380 = null;
        view2131296545.setOnClickListener(null);
        view2131296545 = null;
        view2131296336.setOnClickListener(null);
        view2131296336 = null;
    }
}
