/*
 * Drives the account-period screens from the personal centre against the seeded stub server. It
 * covers repaying an ephedrine bill through the payee dialog, the rule that the checked bills must
 * be worth more than the supplier's refund deduction, and the credit-line list. The private
 * helpers find bills by order number across the nested month lists and let the app settle after
 * each tap.
 */
package com.misatia.sxpt;

import static com.misatia.sxpt.Lists.rows;
import static com.misatia.sxpt.Lists.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

/** The account period (账期): repaying bills per supplier, and the credit lines, from the personal centre. */
public class AccountPeriodTest extends AppRun {

    @Test
    public void anEphedrineBillIsRepaidToThePayeeAndWaitsForTheSupplier() {
        Screen mine = click(login(), R.id.ib_mine);
        Screen period = click(mine, R.id.rl_period);
        assertEquals("AccountPeriodActivity + PeriodTipDialog", period.name());   // the reminder first
        period = click(period, R.id.tv_know);
        assertEquals("AccountPeriodActivity", period.name());
        assertEquals("华东医药供应", text(rows(period.view(R.id.rv_period_title)).get(0), R.id.tv_name));
        assertEquals("3", text(period.root(), R.id.tv_num));
        assertEquals("240.00", text(period.root(), R.id.tv_money));      // 120 + 40 + 80 unpaid
        assertEquals("50.0", text(period.root(), R.id.tv_deduction));    // the supplier's refund deduction

        View bill = bill(period, "ZQ202612010003");
        assertTrue(bill.findViewById(R.id.tv_mhj).isShown());          // ephedrine: paid to the payee's account
        // Ticking the check box of this ephedrine bill brings up the payee dialog over the period
        // screen, showing its 80.00 and the supplier's bank account to pay into.
        Screen payee = tap(bill.findViewById(R.id.cb_select), period);
        assertEquals("AccountPeriodActivity + PeriodPriceDialog", payee.name());
        assertEquals(List.of("￥80.00", "收款方：华东医药供应", "开户行：平安银行杭州分行", "账    号：15000012345678"),
                List.of(text(payee.root(), R.id.tv_price), text(payee.root(), R.id.tv_name), text(payee.root(), R.id.tv_bank), text(payee.root(), R.id.tv_account)));
        period = click(payee, R.id.tv_affirm);
        assertEquals("还款成功,待供应商确认", ShadowToast.getTextOfLatestToast());
        assertEquals(List.of("ZQ202611050001", "ZQ202611200002"), bills(period));
        assertTrue(period.view(R.id.ll_top).isShown());                 // the supplier's other month stays, with its sums
        assertEquals("2", text(period.root(), R.id.tv_num));
        // 240.00 less the 80.00 just repaid leaves 160, the 120 + 40 of the two bills still
        // listed.
        assertEquals("160.0", text(period.root(), R.id.tv_money));
        assertEquals("0.0", text(period.root(), R.id.tv_price));         // the repaid bill is no longer to be paid
        // With nothing checked any more, paying is refused the same way as before any bill was
        // chosen.
        click(period, R.id.tv_pay);
        assertEquals("请选择还款的账单", ShadowToast.getTextOfLatestToast());

        // The period screen is finished so that the next one is opened anew from the personal
        // centre and loads its bills again.
        period.activity.finish();
        Screen again = click(click(mine, R.id.rl_period), R.id.tv_know);   // the server holds it as paid
        assertEquals(List.of("ZQ202611050001", "ZQ202611200002"), bills(again));
        assertEquals("2", text(again.root(), R.id.tv_num));
    }

    @Test
    public void repayingNeedsABillWorthMoreThanTheRefundDeduction() {
        Screen period = click(click(click(login(), R.id.ib_mine), R.id.rl_period), R.id.tv_know);
        click(period, R.id.tv_pay);
        assertEquals("请选择还款的账单", ShadowToast.getTextOfLatestToast());

        tap(bill(period, "ZQ202611200002").findViewById(R.id.cb_select), period);   // 40.00, deduction 50
        assertEquals("40.0", text(period.root(), R.id.tv_price));
        tap(rows(period.view(R.id.rv_period_title)).get(1), period);          // 南方医药供应, then back
        assertEquals("0.0", text(period.root(), R.id.tv_price));
        tap(rows(period.view(R.id.rv_period_title)).get(0), period);
        assertEquals("40.0", text(period.root(), R.id.tv_price));        // the bill checked before still counts
        // The checked 40.0 is below the deduction of 50.0, so the repayment is refused; the amount
        // has to be above the deduction.
        click(period, R.id.tv_pay);
        assertEquals("还款金额大于退款抵扣才可退款", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void theCreditLinesShowPerSupplier() {
        Screen manage = click(click(login(), R.id.ib_mine), R.id.rl_period_manage);
        assertEquals("PeriodManageActivity", manage.name());
        List<View> lines = rows(manage.view(R.id.rv_period_manage));
        // One line for each supplier of the seeded account, in the order the server lists them.
        assertEquals(2, lines.size());
        assertEquals("华东医药供应", text(lines.get(0), R.id.tv_name));
        assertEquals("总账期30天", text(lines.get(0), R.id.tv_all_time));
        assertEquals("总账期5000.00元", text(lines.get(0), R.id.tv_all_money));
        assertEquals("4760.00", text(lines.get(0), R.id.tv_money));      // 5000 less the 240 unpaid
        assertEquals("50.0元", text(lines.get(0), R.id.tv_refund));
        assertEquals("南方医药供应", text(lines.get(1), R.id.tv_name));
        assertFalse(lines.get(1).findViewById(R.id.rl_line).isShown());   // no refund balance there
    }

    /**
     * Clicks a view that has already been found, such as a bill's check box or a supplier row, and
     * settles on the given screen's activity.
     */
    private Screen tap(View view, Screen on) {
        view.performClick();
        return settle(on.activity);
    }

    /** The bills listed, month by month. */
    private static List<String> bills(Screen period) {
        List<String> oids = new ArrayList<>();
        RecyclerView months = period.view(R.id.rv_period);
        // Goes through every month by adapter position and collects the order numbers of that
        // month's own bill list, which is found inside the month's row under the same id
        // rv_period.
        for (int i = 0; i < months.getAdapter().getItemCount(); i++) {
            oids.addAll(Lists.column(Lists.show(months, i).findViewById(R.id.rv_period), R.id.tv_oid));
        }
        return oids;
    }

    /**
     * Searches the months in order and returns the row from the first month whose bills include
     * this order number. An order number found in no month fails the test with an AssertionError
     * that names it.
     */
    private static View bill(Screen period, String oid) {
        RecyclerView months = period.view(R.id.rv_period);
        for (int i = 0; i < months.getAdapter().getItemCount(); i++) {
            RecyclerView bills = Lists.show(months, i).findViewById(R.id.rv_period);
            if (Lists.column(bills, R.id.tv_oid).contains(oid)) return Lists.row(bills, oid);
        }
        throw new AssertionError("no bill " + oid);
    }
}
