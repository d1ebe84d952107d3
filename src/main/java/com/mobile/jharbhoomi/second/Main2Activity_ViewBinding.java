/*
 * Binds Main2Activity's fields in ButterKnife's style: each view is looked up by id, cast to its
 * field type and assigned, and clicks on print and fab are routed to onViewClicked.
 * Utils.findRequiredView throws with the given field description when a view is absent from the
 * layout. unbind clears both click listeners and drops the held references.
 */
package com.mobile.jharbhoomi.second;

import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.mobile.jharbhoomi.R;

public class Main2Activity_ViewBinding implements Unbinder{

    private Main2Activity target;

    /**
     * Kept so unbind can detach this view's click listener.
     */
    private View viewPrint;

    private  View viewFab;

    public Main2Activity_ViewBinding(final Main2Activity target, View source) {
        this.target = target;

        target.webview = Utils.findRequiredViewAsType(source, R.id.webview, "field 'webview'", WebView.class);
        target.webview2 = Utils.findRequiredViewAsType(source, R.id.webview2, "field 'webview2'", WebView.class);
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.fragment1 = Utils.findRequiredViewAsType(source, R.id.fragment1, "field 'fragment1'", FrameLayout.class);
        target.linearLayout = Utils.findRequiredViewAsType(source, R.id.linearLayout, "field 'linearLayout'", ConstraintLayout.class);
        target.tahsil1 = Utils.findRequiredViewAsType(source, R.id.tahsil, "field 'tahsil1'", TextView.class);
        target.jilha1 = Utils.findRequiredViewAsType(source, R.id.jilha, "field 'jilha1'", TextView.class);
        target.village1 = Utils.findRequiredViewAsType(source, R.id.village, "field 'village1'", TextView.class);
        // One lookup serves both the print field and its click listener.
        View view = Utils.findRequiredView(source, R.id.print, "field 'print' and method 'onViewClicked'");
        target.print = Utils.castView(view, R.id.print, "field 'print'", ImageView.class);
        viewPrint = view;
        // ButterKnife's debouncing listener ignores a rapid repeat click, so one tap does not
        // start two actions.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The same view variable is reused for the fab, which gets its own lookup, cast and
        // listener.
        view = Utils.findRequiredView(source, R.id.fab, "field 'fab' and method 'onViewClicked'");
        target.fab = Utils.castView(view, R.id.fab, "field 'fab'", FloatingActionButton.class);
        viewFab = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    public void unbind() {
        viewPrint.setOnClickListener(null);
        viewPrint = null;
        viewFab.setOnClickListener(null);
        viewFab = null;
        target = null;
    }
}
