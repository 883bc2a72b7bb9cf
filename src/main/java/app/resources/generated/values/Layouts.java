package app.resources.generated.values;

import app.R;

public final class Layouts {
    public static final int title_bar = R.layout.title_bar;
}
