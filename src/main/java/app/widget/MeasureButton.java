package app.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatButton;

/** The distance screen's measure button: each press takes the next reading. */
public class MeasureButton extends AppCompatButton {
    public MeasureButton(Context context) {
        super(context);
    }

    public MeasureButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
