/*
 * Formats the string with one placeholder character per drawable. It then covers each placeholder,
 * in order, with an ImageSpan of that drawable, sized square in pixels.
 */
package unnamed;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ImageSpan;

/** A string resource whose %s arguments are drawn as inline emoji images of the given size. */
public class EmojiTextHelper {

    private static final char MARK = '\uFFFC';

    public static CharSequence buildText(Context context, int stringRes, Drawable[] emojis, int sizeDp) {
        Object[] marks = new Object[emojis.length];
        for (int i = 0; i < marks.length; i++) marks[i] = String.valueOf(MARK);
        String text = context.getString(stringRes, marks);
        SpannableString spannable = new SpannableString(text);
        // The size is truncated. Example: 20 dp at density 2.625 gives 52 px.
        int size = (int) (sizeDp * context.getResources().getDisplayMetrics().density);
        int from = 0;
        for (Drawable emoji : emojis) {
            int at = text.indexOf(MARK, from);
            // This stops when the formatted text holds fewer placeholders than drawables, and the
            // rest get no span.
            if (at < 0) break;
            // This sets the bounds on the caller's drawable itself.
            emoji.setBounds(0, 0, size, size);
            spannable.setSpan(new ImageSpan(emoji), at, at + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            from = at + 1;
        }
        return spannable;
    }
}
