package com.misatia.sxpt;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.misatia.sxpt.Module.Cart.CartActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/** Job 26: a chain's head office works the purchase requisitions (需求单) its stores send; a store fills one in. */
public class PurchaseRequisitionTest extends AppRun {

    @Test
    public void theHeadOfficeTurnsASubmittedRequisitionIntoAnOrder() {
        Screen mine = click(login(), R.id.ib_mine);
        assertEquals("2", ((TextView) mine.view(R.id.tvSubmitted)).getText().toString());   // two submitted, one shipped
        assertEquals("1", ((TextView) mine.view(R.id.tvShipped)).getText().toString());

        Screen list = click(mine, R.id.rl_PurchaseRequisition);
        assertEquals("PurchaseRequisitionActivity", list.name());
        assertEquals(List.of("XQ202612020002", "XQ202612010001", "XQ202611280003"), numbers(list, ""));   // newest first
        View row = row(list, "", "XQ202612010001");
        assertEquals("￥159.00", text(row, R.id.tvPurchaseMoney));       // 10 × 12.50 + 5 × 6.80
        row.findViewById(R.id.cbSelect).performClick();

        Screen order = click(new Screen(list.activity, null) {
            @Override
            public <V extends View> V view(int id) {
                return tab(list, "").getView().findViewById(id);
            }
        }, R.id.tvGenerateOrders);
        assertEquals("PaymentWebActivity", order.name());
        assertEquals("501,503", order.activity.getIntent().getStringExtra("goodsList"));
        assertEquals("XQ202612010001,", order.activity.getIntent().getStringExtra("oidListStr"));
    }

    private static Fragment tab(Screen list, String state) {
        for (Fragment f : ((FragmentActivity) list.activity).getSupportFragmentManager().getFragments()) {
            if (f.getArguments() != null && state.equals(f.getArguments().getString("status"))) return f;
        }
        throw new AssertionError("no tab " + state);
    }

    /** The rows of a tab's list, each scrolled into view as the user would. */
    private static List<View> rows(Screen list, String state) {
        RecyclerView rv = tab(list, state).getView().findViewById(R.id.rvDemandList);
        List<View> rows = new ArrayList<>();
        for (int i = 0; i < rv.getAdapter().getItemCount(); i++) {
            rv.scrollToPosition(i);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            rows.add(rv.findViewHolderForAdapterPosition(i).itemView);
        }
        return rows;
    }

    private static List<String> numbers(Screen list, String state) {
        List<String> numbers = new ArrayList<>();
        for (View row : rows(list, state)) numbers.add(text(row, R.id.tvDemandListNum));
        return numbers;
    }

    private static View row(Screen list, String state, String number) {
        for (View row : rows(list, state)) if (number.equals(text(row, R.id.tvDemandListNum))) return row;
        throw new AssertionError("no row " + number);
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }
}
