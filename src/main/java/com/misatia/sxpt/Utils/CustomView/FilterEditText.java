/*
 * Adds one InputFilter at construction, placed after any filters the EditText already has, that
 * strips characters from each inserted stretch of text.
 */
package com.misatia.sxpt.Utils.CustomView;

import android.content.Context;
import android.text.InputFilter;
import android.text.Spanned;
import android.util.AttributeSet;
import android.widget.EditText;

import java.util.Arrays;

/**
 * An EditText that drops emoji and other symbol characters as they are typed or pasted, so a name
 * field keeps only plain text.
 */
public class FilterEditText extends EditText {

    public FilterEditText(Context context) {
        this(context, null);
    }

    public FilterEditText(Context context, AttributeSet attrs) {
        // All constructors end in the three-argument one, so the filter is added exactly once.
        this(context, attrs, android.R.attr.editTextStyle);
    }

    public FilterEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        InputFilter[] current = getFilters();
        // The existing filters stay in effect; the extra slot is filled below.
        InputFilter[] filters = Arrays.copyOf(current, current.length + 1);
        filters[current.length] = new InputFilter() {
            @Override
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                StringBuilder kept = new StringBuilder();
                boolean changed = false;
                for (int i = start; i < end; i++) {
                    char c = source.charAt(i);
                    // Each surrogate half is dropped, so a character outside the basic plane goes
                    // entirely.
                    if (Character.isSurrogate(c) || Character.getType(c) == Character.OTHER_SYMBOL) {
                        changed = true;
                    } else {
                        kept.append(c);
                    }
                }
                // Null accepts the insertion unchanged; e.g. "a😀b" returns "ab".
                return changed ? kept.toString() : null;
            }
        };
        setFilters(filters);
    }
}
