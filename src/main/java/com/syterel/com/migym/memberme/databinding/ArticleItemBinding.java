/*
 * Inflates the article_item layout, or wraps a view already inflated from it, and exposes its
 * three text views and root frame as typed fields. Both inflate overloads end in bind. bind looks
 * up every required child by id before building the object, so a returned instance never holds a
 * null field.
 */
package com.syterel.com.migym.memberme.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.syterel.com.migym.memberme.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ArticleItemBinding implements ViewBinding {
    public final TextView articleBlankText;
    public final TextView articleDownIcon;
    public final TextView articleTitleText;
    public final FrameLayout articlesMainLayout;
    /**
     * Same object as articlesMainLayout, because bind passes the one view in for both.
     */
    private final FrameLayout rootView;

    public static ArticleItemBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    public static ArticleItemBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // Inflating with attach set to false and adding the view by hand returns the inflated root
        // rather than the parent. Passing the parent still lets its layout params be built.
        View root = layoutInflater.inflate(R.layout.article_item, viewGroup, false);
        // When attachToParent is true, viewGroup must be non-null, since addView is called on it
        // directly.
        if (attachToParent) {
            viewGroup.addView(root);
        }
        return bind(root);
    }

    @Override
    public FrameLayout getRoot() {
        return this.rootView;
    }

    private ArticleItemBinding(FrameLayout rootView, TextView articleBlankText, TextView articleDownIcon, TextView articleTitleText, FrameLayout articlesMainLayout) {
        this.rootView = rootView;
        this.articleBlankText = articleBlankText;
        this.articleDownIcon = articleDownIcon;
        this.articleTitleText = articleTitleText;
        this.articlesMainLayout = articlesMainLayout;
    }

    /**
     * Each lookup stores its id in id first, so on a miss id holds the first absent child. For
     * example, a missing article_down_icon leaves id as R.id.article_down_icon, and the message
     * names that resource.
     */
    public static ArticleItemBinding bind(View view) {
        int id = R.id.article_blank_text;
        TextView articleBlankText = ViewBindings.findChildViewById(view, id);
        if (articleBlankText != null) {
            id = R.id.article_down_icon;
            TextView articleDownIcon = ViewBindings.findChildViewById(view, id);
            if (articleDownIcon != null) {
                id = R.id.article_title_text;
                TextView articleTitleText = ViewBindings.findChildViewById(view, id);
                if (articleTitleText != null) {
                    // The cast throws ClassCastException if the root is not a FrameLayout, and it
                    // runs only after all three children are found.
                    FrameLayout articlesMainLayout = (FrameLayout) view;
                    return new ArticleItemBinding((FrameLayout) view, articleBlankText, articleDownIcon, articleTitleText, articlesMainLayout);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
