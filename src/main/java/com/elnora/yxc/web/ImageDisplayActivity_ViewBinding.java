/*
 * Binds ImageDisplayActivity's zoomable image field and sends clicks on the save text and the save
 * icon to the activity's onViewClicked(View); unbind() clears the field and both listeners.
 */
package com.elnora.yxc.web;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elnora.yxc.R;
import com.elnora.yxc.widget.ZoomImageView;

public class ImageDisplayActivity_ViewBinding implements Unbinder {
    private ImageDisplayActivity target;

    private View view2131296822;
    private View view2131296541;

    /**
     * Uses the window's decor view as the lookup root, so it must run after the activity's content
     * view is set, or the required lookups throw.
     */
    public ImageDisplayActivity_ViewBinding(ImageDisplayActivity activity) {
        this(activity, activity.getWindow().getDecorView());
    }

    public ImageDisplayActivity_ViewBinding(final ImageDisplayActivity target, View source) {
        this.target = target;

        View view;
        // Throws if iv_zoom is missing or is not a ZoomImageView.
        target.imageView = Utils.findRequiredViewAsType(source, R.id.iv_zoom, "field 'imageView'", ZoomImageView.class);
        view = Utils.findRequiredView(source, R.id.tv_save, "method 'onViewClicked'");
        view2131296822 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_save, "method 'onViewClicked'");
        view2131296541 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
    }

    @Override
    public void unbind() {
        ImageDisplayActivity target = this.target;
        // Unbinding twice throws because the first call set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.imageView = null;

        view2131296822.setOnClickListener(null);
        view2131296822 = null;
        view2131296541.setOnClickListener(null);
        view2131296541 = null;
    }
}
