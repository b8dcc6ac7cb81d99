/*
 * Lazily builds one Room StatDatabase shared across callers in this process. The name comes from
 * the process name, or the package name when that is null, then passes through two regex
 * replacements and gets a decoded prefix. getStatDao always goes through getDatabase, so the first
 * call of either method triggers construction.
 */
package unnamed;

import android.content.Context;

import androidx.room.Room;

import com.talratra.guang.statistics.cache.repository.StatDatabase;

public class StatDatabaseProvider {

    /**
     * volatile lets the double-checked lock in getDatabase safely publish the single instance.
     */
    private static volatile StatDatabaseProvider INSTANCE;
    private final StatDatabase database;

    private StatDatabaseProvider() {
        // Requires an AppInfoProvider module to be registered before the first getDatabase call.
        Context context = ModuleRegistry.getModule(AppInfoProvider.class).getApplicationContext();

        String dbName = AppUtils4.getProcessName(context);
        if(dbName == null) dbName = context.getPackageName();
        // replaceAll treats each first argument as a regular expression, not as literal text.
        dbName = dbName
                .replaceAll(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}))
                .replaceAll(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        dbName = StringDecoder.decode(new byte[]{}, new byte[]{}) + dbName;
        // Room's build() only configures the database; the file is opened when it is first used.
        database = Room.databaseBuilder(context, StatDatabase.class, dbName).build();
    }

    public static StatDatabase getDatabase() {
        long start = System.currentTimeMillis();
        if(INSTANCE == null ) {
            synchronized (StatDatabaseProvider.class){
                if(INSTANCE == null) {
                    INSTANCE = new StatDatabaseProvider();
                }
            }
        }
        StatDatabase db = INSTANCE.database;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1709279394010L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return db;
    }

    public static StatDao getStatDao() {
        long start = System.currentTimeMillis();
        StatDao dao = getDatabase().statDao();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1709279394010L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return dao;
    }
}
