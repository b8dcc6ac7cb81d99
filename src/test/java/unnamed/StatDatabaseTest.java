package unnamed;

import static org.junit.Assert.assertTrue;

import android.database.Cursor;

import androidx.room.Room;

import com.talratra.guang.statistics.cache.repository.Stat;
import com.talratra.guang.statistics.cache.repository.StatDatabase;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The stat queue's Room database opens with its stat table; the DAO's statements are hidden strings, so storing a
 * stat ends in SQLite's error.
 */
@RunWith(RobolectricTestRunner.class)
public class StatDatabaseTest {

    @Test
    public void databaseHasStatTableAndHiddenInsertFails() {
        StatDatabase db = Room.databaseBuilder(RuntimeEnvironment.getApplication(), StatDatabase.class, "stat-test")
                .allowMainThreadQueries().build();
        try (Cursor c = db.getOpenHelper().getWritableDatabase()
                .query("SELECT name FROM sqlite_master WHERE type = 'table' AND name = ?", new Object[]{"stat"})) {
            assertTrue(c.moveToFirst());
        }
        assertTrue(db.statDao() instanceof StatDaoImpl);
        boolean failed = false;
        try {
            db.statDao().insert(new Stat());
        } catch (RuntimeException e) {
            failed = true;
        }
        assertTrue(failed);
        db.close();
    }
}
