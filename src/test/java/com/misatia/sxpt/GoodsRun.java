package com.misatia.sxpt;

import static org.robolectric.Shadows.shadowOf;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.misatia.sxpt.Utils.JavaScriptObject;
import com.tencent.smtt.sdk.WebView;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

/** What the tests of the shop's goods screens share: the H5 pages' side of the bridge, results, toasts. */
abstract class GoodsRun extends AppRun {

    /** The bridge object that the screen registered on its web view as "jsObj": what the page's script calls. */
    static JavaScriptObject jsObj(WebView page) {
        return (JavaScriptObject) shadowOf((android.webkit.WebView) page.getView()).getJavascriptInterface("jsObj");
    }

    /** The script the screen last ran in its page. */
    static String lastScript(WebView page) {
        return shadowOf((android.webkit.WebView) page.getView()).getLastEvaluatedJavascript();
    }

    /** The number a badge on this view shows ("" when it shows none). */
    static String badge(View target) {
        TextView badge = (TextView) ((ViewGroup) target.getParent()).getChildAt(1);
        return badge.getVisibility() == View.VISIBLE ? badge.getText().toString() : "";
    }

    /** The text that this view of each row of a list shows, in the list's order. */
    static List<String> column(RecyclerView list, int textId) {
        layOutAllRows(list);
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            RecyclerView.ViewHolder row = list.findViewHolderForAdapterPosition(i);
            TextView text = row == null ? null : (TextView) row.itemView.findViewById(textId);
            if (text != null) texts.add(text.getText().toString());
        }
        return texts;
    }

    /**
     * Lays the list out with room for every row, as the user meets them scrolling through it (rows are
     * tall: few fit on the screen at once); the next frame lays it out at its own size again.
     */
    private static void layOutAllRows(RecyclerView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(list.getWidth(), View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1 << 20, View.MeasureSpec.AT_MOST));
        list.layout(list.getLeft(), list.getTop(), list.getRight(), list.getTop() + list.getMeasuredHeight());
        list.requestLayout();
    }

    /** Taps this view of the row at this position of a list, and lets the app settle. */
    Screen clickRow(Screen screen, RecyclerView list, int position, int viewId) {
        layOutAllRows(list);
        View row = list.findViewHolderForAdapterPosition(position).itemView;
        (viewId == 0 ? row : row.findViewById(viewId)).performClick();
        return settle(screen.activity);
    }

    /** The popup window shown last (the app shows some choices in popups, not dialogs). */
    static PopupWindow popup() {
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    }

    /** The text of the last toast shown. */
    static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }
}
