package com.misatia.sxpt;

import android.widget.PopupWindow;
import org.junit.Test;

public class ExploreOrdersTest extends ShopRun {
    @Test
    public void explore() {
        Screen screen = click(mine(), R.id.ll_receiving);
        screen = click(screen, R.id.ll_root);
        screen = click(screen, R.id.tv_right);
        PopupWindow p = popup();
        System.out.println("POPUP1 " + p + " " + toast());
        p.dismiss();
        screen = click(screen, R.id.tvMore);
        p = popup();
        System.out.println("POPUP2 " + p);
        if (p != null) { ExploreOrdersTest.dump(p.getContentView(), ""); screen = click(screen, p, R.id.tvExportDetails); }
        System.out.println("POPUP3 " + popup() + " " + toast());
        screen = click(screen, R.id.tv_logistics);
        System.out.println("SCREEN " + screen.name() + " " + screen.texts());
        System.out.println("REQ " + server.requests());
    }

    static void dump(android.view.View v, String indent) {
        System.out.println(indent + v.getClass().getSimpleName() + " vis=" + v.getVisibility() + " shown=" + v.isShown() + " " + v.getWidth() + "x" + v.getHeight() + (v instanceof android.widget.TextView ? " '" + ((android.widget.TextView) v).getText() + "'" : ""));
        if (v instanceof android.view.ViewGroup) for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) dump(((android.view.ViewGroup) v).getChildAt(i), indent + "  ");
    }
}
