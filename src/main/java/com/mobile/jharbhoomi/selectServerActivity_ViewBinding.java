/*
 * Wires the menu activity's layout to its fields and click handling. The constructor looks up each
 * required view in source and casts it into the matching field of target. For each of the twelve
 * tiles it also installs a debouncing click listener that forwards to target.onViewClicked, and
 * keeps the view in a private field so unbind can later remove that listener. The toolbar, both ad
 * containers and the print icon are only assigned, with no listeners. unbind is meant to run once
 * after construction; it clears every listener and drops the references to the views and the
 * target.
 */
package com.mobile.jharbhoomi;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class selectServerActivity_ViewBinding implements Unbinder {
    /**
     * Held until unbind; the listeners capture the constructor's target parameter rather than this
     * field.
     */
    private selectServerActivity target;

    /**
     * Each of these twelve fields keeps a tile view only so unbind can detach its listener; the
     * same tile is also stored in the activity's own field.
     */
    private View viewApp;

    private View viewCustom;

    private View viewWeb;

    private View viewDigital;

    private View viewChawdi;

    private View viewMap;

    private View viewArea;

    private View viewLoan;

    private View viewCalander;

    private View viewQureka;
    private View viewData;
    private View viewLagan;

    public selectServerActivity_ViewBinding(final selectServerActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if the id is absent from source and puts the given description
        // in the message, so a layout missing any tile fails at binding rather than on the first
        // click.
        view = Utils.findRequiredView(source, R.id.ll_app, "field 'll_app' and method 'onViewClicked'");
        // castView checks that the found view is a LinearLayout before storing it in the activity
        // field.
        target.ll_app = Utils.castView(view, R.id.ll_app, "field 'll_app'", LinearLayout.class);
        viewApp = view;
        // The debouncing listener drops a further click that arrives before the previous one has
        // been handled, so a double tap opens one screen, not two.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // Each following block repeats the same find, cast, store and listen steps for one more
        // tile; all of them call the same onViewClicked, which tells them apart by view id.
        view = Utils.findRequiredView(source, R.id.ll_custom, "field 'll_custom' and method 'onViewClicked'");
        target.ll_custom = Utils.castView(view, R.id.ll_custom, "field 'll_custom'", LinearLayout.class);
        viewCustom = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_web, "field 'll_web' and method 'onViewClicked'");
        target.ll_web = Utils.castView(view, R.id.ll_web, "field 'll_web'", LinearLayout.class);
        viewWeb = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_digital, "field 'll_digital' and method 'onViewClicked'");
        target.ll_digital = Utils.castView(view, R.id.ll_digital, "field 'll_digital'", LinearLayout.class);
        viewDigital = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_chawdi, "field 'll_chawdi' and method 'onViewClicked'");
        target.ll_chawdi = Utils.castView(view, R.id.ll_chawdi, "field 'll_chawdi'", LinearLayout.class);
        viewChawdi = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_map, "field 'll_map' and method 'onViewClicked'");
        target.ll_map = Utils.castView(view, R.id.ll_map, "field 'll_map'", LinearLayout.class);
        viewMap = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_area, "field 'll_area' and method 'onViewClicked'");
        target.ll_area = Utils.castView(view, R.id.ll_area, "field 'll_area'", LinearLayout.class);
        viewArea = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_loan, "field 'll_loan' and method 'onViewClicked'");
        target.ll_loan = Utils.castView(view, R.id.ll_loan, "field 'll_loan'", LinearLayout.class);
        viewLoan = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_calander, "field 'll_calander' and method 'onViewClicked'");
        target.ll_calander = Utils.castView(view, R.id.ll_calander, "field 'll_calander'", LinearLayout.class);
        viewCalander = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_qureka, "field 'll_qureka' and method 'onViewClicked'");
        target.ll_qureka = Utils.castView(view, R.id.ll_qureka, "field 'll_qureka'", LinearLayout.class);
        viewQureka = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_data, "field 'll_data' and method 'onViewClicked'");
        target.ll_data = Utils.castView(view, R.id.ll_data, "field 'll_data'", LinearLayout.class);
        viewData = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_lagan, "field 'll_lagan' and method 'onViewClicked'");
        target.ll_lagan = Utils.castView(view, R.id.ll_lagan, "field 'll_lagan'", LinearLayout.class);
        viewLagan = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // These views get no listener here; the activity sets its own listeners on the toolbar and
        // the print icon.
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.cadView = Utils.findRequiredViewAsType(source, R.id.c_adView, "field 'cadView'", LinearLayout.class);
        target.adView = Utils.findRequiredViewAsType(source, R.id.adView, "field 'adView'", LinearLayout.class);
        target.print = Utils.findRequiredViewAsType(source, R.id.print, "field 'print'", ImageView.class);
    }

    @Override
    public void unbind() {
        // Each listener is removed before its field is nulled, so a view that outlives the binding
        // no longer calls into the activity.
        viewApp.setOnClickListener(null);
        viewApp = null;
        viewCustom.setOnClickListener(null);
        viewCustom = null;
        viewWeb.setOnClickListener(null);
        viewWeb = null;
        viewDigital.setOnClickListener(null);
        viewDigital = null;
        viewChawdi.setOnClickListener(null);
        viewChawdi = null;
        viewMap.setOnClickListener(null);
        viewMap = null;
        viewArea.setOnClickListener(null);
        viewArea = null;
        viewLoan.setOnClickListener(null);
        viewLoan = null;
        viewCalander.setOnClickListener(null);
        viewCalander = null;
        viewQureka.setOnClickListener(null);
        viewQureka = null;
        viewData.setOnClickListener(null);
        viewData = null;
        viewLagan.setOnClickListener(null);
        viewLagan = null;
        // Nulling target last releases this binding's reference to the activity.
        target = null;
    }
}
