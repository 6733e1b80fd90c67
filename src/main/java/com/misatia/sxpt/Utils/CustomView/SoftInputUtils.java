/*
 * Shows or hides the on-screen keyboard for an EditText through the InputMethodManager service
 * obtained from the given context.
 */
package com.misatia.sxpt.Utils.CustomView;

import android.content.Context;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

public class SoftInputUtils {
    public static void showSoftInput(EditText editText, Context context) {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);

        // Both calls are made: the first requests input for the edit text, and the second toggles
        // the input method with a forced show.
        imm.showSoftInput(editText, InputMethodManager.SHOW_FORCED);
        imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, InputMethodManager.HIDE_IMPLICIT_ONLY);
    }

    public static void hideSoftInput(EditText editText, Context context) {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        // Hides the keyboard for the window holding the edit text, using flag 0 so no extra
        // conditions apply.
        imm.hideSoftInputFromWindow(editText.getWindowToken(), 0);
    }
}
