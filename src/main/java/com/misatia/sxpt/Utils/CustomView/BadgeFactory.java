/*
 * Builds BadgeView instances on an ImageButton with preset styling, then updates a badge's text
 * and visibility from a count. Each create method sets the text size, centred gravity, a red
 * background drawable and a position code. It then hides the badge, so the badge appears only
 * after an update call. updateBadgeCount shows the number capped at "99+", while
 * updateBadgeVisibility only shows or hides the badge.
 */
package com.misatia.sxpt.Utils.CustomView;

import android.content.Context;
import android.view.Gravity;
import android.widget.ImageButton;

import com.misatia.sxpt.R;

public class BadgeFactory
{
    /**
     * Held so that every badge created later is built with this context.
     */
    private Context context;

    public BadgeFactory(Context context)
    {
        this.context = context;
    }

    public BadgeView createTopBadge(ImageButton imageButton)
    {
        BadgeView badgeView = new BadgeView(context, imageButton);
        badgeView.setTextSize(9);
        badgeView.setGravity(Gravity.CENTER);
        badgeView.setBackgroundResource(R.drawable.design_red_point2);
        // Position code 2 is the only setting that differs from createBottomBadge, which uses 11.
        badgeView.setBadgePosition(2);
        badgeView.hide();
        return badgeView;
    }

    public BadgeView createBottomBadge(ImageButton imageButton)
    {
        BadgeView badgeView = new BadgeView(context, imageButton);
        badgeView.setTextSize(9);
        badgeView.setGravity(Gravity.CENTER);
        badgeView.setBackgroundResource(R.drawable.design_red_point2);
        badgeView.setBadgePosition(11);
        badgeView.hide();
        return badgeView;
    }

    public BadgeView createSmallDotBadge(ImageButton imageButton)
    {
        BadgeView badgeView = new BadgeView(context, imageButton);
        // The small text size and the smaller drawable make this badge a dot rather than a number.
        badgeView.setTextSize(3);
        badgeView.setGravity(Gravity.CENTER);
        badgeView.setBackgroundResource(R.drawable.design_red_small);
        badgeView.setBadgePosition(2);
        badgeView.hide();
        return badgeView;
    }

    public void updateBadgeCount(BadgeView badgeView, int number)
    {
        // Only zero hides the badge; a negative count falls through to the else branch, so -3 is
        // shown as "-3".
        if (number == 0)
        {
            badgeView.hide();
        }
        else
        {
            // For example, 150 shows "99+" and 99 shows "99".
            if (number > 99)    // 超过99显示99+
            {
                badgeView.setText("99+");
                badgeView.show(true);
            }
            else
            {
                badgeView.setText(number + "");
                badgeView.show(true);
            }
        }
    }

    public void updateBadgeVisibility(BadgeView badgeView, int number)
    {
        if(number == 0)
        {
            badgeView.hide();
        }
        else
        {
            // Calls show() without the argument that updateBadgeCount passes, and leaves the
            // current text unchanged.
            badgeView.show();
        }
    }

}
