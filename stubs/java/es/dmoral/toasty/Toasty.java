// Stand-in for Toasty: toasts with a coloured rounded background and an optional icon.
package es.dmoral.toasty;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.widget.TextView;
import android.widget.Toast;

public class Toasty {

    private static final int NORMAL_COLOR = Color.DKGRAY;
    private static final int INFO_COLOR = Color.BLUE;
    private static final int ERROR_COLOR = Color.RED;

    public static Toast normal(Context context, CharSequence message) {
        return custom(context, message, 0, Toast.LENGTH_SHORT, NORMAL_COLOR);
    }

    public static Toast info(Context context, CharSequence message, int duration, boolean withIcon) {
        // The platform's info icon and a plain blue are used here, while Toasty shows its own
        // bundled icon and colour; error and normal differ from Toasty in the same way.
        return custom(context, message, withIcon ? android.R.drawable.ic_dialog_info : 0, duration, INFO_COLOR);
    }

    public static Toast error(Context context, CharSequence message, int duration, boolean withIcon) {
        return custom(context, message, withIcon ? android.R.drawable.ic_dialog_alert : 0, duration, ERROR_COLOR);
    }

    /** The toast's view is a single TextView holding the message. */
    private static Toast custom(Context context, CharSequence message, int icon, int duration, int color) {
        float density = context.getResources().getDisplayMetrics().density;
        GradientDrawable background = new GradientDrawable();
        background.setColor(color);
        background.setCornerRadius(24 * density);
        int padding = (int) (12 * density);
        TextView textView = new TextView(context);
        textView.setText(message);
        textView.setTextColor(Color.WHITE);
        textView.setGravity(Gravity.CENTER_VERTICAL);
        textView.setBackground(background);
        textView.setPadding(2 * padding, padding, 2 * padding, padding);
        textView.setCompoundDrawablesWithIntrinsicBounds(icon, 0, 0, 0);
        textView.setCompoundDrawablePadding(padding);
        Toast toast = new Toast(context);
        toast.setView(textView);
        toast.setDuration(duration);
        return toast;
    }
}
