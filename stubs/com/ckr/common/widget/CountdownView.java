package com.ckr.common.widget;

import android.content.Context;
import android.support.v7.widget.AppCompatButton;
import android.util.AttributeSet;

/** Stand-in for the outside CountdownView, which no registry serves: a button that counts down, disabled meanwhile. */
public class CountdownView extends AppCompatButton {

    public CountdownView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void start(int seconds) {
        setEnabled(false);
        tick(seconds, getText());
    }

    private void tick(int left, CharSequence label) {
        if (left == 0) {
            setText(label);
            setEnabled(true);
        } else {
            setText(left + "s");
            postDelayed(() -> tick(left - 1, label), 1000);
        }
    }
}
