/*
 * Shows the user's sign-in calendar and lets them sign in for today. On creation it reads the
 * current streak from the starting intent and asks the calendar view for today's date and month.
 * It then requests that month's sign-in dates; the response is marked on the calendar, and if
 * today is among them the sign-in icon switches to its checked image. Tapping the sign-in icon
 * sends the sign-in request, and tapping the message text opens the rules page.
 */
package com.misatia.sxpt.Module.Calender;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.misatia.sxpt.Application.MyApplication;
import com.misatia.sxpt.Base.BaseActivity;
import com.misatia.sxpt.Base.RequestParams;
import com.misatia.sxpt.Bean.SigninBean;
import com.misatia.sxpt.R;
import com.misatia.sxpt.Utils.JsonUtils;
import com.misatia.sxpt.Utils.api.ApiClient;
import com.misatia.sxpt.Utils.http.HttpObserver;
import com.misatia.sxpt.Utils.http.ResultCallback;
import com.misatia.sxpt.Utils.toast.ToastUtils;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class CalendarActivity extends BaseActivity {
    @Bind(R.id.iv_back)
    ImageView ivBack;
    @Bind(R.id.tv_message)
    TextView tvMessage;
    @Bind(R.id.iv_signin)
    ImageView ivSignin;
    @Bind(R.id.tv_signin_count)
    TextView tvSigninCount;
    @Bind(R.id.calendarView)
    MyCalendarView calendarView;
    @Bind(R.id.ll_toolbar)
    LinearLayout llToolbar;
    /**
     * Today in the calendar's zero-padded form. It is read in onCreate before the month request so
     * the response can be matched against it.
     */
    private String nowDay = "";
    /**
     * The streak shown in the label. It comes from the intent and goes up by one locally on each
     * successful sign-in, without being fetched again.
     */
    private int signinCount = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_calendar);
        ButterKnife.bind(this);
        // Lets the toolbar take focus even in touch mode and gives it focus, so focus starts there
        // rather than on another focusable view.
        llToolbar.setFocusable(true);
        llToolbar.setFocusableInTouchMode(true);
        llToolbar.requestFocus();
        // The starting intent must carry extras, because getExtras is dereferenced here; a missing
        // key reads as 0.
        signinCount = getIntent().getExtras().getInt("signinCount");
        tvSigninCount.setText("目前连续签到" + signinCount + "天");
        nowDay = calendarView.getNowDay();
        loadSigninMonth(calendarView.getNowMonth());
    }

    @OnClick({R.id.iv_back, R.id.iv_signin, R.id.tv_message})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_signin:
                // The icon stays disabled until the request's success or error callback turns it
                // back on, so a second tap cannot send another request while one is pending.
                ivSignin.setClickable(false);
                signin();
                break;
            case R.id.tv_message:
                Intent intent = new Intent(CalendarActivity.this, SignRuleActivity.class);
                startActivity(intent);
                break;
        }
    }

    public void signin() {
        RequestParams params = new RequestParams();
        params.put("userId", MyApplication.getInstance().getUserInfo().getUserId());
        ApiClient.signin(this, params, new HttpObserver(new ResultCallback() {
            @Override
            public void onSuccess(JSONObject response) {
                ToastUtils.showToast(CalendarActivity.this, "签到成功");
                ivSignin.setImageDrawable(ContextCompat.getDrawable(CalendarActivity.this, R.mipmap.checkin));
                signinCount++;
                tvSigninCount.setText("目前已经签到" + signinCount + "天");
                ivSignin.setClickable(true);
            }

            @Override
            public void onError(String msg) {
                ivSignin.setClickable(true);
            }
        }, this));
    }

    public void loadSigninMonth(String month) {
        RequestParams params = new RequestParams();
        params.put("userId", MyApplication.getInstance().getUserInfo().getUserId());
        params.put("month", month);
        ApiClient.getAccountSigninInfoByMonth(this, params, new HttpObserver(new ResultCallback() {
            @Override
            public void onSuccess(JSONObject response) {
                try {
                    // A match needs signinDate in the same yyyy-MM-dd form as nowDay, and the loop
                    // stops at the first match. A response without this key is only logged and
                    // leaves the calendar unmarked.
                    List<SigninBean> result = JsonUtils.fromJsonList(response.getString("monthSigninDate"), SigninBean.class);
                    calendarView.setSigninData(result);
                    for (int i = 0; i < result.size(); i++) {
                        if (nowDay.equals(result.get(i).getSigninDate())) {
                            ivSignin.setImageDrawable(ContextCompat.getDrawable(CalendarActivity.this, R.mipmap.checkin));
                            break;
                        }
                    }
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
