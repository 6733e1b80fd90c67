/*
 * Receives JPush broadcasts and branches on the intent action: registration IDs, rich-push
 * callbacks and connection changes are only logged, a received notification is shown as an in-app
 * banner when the activity tracker reports the app in the foreground, and an opened notification
 * has its extra JSON handed to PushRouter. The banner is added straight to the WindowManager, and
 * popupView, windowManager and popupShowing are shared by showPopup, its two click listeners and a
 * ten-second delayed removal. Any exception thrown inside onReceive is caught and dropped, so
 * handling ends there without a trace.
 */
package com.misatia.sxpt.Jpush;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.graphics.PixelFormat;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.jpush.android.api.JPushInterface;

import com.misatia.sxpt.Application.MyApplication;
import com.misatia.sxpt.R;
import com.misatia.sxpt.Utils.toast.ActivityLifecycleTracker;

import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 自定义接收器
 */
public class MyReceiver extends BroadcastReceiver {

    private static final String TAG = "JIGUANG-Example";

    /**
     * Set true once the banner is added and false when either click listener removes it; the
     * delayed auto-close reads it so it does not try to remove a view the user already closed.
     */
    private boolean popupShowing = false;
    /**
     * Bound to the looper of the thread that builds the receiver; it only runs the delayed
     * auto-close.
     */
    private Handler handler = new Handler();
    private WindowManager windowManager;
    private View popupView;
    private Context context;

    @Override
    public void onReceive(final Context context, Intent intent) {

        this.context = context;
        try {
            Bundle bundle = intent.getExtras();
            // printBundle reads bundle.keySet(), so a broadcast without extras throws here and the
            // catch at the end ends handling.
            Log.d(TAG, "[MyReceiver] onReceive - " + intent.getAction() + ", extras: " + printBundle(bundle));

            if (JPushInterface.ACTION_REGISTRATION_ID.equals(intent.getAction())) {
                String regId = bundle.getString(JPushInterface.EXTRA_REGISTRATION_ID);
                Log.d(TAG, "[MyReceiver] 接收Registration Id : " + regId);

            } else if (JPushInterface.ACTION_MESSAGE_RECEIVED.equals(intent.getAction())) {
                Log.d(TAG, "[MyReceiver] 接收到推送下来的自定义消息: " + bundle.getString(JPushInterface.EXTRA_MESSAGE));
                processCustomMessage(context, bundle);

            } else if (JPushInterface.ACTION_NOTIFICATION_RECEIVED.equals(intent.getAction())) {
                Log.d(TAG, "[MyReceiver] 接收到推送下来的通知");

                // The banner needs both a tracker and a foreground app; in any other case only
                // logging happens for this action.
                if (MyApplication.getInstance().getActivityTracker() != null)
                {
                    if (MyApplication.getInstance().getActivityTracker().isForeground())
                    {
                        showPopup(context, bundle);
                    } else
                    {
                        Log.e("", "");
                    }

                }


            } else if (JPushInterface.ACTION_NOTIFICATION_OPENED.equals(intent.getAction())) {
                Log.d(TAG, "[MyReceiver] 用户点击打开了通知");
                // The extra is a JSON string; an empty or malformed value makes the constructor
                // throw, which the outer catch swallows, so no routing happens.
                String url = bundle.getString(JPushInterface.EXTRA_EXTRA);
                JSONObject j = new JSONObject(url);
                // The notification title goes along so PushRouter can use it as a page title.
                new PushRouter(context, bundle.getString(JPushInterface.EXTRA_NOTIFICATION_TITLE), j).dispatch();

            } else if (JPushInterface.ACTION_RICHPUSH_CALLBACK.equals(intent.getAction())) {
                Log.d(TAG, "[MyReceiver] 用户收到到RICH PUSH CALLBACK: " + bundle.getString(JPushInterface.EXTRA_EXTRA));

            } else if (JPushInterface.ACTION_CONNECTION_CHANGE.equals(intent.getAction())) {
                boolean connected = intent.getBooleanExtra(JPushInterface.EXTRA_CONNECTION_CHANGE, false);
                Log.w(TAG, "[MyReceiver]" + intent.getAction() + " connected state change to " + connected);
            } else {
                Log.d(TAG, "[MyReceiver] Unhandled intent - " + intent.getAction());
            }
        } catch (Exception e) {

        }
    }

    /**
     * Has no body, so a custom message goes no further than the log line above.
     */
    private void processCustomMessage(Context context, Bundle bundle) {
    }

    // 打印所有的 intent extra 数据
    private static String printBundle(Bundle bundle) {
        // Each key is read with the getter for its stored type, because the notification id is an
        // int and the connection flag a boolean, and Bundle.getString returns null for values that
        // are not strings.
        StringBuilder sb = new StringBuilder();
        for (String key : bundle.keySet()) {
            if (key.equals(JPushInterface.EXTRA_NOTIFICATION_ID)) {
                sb.append("\nkey:" + key + ", value:" + bundle.getInt(key));
            } else if (key.equals(JPushInterface.EXTRA_CONNECTION_CHANGE)) {
                sb.append("\nkey:" + key + ", value:" + bundle.getBoolean(key));
            } else if (key.equals(JPushInterface.EXTRA_EXTRA)) {
                // An empty extra adds nothing to the output, only a log line.
                if (TextUtils.isEmpty(bundle.getString(JPushInterface.EXTRA_EXTRA))) {
                    Log.i(TAG, "This message has no Extra data");
                    continue;
                }

                // Each JSON key becomes its own line, e.g. {"pushType":"002"} gives "key:" plus
                // the extra's key name plus ", value: [pushType - 002]"; a parse error is logged
                // and the loop moves on to the remaining bundle keys.
                try {
                    JSONObject json = new JSONObject(bundle.getString(JPushInterface.EXTRA_EXTRA));
                    Iterator<String> it = json.keys();

                    while (it.hasNext()) {
                        String myKey = it.next();
                        sb.append("\nkey:" + key + ", value: [" +
                                myKey + " - " + json.optString(myKey) + "]");
                    }
                } catch (JSONException e) {
                    Log.e(TAG, "Get message extra JSON error!");
                }

            } else {
                sb.append("\nkey:" + key + ", value:" + bundle.getString(key));
            }
        }
        return sb.toString();
    }

    public void showPopup(final Context context, final Bundle bundle) {
        String noticeTitle = bundle.getString(JPushInterface.EXTRA_NOTIFICATION_TITLE);
        String noticeContent = bundle.getString(JPushInterface.EXTRA_ALERT);

        windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        final WindowManager.LayoutParams params = new WindowManager.LayoutParams();
        // TYPE_SYSTEM_ALERT draws above other windows and needs the overlay permission; without it
        // addView throws, and the catch in onReceive drops the banner.
        params.type = WindowManager.LayoutParams.TYPE_SYSTEM_ALERT;
        // The banner never takes key focus, so touches outside it and keyboard input still reach
        // the app below.
        params.flags = WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM |
                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE;
        params.format = PixelFormat.TRANSPARENT;
        // Full screen width, as tall as its content, pinned to the top edge.
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        params.gravity = Gravity.TOP;
        // Inflated with no parent because the window manager, not a layout, hosts this view.
        popupView = LayoutInflater.from(context).inflate(R.layout.message_dialog, null);

        ImageView iv_close = (ImageView) popupView.findViewById(R.id.iv_close);
        LinearLayout ll_skin = (LinearLayout) popupView.findViewById(R.id.ll_skin);

        TextView tv_content = (TextView) popupView.findViewById(R.id.tv_content);
        TextView tv_title = (TextView) popupView.findViewById(R.id.tv_title);
        tv_content.setText(noticeContent);
        tv_title.setText(noticeTitle);

        // Closing removes the view at once and clears the flag, so the later auto-close leaves it
        // alone.
        iv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                windowManager.removeViewImmediate(popupView);
                popupShowing = false;
            }
        });
        // Tapping the banner body dismisses it and then routes exactly as opening the notification
        // from the tray does.
        ll_skin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                windowManager.removeView(popupView);
                popupShowing = false;
                try {

                    String url = bundle.getString(JPushInterface.EXTRA_EXTRA);
                    if (TextUtils.isEmpty(url)) return;   // no extra data: nothing to open
                    JSONObject j = new JSONObject(url);
                    new PushRouter(context, bundle.getString(JPushInterface.EXTRA_NOTIFICATION_TITLE), j).dispatch();
                } catch (JSONException ex) {
                    ex.printStackTrace();
                }
            }
        });

        // Listeners are attached before the view is added, so the banner is clickable as soon as
        // it appears.
        windowManager.addView(popupView, params);
        popupShowing = true;

        // 设置10秒后自动关闭
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // Skips removal when a click listener already removed the view, since removing a
                // view that is not attached throws.
                if (popupShowing) {
                    windowManager.removeViewImmediate(popupView);
                }
            }
        }, 10 * 1000);
    }
}
