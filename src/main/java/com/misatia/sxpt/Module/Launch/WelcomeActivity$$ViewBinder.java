/*
 * Connects WelcomeActivity's five view fields to its layout. bind finds each id (the pager, the go
 * text, the two indicator images and their container) in the source, casts the view to the field's
 * type and assigns it. unbind sets the same five fields back to null.
 */
package com.misatia.sxpt.Module.Launch;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.misatia.sxpt.R;

// Generated code from Butter Knife. Do not modify!
public class WelcomeActivity$$ViewBinder<T extends WelcomeActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // A missing id stops binding with an error naming the field, such as 'mIn_vp', so the layout
    // must contain all five ids.
    view = finder.findRequiredView(source, R.id.in_viewpager, "field 'mIn_vp'");
    target.mIn_vp = finder.castView(view, R.id.in_viewpager, "field 'mIn_vp'");
    view = finder.findRequiredView(source, R.id.tv_go, "field 'tvGo'");
    target.tvGo = finder.castView(view, R.id.tv_go, "field 'tvGo'");
    view = finder.findRequiredView(source, R.id.iv_design_one, "field 'ivDesignOne'");
    target.ivDesignOne = finder.castView(view, R.id.iv_design_one, "field 'ivDesignOne'");
    view = finder.findRequiredView(source, R.id.iv_design_two, "field 'ivDesignTwo'");
    target.ivDesignTwo = finder.castView(view, R.id.iv_design_two, "field 'ivDesignTwo'");
    view = finder.findRequiredView(source, R.id.ll_design, "field 'llDesign'");
    target.llDesign = finder.castView(view, R.id.ll_design, "field 'llDesign'");
  }

  @Override public void unbind(T target) {
    target.mIn_vp = null;
    target.tvGo = null;
    target.ivDesignOne = null;
    target.ivDesignTwo = null;
    target.llDesign = null;
  }
}
