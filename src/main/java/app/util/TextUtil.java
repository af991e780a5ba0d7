/*
 * Text helpers: a blank check, and a span that resizes the first match of a substring.
 */
package app.util;

import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;

public class TextUtil {

    public static boolean isBlank(String str) {
        // Whitespace-only strings such as "  " count as blank.
        return str == null || TextUtils.isEmpty(str.trim());
    }

    /**
     * 将text中的target部分设为size(dp)大小
     */
    public static CharSequence highlight(int size, String text, String target) {
        SpannableString spannable = new SpannableString(text);
        // Only the first occurrence is sized. An absent target returns the text unstyled. For
        // "Rate 5%" and "5%", the span covers indices 5 to 7.
        int start = text.indexOf(target);
        if (start >= 0) {
            spannable.setSpan(new AbsoluteSizeSpan(size, true), start, start + target.length(),
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return spannable;
    }
}
