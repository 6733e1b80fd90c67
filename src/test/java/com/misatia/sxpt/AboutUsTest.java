/*
 * Walks from the main screen through the personal centre to the about-us screen and checks where
 * each of its rows leads, using the shared AppRun helpers to click and settle. The legal statement
 * is checked by hand because its intent names no screen of the app.
 */
package com.misatia.sxpt;

import static com.misatia.sxpt.Lists.text;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.misatia.sxpt.Utils.api.ApiClient;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

/** About us: the version, the company introduction, the complaint form and the legal statement. */
public class AboutUsTest extends AppRun {

    @Test
    public void aboutUsShowsTheVersionAndLeadsToTheIntroductionFeedbackAndLegalStatement() {
        Screen about = click(click(login(), R.id.ib_mine), R.id.rl_about_us);
        assertEquals("AboutUsActivity", about.name());
        assertEquals("当前版本号: 1.0.0", text(about.root(), R.id.tv_code));   // as the manifest declares it

        Screen intro = click(about, R.id.rl_synopsis);
        assertEquals("StoreWebActivity", intro.name());
        assertEquals(ApiClient.summaryUrl + "?provinceId=11&cityId=1101", intro.activity.getIntent().getStringExtra("url"));   // the account's area
        intro.activity.finish();

        Screen feedback = click(about, R.id.rl_feedback);
        assertEquals("FeedbackActivity", feedback.name());
        feedback.activity.finish();

        about.view(R.id.rl_privacy).performClick();                  // the legal statement opens in the browser
        Intent browse = null;
        // Runs the main looper in 100 ms steps, up to 20 times (2 seconds in all), and stops at
        // the first started intent. click is not used here because settle takes the started
        // intents and only prints one that has no component, so the test would never see it.
        for (int i = 0; i < 20 && browse == null; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            browse = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        }
        assertEquals(Intent.ACTION_VIEW, browse.getAction());
        assertEquals("https", browse.getData().getScheme());
    }
}
