package app.oaid.internal.impl;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;

import app.oaid.internal.core.supplier.OaidSupplier;

/**
 * Reads the OAID from a device content provider as the first row's device_ids_grndid column,
 * returning null for a null context, a null cursor or an empty result.
 */
public class NubiaOaidProvider implements OaidSupplier {

    @Override
    public String getOaid(Context context) {
        if (context == null) {
            return null;
        }
        Uri uri = Uri.parse("content://cn.nubia.provider.deviceid.dataid/oaid");
        Cursor cursor = context.getContentResolver().query(uri, null, null, null, null);
        String oaid = null;
        if (cursor != null) {
            if (cursor.moveToNext()) {
                // Only the first row is read; any further rows are ignored.
                oaid = cursor.getString(cursor.getColumnIndex("device_ids_grndid"));
            }
            // Closed whether or not a row was found.
            cursor.close();
        }
        return oaid;
    }
}
