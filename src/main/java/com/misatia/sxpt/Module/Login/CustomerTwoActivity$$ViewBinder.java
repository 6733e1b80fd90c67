/*
 * Wires a CustomerTwoActivity to its layout. bind finds each required view by id in the source,
 * casts it into the matching target field, and gives the clickable ids a listener that calls
 * target.onViewClicked. unbind clears the seven fields bind assigned. bind has to run before the
 * activity touches these fields.
 */
package com.misatia.sxpt.Module.Login;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.misatia.sxpt.R;

public class CustomerTwoActivity$$ViewBinder<T extends CustomerTwoActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Every lookup uses findRequiredView, so a layout lacking any of these ids makes the bind
    // fail, with the quoted text naming the field or method involved.
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.et_contacts_name, "field 'etContactsName'");
    target.etContactsName = finder.castView(view, R.id.et_contacts_name, "field 'etContactsName'");
    view = finder.findRequiredView(source, R.id.et_contacts_phone, "field 'etContactsPhone'");
    target.etContactsPhone = finder.castView(view, R.id.et_contacts_phone, "field 'etContactsPhone'");
    view = finder.findRequiredView(source, R.id.et_IDcard, "field 'etIDcard'");
    target.etIDcard = finder.castView(view, R.id.et_IDcard, "field 'etIDcard'");
    view = finder.findRequiredView(source, R.id.et_consignee_name, "field 'etConsigneeName'");
    target.etConsigneeName = finder.castView(view, R.id.et_consignee_name, "field 'etConsigneeName'");
    view = finder.findRequiredView(source, R.id.et_consignee_phone, "field 'etConsigneePhone'");
    target.etConsigneePhone = finder.castView(view, R.id.et_consignee_phone, "field 'etConsigneePhone'");
    // tvSelectSale is both stored and clickable, so the single lookup fills the field and then
    // receives the listener.
    view = finder.findRequiredView(source, R.id.tv_select_sale, "field 'tvSelectSale' and method 'onViewClicked'");
    target.tvSelectSale = finder.castView(view, R.id.tv_select_sale, "field 'tvSelectSale'");
    // The debouncing listener collapses rapid repeated taps into one call. All five clickable
    // views reach the same onViewClicked, which switches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // tv_right, tv_select_lc, tv_next and tv_lift only get listeners. No field holds them, so
    // unbind does not touch them.
    view = finder.findRequiredView(source, R.id.tv_right, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_select_lc, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_next, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_lift, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  /**
   * Nulls the same seven fields bind set. The listeners remain on the views.
   */
  @Override public void unbind(T target) {
    target.toolbar = null;
    target.etContactsName = null;
    target.etContactsPhone = null;
    target.etIDcard = null;
    target.etConsigneeName = null;
    target.etConsigneePhone = null;
    target.tvSelectSale = null;
  }
}
