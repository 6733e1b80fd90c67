/*
 * Connects CalendarActivity's annotated fields and click handler to the views of its inflated
 * layout. bind looks up six required views by id and casts each into the matching target field.
 * The back, message and sign-in views also get a debouncing click listener that forwards to
 * onViewClicked. unbind clears the same six fields, so the activity keeps no view references
 * afterwards.
 */
package com.misatia.sxpt.Module.Calender;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.misatia.sxpt.R;

public class CalendarActivity$$ViewBinder<T extends CalendarActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The description string names the field and method for the error findRequiredView raises when
    // the id is not in the layout.
    view = finder.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = finder.castView(view, R.id.iv_back, "field 'ivBack'");
    // The debouncing listener ignores rapid repeat clicks. All three listeners route to the same
    // method, which switches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_message, "field 'tvMessage' and method 'onViewClicked'");
    target.tvMessage = finder.castView(view, R.id.tv_message, "field 'tvMessage'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_signin, "field 'ivSignin' and method 'onViewClicked'");
    target.ivSignin = finder.castView(view, R.id.iv_signin, "field 'ivSignin'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The last three views get fields only, with no click listener.
    view = finder.findRequiredView(source, R.id.tv_signin_count, "field 'tvSigninCount'");
    target.tvSigninCount = finder.castView(view, R.id.tv_signin_count, "field 'tvSigninCount'");
    view = finder.findRequiredView(source, R.id.calendarView, "field 'calendarView'");
    target.calendarView = finder.castView(view, R.id.calendarView, "field 'calendarView'");
    view = finder.findRequiredView(source, R.id.ll_toolbar, "field 'llToolbar'");
    target.llToolbar = finder.castView(view, R.id.ll_toolbar, "field 'llToolbar'");
  }

  @Override
  public void unbind(T target) {
    target.ivBack = null;
    target.tvMessage = null;
    target.ivSignin = null;
    target.tvSigninCount = null;
    target.calendarView = null;
    target.llToolbar = null;
  }
}
