/*
 * Looks up the district fragment's RecyclerView in the inflated view and stores it in the
 * fragment's categoryList field. unbind clears that field and then the target, so it may be called
 * only once.
 */
package com.mobile.jharbhoomi.second;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mobile.jharbhoomi.R;

/**
 * Binds the district list of district2Fragment. It sets no listeners: the rows get theirs in the
 * adapter.
 */
public class district2Fragment_ViewBinding implements Unbinder {
    private district2Fragment target;

    public district2Fragment_ViewBinding(district2Fragment target, View source) {
        this.target = target;

        // Throws if the layout has no categoryList view of that type.
        target.categoryList = Utils.findRequiredViewAsType(source, R.id.categoryList, "field 'categoryList'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        target.categoryList = null;
        target = null;
    }
}
