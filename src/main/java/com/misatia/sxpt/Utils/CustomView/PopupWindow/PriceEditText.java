/*
 * Restricts text input to a money amount and reports how far the amount exceeds a base price.
 * initView sets numeric decimal input and a 12-character LengthFilter, then adds a TextWatcher
 * that rewrites the text in onTextChanged. The watcher adds a 0 before a leading dot, strips a
 * leading zero, cuts decimals to two places and rejects integer parts longer than maxLength. Each
 * rewrite calls setText, which re-enters onTextChanged with the new text, and then returns. Only a
 * pass that changes nothing reaches the listener, so set basePrice and the TextCallback before the
 * user types.
 */
package com.misatia.sxpt.Utils.CustomView.PopupWindow;

import android.content.Context;
import android.support.v7.widget.AppCompatEditText;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;

import com.misatia.sxpt.Utils.CustomView.TextCallback;

import java.math.BigDecimal;

public class PriceEditText extends AppCompatEditText {

    private String overflowHint = "输入数据过大，请重新输入";
    private double basePrice;
    private CharSequence originalHint;
    /**
     * Limit on digits before the decimal point. The LengthFilter of 12 leaves room for a dot and
     * two decimals after nine digits.
     */
    private final int maxLength = 9;
    private TextCallback changeListener;

    public PriceEditText(Context context) {
        super(context);
        initView();
    }

    public PriceEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public PriceEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void initView() {
        setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
        setMaxLines(1);
        setFilters(new InputFilter[]{new InputFilter.LengthFilter(12)});
        // The hint set from XML is already applied here, so it is captured and can be restored
        // after the overflow hint replaces it.
        this.originalHint = getHint();
        this.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // For example, '.' becomes '0.' and the cursor moves after the dot. The setText
                // call re-runs this watcher with the new text.
                if (charSequence.toString().startsWith(".")) {
                    charSequence = "0" + charSequence;
                    setText(charSequence);
                    if (charSequence.toString().length() == 2) {
                        setSelection(charSequence.length());
                    }
                    return;
                } else if (charSequence.toString().startsWith("0")
                        && charSequence.toString().length() > 1
                        && !charSequence.toString().substring(1, 2).equals(".")) {
                    // Drops one leading zero per pass: '05' becomes '5', and '007' takes two
                    // passes, each started by setText. '0.5' is kept because its second character
                    // is a dot.
                    charSequence = charSequence.toString().substring(1, charSequence.toString().length());
                    setText(charSequence);
                    setSelection(charSequence.length());
                    return;
                } else if (charSequence.toString().contains(".")
                        && charSequence.length() - 1 - charSequence.toString().indexOf(".") > 2) {
                    // Keeps at most two decimals: '3.456' becomes '3.45'.
                    charSequence = charSequence.toString().subSequence(0, charSequence.toString().indexOf(".") + 3);
                    setText(charSequence);
                    setSelection(charSequence.length());
                    return;
                } else if (charSequence.toString().length() > maxLength) {
                    boolean invalid = false;
                    if (charSequence.toString().contains(".")) {
                        // With a dot present, only an integer part longer than maxLength is
                        // rejected. '123456789.12' passes, while '1234567890.1' has its dot at
                        // index 10 and is cleared.
                        if (charSequence.toString().indexOf(".") > maxLength) {
                            invalid = true;
                        }
                    } else {
                        // Exactly ten digits with no dot. If the tenth digit was typed at the end
                        // (i is where the change starts, so i + 1 equals the length), the text is
                        // cut back to nine digits. An insertion anywhere else counts as overflow.
                        if (charSequence.toString().length() == 10) {
                            if (i + 1 == charSequence.toString().length()) {
                                charSequence = charSequence.toString().subSequence(0, maxLength);
                                setText(charSequence);
                                setSelection(charSequence.length());
                                return;
                            } else {
                                invalid = true;
                            }
                        } else if (charSequence.toString().length() > 10) {
                            invalid = true;
                        }
                    }

                    if (invalid) {
                        // setText runs before setHint because the empty text re-enters this
                        // watcher. If the hint were set first, that re-entry would put
                        // originalHint straight back.
                        setText("");
                        setHint(overflowHint);
                        setSelection(0);
                        return;
                    }
                }

                // Reference comparison. The first valid text after an overflow brings the original
                // hint back.
                if (originalHint != getHint()) setHint(originalHint);

                if (changeListener != null) {
                    // With basePrice 100 and text 150.5 the listener gets '50.5'. Any value at or
                    // below the base reports '0', and empty text counts as 0.
                    if (getDoublePrice() > basePrice) {
                        changeListener.onResult(subtractPrices(getDoublePrice(), basePrice) + "");
                    } else {
                        changeListener.onResult("0");
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {
            }
        });
    }

    public void setBasePrice(double basePrice) {
        this.basePrice = basePrice;
    }

    public void setChangeListener(TextCallback changeListener) {
        this.changeListener = changeListener;
    }

    /**
     * Empty text yields 0.0 instead of being parsed.
     */
    public double getDoublePrice() {
        String priceStr = this.getText().toString();
        double price = 0.0;
        if (!TextUtils.isEmpty(priceStr)) {
            price = Double.parseDouble(priceStr);
        }

        return price;
    }

    /**
     * Converting through Double.toString builds BigDecimals from the printed values, so 0.3 minus
     * 0.1 gives 0.2 instead of the binary-rounded 0.19999999999999998.
     */
    public double subtractPrices(double v1, double d1) {
        BigDecimal b1 = new BigDecimal(Double.toString(v1));
        BigDecimal b2 = new BigDecimal(Double.toString(d1));
        return b1.subtract(b2).doubleValue();
    }

}
