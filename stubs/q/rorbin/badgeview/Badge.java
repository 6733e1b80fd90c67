// Stand-in for the library q.rorbin:badgeview (number badges on views), which no registry serves.
package q.rorbin.badgeview;

import android.view.View;

public interface Badge {
    /** Shows number on the badge; 0 or less hides it. */
    Badge setBadgeNumber(int badgeNumber);

    /** Draws the badge over the top right corner of targetView. */
    Badge bindTarget(View targetView);
}
