package app.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ProgressBar;

/**
 * The spirit level's pitch bar: a progress bar whose progress is the tilt, centred at 40.
 */
public class AngleProgressBar extends ProgressBar {
    public AngleProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
