/*
 * Simulates push notifications by sending the push SDK's broadcast actions to the app's own
 * package, then checks where the app leads. deliver builds the intent, runs the main looper for
 * 100 ms so the app's receiver and the work it posts can run, and then settles the screen. Opened
 * notifications are checked both logged in and logged out, and received ones through the banner
 * window the app adds in the foreground. Type "008" extras lead to the suppliers screen, while
 * type "002" opens a notice page even without an account.
 */
package com.misatia.sxpt;

import static com.misatia.sxpt.Lists.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.misatia.sxpt.Application.MyApplication;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWindowManagerImpl;

import java.time.Duration;
import java.util.List;

import cn.jpush.android.api.JPushInterface;

/** Push notifications, delivered as the push SDK broadcasts them, lead to their screens. */
public class PushTest extends AppRun {

    /**
     * Extras of a "008" push. Logged in, they open SuppliersActivity; logged out, they send the
     * user to LoginActivity.
     */
    private static final String SUPPLIER_PUSH = "{\"pushId\":\"p1\",\"pushType\":\"008\"}";

    @Test
    public void openingASupplierNotificationShowsTheMainScreenAndTheSuppliers() {
        Screen main = login();
        Screen front = deliver(main, JPushInterface.ACTION_NOTIFICATION_OPENED, "供应商开户审核通过", SUPPLIER_PUSH);
        assertEquals("SuppliersActivity", front.name());
        // MainActivity must stay on the app's activity stack beneath the suppliers screen.
        assertTrue(MyApplication.getInstance().getActivityStack().hasActivity(com.misatia.sxpt.Module.Home.MainActivity.class));
        assertTrue(server.requests().contains("/sysMessage/updatePushIsRead"));   // the server marks the push read
    }

    @Test
    public void aNotificationArrivingInTheForegroundShowsABannerThatOpensIt() {
        Screen main = login();
        // The shadow window manager lists the views added to windows. The tests take the last one
        // as the newest banner.
        ShadowWindowManagerImpl windowManager = Shadow.extract(RuntimeEnvironment.getApplication().getSystemService(Context.WINDOW_SERVICE));
        deliver(main, JPushInterface.ACTION_NOTIFICATION_RECEIVED, "平台公告", null);   // no extra data: the banner only closes
        List<View> windows = windowManager.getViews();
        // Clicking the banner's root layout with no extras only closes it, leaving MainActivity in
        // front.
        windows.get(windows.size() - 1).findViewById(R.id.ll_skin).performClick();
        assertEquals("MainActivity", settle(main.activity).name());

        deliver(main, JPushInterface.ACTION_NOTIFICATION_RECEIVED, "供应商开户审核通过", SUPPLIER_PUSH);
        windows = windowManager.getViews();
        View banner = windows.get(windows.size() - 1);
        // Both banners carry the same fixed alert text that deliver puts in, so only the title
        // differs between them.
        assertEquals("供应商开户审核通过", text(banner, R.id.tv_title));
        assertEquals("华东医药供应已通过您的开户资料", text(banner, R.id.tv_content));
        banner.findViewById(R.id.ll_skin).performClick();
        assertEquals("SuppliersActivity", settle(main.activity).name());
    }

    @Test
    public void aNoticeOpensWithoutAnAccountAndAnAccountPushAsksToLogIn() {
        // Going from the start screen through the guide to the login screen leaves the user logged
        // out.
        Screen login = click(passGuide(click(start(), R.id.right_button)), R.id.tv_go);   // not logged in
        Screen notice = deliver(login, JPushInterface.ACTION_NOTIFICATION_OPENED, "平台公告",
                "{\"pushId\":\"p2\",\"pushType\":\"002\",\"noticeId\":\"/notice.html?id=n2\"}");
        assertEquals("StoreWebActivity", notice.name());
        assertEquals("/notice.html?id=n2", notice.activity.getIntent().getStringExtra("url"));
        assertEquals("通知公告详情", notice.activity.getIntent().getStringExtra("title"));

        // The account-only push is delivered while the notice page is in front. Because no one is
        // logged in, it leads to the login screen with a prompt.
        Screen asked = deliver(notice, JPushInterface.ACTION_NOTIFICATION_OPENED, "供应商开户审核通过", SUPPLIER_PUSH);
        assertEquals("LoginActivity", asked.name());
        assertEquals("请登陆后操作", ShadowToast.getTextOfLatestToast());
    }

    /** The push SDK's broadcast to the app, with the notification's title, text and extras. */
    private Screen deliver(Screen screen, String action, String title, String extras) {
        // The intent names the app's package and carries it as a category, with the title, a fixed
        // alert text and the given extras (null means none). Idling for 100 ms runs the
        // main-looper work due within that time before the screen settles.
        Application app = RuntimeEnvironment.getApplication();
        app.sendBroadcast(new Intent(action).setPackage(app.getPackageName()).addCategory(app.getPackageName())
                .putExtra(JPushInterface.EXTRA_NOTIFICATION_TITLE, title)
                .putExtra(JPushInterface.EXTRA_ALERT, "华东医药供应已通过您的开户资料")
                .putExtra(JPushInterface.EXTRA_EXTRA, extras));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        return settle(screen.activity);
    }
}
