/*
 * Follows an after-sale order from the personal centre's issue list through a goods return. A
 * return is built per goods line on a reason screen and submitted from the goods list. It is then
 * tracked on the return-state screen. The second test shows that an empty choice, a missing reason
 * and an over-large quantity are each refused, and that none of them stores a return.
 */
package com.misatia.sxpt;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import java.util.Arrays;

import org.junit.Test;

/** Returning goods of an after-sale order, and following the return. */
public class ReturnTest extends ShopRun {

    @Test
    public void returningGoodsOfAnOrderThenFollowingTheReturn() {
        Screen problems = click(mine(), R.id.ll_issue);
        assertEquals("OrderProblemActivity", problems.name());
        assertTrue(problems.texts().containsAll(Arrays.asList("售后中", "感冒灵颗粒", "x4", "维生素C片", "x10")));
        // The first after-sale order opens. Its refund button offers to apply for a return.
        Screen detail = click(problems, R.id.ll_root);
        assertRefund(detail, "申请退货");
        Screen goods = click(detail, R.id.tv_refund);
        assertEquals("SalesReturnActivity", goods.name());

        // Tapping the first goods line opens its reason screen, which shows how many can still be
        // returned.
        Screen reason = click(goods, ((ViewGroup) goods.view(R.id.rv_return)).getChildAt(0));    // 感冒灵颗粒
        assertTrue(reason.texts().containsAll(Arrays.asList("感冒灵颗粒", "可退数量：4")));
        ((EditText) reason.view(R.id.et_return_num)).setText("2");
        // The reason dialog is confirmed with its first choice.
        reason = click(click(reason, R.id.tv_reason), R.id.right_button);                        // 质量问题
        goods = backTo(goods, click(reason, R.id.tv_submit));
        // The goods list now sums the choice: one kind of goods, two items in all.
        assertTrue(goods.texts().containsAll(Arrays.asList("退货数量：2", "已选择1种商品", "共退商品2个")));

        goods = click(click(goods, R.id.tv_operation), R.id.right_button);                      // 确定退货吗？ 是
        assertTrue(toasted("申请退货成功"));
        // Order 9003 is flagged on the server as having a return.
        assertEquals("1", order("9003").get("isReturn").getAsString());

        // Reopened, the same order's button leads to the return's progress instead of a new
        // application.
        detail = click(problems, R.id.ll_root);
        assertRefund(detail, "退货进度");
        Screen state = click(detail, R.id.tv_refund);
        assertEquals("ReturnStateActivity", state.name());
        assertTrue(state.texts().containsAll(Arrays.asList("退货申请已提交，等待供应商审核", "SX202611100003", "感冒灵颗粒", "申请数量：2", "￥25.00")));
    }

    /** The after-sale order's refund button shows, named for what a tap on it does. */
    private static void assertRefund(Screen detail, String label) {
        TextView refund = (TextView) detail.view(R.id.tv_refund);
        assertEquals(View.VISIBLE, refund.getVisibility());
        assertEquals(label, refund.getText().toString());
    }

    @Test
    public void aReturnNeedsAReasonAQuantityWithinWhatWasBoughtAndAChoice() {
        Screen goods = click(click(click(mine(), R.id.ll_issue), R.id.ll_root), R.id.tv_refund);
        // Submitting with no goods chosen is refused.
        goods = click(goods, R.id.tv_operation);
        assertTrue(toasted("当前暂无选择退货商品"));

        Screen reason = click(goods, ((ViewGroup) goods.view(R.id.rv_return)).getChildAt(0));
        ((EditText) reason.view(R.id.et_return_num)).setText("2");
        // A quantity without a reason is refused.
        reason = click(reason, R.id.tv_submit);
        assertTrue(toasted("请输入退货原因"));
        ((EditText) reason.view(R.id.et_return_num)).setText("5");                            // 4 were bought
        reason = click(click(click(reason, R.id.tv_reason), R.id.right_button), R.id.tv_submit);
        assertTrue(toasted("退货数量超过可退数量"));
        // None of the refused attempts stored a return on the server.
        assertEquals(0, server.state().getAsJsonArray("returns").size());
    }
}
