/*
 * Row holder that looks up each child view by id once and caches it, and offers chained text
 * setting on top of those lookups.
 */
package com.misatia.sxpt.Utils.CustomView.listviewscroll;

import android.content.Context;
import android.content.res.Resources;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.View;
import android.widget.TextView;

public class CommonViewHolder extends RecyclerView.ViewHolder {

    protected Context context;
    protected SparseArray<View> views;
    protected View rootView;
    protected Resources resources;


    public CommonViewHolder(Context context, View itemView) {
        super(itemView);
        this.context = context;
        this.rootView = itemView;
        this.resources = context.getResources();
        this.views = new SparseArray<>();
    }


    /**
     * Returns this so calls can be chained.
     */
    public CommonViewHolder setText(int viewId, CharSequence text) {
        TextView textView = findView(viewId);
        // Null or empty text clears the view, so a recycled row shows no old name.
        if (!TextUtils.isEmpty(text)) {
            textView.setText(text);
        } else {
            textView.setText("");
        }
        return this;
    }


    public <T extends View> T findView(int id) {
        View view = views.get(id);
        // A missing id yields null, which is cached as null and looked up again on the next call.
        if (view == null) {
            view = rootView.findViewById(id);
            views.put(id, view);
        }
        // Unchecked cast; a wrong target type fails at the caller's assignment.
        return (T) view;
    }


}
