package app.store;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Base64;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;

/**
 * The cloud store's "m_t" table (ColumnTable): the config modules, by name (kept encoded, ModuleRecord.codec),
 * with when each was fetched (ut) and last read (l_s_t).
 */
public final class DefaultRegistry extends DbWrapper {
    public DefaultRegistry(SQLiteDatabase database) {
        super(database);
    }

    /** The module fetched last; null when there is none. */
    public ModuleRecord loadModule() {
        List<ModuleRecord> modules = query("ut DESC", "1");
        return modules.isEmpty() ? null : modules.get(0);
    }

    public List<ModuleRecord> loadModules() {
        return query(null, null);
    }

    /** The encoded name of the module fetched last, as the "a" and "m_t" tables keep it; null when none. */
    public String getName() {
        ModuleRecord module = loadModule();
        return module == null ? null : ModuleRecord.codec.encode(module.name);
    }

    /** Adds the modules, or updates those already kept. */
    public void saveModules(List<ModuleRecord> modules) {
        write(modules, true);
    }

    /** Updates the times of the modules already kept. */
    public void updateModules(List<ModuleRecord> modules) {
        write(modules, false);
    }

    /** Deletes the modules of these (encoded) names. */
    public void deleteModules(Set<String> names) {
        synchronized (DefaultRegistry.class) {
            try {
                database.beginTransaction();
                for (String name : names) {
                    database.delete("m_t", "m_n=?", new String[]{name});
                }
                database.setTransactionSuccessful();
            } catch (Exception ignored) {
            } finally {
                finishTransaction();
            }
        }
    }

    private void write(List<ModuleRecord> modules, boolean insert) {
        synchronized (DefaultRegistry.class) {
            try {
                database.beginTransaction();
                for (ModuleRecord module : modules) {
                    ContentValues values = new ContentValues();
                    String name = ModuleRecord.codec.encode(module.name);
                    values.put("m_n", name);
                    values.put("ut", module.updateTime);
                    values.put("l_s_t", module.lastSeenTime);
                    if (database.update("m_t", values, "m_n=?", new String[]{name}) == 0 && insert) {
                        database.insert("m_t", null, values);
                    }
                }
                database.setTransactionSuccessful();
            } catch (Exception ignored) {
            } finally {
                finishTransaction();
            }
        }
    }

    private List<ModuleRecord> query(String orderBy, String limit) {
        List<ModuleRecord> modules = new ArrayList<>();
        Cursor cursor = null;
        try {
            cursor = database.query("m_t", new String[]{"m_n", "ut", "l_s_t"}, null, null, null, null, orderBy, limit);
            while (cursor != null && cursor.moveToNext()) {
                String name = new String(Base64.decode(cursor.getString(0), Base64.NO_WRAP), StandardCharsets.UTF_8);
                modules.add(new ModuleRecord(name, cursor.getLong(1), cursor.getLong(2)));
            }
        } catch (Exception ignored) {
        } finally {
            closeCursor(cursor);
        }
        return modules;
    }
}
