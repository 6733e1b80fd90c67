/*
 * Exercises the contact, complaint and online-chat screens, reached from the personal centre, the
 * store's bottom navigation or the login screen. Phone taps are read back by dial() as the
 * implicit intents the app starts; it idles the main looper until one appears. Photo picking never
 * opens a real picker. pickPhoto() fills ImagePicker's shared selection and hands the picker's
 * result to the calling activity. chooseFile() stands in for a web page's file input by calling
 * the web view's chrome client directly. Server effects are checked through server.requests() and
 * server.state().
 */
package com.misatia.sxpt;

import static com.misatia.sxpt.Lists.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.support.design.widget.BottomNavigationView;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.ValueCallback;
import android.widget.EditText;

import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.bean.ImageItem;
import com.misatia.sxpt.Module.Home.MainActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.IOException;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/** Contacting customer service (phones, online chat) and sending a complaint with photos. */
public class CustomerServiceTest extends AppRun {

    /**
     * This is the absolute path of a file under stubs/server/files. It is the picked image, and,
     * parsed as a Uri, what the chat page must receive.
     */
    private static final String PHOTO = new File("stubs/server/files/splash.png").getAbsolutePath();

    @Test
    public void theHotlineAndTheSalesmanAreShownAndDialled() {
        Screen contact = click(click(login(), R.id.ib_mine), R.id.rl_customer);
        assertEquals("ContactCustomerServiceActivity", contact.name());
        assertEquals("400-800-1234", text(contact.root(), R.id.tvCustomerHotline));
        assertEquals("业务员电话(李四)", text(contact.root(), R.id.tvSalesmanPhoneName));   // the account's salesman
        assertEquals("13900000002", text(contact.root(), R.id.tvSalesmanPhone));

        // ACTION_CALL carries a tel: URI holding the number as shown, dashes included.
        Intent call = dial(contact, R.id.tvCustomerHotline);
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:400-800-1234", call.getDataString());
        assertEquals("tel:13900000002", dial(contact, R.id.tvSalesmanPhone).getDataString());
    }

    @Test
    public void aComplaintIsSentWithItsPhotos() throws IOException {
        Screen form = click(click(login(), R.id.ib_mine), R.id.rl_complain);
        assertEquals("FeedbackActivity", form.name());
        click(form, R.id.tv_release);
        // Tapping release with empty content only toasts and keeps the form open.
        assertEquals("请填写内容", ShadowToast.getTextOfLatestToast());    // nothing written yet

        ((EditText) form.view(R.id.et_content)).setText("到货外包装破损");
        // The counter is characters typed over the 500 limit: the seven characters of the text
        // give 7/500.
        assertEquals("7/500", text(form.root(), R.id.tv_number));
        ViewGroup photos = form.view(R.id.gv_pic);
        Screen picker = tap(add(photos), form);
        assertEquals("ImageGridActivity", picker.name());
        pickPhoto(form, picker);
        // The add button keeps the first cell, so each picked photo adds one child after it.
        assertEquals(2, photos.getChildCount());                         // the add button, then the photo
        picked(form, tap(add(photos), form), picture());                 // and a second one
        assertEquals(3, photos.getChildCount());

        click(form, R.id.tv_release);
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());
        assertTrue(form.activity.isFinishing());
        assertTrue(server.requests().contains("/auth/complain/save"));
        // The photos are stored as one comma-joined string; the two picks split into two entries.
        assertEquals(2, server.state().getAsJsonArray("complaints").get(0).getAsJsonObject().get("photos").getAsString().split(",").length);
    }

    @Test
    public void theOnlineChatTabHandsThePagePhotosFromThePicker() {
        Screen main = login();
        jsObj(main).jumpShop("{\"type\":\"home\",\"title\":\"\"}");   // the home page's shop link
        Screen store = settle(main.activity);
        assertEquals("StoreActivity", store.name());
        ((BottomNavigationView) store.view(R.id.bottomNav)).setSelectedItemId(R.id.CustomerService);
        store = settle(store.activity);
        View chat = store.view(R.id.webCustomerService);
        assertTrue(chat.isShown());
        // The X5 view is unwrapped to the platform WebView so that Robolectric's shadow can report
        // the last loaded URL.
        assertTrue(shadowOf((android.webkit.WebView) ((com.tencent.smtt.sdk.WebView) chat).getView()).getLastLoadedUrl().startsWith("https://cschat-ccs.aliyun.com/index.htm"));

        List<Uri[]> given = new ArrayList<>();
        // Each call of the chooser callback is recorded in given. The first chooser's answer sits
        // at index 0 and the second's at index 1.
        ValueCallback<Uri[]> page = given::add;
        chooseFile(chat, page);                                          // the page's file input
        Screen picker = settle(store.activity);
        assertEquals("ImageGridActivity", picker.name());
        // The result is cancelled with no data, which makes the app toast and answer the page with
        // null.
        shadowOf(store.activity).receiveResult(picker.activity.getIntent(), android.app.Activity.RESULT_CANCELED, null);   // backed out
        settle(store.activity);
        assertEquals("您未选择图片！", ShadowToast.getTextOfLatestToast());
        // given.get(0) exists, so the callback was still called once after the cancel.
        assertNull(given.get(0));

        chooseFile(chat, page);
        pickPhoto(store, settle(store.activity));
        // The page gets the plain file path parsed as a Uri.
        assertEquals(Uri.parse(PHOTO), given.get(1)[0]);
    }

    @Test
    public void theOnlineServiceOfTheLoginScreenOpens() {
        // From a fresh start, the first dialog's right button and the guide lead to the login
        // screen through tv_go.
        Screen login = click(passGuide(click(start(), R.id.right_button)), R.id.tv_go);
        assertEquals("CustomerServiceActivity", click(login, R.id.tvOnlineService).name());
    }

    /** The page opens its file chooser, as a file input does in the web view. */
    private static void chooseFile(View webView, ValueCallback<Uri[]> callback) {
        android.webkit.WebView system = (android.webkit.WebView) ((com.tencent.smtt.sdk.WebView) webView).getView();
        // Calling the shadow's chrome client directly opens the chooser without a page script. The
        // app answers through the callback only once a picker result or cancel arrives.
        shadowOf(system).getWebChromeClient().onShowFileChooser(system, callback, null);
    }

    /** The user picks one photo in the picker, which hands it back as the picker does. */
    private void pickPhoto(Screen caller, Screen picker) {
        ArrayList<ImageItem> items = new ArrayList<>(List.of(new ImageItem(PHOTO)));
        // ImagePicker.getInstance() is shared, so its selection is cleared first; otherwise a
        // second pick would carry the earlier photo along.
        ImagePicker.getInstance().getSelectedImages().clear();
        ImagePicker.getInstance().getSelectedImages().addAll(items);
        // The result is delivered for the picker's own start intent with RESULT_CODE_ITEMS and the
        // items under EXTRA_RESULT_ITEMS. The caller is then settled so the grid or the page
        // callback updates.
        shadowOf(caller.activity).receiveResult(picker.activity.getIntent(), ImagePicker.RESULT_CODE_ITEMS,
                new Intent().putExtra(ImagePicker.EXTRA_RESULT_ITEMS, items));
        settle(caller.activity);
    }

    /** The "+" of the photo grid. */
    private static View add(ViewGroup photos) {
        ArrayList<View> found = new ArrayList<>();
        photos.findViewsWithText(found, "+", View.FIND_VIEWS_WITH_TEXT);
        // This throws IndexOutOfBoundsException if the grid shows no "+" view.
        return found.get(0);
    }

    /** Taps a phone number; returns the call the app asked the phone app for. */
    private Intent dial(Screen screen, int id) {
        screen.view(id).performClick();
        // Up to 50 rounds of 100 ms, five seconds of looper time, are allowed for the call to
        // start.
        for (int i = 0; i < 50; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            // Explicit activity starts carry a component and are skipped; the call intent has
            // none.
            if (next != null && next.getComponent() == null) return next;
        }
        throw new AssertionError("no call");
    }

    private Screen tap(View view, Screen on) {
        view.performClick();
        return settle(on.activity);
    }
}
