package app.store;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import store.ApiTask;
import store.AppHost;
import store.TypeEighteenDecoder;

/**
 * Static front over the "cdb" database. Each call builds a fresh table wrapper on the database
 * that helper opens. Until init() has set helper, or when opening fails, reads return their
 * default and writes do nothing.
 */
public final class AssetIndex {

    public static SchemaHelper helper = null;
    public static final ArrayList<SchemaMigration> migrations = new ArrayList<>( );

    public static final AssetIndex INSTANCE = new AssetIndex( );

    /**
     * Returns 0 both when the store is empty and when no database can be opened. The two cases
     * cannot be told apart.
     */
    public static int getCount() {
        int count = 0;
        if (helper != null) {
            SQLiteDatabase db = helper.openWritable( );
            if (db != null) {
                count = (new KeyValueStore( db )).count( );
            }
        }
        return count;
    }

    /**
     * Returns null when there is no helper or database.
     */
    public static ModuleRecord getModule() {
        ModuleRecord result = null;
        if (helper != null) {
            SQLiteDatabase db = helper.openReadable( );
            if (db != null) {
                result = (new DefaultRegistry( db )).loadModule( );
            }
        }
        return result;
    }

    /**
     * Returns an empty list, never null, when there is no helper or database.
     */
    public static List<ModuleRecord> getModules() {
        List<ModuleRecord> result = new ArrayList<>( );
        if (helper != null) {
            SQLiteDatabase db = helper.openReadable( );
            if (db != null) {
                result = (new DefaultRegistry( db )).loadModules( );
            }
        }
        return result;
    }

    /**
     * Returns null, not an empty list, when there is no helper or database. Callers must check for
     * it.
     */
    public static List<FileEntry> getFiles() {
        List<FileEntry> records;
        if (helper != null) {
            SQLiteDatabase db = helper.openReadable( );
            if (db != null) {
                FeatureStore fileTable = new FeatureStore( db );
                records = fileTable.getAll( );
            } else {
                records = null;
            }
        } else {
            records = null;
        }
        return records;
    }

    /**
     * An empty list returns false without opening the database. A null list throws. The result is
     * also false when helper or the database is missing.
     */
    public static boolean saveAlarms(List<CacheEntry2> compatFiles) {
        if (compatFiles.isEmpty( )) {
            return false;
        } else {
            boolean done = false;
            if (helper != null) {
                SQLiteDatabase db = helper.openWritable( );
                if (db != null) {
                    done = (new AdErrorLogger( db )).replaceAll( compatFiles );
                }
            }
            return done;
        }
    }

    /**
     * Returns null when there is no helper or database, like getFiles.
     */
    public static List<FileEntry> getRecords() {
        List<FileEntry> records;
        if (helper != null) {
            SQLiteDatabase db = helper.openReadable( );
            if (db != null) {
                FeatureStore fileTable = new FeatureStore( db );
                records = fileTable.getRecords( );
            } else {
                records = null;
            }
        } else {
            records = null;
        }
        return records;
    }

    public static void saveFiles(List<FileEntry> files) {
        if (helper != null) {
            SQLiteDatabase db = helper.openWritable( );
            if (db != null) {
                (new FeatureStore( db )).saveAll( files );
            }
        }
    }

    public static void updateFileCounts(Map<String, Integer> map) {
        if (helper != null) {
            SQLiteDatabase db = helper.openWritable( );
            if (db != null) {
                FeatureStore fileTable = new FeatureStore( db );
                fileTable.updateCounts( map );
            }
        }
    }

    public static void updateModules(List<ModuleRecord> modules) {
        if (helper != null) {
            SQLiteDatabase db = helper.openWritable( );
            if (db != null) {
                (new DefaultRegistry( db )).updateModules( modules );
            }
        }
    }

    /**
     * Same as the one-argument form, but passes flag through to ExperimentDao.
     */
    public static boolean saveAlarms(List<CacheEntry2> compatFiles, boolean flag) {
        if (compatFiles.isEmpty( )) {
            return false;
        } else {
            boolean done = false;
            if (helper != null) {
                SQLiteDatabase db = helper.openWritable( );
                if (db != null) {
                    done = (new AdErrorLogger( db )).setFlags( compatFiles, flag );
                }
            }
            return done;
        }
    }

    public static void removeFiles(Collection<FileEntry> files) {
        if (helper != null) {
            SQLiteDatabase db = helper.openReadable( );
            if (db != null) {
                FeatureStore featureStore = new FeatureStore( db );
                // Holding FeatureStore.class shuts out the other blocks here that lock it,
                // resetCounters and setState. All deletes run in one transaction. It is marked
                // successful only if every delete ran. Any exception is dropped, and the store is
                // closed either way.
                synchronized (FeatureStore.class) {
                    try {
                        featureStore.database.beginTransaction( );
                        for (FileEntry file : files) {
                            // Each entry is matched by name alone. Duplicate names just repeat a
                            // delete that finds no row.
                            featureStore.database.delete( "f", "f_n=?", new String[]{file.name} );
                        }
                        featureStore.database.setTransactionSuccessful( );
                    } catch (Exception ignored) {
                    } finally {
                        featureStore.close( );
                    }
                }
            }
        }
    }

    public static void updateCallbacks(List<CacheEntry> callbacks) {
        if (helper != null) {
            SQLiteDatabase db = helper.openWritable( );
            if (db != null) {
                (new KeyValueStore( db )).save( callbacks );
            }
        }
    }

    /**
     * Returns the shared empty set from Registry.ColumnTable.empty when no database is available.
     */
    public static Set<CacheEntry2> getAlarms() {
        if (helper != null) {
            SQLiteDatabase db = helper.openReadable( );
            if (db != null) {
                return (new AdErrorLogger( db )).loadAll( );
            }
        }
        return Collections.emptySet( );
    }

    public static void saveCallbacks(List<CacheEntry> callbacks) {
        if (helper != null) {
            SQLiteDatabase db = helper.openWritable( );
            if (db != null) {
                (new KeyValueStore( db )).save( callbacks );
            }
        }
    }

    public static void removeKeys(Set<String> keys) {
        if (helper != null) {
            SQLiteDatabase db = helper.openWritable( );
            if (db != null) {
                KeyValueStore assetTable = new KeyValueStore( db );
                // This lookup must come before deleteKeys. Once the keys are gone nothing matches,
                // and no modules would be deleted.
                Set<String> existing = assetTable.getModuleNames( keys );
                assetTable.deleteKeys( keys );
                (new DefaultRegistry( db )).deleteModules( existing );
            }
        }
    }

    public static void removeCallback(String p) {
        if (helper != null) {
            SQLiteDatabase db = helper.openWritable( );
            if (db != null) {
                AppHost appHost = new AppHost( db );
                // Serialises with other code that locks AppHost.class. It deletes every "aa" row
                // whose p equals the argument. A null p fails here.
                synchronized (AppHost.class) {
                    appHost.database.delete( "aa", "p=?", new String[]{p} );
                }
            }
        }
    }

    /**
     * Call this before any other method. Migrations are passed to SchemaHelper in the order added.
     * A second call appends the same five migrations again to the shared static list.
     */
    public static void init() {
        migrations.add( new SchemaTable() );
        migrations.add( new CacheTableSchema() );
        migrations.add( new ColumnTable() );
        migrations.add( new SchemaProvider() );
        migrations.add( new TypeEighteenDecoder() );
        helper = new SchemaHelper( migrations, "cdb" );
    }

    /**
     * Returns null when there is no helper or database, the same as for a missing key.
     */
    public static String getValue(String key) {
        String result = null;
        if (helper != null) {
            SQLiteDatabase db = helper.openReadable( );
            if (db != null) {
                result = (new KeyValueStore( db )).getValue( key );
            }
        }
        return result;
    }

    public static void resetCounters() {
        if (helper != null) {
            SQLiteDatabase db = helper.openWritable( );
            if (db != null) {
                FeatureStore featureStore = new FeatureStore( db );
                // Each table is reset in its own try block. A failure on "f" still lets "a" be
                // reset. The two updates are not one transaction, so one can succeed while the
                // other fails.
                try {
                    synchronized (FeatureStore.class) {
                        ContentValues cv = new ContentValues( );
                        cv.put( "v_c", 0 );
                        // A null where clause updates every row in the table.
                        featureStore.database.update( "f", cv, null, null );
                    }
                } catch (Exception ignored) {
                }
                KeyValueStore keyValueStore = new KeyValueStore( db );
                try {
                    synchronized (KeyValueStore.class) {
                        ContentValues cv = new ContentValues( );
                        cv.put( "v_c", 0 );
                        keyValueStore.database.update( "a", cv, null, null );
                    }
                } catch (Exception ignored) {
                }
            }
        }
    }

    public static void resetLastSeenTimes() {
        if (helper != null) {
            SQLiteDatabase db = helper.openWritable( );
            if (db != null) {
                DefaultRegistry registry = new DefaultRegistry( db );
                try {
                    ContentValues cv = new ContentValues( );
                    cv.put( "l_s_t", 0 );
                    // Sets l_s_t to 0 on every row of "m_t". Unlike the resets above, it takes no
                    // class lock.
                    registry.database.update( "m_t", cv, null, null );
                } catch (Exception ignored) {
                }
            }
        }
    }

    public static void saveModules(List<ModuleRecord> modules) {
        if (helper != null) {
            SQLiteDatabase db = helper.openWritable( );
            if (db != null) {
                (new DefaultRegistry( db )).saveModules( modules );
            }
        }
    }

    public static void clearRecords() {
        if (helper != null) {
            SQLiteDatabase db = helper.openWritable( );
            if (db != null) {
                DefaultRegistry defaultTable = new DefaultRegistry( db );
                // If there is no name, both deletes are skipped. Otherwise rows in "a" are removed
                // before "m_t" outside a transaction, so a failure between them leaves "m_t" rows
                // in place.
                String name = defaultTable.getName( );
                if (name != null) {
                    (new KeyValueStore( db )).database.delete( "a", "m_n=?", new String[]{name} );
                    defaultTable.database.delete( "m_t", "m_n=?", new String[]{name} );
                }
            }
        }
    }

    public static void clearKeys() {
        if (helper != null) {
            SQLiteDatabase db = helper.openWritable( );
            if (db != null) {
                KeyValueStore assetTable2 = new KeyValueStore( db );
                synchronized (KeyValueStore.class) {
                    try {
                        String selection = "m_n=?";
                        String[] args = new String[1];
                        ModuleRecord.Base64Codec codec = ModuleRecord.codec;
                        // Deletes "a" rows whose m_n equals ModuleRecord.getName(). Errors are
                        // dropped, and the lock on KeyValueStore.class is held throughout.
                        args[0] = ModuleRecord.getName( );
                        assetTable2.database.delete( "a", selection, args );
                    } catch (Exception ignored) {
                        }
                }
            }
        }
    }

    public static void saveValues(Map<String, Integer> keyValues) {
        if (helper != null) {
            SQLiteDatabase db = helper.openWritable( );
            if (db != null) {
                (new KeyValueStore( db )).incrementCounts( keyValues );
            }
        }

    }

    /**
     * Returns an empty map when there is no helper or database. Otherwise it returns whatever
     * KeyValueStore.getValues gives for this module name and l.
     */
    public static Map<String, String> getValues(String moduleName, long l) {
        Map<String, String> result = new HashMap<>( );
        if (helper != null) {
            SQLiteDatabase db = helper.openReadable( );
            if (db != null) {
                result = (new KeyValueStore( db )).getEntries( moduleName, l );
            }
        }
        return result;
    }

    public static List<String> getTopNames() {
        List<String> result = new ArrayList<>( );
        if (helper != null) {
            SQLiteDatabase db = helper.openReadable( );
            if (db != null) {
                result = (new FeatureStore( db )).getTopNames( );
            }
        }
        return result;
    }

    /**
     * Returns null when there is no helper or database, unlike getTopNames, which returns an empty
     * list.
     */
    public static List<FileEntry> getUnfinished() {
        List<FileEntry> result = null;
        if (helper != null) {
            SQLiteDatabase db = helper.openReadable( );
            if (db != null) {
                result = (new FeatureStore( db )).getUnfinishedRecords( );
            }
        }
        return result;
    }

    public static void saveFile(FileEntry file) {
        if (helper != null) {
            SQLiteDatabase db = helper.openWritable( );
            if (db != null) {
                (new FeatureStore( db )).save( file );
            }
        }
    }

    public static void setState(ArrayList<FileEntry> items) {
        if (helper != null) {
            SQLiteDatabase db = helper.openWritable( );
            if (db != null) {
                FeatureStore featureStore = new FeatureStore( db );
                try {
                    synchronized (FeatureStore.class) {
                        ContentValues cv = new ContentValues( );
                        cv.put( "st", 64 );
                        // Builds one placeholder per item, so three items give "f_n in (?,?,?)".
                        // The names below are bound in the same order.
                        StringBuilder condition = new StringBuilder( "f_n in (" );

                        for (int i = 0; i < items.size( ); i++) {
                            if (i > 0) {
                                condition.append( "," );
                            }
                            condition.append( "?" );
                        }
                        condition.append( ")" );
                        List<String> names = new ArrayList<>( );
                        for (FileEntry item : items) {
                            names.add( item.name );
                        }
                        SQLiteDatabase database = featureStore.database;
                        String selection = condition.toString( );
                        // Every listed row gets st set to 64 in a single statement. Any SQL error,
                        // for example from a very long list, is dropped and no row changes.
                        database.update( "f", cv, selection, names.toArray( new String[names.size( )] ) );
                    }
                } catch (Exception ignored) {
                }
            }
        }
    }

    public static List<ApiTask> getTasks() {
        List<ApiTask> result = new ArrayList<>( );
        if (helper != null) {
            SQLiteDatabase db = helper.openReadable( );
            if (db != null) {
                result = (new AppHost( db )).loadAll( );
            }
        }
        return result;
    }

    public static void saveTasks(List<ApiTask> callbacks) {
        if (helper != null) {
            SQLiteDatabase db = helper.openWritable( );
            if (db != null) {
                (new AppHost( db )).replaceAll( callbacks );
            }
        }
    }
}
