package org.trade.template.tools;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

/**
 * Opens the measuring tools by their screen's name: spirit level, protractor, picture-hanging
 * level (GuaHua), decibel meter and the distance ruler.
 */
public final class ToolsBoxManage {
    public static void goSpiritActivity(Context context) {
        start(context, "app.widget.InclinometerActivity");
    }

    public static void goProtractorActivity(Context context) {
        start(context, "app.widget.ProtractorActivity");
    }

    public static void goGuaHuaActivity(Context context) {
        start(context, "app.widget.CameraRotateActivity");
    }

    public static void goDecibelActivity(Context context) {
        start(context, "app.widget.RecordActivity");
    }

    public static void goRulerActivity(Context context) {
        start(context, "app.widget.DistanceActivity");
    }

    private static void start(Context context, String screen) {
        Intent intent = new Intent().setClassName(context, screen);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }
}
