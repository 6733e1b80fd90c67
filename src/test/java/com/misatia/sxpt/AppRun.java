package com.misatia.sxpt;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.misatia.sxpt.Application.MyApplication;
import com.misatia.sxpt.Application.TestMyApplication;
import com.misatia.sxpt.Utils.AppPrefs;
import com.misatia.sxpt.Utils.toast.ActivityStack;

import org.greenrobot.eventbus.EventBus;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import stubserver.StubServer;

/**
 * Runs the app as Android would, here under Robolectric: activities are started from their intents, the
 * main looper runs, and the app's requests go to the server stand-in (stubs/server), which each test
 * class starts on a free port of 127.0.0.1.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public abstract class AppRun {

    protected static StubServer server;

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

    /**
     * Each test runs as a fresh install in a new process would: the app's process-wide singletons (which Robolectric
     * keeps from the test before) start over, and the server holds what it was seeded with.
     */
    @Before
    public void freshStart() throws Exception {
        server.reset();
        clear(AppPrefs.class, "instance");
        AppPrefs.init(RuntimeEnvironment.getApplication());
        clear(ActivityStack.class, "instance");
        clear(ActivityStack.class, "activityStack");
        clear(EventBus.class, "defaultInstance");
        MyApplication.launchState = -1;
    }

    private static void clear(Class<?> type, String field) throws Exception {
        Field f = type.getDeclaredField(field);
        f.setAccessible(true);
        f.set(null, null);
    }

    /** Starts the app from its launcher, as the manifest declares it. */
    protected Screen start() {
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        return settle(Robolectric.buildActivity(activityClass(launch), launch).setup().get());
    }

    /** Opens a screen as the app does with this intent, and lets the app settle. */
    protected Screen open(Intent intent) {
        if (intent.getComponent() == null) throw new IllegalArgumentException("not a screen of the app: " + intent);
        return settle(Robolectric.buildActivity(activityClass(intent), intent).setup().get());
    }

    protected Screen open(Class<? extends Activity> screen) {
        return open(new Intent(RuntimeEnvironment.getApplication(), screen));
    }

    /**
     * Starts the app from its launcher (first run: agrees to the terms, leaves the guide), and logs in with the seeded
     * account on the login screen it ends on; returns the main screen.
     */
    protected Screen login() {
        Screen screen = click(click(start(), R.id.right_button), R.id.tv_go);
        ((EditText) screen.view(R.id.et_username)).setText("demo");
        ((EditText) screen.view(R.id.et_password)).setText("demo1234");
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
            Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            if (next != null && next.getComponent() == null) {
                System.out.println("(the app asked another app for: " + next + ")");
            } else if (next != null) {
                front = Robolectric.buildActivity(activityClass(next), next).setup().get();
                quiet = 0;
            } else {
                quiet++;
            }
            try {
                Thread.sleep(100);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
        Dialog dialog = ShadowDialog.getLatestDialog();
        return new Screen(front, dialog != null && dialog.isShowing() ? dialog : null);
    }

    /** Clicks a view of the screen and lets the app settle. */
    protected Screen click(Screen screen, int id) {
        screen.view(id).performClick();
        return settle(screen.activity);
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
