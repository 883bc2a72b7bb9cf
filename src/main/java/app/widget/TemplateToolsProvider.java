/*
 * Uses provider creation as an early startup hook to set up MMKV and publish a default instance in
 * MmkvHolder.kv for other code. Every data operation is a stub: queries, inserts and type lookups
 * return null, while deletes and updates return -1.
 */
package app.widget;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;

import com.tencent.mmkv.MMKV;

import app.soundmeter.MmkvHolder;

public final class TemplateToolsProvider extends ContentProvider {

    @Override
    public boolean onCreate() {
        Context context = getContext();
        // MMKV must be initialized before defaultMMKV is requested, and the shared instance is
        // published on MmkvHolder for other code.
        MMKV.initialize(context);
        // Opens the default store in multi-process mode (2), with the given string as its crypt
        // key.
        MMKV mmkv = MMKV.defaultMMKV(2, "TemplateToolsBoxKV");
        MmkvHolder.kv = mmkv;
        // Returning true reports that the provider loaded successfully.
        return true;
    }

    @Override
    public int delete(Uri uri, String str, String[] strArr) {
        return -1;
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }

    @Override
    public Uri insert(Uri uri, ContentValues contentValues) {
        return null;
    }

    @Override
    public Cursor query(Uri uri, String[] strArr, String str, String[] strArr2, String str2) {
        return null;
    }

    @Override
    public int update(Uri uri, ContentValues contentValues, String str, String[] strArr) {
        return -1;
    }
}
