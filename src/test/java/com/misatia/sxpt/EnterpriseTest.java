/*
 * Logs in as the renhe account, whose login shows an expiry dialog, and follows it to the
 * qualification status screen. One test files an address change request and re-uploads one expired
 * certificate. It checks the toasts and the records that server.state() holds for account 1004.
 * The other test shows that an address change without picking a street keeps the street shown on
 * the form. The status Screen is kept in its own variable so later taps return to it after each
 * child screen finishes.
 */
package com.misatia.sxpt;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;

/** The qualification's status, a request to change the delivery address, and re-uploading expired certificates. */
public class EnterpriseTest extends AppRun {

    @Test
    public void theExpiryNoticeLeadsToTheStatusWhereTheAddressChangeIsAskedAndExpiredCertificatesReplaced() throws IOException {
        Screen screen = login("renhe", "renhe123");
        assertEquals("MainActivity + TwoButtonDialog", screen.name());      // 您有资质将要过期
        screen = click(screen, R.id.right_button);                          // 前往查看

        assertEquals("EnterpriseActivity", screen.name());
        Screen status = screen;
        assertEquals("仁和堂药店", text(status, R.id.tv_company_name));
        assertEquals("广东深圳市福田区", text(status, R.id.tv_consignee_address));
        assertEquals("药品", text(status, R.id.tv_drug_select));
        // The first certificate is uploaded and the other two show as expired, which is why
        // tv_state offers re-upload.
        assertEquals("已上传", text(status, R.id.tv_pic_one));
        assertEquals("资质过期", text(status, R.id.tv_pic_two));               // 药品经营许可证
        assertEquals("资质过期", text(status, R.id.tv_pic_three));             // GSP证书
        assertEquals("重新上传", text(status, R.id.tv_state));

        screen = click(status, R.id.tv_right);                              // 修改地址
        assertEquals("ChangeAddressActivity", screen.name());
        assertEquals("广东深圳市福田区", text(screen, R.id.tv_address));       // the present address
        assertEquals("福华路 66 号", text(screen, R.id.et_address_det));
        // rl_stress opens the street choice; right_button accepts its first entry.
        screen = click(click(screen, R.id.rl_stress), R.id.right_button);   // the first street
        type(screen, R.id.et_address_det, "华富路 1 号");
        screen = click(screen, R.id.tv_next);
        // A missing reason stops the request with a toast before it is filed.
        assertEquals("请填写修改理由", ShadowToast.getTextOfLatestToast());
        type(screen, R.id.et_reason, "门店搬迁");
        Screen change = screen;
        click(change, R.id.tv_next);
        assertEquals("修改成功,请耐心等待审核", ShadowToast.getTextOfLatestToast());
        assertTrue(change.activity.isFinishing());
        // The request is the first entry of addressApplies, filed for account 1004 as checked
        // below.
        JsonObject apply = server.state().getAsJsonArray("addressApplies").get(0).getAsJsonObject();
        assertEquals("1004", apply.get("userId").getAsString());
        assertEquals("440304", apply.get("country").getAsString());
        assertEquals("440304001", apply.get("town").getAsString());
        assertEquals("华富路 1 号", apply.get("detailAddress").getAsString());
        assertEquals("门店搬迁", apply.get("reason").getAsString());

        // status is the earlier EnterpriseActivity screen, reused after the address screen has
        // finished.
        screen = click(status, R.id.tv_state);                              // 重新上传
        assertEquals("CertificateRetransmissionActivity", screen.name());
        Screen upload = screen;
        click(upload, R.id.btnCarryOut);
        // With nothing uploaded yet, the carry-out tap only toasts.
        assertEquals("请将所有过期证件都上传", ShadowToast.getTextOfLatestToast());
        // Only row 0 gets a picture, and the upload still succeeds with the second certificate
        // left as it was.
        picked(upload, clickItem(upload, R.id.rvRetransmission, 0), picture());   // 药品经营许可证; GSP may wait
        click(upload, R.id.btnCarryOut);

        assertEquals("上传成功", ShadowToast.getTextOfLatestToast());
        assertTrue(upload.activity.isFinishing());
        JsonObject info = server.state().getAsJsonObject("certifyInfos").getAsJsonObject("1004");
        // The re-uploaded licence goes back to 0 while gpszsState stays 3, and modifyApplyStatus
        // becomes 1.
        assertEquals(0, info.get("ypjyxkzState").getAsInt());               // under review again
        assertEquals(3, info.get("gpszsState").getAsInt());
        assertEquals("1", info.get("modifyApplyStatus").getAsString());
    }

    @Test
    public void anAddressChangeKeepsThePresentStreetUnlessAnotherIsPicked() {
        // The same expiry dialog leads to the status screen; its right_button is the way in.
        Screen status = click(login("renhe", "renhe123"), R.id.right_button);   // 您有资质将要过期: 前往查看
        Screen change = click(status, R.id.tv_right);
        // Only the detail line and the reason are typed; the street picker is never opened.
        type(change, R.id.et_address_det, "华富路 1 号");
        type(change, R.id.et_reason, "门店搬迁");
        click(change, R.id.tv_next);
        assertEquals("修改成功,请耐心等待审核", ShadowToast.getTextOfLatestToast());
        JsonObject apply = server.state().getAsJsonArray("addressApplies").get(0).getAsJsonObject();
        assertEquals("440304001", apply.get("town").getAsString());          // the street shown on the form
    }

    /**
     * Both helpers cast by id, so an id naming another kind of view throws ClassCastException.
     */
    private static String text(Screen screen, int id) {
        return ((TextView) screen.view(id)).getText().toString();
    }

    private static void type(Screen screen, int id, String text) {
        ((EditText) screen.view(id)).setText(text);
    }
}
