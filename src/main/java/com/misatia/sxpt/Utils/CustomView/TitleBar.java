/*
 * Configures a Toolbar's title area for an activity by finding child views by id inside the
 * toolbar and setting their text, icons, visibility and back behavior. Each setup method looks up
 * the views it needs at call time and caches them in fields, so no method depends on another
 * having run first. The views a method uses must exist in the toolbar's layout. The context is
 * cast to Activity when binding, and to BaseActivity on back clicks. A back click finishes the
 * activity and then hides the soft keyboard.
 */
package com.misatia.sxpt.Utils.CustomView;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.misatia.sxpt.Base.BaseActivity;
import com.misatia.sxpt.R;
import com.misatia.sxpt.Utils.AppPrefs;

public class TitleBar {

    private TextView titleView;
    private ImageView titleImage;
    private ImageButton cartButton;
    private EditText titleEditText;
    private ClearEditText filterEditText;
    private TextView liftTextView;
    private ImageView backImage;
    private TextView rightTextView;
    private ImageButton rightImageButton;
    private Toolbar toolbar;
    private Context context;

    public TitleBar(Context context, Toolbar toolbar) {
        this.toolbar = toolbar;
        this.context = context;
        // ButterKnife binds the activity's own annotated fields, not this class's fields. The cast
        // requires context to be an Activity.
        ButterKnife.bind((Activity) context);

        //remove the toolbar's default content insets
        toolbar.setContentInsetsAbsolute(0, 0);
    }

    /**
     * rightText must not be null, and an empty string hides the right text view. A false showBack
     * leaves the back image as the layout set it.
     */
    public void setTitleWithRightText(Boolean showBack, String title, String rightText) {
        titleView = toolbar.findViewById(R.id.tv_title);
        rightTextView = toolbar.findViewById(R.id.tv_right);
        rightImageButton = toolbar.findViewById(R.id.iv_right);
        backImage = toolbar.findViewById(R.id.iv_back);
        titleView.setText(title);
        if (showBack) {
            backImage.setVisibility(View.VISIBLE);
            backImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ((BaseActivity) context).finish();
                    // finish only schedules the activity's end, so the window token hideKeyboard
                    // uses is still available right after it.
                    hideKeyboard((Activity) context);
                }
            });
        }
        if (!rightText.equals("")) {
            rightTextView.setVisibility(View.VISIBLE);
            rightTextView.setText(rightText);
        } else {
            rightTextView.setVisibility(View.GONE);
        }
    }

    /**
     * rightIcon is a drawable resource id. The right text view is always hidden here.
     */
    public void setTitleWithRightIcon(Boolean showBack, String title, int rightIcon) {
        titleView = toolbar.findViewById(R.id.tv_title);
        rightTextView = toolbar.findViewById(R.id.tv_right);
        rightImageButton = toolbar.findViewById(R.id.iv_right);
        backImage = toolbar.findViewById(R.id.iv_back);
        titleView.setText(title);
        rightImageButton.setImageDrawable(ContextCompat.getDrawable(context, rightIcon));
        rightImageButton.setVisibility(View.VISIBLE);
        if (showBack) {
            backImage.setVisibility(View.VISIBLE);
            backImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ((BaseActivity) context).finish();
                    hideKeyboard((Activity) context);
                }
            });
        }
        rightTextView.setVisibility(View.GONE);

    }

    /**
     * visible can only show the right icon. Passing false leaves its current visibility unchanged
     * rather than hiding it.
     */
    public void setTitleAndRightIconVisible(Boolean showBack, String title, boolean visible) {
        titleView = toolbar.findViewById(R.id.tv_title);
        rightImageButton = toolbar.findViewById(R.id.iv_right);
        rightTextView = toolbar.findViewById(R.id.tv_right);
        backImage = toolbar.findViewById(R.id.iv_back);
        titleView.setText(title);

        if (showBack) {
            backImage.setVisibility(View.VISIBLE);
            backImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ((BaseActivity) context).finish();
                    hideKeyboard((Activity) context);
                }
            });
        }
        if (visible){
            rightImageButton.setVisibility(View.VISIBLE);
        }

    }

    /**
     * Only caches the two views and changes nothing on screen.
     */
    public void findLiftAndRightViews() {
        liftTextView = toolbar.findViewById(R.id.tv_lift);
        rightTextView = toolbar.findViewById(R.id.tv_right);
    }

    public void showBackButton() {
        backImage = toolbar.findViewById(R.id.iv_back);
        backImage.setVisibility(View.VISIBLE);
        backImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ((BaseActivity) context).finish();
                hideKeyboard((Activity) context);
            }
        });
    }

    /**
     * Can only hide the left text. Passing true leaves it as it is.
     */
    public void setLiftVisible(Boolean showLift) {
        liftTextView = toolbar.findViewById(R.id.tv_lift);
        rightTextView = toolbar.findViewById(R.id.tv_right);
        if (!showLift) {
            liftTextView.setVisibility(View.GONE);
        }
    }

    /**
     * background is a drawable resource id for the title image. A false flag hides its view, and a
     * true flag leaves visibility untouched.
     */
    public void setHeaderVisibilityAndBackground(Boolean showLift, Boolean showRight, int background) {
        liftTextView = toolbar.findViewById(R.id.tv_lift);
        rightTextView = toolbar.findViewById(R.id.tv_right);
        titleImage = toolbar.findViewById(R.id.iv_title);
        if (!showLift) {
            liftTextView.setVisibility(View.GONE);
        }
        if (!showRight) {
            rightTextView.setVisibility(View.GONE);
        }
        titleImage.setBackground(ContextCompat.getDrawable(context, background));
    }

    public void initFilterSearch() {
        filterEditText = toolbar.findViewById(R.id.filter_edit);
        backImage = toolbar.findViewById(R.id.iv_back);
        backImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((BaseActivity) context).finish();
                hideKeyboard((Activity) context);
            }
        });
    }

    /**
     * With showRightIcon set, the cart becomes INVISIBLE and keeps its space. Otherwise the cart
     * is shown and the right icon is left as it was. The back click handler is attached even when
     * the back image is hidden.
     */
    public void setRightActions(Boolean showBackImage, Boolean showRightIcon) {
        rightImageButton = toolbar.findViewById(R.id.iv_right);
        titleEditText = toolbar.findViewById(R.id.et_title);
        backImage = toolbar.findViewById(R.id.iv_back);
        cartButton = toolbar.findViewById(R.id.iv_cart);
        if (showRightIcon) {
            rightImageButton.setVisibility(View.VISIBLE);
            cartButton.setVisibility(View.INVISIBLE);
        } else {
            cartButton.setVisibility(View.VISIBLE);
        }

        if (!showBackImage) {
            backImage.setVisibility(View.INVISIBLE);
        }

        backImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((BaseActivity) context).finish();
                hideKeyboard((Activity) context);
            }
        });
    }

    /**
     * The decor view's token closes the keyboard whichever field has focus. A null manager is
     * skipped.
     */
    private void hideKeyboard(Activity activity) {
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(activity.getWindow().getDecorView().getWindowToken(), 0);
        }
    }

    public void setBackgroundFromTheme() {
        String color = AppPrefs.getInstance().getAppColor();
        // Empty, null and the literal string 'null' from prefs leave the toolbar color unchanged.
        // Any other value goes to Color.parseColor, which expects a form such as '#RRGGBB' and
        // throws IllegalArgumentException otherwise.
        if (color != null && !color.equals("") && !color.equals("null")) {
            toolbar.setBackgroundColor(Color.parseColor(color));
        }
    }

    /**
     * colorRes is a color resource id, resolved through ContextCompat.
     */
    public void setBackgroundColorRes(int colorRes) {
        toolbar.setBackgroundColor(ContextCompat.getColor(this.context, colorRes));
    }
}
