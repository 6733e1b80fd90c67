/*
 * Adjusts a BottomNavigationView by working on its first child, which both methods cast to
 * BottomNavigationMenuView. disableShiftMode turns off the private shifting flag by reflection and
 * then updates each item. setIconSize gives every item icon a fixed size of 26dp.
 */
package com.misatia.sxpt.Utils;

import android.content.Context;
import android.support.design.internal.BottomNavigationItemView;
import android.support.design.internal.BottomNavigationMenuView;
import android.support.design.widget.BottomNavigationView;
import android.util.DisplayMetrics;
import android.util.Log;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;

import com.misatia.sxpt.R;

import java.lang.reflect.Field;

public class BottomNavigationHelper {
    public static void disableShiftMode(BottomNavigationView navigationView){
        BottomNavigationMenuView menuView = (BottomNavigationMenuView) navigationView.getChildAt(0);
        try{
            // Reflection depends on the support library's private field name "mShiftingMode"; if
            // it is absent, the NoSuchFieldException is only logged and no item is changed.
            Field field = menuView.getClass().getDeclaredField("mShiftingMode");
            field.setAccessible(true);
            field.setBoolean(menuView,false);
            // The access flag is turned off again once the value has been written.
            field.setAccessible(false);
            // Each child is cast to BottomNavigationItemView; any other child type would throw
            // ClassCastException.
            for(int i = 0 ;i<menuView.getChildCount();i++){
                BottomNavigationItemView itemView = (BottomNavigationItemView)menuView.getChildAt(i);
                itemView.setShiftingMode(false);
                // 刷新选中状态
                itemView.setChecked(itemView.getItemData().isChecked());
            }
        }catch(NoSuchFieldException e){
            Log.e("BNVHelper", "Unable to get shift mode field", e);
        }catch(IllegalAccessException e){
            Log.e("BNVHelper", "Unable to change value of shift mode", e);
        }
    }

    public static void setIconSize(BottomNavigationView navigationView, Context context){
        BottomNavigationMenuView navigationMenuView = (BottomNavigationMenuView)navigationView.getChildAt(0);
        for(int i = 0; i < navigationMenuView.getChildCount(); i++){
            View v = navigationMenuView.getChildAt(i);
            // Looks up the icon by R.id.icon inside each item view and sets its layout params.
            View iconView = v.findViewById(R.id.icon);
            ViewGroup.LayoutParams params = iconView.getLayoutParams();
            DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
            // Converts 26dp to pixels for the current density and truncates, so a density of 3.0
            // gives 78 px and 2.625 gives 68 px.
            params.height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 26 , displayMetrics);
            params.width = (int)TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 26, displayMetrics);
            iconView.setLayoutParams(params);
        }
    }
}
