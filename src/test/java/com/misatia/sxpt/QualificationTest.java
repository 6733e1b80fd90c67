/*
 * Drives a not-yet-qualified account through the three qualification forms and checks both the
 * guards on each step and what the server stores. The first and second step screens are kept so
 * the test can assert at the end that completing closes all three. The pick, clickItem, returnTo
 * and picked helpers from the base class make the selections and hand over the chosen picture.
 * type sets field text directly, with no key events.
 */
package com.misatia.sxpt;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.misatia.sxpt.Application.MyApplication;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.IOException;

/** Completing the company qualification (CustomerOne → NewCustomerTwo → CustomerFour) from the personal centre. */
public class QualificationTest extends AppRun {

    @Test
    public void theThreeStepsWithTheLicencePicturesSubmitTheQualificationForReview() throws IOException {
        // The test logs in as an account that has no qualification yet, so the personal centre's
        // info row opens the first step.
        Screen main = login("xinkai", "xinkai123");
        Screen screen = click(click(main, R.id.ib_mine), R.id.rl_info);     // not yet qualified: the first step
        assertEquals("CustomerOneActivity", screen.name());
        type(screen, R.id.et_company_name, "新开大药房");
        // Only the company name has been typed so far, so the first step refuses to go on.
        screen = click(screen, R.id.tv_next);                               // no type, region or address yet
        assertEquals("请填写完整信息", ShadowToast.getTextOfLatestToast());
        Screen one = screen;
        // The first entry of the sale-type list is chosen, and returnTo brings the first step back
        // to the front.
        screen = returnTo(one, clickItem(click(one, R.id.tv_select_sale), R.id.rv_select, 0));   // 单体药店
        assertEquals("单体药店", ((TextView) screen.view(R.id.tv_select_sale)).getText().toString());
        screen = pick(click(screen, R.id.tv_select_company), 1, 0, 0);      // 广东 广州市 荔湾区
        // The street dialog is confirmed without choosing, which keeps its preselected street.
        screen = click(click(screen, R.id.tv_select_street), R.id.right_button);
        type(screen, R.id.et_address, "多宝路 3 号");
        type(screen, R.id.et_fddbr, "王五");
        screen = click(screen, R.id.tv_next);

        assertEquals("NewCustomerTwoActivity", screen.name());
        type(screen, R.id.et_consignee, "王五");
        type(screen, R.id.et_phone, "13800000003");
        type(screen, R.id.et_address, "多宝路 3 号");
        screen = pick(click(screen, R.id.tv_select_company), 1, 0, 0);
        Screen two = screen;
        Screen scopes = clickItem(click(two, R.id.tv_select_sale), R.id.rv_select, 0);   // 药品
        // The business-scope list is confirmed with its top-right button, and the second step then
        // shows the chosen scope.
        screen = returnTo(two, click(scopes, R.id.tv_right));
        assertEquals("药品", ((TextView) screen.view(R.id.tv_select_sale)).getText().toString());
        screen = click(screen, R.id.tv_next);

        assertEquals("CustomerFourActivity", screen.name());               // 药品 asks for its licence and GSP (optional)
        assertTrue(screen.texts().containsAll(java.util.Arrays.asList("药品经营许可证", "GSP证书")));
        Screen four = screen;
        File picture = picture();
        // The business licence is uploaded by tapping its picture and handing over the file.
        picked(four, click(four, R.id.iv_yyzz), picture);                  // 营业执照
        assertEquals("上传成功", ShadowToast.getTextOfLatestToast());
        click(four, R.id.tv_complete);                                      // the licence is still missing
        assertEquals("请上传全部证照", ShadowToast.getTextOfLatestToast());
        // The refused completion sent no save request.
        assertFalse(server.requests().contains("/accounts/newSaveCertifyInfo.do"));
        // The first entry of the permit list is the drug trading licence that the chosen scope
        // requires.
        picked(four, clickItem(four, R.id.rv_permit, 0), picture);         // 药品经营许可证
        click(four, R.id.tv_complete);

        // Completing closes all three step screens together.
        assertTrue(one.activity.isFinishing() && two.activity.isFinishing() && four.activity.isFinishing());
        assertFalse(main.activity.isFinishing());                           // back on the main screen
        assertEquals("提交成功,请耐心等待审核", ShadowToast.getTextOfLatestToast());
        // The local user info is updated to audit status "0" without logging in again.
        assertEquals("0", MyApplication.getInstance().getUserInfo().getCertificateAuditStatus());
        // The server keeps the submitted qualification under account id 1003. Its fields hold the
        // typed name, the chosen sale type, the picked district's code and the consignee.
        JsonObject info = server.state().getAsJsonObject("certifyInfos").getAsJsonObject("1003");
        assertEquals("新开大药房", info.get("dwmc").getAsString());
        assertEquals("1", info.get("qyxz").getAsString());
        assertEquals("440103", info.get("dwszdA").getAsString());
        assertEquals("王五", info.get("shr").getAsString());
        assertEquals("on", info.get("ypjy").getAsString());
        assertEquals(0, info.get("ypjyxkzState").getAsInt());              // uploaded, under review
        // The optional GSP certificate was not uploaded, so it keeps state -1, while the uploaded
        // licence has state 0.
        assertEquals(-1, info.get("gpszsState").getAsInt());               // GSP left out
        // Exactly two pictures were uploaded: the business licence and the drug trading licence.
        assertEquals(2, server.state().getAsJsonArray("uploads").size());
    }

    private static void type(Screen screen, int id, String text) {
        ((EditText) screen.view(id)).setText(text);
    }
}
