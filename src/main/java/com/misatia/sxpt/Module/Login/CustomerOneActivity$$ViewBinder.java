/*
 * Binds the views of the new-customer first step to the activity passed in as target. bind looks
 * up each required view by id in the source and casts it into the matching field. It gives the
 * three selector labels and the next, right, close and lift views a debouncing click listener that
 * forwards to the target's onViewClicked. unbind clears the ten view fields again. bind has to run
 * before any of those fields are read.
 */
package com.misatia.sxpt.Module.Login;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.misatia.sxpt.R;

/**
 * T is bounded to CustomerOneActivity so the binder can write that activity's package-private view
 * fields directly and call its onViewClicked.
 */
public class CustomerOneActivity$$ViewBinder<T extends CustomerOneActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the given description when the id is absent from the source. A
    // layout missing any of these ids therefore stops binding instead of leaving a field null.
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.et_company_name, "field 'etCompanyName'");
    target.etCompanyName = finder.castView(view, R.id.et_company_name, "field 'etCompanyName'");
    // This view is both stored in a field and given a click handler, so one lookup serves both and
    // the description names both uses.
    view = finder.findRequiredView(source, R.id.tv_select_company, "field 'tvSelectCompany' and method 'onViewClicked'");
    target.tvSelectCompany = finder.castView(view, R.id.tv_select_company, "field 'tvSelectCompany'");
    // The debouncing listener drops a click that arrives while an earlier one is still being
    // handled, so a quick double tap does not run onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_select_sale, "field 'tvSelectSale' and method 'onViewClicked'");
    target.tvSelectSale = finder.castView(view, R.id.tv_select_sale, "field 'tvSelectSale'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.et_address, "field 'etAddress'");
    target.etAddress = finder.castView(view, R.id.et_address, "field 'etAddress'");
    view = finder.findRequiredView(source, R.id.et_fddbr, "field 'etFddbr'");
    target.etFddbr = finder.castView(view, R.id.et_fddbr, "field 'etFddbr'");
    view = finder.findRequiredView(source, R.id.rv_address, "field 'rvAddress'");
    target.rvAddress = finder.castView(view, R.id.rv_address, "field 'rvAddress'");
    view = finder.findRequiredView(source, R.id.ll_address, "field 'llAddress'");
    target.llAddress = finder.castView(view, R.id.ll_address, "field 'llAddress'");
    view = finder.findRequiredView(source, R.id.tv_as, "field 'tvAs'");
    target.tvAs = finder.castView(view, R.id.tv_as, "field 'tvAs'");
    view = finder.findRequiredView(source, R.id.tv_select_street, "field 'tvStreet' and method 'onViewClicked'");
    target.tvStreet = finder.castView(view, R.id.tv_select_street, "field 'tvStreet'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These four ids are bound only for clicks. The activity keeps no field for them, so the view
    // is not cast.
    view = finder.findRequiredView(source, R.id.tv_next, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_right, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_close, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_lift, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Nulls only the ten fields that bind assigned. The four click-only views have no field to
   * clear.
   */
  @Override
  public void unbind(T target) {
    target.toolbar = null;
    target.etCompanyName = null;
    target.tvSelectCompany = null;
    target.tvSelectSale = null;
    target.etAddress = null;
    target.etFddbr = null;
    target.rvAddress = null;
    target.llAddress = null;
    target.tvAs = null;
    target.tvStreet = null;
  }
}
