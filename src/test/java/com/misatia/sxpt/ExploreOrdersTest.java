package com.misatia.sxpt;

import android.widget.PopupWindow;
import org.junit.Test;

public class ExploreOrdersTest extends ShopRun {
    @Test
    public void explore() {
        Screen screen = click(mine(), R.id.rl_order);
        screen = click(screen, R.id.tvCopyOrder);
        PopupWindow p = popup();
        System.out.println("POPUP " + p + " " + (p == null ? "" : p.getContentView() + " shown=" + p.getContentView().isShown()));
        if (p != null) dump(p.getContentView(), "");
        System.out.println("REQ " + server.requests());
    }

    static void dump(android.view.View v, String indent) {
        System.out.println(indent + v.getClass().getSimpleName() + " vis=" + v.getVisibility() + " shown=" + v.isShown() + " " + v.getWidth() + "x" + v.getHeight() + (v instanceof android.widget.TextView ? " '" + ((android.widget.TextView) v).getText() + "'" : ""));
        if (v instanceof android.view.ViewGroup) for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) dump(((android.view.ViewGroup) v).getChildAt(i), indent + "  ");
    }
}
