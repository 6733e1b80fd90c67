/*
 * Drives the bank-card screens end to end from a logged-in session: each test taps from the
 * personal centre to the bank screen, fills forms by setting EditText text directly and by `pick`
 * for picker screens, and checks the outcome through the latest toast, whether a form activity is
 * finishing, and the server's recorded state. SMS codes, the transfer order number and the
 * transfer amount are read back from `server` rather than written into the test, so the tests
 * follow whatever values the server produced. Two accounts are used: the default login, which
 * starts with a bound card, a 300.00 balance and withdrawal records, and oldshop, which is
 * prompted to complete its identity information first.
 */
package com.misatia.sxpt;

import static com.misatia.sxpt.Lists.rows;
import static com.misatia.sxpt.Lists.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.EditText;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

/** The PingAn bank card (unbind, bind a personal card), merchant authentication of an old account, withdrawing the balance. */
public class BankTest extends AppRun {

    @Test
    public void aPersonalCardIsBoundInPlaceOfTheOldOne() {
        // `login()` gives the main screen, `ib_mine` opens the personal centre and `rl_kank` the
        // bank screen; each `click` returns the Screen that is in front afterwards.
        Screen bank = click(click(login(), R.id.ib_mine), R.id.rl_kank);
        assertEquals("BankActivity", bank.name());
        assertEquals("6216610200001234", text(bank.root(), R.id.tv_number));
        // The inner click opens the unbind confirmation and the outer click confirms it with its
        // right button. After unbinding, the add-card button is shown.
        bank = click(click(bank, R.id.tv_unbind), R.id.right_button);   // 是否要解绑银行卡? 确定
        assertEquals("解绑成功", ShadowToast.getTextOfLatestToast());
        assertTrue(bank.view(R.id.iv_add_bank).isShown());

        Screen kinds = click(bank, R.id.iv_add_bank);
        assertEquals("BankActivity + StorePickDialog", kinds.name());
        // The card-kind dialog lists the kinds as rows. The row is found by its text and tapped,
        // and `tv_login` then confirms the choice, which opens the personal-card form.
        Lists.row(kinds.view(R.id.rv_store), "个人银行卡").performClick();
        Screen form = click(kinds, R.id.tv_login);
        assertEquals("BoundBankActivity", form.name());
        assertEquals("绑定个人银行卡", text(form.root(), R.id.tv_title));

        // `pick` returns a new Screen for the form once the picker has closed, so `form` is
        // reassigned and later steps use the current one.
        type(form, R.id.et_name, "张三");
        type(form, R.id.et_bank_num, "6222020200112233");
        form = pick(form, R.id.tv_type, "身份证");
        type(form, R.id.et_user_num, "110101198001010011");
        form = pick(form, R.id.tv_bank_name, "平安银行");
        form = pick(form, R.id.tv_subbranch, "平安银行北京东城支行");
        // The agreement page is loaded from the server's own address, so the expected URL is built
        // from `server.url()`. The page is finished directly to get back to the form.
        Screen agreement = click(form, R.id.tv_service);              // the 见证宝 agreement, signed on opening the form
        assertEquals("JianZhenBaoService", agreement.name());
        assertEquals(server.url() + "/merchant.html", loadedUrl(agreement));
        agreement.activity.finish();
        type(form, R.id.et_phone, "13800000009");
        click(form, R.id.tv_send_code);
        assertEquals("发送成功", ShadowToast.getTextOfLatestToast());
        // The code is the one the server recorded for this phone, so the test does not depend on
        // how codes are generated.
        type(form, R.id.et_code, server.sentCode("13800000009"));
        click(form, R.id.tv_complete);
        assertEquals("绑定成功", ShadowToast.getTextOfLatestToast());
        assertTrue(form.activity.isFinishing());

        // `settle` on the bank activity returns its reloaded screen, which must now show the newly
        // bound card number and branch.
        Screen back = settle(bank.activity);
        assertEquals("6222020200112233", text(back.root(), R.id.tv_number));   // the bank screen shows the new card
        assertEquals("平安银行北京东城支行", text(back.root(), R.id.tv_bank_name));
    }

    @Test
    public void eachCardKindTakesItsOwnCertificate() {
        // Unbinding first is what makes the add-card button available for both form kinds tried
        // below.
        Screen bank = click(click(click(login(), R.id.ib_mine), R.id.rl_kank), R.id.tv_unbind);
        bank = click(bank, R.id.right_button);
        Screen kinds = click(bank, R.id.iv_add_bank);
        Lists.row(kinds.view(R.id.rv_store), "个人银行卡").performClick();
        // The enterprise credit code is refused on the personal form: a toast appears and the type
        // field stays empty.
        Screen personal = pick(click(kinds, R.id.tv_login), R.id.tv_type, "统一社会信用代码");
        assertEquals("绑定个人银行卡只能用身份证验证", ShadowToast.getTextOfLatestToast());
        assertEquals("", text(personal.root(), R.id.tv_type));
        // The send-code checks run in order, phone number first and then the other fields. Once
        // the phone is valid, the empty fields are reported instead.
        click(personal, R.id.tv_send_code);                          // no phone yet
        assertEquals("手机号不正确", ShadowToast.getTextOfLatestToast());
        type(personal, R.id.et_phone, "13800000009");
        click(personal, R.id.tv_send_code);                          // the rest of the form is empty
        assertEquals("请填写完全部信息", ShadowToast.getTextOfLatestToast());
        assertTrue(personal.view(R.id.tv_send_code).isClickable());   // no countdown, as nothing was sent

        // The personal form is finished so the corporate form can be opened from the same bank
        // screen. The corporate kind opens a different activity with the opposite certificate
        // rule.
        personal.activity.finish();
        kinds = click(bank, R.id.iv_add_bank);
        Lists.row(kinds.view(R.id.rv_store), "对公银行卡").performClick();
        Screen corporate = click(kinds, R.id.tv_login);
        assertEquals("BindingToTheBankCard", corporate.name());
        pick(corporate, R.id.tv_type, "身份证");
        assertEquals("绑定对公银行卡只能用统一社会信用代码", ShadowToast.getTextOfLatestToast());
        // No bank has been chosen on this form, so tapping the branch field only shows a toast.
        click(corporate, R.id.tv_subbranch);
        assertEquals("请先选择开户银行", ShadowToast.getTextOfLatestToast());
    }

    /**
     * A corporate card is verified by a small transfer. `tv_send_money` has the server pay an
     * amount to the card and text the order number to the operator's phone. The bind succeeds only
     * with that order number and the exact amount.
     */
    @Test
    public void aCorporateCardIsBoundWithTheSmallTransfersOrderNumberAndAmount() {
        Screen bank = click(click(click(login(), R.id.ib_mine), R.id.rl_kank), R.id.tv_unbind);
        bank = click(bank, R.id.right_button);
        Screen kinds = click(bank, R.id.iv_add_bank);
        Lists.row(kinds.view(R.id.rv_store), "对公银行卡").performClick();
        Screen form = click(kinds, R.id.tv_login);
        assertEquals("BindingToTheBankCard", form.name());
        type(form, R.id.et_name, "康宁大药房");
        form = pick(form, R.id.tv_type, "统一社会信用代码");
        type(form, R.id.et_user_num, "91110101MA0000001X");
        form = pick(form, R.id.tv_bank_name, "平安银行");
        form = pick(form, R.id.tv_subbranch, "平安银行北京东城支行");
        type(form, R.id.et_bank_num, "15000012345678");
        type(form, R.id.et_ManagersFullName, "张三");
        type(form, R.id.et_OperatorIDNumber, "110101198001010011");
        type(form, R.id.et_phone, "13800000001");
        click(form, R.id.tv_send_money);
        assertEquals("发送成功", ShadowToast.getTextOfLatestToast());
        // The amount is read from the server's pending bank entry for account 1001, the default
        // login, so it matches whatever the server chose.
        String amount = server.state().getAsJsonObject("bankPending").getAsJsonObject("1001").get("TranAmount").getAsString();   // what the card received
        type(form, R.id.etOrderNo, server.sentCode("13800000001"));   // the transfer's order number, sent to the phone
        // The wrong amount always differs from the real one: if the card received 0.99, then 0.98
        // is typed, and otherwise 0.99 is typed.
        type(form, R.id.et_money, "0.99".equals(amount) ? "0.98" : "0.99");   // a wrong amount
        click(form, R.id.tv_complete);
        assertEquals("鉴权金额错误", ShadowToast.getTextOfLatestToast());
        // A rejected amount leaves the form open, so the same form is corrected and submitted
        // again below.
        assertFalse(form.activity.isFinishing());

        type(form, R.id.et_money, amount);
        click(form, R.id.tv_complete);
        assertEquals("绑定成功", ShadowToast.getTextOfLatestToast());
        assertTrue(form.activity.isFinishing());
        assertEquals("15000012345678", text(settle(bank.activity).root(), R.id.tv_number));
    }

    @Test
    public void anOldAccountAuthenticatesItsMerchantBeforeItCanWithdraw() {
        // Opening oldshop's bank screen shows the two-button identity prompt over it before
        // anything else.
        Screen bank = click(click(login("oldshop", "old12345"), R.id.ib_mine), R.id.rl_kank);
        assertEquals("BankActivity + TwoButtonDialog", bank.name());
        assertEquals("因银行业务变动，需要完善身份信息", text(bank.root(), R.id.dialog_txt_first));
        // The prompt's right button opens merchant authentication, which comes prefilled with the
        // account's name and certificate.
        Screen auth = click(bank, R.id.right_button);
        assertEquals("MerchantAuthenticationActivity", auth.name());
        assertEquals("赵六", text(auth.root(), R.id.tvName));
        assertEquals("身份证", text(auth.root(), R.id.tvCertificateType));
        assertEquals("110101197501010022", text(auth.root(), R.id.tvCertificateCode));

        click(auth, R.id.tv_send_code);                             // nothing filled in: no code goes out
        assertEquals("请填写完整信息", ShadowToast.getTextOfLatestToast());
        // No code was recorded for the account's phone, so the empty-field check stopped the
        // request before it reached the server.
        assertNull(server.sentCode("13800000006"));
        type(auth, R.id.et_ManagersFullName, "赵六");
        type(auth, R.id.et_CompanyName, "老街药店");
        type(auth, R.id.et_SocialCreditCode, "91110101MA0000000X");
        click(auth, R.id.tv_send_code);
        assertEquals("发送成功", ShadowToast.getTextOfLatestToast());
        // Completing with the code field empty is caught locally, before any server check.
        click(auth, R.id.tv_complete);                              // no code yet
        assertEquals("请填写验证码", ShadowToast.getTextOfLatestToast());
        // As with the transfer amount, the wrong code is chosen to differ from the sent one:
        // 000001 if the server sent 000000, otherwise 000000.
        type(auth, R.id.et_code, "000000".equals(server.sentCode("13800000006")) ? "000001" : "000000");   // a wrong code
        click(auth, R.id.tv_complete);
        assertEquals("验证码错误", ShadowToast.getTextOfLatestToast());
        assertFalse(auth.activity.isFinishing());

        type(auth, R.id.et_code, server.sentCode("13800000006"));   // the code the bank sent to the account's phone
        // `iv_agree` toggles the agreement. This tap clears it, so completing is refused; the
        // second tap sets it again.
        click(auth, R.id.iv_agree);                                 // the agreement, signed on opening, withdrawn
        click(auth, R.id.tv_complete);
        assertEquals("请先同意鉴真宝服务协议", ShadowToast.getTextOfLatestToast());
        click(auth, R.id.iv_agree);
        click(auth, R.id.tv_complete);
        assertEquals("绑定成功", ShadowToast.getTextOfLatestToast());
        assertTrue(auth.activity.isFinishing());
        // After a successful authentication the bank screen reloads without the prompt, and its
        // `tv_complete` now opens the withdraw screen.
        Screen after = settle(bank.activity);
        assertEquals("BankActivity", after.name());                 // reloaded: no more prompt
        assertEquals("WithdrawActivity", click(after, R.id.tv_complete).name());   // a new-style account may withdraw
    }

    @Test
    public void anOldAccountThatUnbindsItsCardIsAskedToBindOne() {
        Screen bank = click(click(login("oldshop", "old12345"), R.id.ib_mine), R.id.rl_kank);
        // Declining the prompt with `left_button` leaves the bank screen usable without
        // authenticating.
        bank = click(bank, R.id.left_button);                           // 因银行业务变动，需要完善身份信息: not now
        bank = click(click(bank, R.id.tv_unbind), R.id.right_button);   // 是否要解绑银行卡? 确定
        assertEquals("解绑成功", ShadowToast.getTextOfLatestToast());
        // With no card bound, `tv_complete` opens a dialog asking the user to bind a card instead
        // of the withdraw screen.
        assertEquals("BankActivity + BoundBankDialog", click(bank, R.id.tv_complete).name());
    }

    @Test
    public void theBalanceIsWithdrawnWithAnSmsCodeAndShowsInTheRecords() {
        // `mine` is kept so that the bank screen can be opened again at the end, after the other
        // screens are finished.
        Screen mine = click(login(), R.id.ib_mine);
        Screen bank = click(mine, R.id.rl_kank);
        Screen withdraw = click(bank, R.id.tv_complete);
        assertEquals("WithdrawActivity", withdraw.name());
        assertEquals("300.00", text(withdraw.root(), R.id.tv_withdraw));
        assertEquals("13800000001", text(withdraw.root(), R.id.tv_phone));
        // Submitting before any code has been sent is refused.
        click(withdraw, R.id.tv_complete);
        assertEquals("请输入验证码", ShadowToast.getTextOfLatestToast());

        click(withdraw, R.id.tv_send_code);
        type(withdraw, R.id.et_code, server.sentCode("13800000001"));
        type(withdraw, R.id.et_remark, "月底结算");
        // A successful withdrawal shows a dialog over the withdraw screen, and the dialog's
        // `tv_look` opens the records.
        Screen done = click(withdraw, R.id.tv_complete);
        assertEquals("WithdrawActivity + WithdrawDialog", done.name());
        Screen records = click(done, R.id.tv_look);
        assertEquals("WithdrawRecordActivity", records.name());
        List<View> rows = rows(records.view(R.id.rv_withdraw));
        // The new 300.00 request is the first row and is unprocessed, and with it the list holds
        // three records in all.
        assertEquals("+300.00", text(rows.get(0), R.id.tv_money));    // newest first
        assertEquals("未处理", text(rows.get(0), R.id.tv_state));
        assertEquals(3, rows.size());

        // The failed tab filters the same RecyclerView down to the single failed record and shows
        // its remark.
        click(records, R.id.rl_fail);                                  // the failed tab
        rows = rows(records.view(R.id.rv_withdraw));
        assertEquals(1, rows.size());
        assertEquals("户名与开户名不一致", text(rows.get(0), R.id.tv_remark));

        // All three activities are finished so that the personal centre is in front again; the new
        // request, still pending, then blocks a second withdrawal.
        withdraw.activity.finish();
        records.activity.finish();
        bank.activity.finish();
        click(click(mine, R.id.rl_kank), R.id.tv_complete);            // one open application at a time
        assertEquals("有未处理申请，请耐心等待", ShadowToast.getTextOfLatestToast());
    }

    /** Opens the form's picker, taps the row and gives the choice back to the form, as Android does. */
    private Screen pick(Screen form, int field, String choice) {
        Screen picker = click(form, field);
        Lists.row(picker.view(R.id.rv_type), choice).performClick();
        // Refused choices still close the picker. The certificate-type checks in
        // eachCardKindTakesItsOwnCertificate depend on this, because they call `pick` with choices
        // the form rejects.
        assertTrue(picker.activity.isFinishing());
        // `returnTo` gives back a new Screen for the form, and callers must use it in place of the
        // old one.
        return returnTo(form, picker);
    }

    /**
     * Sets the text directly, without focusing the field or sending key events; TextWatchers on
     * the field still fire.
     */
    private static void type(Screen screen, int id, String text) {
        ((EditText) screen.view(id)).setText(text);
    }

}
