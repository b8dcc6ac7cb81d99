package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Text written to a file on external storage is reported as written, and reads back. */
@RunWith(RobolectricTestRunner.class)
public class FileUtils3Test {

    @Test
    public void storageWritesReportSuccess() {
        Context context = RuntimeEnvironment.getApplication();
        assertTrue(FileUtils3.writeStorageFile(context, "notes.txt", "first"));
        assertTrue(FileUtils3.appendToStorageFile(context, "notes.txt", " second", ""));
        assertEquals("first second", FileUtils3.readStorageText(context, "notes.txt"));
    }
}
