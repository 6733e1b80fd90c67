package com.misatia.sxpt;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.bean.ImageItem;
import com.lzy.imagepicker.ui.ImageGridActivity;
import com.misatia.sxpt.Application.TestMyApplication;
import com.misatia.sxpt.Module.Login.LoginActivity;
import com.misatia.sxpt.Utils.JavaScriptObject;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.junit.runners.model.FrameworkMethod;
import org.junit.runners.model.InitializationError;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.internal.bytecode.Sandbox;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.Method;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.nio.file.StandardCopyOption;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import stubserver.StubServer;

/**
 * Runs the app as Android would, here under Robolectric: activities are started from their intents, the
 * main looper runs, and the app's requests go to the server stand-in (stubs/server), which each test
 * class starts on a free port of 127.0.0.1.
 */
@RunWith(AppRun.NewProcess.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public abstract class AppRun {

    protected static StubServer server;

    /**
     * Runs each test as a new start of the app's process: the process-wide singletons that Robolectric does
     * not renew between tests (the preferences holder, the event bus, the activity stack, the launch state)
     * start anew before the application is created, as they would in a new process.
     */
    public static class NewProcess extends RobolectricTestRunner {
        public NewProcess(Class<?> testClass) throws InitializationError {
            super(testClass);
        }

        @Override
        protected void beforeTest(Sandbox sandbox, FrameworkMethod method, Method bootstrappedMethod) throws Throwable {
            ClassLoader app = sandbox.getRobolectricClassLoader();
            set(app, "com.misatia.sxpt.Utils.AppPrefs", "instance", null);
            set(app, "org.greenrobot.eventbus.EventBus", "defaultInstance", null);
            set(app, "com.misatia.sxpt.Utils.toast.ActivityStack", "instance", null);
            set(app, "com.misatia.sxpt.Utils.toast.ActivityStack", "activityStack", null);
            set(app, "com.misatia.sxpt.Utils.http.HttpManager", "instance", null);
            set(app, "com.misatia.sxpt.Application.MyApplication", "launchState", -1);
            super.beforeTest(sandbox, method, bootstrappedMethod);
        }

        private static void set(ClassLoader loader, String owner, String field, Object value) throws ReflectiveOperationException {
            java.lang.reflect.Field f = Class.forName(owner, false, loader).getDeclaredField(field);
            f.setAccessible(true);
            f.set(null, value);
        }
    }

    @BeforeClass
    public static void startServer() throws IOException {
        System.setProperty("http.agent", "Dalvik/2.1.0 (Linux; U; Android 15)"); // as Android sets it
        server = StubServer.start(0);
        System.setProperty(TestMyApplication.SERVER, server.url());
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    /** What the user sees: the activity in front, and the dialog over it if one shows. */
    public static class Screen {
        public final Activity activity;
        public final Dialog dialog;

        Screen(Activity activity, Dialog dialog) {
            this.activity = activity;
            this.dialog = dialog;
        }

        public View root() {
            return (dialog != null ? dialog.getWindow() : activity.getWindow()).getDecorView();
        }

        public String name() {
            return activity.getClass().getSimpleName() + (dialog != null ? " + " + dialog.getClass().getSimpleName() : "");
        }

        /** The texts shown, in the order of the view tree. */
        public List<String> texts() {
            List<String> texts = new ArrayList<>();
            collect(root(), texts);
            return texts;
        }

        public <V extends View> V view(int id) {
            return root().findViewById(id);
        }

        /** Draws the screen as it is shown into a PNG file. */
        public File save(String path) throws IOException {
            View root = root();
            Bitmap bitmap = Bitmap.createBitmap(Math.max(root.getWidth(), 1), Math.max(root.getHeight(), 1), Bitmap.Config.ARGB_8888);
            root.draw(new Canvas(bitmap));
            File file = new File(path);
            file.getParentFile().mkdirs();
            try (FileOutputStream out = new FileOutputStream(file)) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            return file;
        }

        private static void collect(View v, List<String> into) {
            if (!v.isShown()) return;
            if (v instanceof TextView && ((TextView) v).getText().length() > 0) into.add(((TextView) v).getText().toString());
            if (v instanceof ViewGroup) {
                for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) collect(((ViewGroup) v).getChildAt(i), into);
            }
        }
    }

    /** The user has granted the permissions that the app asks for. */
    @Before
    public void grantPermissions() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.CALL_PHONE);
    }

    /** Each test finds the server holding what it was seeded with (what a test before changed is gone). */
    @Before
    public void resetServer() throws IOException {
        server.reset();
    }

    /** Starts the app from its launcher, as the manifest declares it. */
    protected Screen start() {
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        return settle(bringUp(launch));
    }

    /** Opens a screen as the app does with this intent, and lets the app settle. */
    protected Screen open(Intent intent) {
        if (intent.getComponent() == null) throw new IllegalArgumentException("not a screen of the app: " + intent);
        return settle(bringUp(intent));
    }

    protected Screen open(Class<? extends Activity> screen) {
        return open(new Intent(RuntimeEnvironment.getApplication(), screen));
    }

    /** Turns the first-run guide to its last page, where its button shows. */
    protected Screen passGuide(Screen guide) {
        ((ViewPager) guide.view(R.id.in_viewpager)).setCurrentItem(2);
        return settle(guide.activity);
    }

    /** Starts the app and logs in with the seeded account on the login screen it leads to; returns the main screen. */
    protected Screen login() {
        return login("demo", "demo1234");
    }

    /** Starts the app (first run: agrees to the terms, leaves the guide) and logs in on the login screen it ends on with this account. */
    protected Screen login(String name, String password) {
        Screen screen = loginScreen();
        ((EditText) screen.view(R.id.et_username)).setText(name);
        ((EditText) screen.view(R.id.et_password)).setText(password);
        return click(screen, R.id.tv_login);
    }

    /**
     * Lets the app run until it settles: the server's answers are handled, timers run, and each activity
     * that it starts is brought up in front, until nothing new happens for a while.
     */
    protected Screen settle(Activity front) {
        int quiet = 0;
        while (quiet < 15) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
            List<Intent> started = new ArrayList<>();   // Robolectric hands them out last first: bring them up in the order started
            for (Intent next; (next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null; ) started.add(0, next);
            for (Intent next : started) {
                if (next.getComponent() == null) {
                    System.out.println("(the app asked another app for: " + next + ")");
                } else {
                    front = bringUp(next);
                }
            }
            quiet = started.isEmpty() ? quiet + 1 : 0;
            try {
                Thread.sleep(100);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
        Dialog dialog = ShadowDialog.getLatestDialog();
        return new Screen(front, dialog != null && dialog.isShowing() ? dialog : null);
    }

    /** Starts the app from its launcher on its first run: agrees to the terms and leaves the guide, for the login screen. */
    protected Screen loginScreen() {
        Screen screen = click(passGuide(click(start(), R.id.right_button)), R.id.tv_go); // agree to the terms, pass the guide
        if (!(screen.activity instanceof LoginActivity)) throw new IllegalStateException("no login screen: " + screen.name());
        return screen;
    }

    /**
     * Hands the result that a screen started for a result finished with back to the screen that started it
     * (its onActivityResult), as Android does, and lets the app settle.
     */
    protected Screen returnTo(Screen caller, Screen done) {
        shadowOf(caller.activity).receiveResult(done.activity.getIntent(), shadowOf(done.activity).getResultCode(), shadowOf(done.activity).getResultIntent());
        return settle(caller.activity);
    }

    /** Clicks the row at this position of a list (RecyclerView) of the screen and lets the app settle. */
    protected Screen clickItem(Screen screen, int listId, int position) {
        RecyclerView list = screen.view(listId);
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
        return settle(screen.activity);
    }

    /**
     * The image picker's answer to the screen that opened it (the picker on the screen in front): as the picker
     * gives it, result code 1004 and the picked images under extra_result_items.
     */
    protected Screen picked(Screen caller, Screen picker, File image) {
        if (!(picker.activity instanceof ImageGridActivity)) throw new IllegalStateException("no image picker: " + picker.name());
        ArrayList<ImageItem> items = new ArrayList<>();
        items.add(new ImageItem(image.getPath()));
        shadowOf(caller.activity).receiveResult(picker.activity.getIntent(), ImagePicker.RESULT_CODE_ITEMS,
                new Intent().putExtra(ImagePicker.EXTRA_RESULT_ITEMS, items));
        return settle(caller.activity);
    }

    /** A photo on the device (a PNG file). */
    protected static File picture() throws IOException {
        File file = File.createTempFile("photo", ".png");
        file.deleteOnExit();
        Files.copy(Paths.get("stubs/server/files/splash.png"), file.toPath(), StandardCopyOption.REPLACE_EXISTING);
        return file;
    }

    /** In the option picker (com.bigkoo.pickerview) shown over the screen: picks these entries, column by column, and confirms. */
    protected Screen pick(Screen screen, int... positions) {
        List<View> views = new ArrayList<>();
        List<ListView> columns = new ArrayList<>();
        views.add(screen.root());
        for (int i = 0; i < views.size(); i++) {
            View v = views.get(i);
            if (v instanceof ListView) columns.add((ListView) v);
            if (v instanceof ViewGroup) for (int j = 0; j < ((ViewGroup) v).getChildCount(); j++) views.add(((ViewGroup) v).getChildAt(j));
        }
        for (int c = 0; c < positions.length; c++) {
            ListView column = columns.get(c);
            column.performItemClick(column.getAdapter().getView(positions[c], null, column), positions[c], positions[c]);
        }
        for (View v : views) {
            if (v instanceof Button && ((Button) v).getText().toString().equals(v.getContext().getString(android.R.string.ok))) v.performClick();
        }
        return settle(screen.activity);
    }

    /** Clicks a view of the screen and lets the app settle. */
    protected Screen click(Screen screen, int id) {
        screen.view(id).performClick();
        return settle(screen.activity);
    }

    /** The row of a list on the screen (a child of a RecyclerView or AdapterView) that shows this text. */
    protected static View row(Screen screen, String text) {
        List<View> views = new ArrayList<>();
        views.add(screen.root());
        for (int i = 0; i < views.size(); i++) {
            View v = views.get(i);
            if (!(v instanceof ViewGroup)) continue;
            boolean list = v instanceof android.support.v7.widget.RecyclerView || v instanceof android.widget.AdapterView;
            for (int j = 0; j < ((ViewGroup) v).getChildCount(); j++) {
                View child = ((ViewGroup) v).getChildAt(j);
                List<String> texts = new ArrayList<>();
                Screen.collect(child, texts);
                if (list && texts.contains(text)) return child;
                views.add(child);
            }
        }
        throw new IllegalStateException("no row showing " + text + " on " + screen.name());
    }

    /** Taps the row of a list that shows this text, and lets the app settle. */
    protected Screen clickRow(Screen screen, String text) {
        View row = row(screen, text);
        if (row.getParent() instanceof android.widget.AdapterView) {
            android.widget.AdapterView<?> list = (android.widget.AdapterView<?>) row.getParent();
            int position = list.getPositionForView(row);
            list.performItemClick(row, position, list.getItemIdAtPosition(position));
        } else {
            row.performClick();
        }
        return settle(screen.activity);
    }

    /** The bridge (window.jsObj) that the screen's WebView gives its page: a test calls it as the page would. */
    protected static JavaScriptObject jsObj(Screen screen) {
        return (JavaScriptObject) shadowOf(webView(screen)).getJavascriptInterface("jsObj");
    }

    /** The page address that the screen's WebView loaded last. */
    protected static String loadedUrl(Screen screen) {
        return shadowOf(webView(screen)).getLastLoadedUrl();
    }

    /** The screen's (first) WebView, as the system WebView under the X5 one. */
    protected static android.webkit.WebView webView(Screen screen) {
        List<View> views = new ArrayList<>();
        views.add(screen.activity.getWindow().getDecorView());
        for (int i = 0; i < views.size(); i++) {
            View v = views.get(i);
            if (v instanceof com.tencent.smtt.sdk.WebView) return (android.webkit.WebView) ((com.tencent.smtt.sdk.WebView) v).getView();
            if (v instanceof ViewGroup) for (int j = 0; j < ((ViewGroup) v).getChildCount(); j++) views.add(((ViewGroup) v).getChildAt(j));
        }
        throw new IllegalStateException("no WebView on " + screen.name());
    }

    /** The activity of the intent created, shown and resumed, its window given the focus, as Android brings a screen up. */
    private static Activity bringUp(Intent intent) {
        return Robolectric.buildActivity(activityClass(intent), intent).setup().windowFocusChanged(true).get();
    }

    @SuppressWarnings("unchecked")
    private static Class<? extends Activity> activityClass(Intent intent) {
        try {
            return (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }
}
