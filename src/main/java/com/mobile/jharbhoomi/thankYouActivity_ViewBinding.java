/*
 * Connects the thank-you screen's views to its fields. The exit button, linearLayout2 and the rate
 * button each get a debouncing listener that forwards to target.onClick, and the rating bar is
 * only assigned to rateBar. unbind detaches the three listeners and drops the stored views and
 * target.
 */
package com.mobile.jharbhoomi;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RatingBar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class thankYouActivity_ViewBinding implements Unbinder {
    private thankYouActivity target;

    private View viewExit;

    private View viewLayout2;

    private View viewRate;

    public thankYouActivity_ViewBinding(final thankYouActivity target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.btn_exit, "field 'btnExit' and method 'onClick'");
        target.btnExit = Utils.castView(view, R.id.btn_exit, "field 'btnExit'", Button.class);
        viewExit = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.linearLayout2, "field 'linearLayout2' and method 'onClick'");
        target.linearLayout2 = Utils.castView(view, R.id.linearLayout2, "field 'linearLayout2'", LinearLayout.class);
        viewLayout2 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // The rating bar gets no listener from this binding, only the field assignment.
        target.rateBar = Utils.findRequiredViewAsType(source, R.id.rateBar, "field 'rateBar'", RatingBar.class);
        // The rate button is looked up only for its click, so no activity field receives it; a
        // missing id still makes binding fail.
        view = Utils.findRequiredView(source, R.id.btn_rate, "method 'onClick'");
        viewRate = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    public void unbind() {
        // Listeners are removed before the references are dropped, so these views stop forwarding
        // clicks to the activity.
        viewExit.setOnClickListener(null);
        viewExit = null;
        viewLayout2.setOnClickListener(null);
        viewLayout2 = null;
        viewRate.setOnClickListener(null);
        viewRate = null;
        target = null;
    }
}
