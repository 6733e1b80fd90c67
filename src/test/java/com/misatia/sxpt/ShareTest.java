/*
 * Opens two share popups, one from the home page's bridge call and one from the personal centre's
 * share row, clicks a platform button in each and reads the failure toast. popup() returns the
 * latest popup Robolectric saw, so it must be called right after the step that opens the one
 * wanted.
 */
package com.misatia.sxpt;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.PopupWindow;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Inviting friends by sharing; no share platform's app is installed here, so sharing ends in its error. */
public class ShareTest extends AppRun {

    /**
     * Returns the latest popup whether or not it is still showing, or null if none has opened.
     */
    private static PopupWindow popup() {
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    }

    @Test
    public void sharingTheInvitationEndsInTheMissingAppsError() {
        Screen main = login();
        jsObj(main).invitationCode("{\"inviteCode\":\"KN8001\"}");   // the home page's invitation-code button
        settle(main.activity);
        PopupWindow invitation = popup();
        assertTrue(invitation.isShowing());
        invitation.getContentView().findViewById(R.id.ll_qq).performClick();
        settle(main.activity);
        // The popup closes before the share fails.
        assertFalse(invitation.isShowing());
        assertEquals("分享失败:QQ is not installed", ShadowToast.getTextOfLatestToast());

        Screen mine = click(main, R.id.ib_mine);
        click(mine, R.id.rl_share);
        PopupWindow share = popup();
        // The identity check makes sure a new popup opened, not the invitation one still held as
        // the latest.
        assertTrue(share != invitation && share.isShowing());
        share.getContentView().findViewById(R.id.ll_wx).performClick();
        settle(mine.activity);
        assertEquals("分享失败:Wechat is not installed", ShadowToast.getTextOfLatestToast());
    }
}
