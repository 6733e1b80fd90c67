/*
 * A month calendar widget: a header with the month title and previous/next arrows sits above a
 * ViewFlipper that holds one 7-column grid filled by a CalendarAdapter. Today's year, month and
 * day are read once at construction and, together with monthOffset, are passed to every adapter.
 * An arrow click or a horizontal fling on the grid builds a new grid and adapter one month over,
 * animates it in, removes the old grid and requests that month's sign-in dates. setSigninData
 * marks those dates on the current adapter and adds them to the application-wide store.
 */
package com.misatia.sxpt.Module.Calender;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.AttributeSet;
import android.view.Display;
import android.view.GestureDetector;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import com.misatia.sxpt.Application.MyApplication;
import com.misatia.sxpt.Base.RequestParams;
import com.misatia.sxpt.Bean.SigninBean;
import com.misatia.sxpt.R;
import com.misatia.sxpt.Utils.CustomView.MyGridView;
import com.misatia.sxpt.Utils.JsonUtils;
import com.misatia.sxpt.Utils.api.ApiClient;
import com.misatia.sxpt.Utils.http.HttpObserver;
import com.misatia.sxpt.Utils.http.ResultCallback;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class MyCalendarView extends LinearLayout implements View.OnClickListener {

    private final String TAG = MyCalendarView.class.getSimpleName();

    /**
     * Today's date. Only initToday sets these fields, so they stay fixed while the user flips
     * months and remain the base every adapter is built from.
     */
    private int year_c = 0;
    private int month_c = 0;
    private int day_c = 0;
    private String current_date = "";
    /**
     * Nothing here changes this from 0, so arrow clicks pass the same index to the flip methods as
     * a fling does.
     */
    private int flipOffset = 0;
    private GestureDetector gestureDetector = null;
    private CalendarAdapter calAdapter = null;    //日历适配器calendar adapter
    private ViewFlipper flipper = null;        //两个月直接来回翻页 viewflipper
    private TextView currentMonth = null;    //显示当前月份textview
    private ImageView prevMonth = null;     // previous / next month buttons
    private ImageView nextMonth = null;
    private MyGridView gridView;

    /**
     * The number of months between the shown grid and today's month: +1 per forward flip and -1
     * per backward flip, with no bound.
     */
    private int monthOffset = 0;
    private int selectedPosition = 0;

    private DateSelectListener clickDataListener;


    private Context context;

    public MyCalendarView(Context context) {
        this(context, null);
    }

    public MyCalendarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initView();
    }

    @TargetApi(11)
    public MyCalendarView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.context = context;
        initView();
    }

    private void initView() {
        View layout = inflate(context, R.layout.calen_calendar, this);

        currentMonth = (TextView) layout.findViewById(R.id.currentMonth);
        prevMonth = (ImageView) layout.findViewById(R.id.prevMonth);
        nextMonth = (ImageView) layout.findViewById(R.id.nextMonth);
        bindNavListeners();

        // Must run before the adapter is built, because the adapter takes year_c, month_c and
        // day_c.
        initToday();

        gestureDetector = new GestureDetector(context, new FlingListener());

        flipper = (ViewFlipper) findViewById(R.id.flipper);
        // Clears any children the layout gave the flipper, so it starts with only the grid added
        // below; the flip methods rely on that grid being child 0.
        flipper.removeAllViews();
        calAdapter = new CalendarAdapter(context, getResources(), monthOffset, selectedPosition, year_c, month_c, day_c);
        initGridView();
        gridView.setAdapter(calAdapter);
        flipper.addView(gridView, 0);
        updateTitle(currentMonth);
    }

    private void bindNavListeners() {
        prevMonth.setOnClickListener(this);
        nextMonth.setOnClickListener(this);
    }

    public void setClickDataListener(DateSelectListener clickGVItemListener) {
        this.clickDataListener = clickGVItemListener;
    }

    // 当前日期
    private void initToday() {
        Date curDate = new Date();
        SimpleDateFormat format = new SimpleDateFormat("yyyy-M-dd");
        current_date = format.format(curDate);
        year_c = Integer.parseInt(current_date.split("-")[0]);
        month_c = Integer.parseInt(current_date.split("-")[1]);
        day_c = Integer.parseInt(current_date.split("-")[2]);
    }

    /**
     * 切换到下一个月
     */
    private void flipToNext(int index) {
        // Trace with index 0: the old grid is child 0 and the new grid is added at 1. showNext
        // displays the new grid with the left-push animations, and removing child 0 leaves only
        // the new grid. The new adapter must be assigned before updateTitle, because the title is
        // read from it.
        initGridView();
        monthOffset++;
        calAdapter = new CalendarAdapter(context, getResources(), monthOffset, selectedPosition, year_c, month_c, day_c);
        gridView.setAdapter(calAdapter);
        updateTitle(currentMonth);
        flipper.addView(gridView, index + 1);
        flipper.setInAnimation(AnimationUtils.loadAnimation(context, R.anim.push_left_in));
        flipper.setOutAnimation(AnimationUtils.loadAnimation(context, R.anim.push_left_out));
        flipper.showNext();
        flipper.removeViewAt(0);
        loadSigninMonth(calAdapter.getYearMonth());
    }

    private void flipToPrevious(int index) {
        initGridView();
        monthOffset--;
        calAdapter = new CalendarAdapter(context, getResources(), monthOffset, selectedPosition, year_c, month_c, day_c);
        gridView.setAdapter(calAdapter);
        updateTitle(currentMonth);
        flipper.addView(gridView, index + 1);
        flipper.setInAnimation(AnimationUtils.loadAnimation(context, R.anim.push_right_in));
        flipper.setOutAnimation(AnimationUtils.loadAnimation(context, R.anim.push_right_out));
        // With the old grid displayed at 0, stepping back wraps around to the last child, which is
        // the new grid at 1. Removing child 0 then leaves the new grid as the only child.
        flipper.showPrevious();
        flipper.removeViewAt(0);
        loadSigninMonth(calAdapter.getYearMonth());
    }

    /**
     * 更新标题中显示的年月
     */
    private void updateTitle(TextView updateText) {
        StringBuffer textDate = new StringBuffer();
        textDate.append(calAdapter.getYear()).append("年").append(calAdapter.getMonth()).append("月").append("\t");
        updateText.setText(textDate);
    }

    /**
     * 设置GridView的参数
     */
    private void initGridView() {

        LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        // The context must be an Activity or wrap one, because the result of getActivity is
        // dereferenced here.
        Display display = getActivity(context).getWindowManager().getDefaultDisplay();
        int Width = display.getWidth();
        int Height = display.getHeight();

        gridView = new MyGridView(context);
        gridView.setNumColumns(7);
        gridView.setColumnWidth(40);

        gridView.setStretchMode(GridView.STRETCH_COLUMN_WIDTH);
        if (Width == 720 && Height == 1280) {
            gridView.setColumnWidth(40);
        }
        gridView.setGravity(Gravity.CENTER);
        gridView.setSelector(new ColorDrawable(Color.TRANSPARENT));
        gridView.setVerticalSpacing(20);
        gridView.setHorizontalSpacing(20);
        gridView.setOnTouchListener(new OnTouchListener() {
            //将GridView中的触摸事件回传给gestureDetector
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Touches on the grid go to the fling detector, and its return value decides
                // whether the grid treats the touch as consumed.
                return gestureDetector.onTouchEvent(event);
            }
        });

        gridView.setLayoutParams(params);
    }

    public String getNowMonth(){
        // The year followed by a two-digit month with no separator; month 3, for example, gives
        // the year then "03". This is the month key CalendarActivity sends in its first request.
        return year_c+""+(month_c<10?"0":"")+month_c;
    }

    public String getNowDay(){
        // Year, month and day joined by dashes, with month and day padded to two digits; month 3
        // and day 5, for example, end in "-03-05". CalendarActivity compares this value with each
        // signinDate.
        return year_c+"-"+(month_c<10?"0":"")+month_c+"-"+(day_c<10?"0":"")+day_c;
    }

    public void setSigninData(List<SigninBean> list) {
        // The marks go to whichever adapter is current when the response arrives; the list is also
        // stored through the application object.
        calAdapter.markSignedDates(list);
        MyApplication.getInstance().addSigninDates(list);
    }

    @Override
    public void onClick(View v) {
        int viewId = v.getId();
        if (viewId == R.id.nextMonth) {
            flipToNext(flipOffset);
        } else if (viewId == R.id.prevMonth) {
            flipToPrevious(flipOffset);
        }
    }

    class FlingListener extends GestureDetector.SimpleOnGestureListener {
        @Override
        public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX,
                               float velocityY) {
            // e1 is where the fling started and e2 where it ended. A start more than 120 px right
            // of the end is a leftward swipe and shows the next month; a start more than 120 px
            // left of the end shows the previous month. Shorter swipes return false and flip
            // nothing, and velocity is not used.
            if (e1.getX() - e2.getX() > 120) {
                flipToNext(0);
                return true;
            } else if (e1.getX() - e2.getX() < -120) {
                flipToPrevious(0);
                return true;
            }
            return false;
        }
    }


    /**
     * Follows base contexts through ContextWrapper layers until one is an Activity. Returns null
     * for a null context or for a chain with no Activity.
     */
    private Activity getActivity(Context context) {
        if (null == context) {
            return null;
        } else if (context instanceof Activity) {
            return (Activity) context;
        } else if (context instanceof ContextWrapper) {
            return getActivity(((ContextWrapper) context).getBaseContext());
        }
        return null;
    }
    public void loadSigninMonth(String month) {
        RequestParams params = new RequestParams();
        params.put("userId", MyApplication.getInstance().getUserInfo().getUserId());
        params.put("month", month);
        // Called after each flip with the adapter's year-month. Errors are ignored, and a response
        // without monthSigninDate is only logged, leaving the grid unmarked.
        ApiClient.getAccountSigninInfoByMonth(context, params, new HttpObserver(new ResultCallback() {
            @Override
            public void onSuccess(JSONObject response) {
                try {
                    List<SigninBean> result = JsonUtils.fromJsonList(response.getString("monthSigninDate"), SigninBean.class);
                    setSigninData(result);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(String msg) {

            }
        }));
    }
}
