// Stand-in for the Geetest GT3 captcha SDK, which no registry serves: the captcha button placed in layouts.
package com.geetest.sdk.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.TextView;

public class GT3GeetestButton extends TextView {

    public GT3GeetestButton(Context context) {
        this(context, null);
    }

    public GT3GeetestButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER);
        setClickable(true);
        if (getText().length() == 0) {
            setText("Captcha");
        }
    }
}
