package com.misatia.sxpt;

import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.misatia.sxpt.Module.Login.LoginActivity;
import com.misatia.sxpt.Utils.JavaScriptObject;
import com.tencent.smtt.sdk.WebView;

import org.robolectric.shadows.ShadowToast;

/** What the tests of the shop's goods screens share: the H5 pages' side of the bridge, results, toasts. */
abstract class GoodsRun extends AppRun {

    /** The bridge object that the screen registered on its web view as "jsObj": what the page's script calls. */
    static JavaScriptObject jsObj(WebView page) {
        return (JavaScriptObject) shadowOf((android.webkit.WebView) page.getView()).getJavascriptInterface("jsObj");
    }

    /** The script the screen last ran in its page. */
    static String lastScript(WebView page) {
        return shadowOf((android.webkit.WebView) page.getView()).getLastEvaluatedJavascript();
    }

    /** The number a badge on this view shows ("" when it shows none). */
    static String badge(View target) {
        TextView badge = (TextView) ((ViewGroup) target.getParent()).getChildAt(1);
        return badge.getVisibility() == View.VISIBLE ? badge.getText().toString() : "";
    }

    /** The text of the last toast shown. */
    static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /** Starts the app and logs in with this seeded account. */
    Screen loginAs(String name, String password) {
        Screen screen = click(click(start(), R.id.right_button), R.id.tv_go);
        if (!(screen.activity instanceof LoginActivity)) throw new IllegalStateException("no login screen: " + screen.name());
        ((EditText) screen.view(R.id.et_username)).setText(name);
        ((EditText) screen.view(R.id.et_password)).setText(password);
        return click(screen, R.id.tv_login);
    }

    /** Hands the result a screen finished with to the screen that started it for a result, as Android does. */
    Screen returnTo(Screen caller, Screen done) {
        shadowOf(caller.activity).receiveResult(done.activity.getIntent(), shadowOf(done.activity).getResultCode(), shadowOf(done.activity).getResultIntent());
        return settle(caller.activity);
    }
}
