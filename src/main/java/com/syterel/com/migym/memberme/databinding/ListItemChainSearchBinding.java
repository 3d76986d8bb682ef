/*
 * Wraps one inflated list_item_chain_search row, holding its LinearLayout root and three
 * TextViews. inflate creates the row and passes it to bind, which resolves the three children by
 * id and builds the binding only when all exist. Nothing here is annotated, but the fields are
 * final and set only through bind, so none is null once constructed.
 */
package com.syterel.com.migym.memberme.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.syterel.com.migym.memberme.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Holds the views of the list_item_chain_search layout, one row of the chain search results.
 */
public final class ListItemChainSearchBinding implements ViewBinding {
    public final TextView chainSearchItemAddress;
    public final TextView chainSearchItemChainName;
    public final TextView chainSearchItemName;
    private final LinearLayout rootView;

    public static ListItemChainSearchBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    /**
     * The inflater only borrows viewGroup for layout params; with attachToParent true, viewGroup
     * must be non-null or addView throws NullPointerException.
     */
    public static ListItemChainSearchBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        View root = layoutInflater.inflate(R.layout.list_item_chain_search, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(root);
        }
        return bind(root);
    }

    @Override
    public LinearLayout getRoot() {
        return this.rootView;
    }

    private ListItemChainSearchBinding(LinearLayout rootView, TextView chainSearchItemAddress, TextView chainSearchItemChainName, TextView chainSearchItemName) {
        this.rootView = rootView;
        this.chainSearchItemAddress = chainSearchItemAddress;
        this.chainSearchItemChainName = chainSearchItemChainName;
        this.chainSearchItemName = chainSearchItemName;
    }

    /**
     * Each lookup sets id before searching, so the exception names the first child that is absent.
     */
    public static ListItemChainSearchBinding bind(View view) {
        // Each nested if guards the next lookup, so a null at any level skips straight to the
        // throw; for example, a missing chain name stops before chain_search_item_name is
        // searched.
        int id = R.id.chain_search_item_address;
        TextView chainSearchItemAddress = ViewBindings.findChildViewById(view, id);
        if (chainSearchItemAddress != null) {
            id = R.id.chain_search_item_chain_name;
            TextView chainSearchItemChainName = ViewBindings.findChildViewById(view, id);
            if (chainSearchItemChainName != null) {
                id = R.id.chain_search_item_name;
                TextView chainSearchItemName = ViewBindings.findChildViewById(view, id);
                if (chainSearchItemName != null) {
                    // The cast happens only after all three children exist; a root that is not a
                    // LinearLayout then fails with ClassCastException.
                    return new ListItemChainSearchBinding((LinearLayout) view, chainSearchItemAddress, chainSearchItemChainName, chainSearchItemName);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
