package app.store;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * The cloud store's "f" table (SchemaTable): the files the config names, by name, with their download address,
 * MD5, status (DownloadTask's states), saved path and how often they were read (v_c).
 */
public final class FeatureStore extends DbWrapper {
    public FeatureStore(SQLiteDatabase database) {
        super(database);
    }

    public List<FileEntry> getAll() {
        return query(null, null, null);
    }

    /** The files that were downloaded and kept. */
    public List<FileEntry> getRecords() {
        return query("st=?", new String[]{String.valueOf(DownloadTask.STATE_SUCCESS)}, null);
    }

    /** The files not downloaded yet (or whose download failed). */
    public List<FileEntry> getUnfinishedRecords() {
        return query("st IS NULL OR st<>?", new String[]{String.valueOf(DownloadTask.STATE_SUCCESS)}, null);
    }

    /** The names of the files, most read first. */
    public List<String> getTopNames() {
        List<String> names = new ArrayList<>();
        for (FileEntry entry : query(null, null, "v_c DESC")) names.add(entry.name);
        return names;
    }

    /** Adds each file's new reads to its count. */
    public void updateCounts(Map<String, Integer> counts) {
        synchronized (FeatureStore.class) {
            try {
                database.beginTransaction();
                for (Map.Entry<String, Integer> count : counts.entrySet()) {
                    database.execSQL("UPDATE f SET v_c=IFNULL(v_c,0)+? WHERE f_n=?",
                            new Object[]{count.getValue(), count.getKey()});
                }
                database.setTransactionSuccessful();
            } catch (Exception ignored) {
            } finally {
                finishTransaction();
            }
        }
    }

    /** Keeps the file's row (one per name), its read count kept. */
    public void save(FileEntry file) {
        List<FileEntry> files = new ArrayList<>();
        files.add(file);
        saveAll(files);
    }

    public void saveAll(List<FileEntry> files) {
        synchronized (FeatureStore.class) {
            try {
                database.beginTransaction();
                for (FileEntry file : files) {
                    ContentValues values = new ContentValues();
                    values.put("f_n", file.name);
                    values.put("f_f_n", file.path);
                    values.put("st", file.status);
                    values.put("d_u", file.url);
                    values.put("d_m", file.mimeType);
                    if (database.update("f", values, "f_n=?", new String[]{file.name}) == 0) {
                        database.insert("f", null, values);
                    }
                }
                database.setTransactionSuccessful();
            } catch (Exception ignored) {
            } finally {
                finishTransaction();
            }
        }
    }

    private List<FileEntry> query(String selection, String[] args, String orderBy) {
        List<FileEntry> files = new ArrayList<>();
        Cursor cursor = null;
        try {
            cursor = database.query("f", new String[]{"f_n", "f_f_n", "st", "d_u", "d_m"}, selection, args, null, null,
                    orderBy);
            while (cursor != null && cursor.moveToNext()) {
                FileEntry file = new FileEntry();
                file.name = cursor.getString(0);
                file.path = cursor.getString(1);
                file.status = cursor.getInt(2);
                file.url = cursor.getString(3);
                file.mimeType = cursor.getString(4);
                files.add(file);
            }
        } catch (Exception ignored) {
        } finally {
            closeCursor(cursor);
        }
        return files;
    }
}
