/*
 * Tests the account switcher reached from the personal centre. The list of linked accounts marks
 * the current one. A tap on another account closes the list and replaces the logged-in user held
 * by MyApplication, and `rl_change` leads to the SMS-code login form.
 */
package com.misatia.sxpt;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.misatia.sxpt.Application.MyApplication;

import org.junit.Test;

import java.util.Arrays;

/** Switching between the store accounts linked to one number, from the personal centre. */
public class ChangeAccountTest extends AppRun {

    @Test
    public void theLinkedAccountsAreListedWithTheCurrentOneMarkedAndATapSwitchesToAnother() {
        Screen screen = click(click(login(), R.id.ib_mine), R.id.tv_change_account);
        assertEquals("ChangeAccountActivity", screen.name());
        assertTrue(screen.texts().containsAll(Arrays.asList("康宁大药房", "康宁大药房西城店")));
        RecyclerView list = screen.view(R.id.rv_account);
        // Row 0 carries the visible check mark as the current account, and row 1 does not.
        assertEquals(View.VISIBLE, list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.iv_select).getVisibility());
        assertEquals(View.GONE, list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.iv_select).getVisibility());
        Screen accounts = screen;
        clickItem(accounts, R.id.rv_account, 1);

        assertTrue(accounts.activity.isFinishing());
        // The session stays logged in but now holds the second account's id and company name.
        assertEquals("1002", MyApplication.getInstance().getUserInfo().getUserId());
        assertEquals("康宁大药房西城店", MyApplication.getInstance().getUserInfo().getCompanyName());
        assertTrue(MyApplication.getInstance().isLoggedIn());
    }

    @Test
    public void anotherAccountIsReachedThroughTheSmsCodeLogin() {
        Screen screen = click(click(click(login(), R.id.ib_mine), R.id.tv_change_account), R.id.rl_change);
        assertEquals("LoginActivity", screen.name());
        // The `tv_name` label and the visible send-code button identify the SMS-code form of the
        // login screen.
        assertEquals("手机号", ((TextView) screen.view(R.id.tv_name)).getText().toString());   // the SMS code form
        assertEquals(View.VISIBLE, screen.view(R.id.tv_send_code).getVisibility());
    }
}
