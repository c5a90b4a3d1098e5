/*
 * Exercises the Room database under Robolectric. Each test gets a fresh in-memory AppDatabase and
 * drives the suspend DAO methods through runBlocking. The tests check inserts, filtered reads,
 * replacement by key and deletes for the API log, report headers and screen labels. The last test
 * builds a version-1 file by hand with plain SQLite. It then opens that file through Room with
 * both migrations, to see that old rows survive and the new tables accept rows. The in-memory
 * database is closed after each test; the file-based one is closed in its own finally block.
 */
package welratec.trakzee.roomdatabase;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import androidx.room.Room;
import androidx.sqlite.db.SupportSQLiteDatabase;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import app.apilog.ApiLog;
import app.apilog.ApiLogDao;
import drateto.HeaderDao;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import screenlabel.ScreenLabel;
import screenlabel.ScreenLabelDao;
import welratec.trakzee.models.Header;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AppDatabaseTest {

    /**
     * Rebuilt before every test, so rows never carry over from one test to the next.
     */
    private AppDatabase db;

    @Before
    public void open() {
        // allowMainThreadQueries lets Room accept calls made straight from the test thread,
        // including the direct open in the migration test.
        db = Room.inMemoryDatabaseBuilder(RuntimeEnvironment.getApplication(), AppDatabase.class)
                .allowMainThreadQueries().build();
    }

    @After
    public void close() {
        db.close();
    }

    /** Runs one suspend DAO call to its end. */
    private static <T> T await(Function2<? super CoroutineScope, ? super Continuation<? super T>, ?> call)
            throws InterruptedException {
        // Each lambda gets the scope and the continuation and passes the continuation as the DAO's
        // last argument, which is how Java calls a Kotlin suspend function. runBlocking waits
        // until that call resumes, then returns its value or rethrows its exception.
        return BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, call);
    }

    /**
     * Leaves the id unset so the table assigns it. The time in milliseconds is fixed so the
     * read-back value can be compared exactly.
     */
    private static ApiLog log(String method, boolean synced) {
        ApiLog log = new ApiLog();
        log.setMethod(method);
        log.setSync(synced);
        log.setTimeMillis(1700000000123L);
        return log;
    }

    @Test
    public void apiLogListsUnsyncedRowsAndDeletesById() throws Exception {
        ApiLogDao dao = db.apiLogDao();
        // Two of the three rows are unsynced, so getUnsynced should return only login and report.
        await((s, c) -> dao.insert(log("login", false), c));
        await((s, c) -> dao.insert(log("logout", true), c));
        await((s, c) -> dao.insert(log("report", false), c));

        List<ApiLog> unsynced = await((s, c) -> dao.getUnsynced(c));
        assertEquals(2, unsynced.size());
        for (ApiLog row : unsynced) {
            assertFalse(row.isSync());
            // A positive id shows the key was generated on insert.
            assertTrue(row.getId() > 0);
            assertEquals(1700000000123L, row.getTimeMillis());
        }

        // The order of getUnsynced's result is not relied on; the login row is picked by its
        // method.
        ApiLog login = unsynced.get(0).getMethod().equals("login") ? unsynced.get(0) : unsynced.get(1);
        // delete returns the number of rows removed, which comes back boxed, so the expected 1 is
        // boxed too for an Object comparison.
        assertEquals(Integer.valueOf(1), await((s, c) -> dao.delete(Collections.singletonList(login), c)));
        List<ApiLog> left = await((s, c) -> dao.getUnsynced(c));
        assertEquals(1, left.size());
        assertEquals("report", left.get(0).getMethod());
    }

    /**
     * Only id, screenId, caption and tooltip vary between calls. Every other column takes a fixed
     * value that the test reads back field by field.
     */
    private static Header header(int id, int screenId, String caption, String tooltip) {
        return new Header(id, screenId, "left", caption, true, 2, "name", 3, false, "p7", 11, true, false, true, 4,
                "sortKey", false, tooltip, 120);
    }

    @Test
    public void headersArePerScreenReplacedByIdAndDeletedByScreen() throws Exception {
        HeaderDao dao = db.headerDao();
        // Two headers are for screen 10 and one for screen 20, so per-screen reads and deletes can
        // be told apart. The second header's null tooltip checks that null survives a round trip.
        await((s, c) -> dao.insertHeaders(new ArrayList<>(Arrays.asList(
                header(1, 10, "Date", "tip"), header(2, 10, "Speed", null), header(3, 20, "Fuel", "tip"))), c));

        List<Header> screen10 = await((s, c) -> dao.getHeaders(10, c));
        assertEquals(2, screen10.size());
        Header h = screen10.get(0);
        // Compares all nineteen fields in constructor order, so a getter read from the wrong
        // column shows up as a mismatch. Index 0 is expected to be id 1.
        assertEquals(Arrays.asList(1, 10, "left", "Date", true, 2, "name", 3, false, "p7", 11, true, false, true, 4,
                        "sortKey", false, "tip", 120),
                Arrays.asList(h.getId(), h.getScreenId(), h.getAlign(), h.getCaption(), h.getDisplay(), h.getIndex(),
                        h.getName(), h.getOrder(), h.getPrintable(), h.getPropertyId(), h.getScreenPropertyId(),
                        h.getSearchable(), h.getShowImage(), h.getShowable(), h.getSortIndex(), h.getSortWith(),
                        h.getSortable(), h.getTooltip(), h.getWidth()));
        assertNull(screen10.get(1).getTooltip());

        // Inserting id 1 again replaces the row rather than adding one or throwing. The count
        // stays 2 and the caption changes from Date to Time.
        await((s, c) -> dao.insertHeaders(new ArrayList<>(Collections.singletonList(header(1, 10, "Time", "tip"))), c));
        screen10 = await((s, c) -> dao.getHeaders(10, c));
        assertEquals(2, screen10.size());
        assertEquals("Time", screen10.get(0).getCaption());

        // Deleting screen 10 must remove both of its headers and leave screen 20's single header
        // in place.
        await((s, c) -> dao.deleteByScreenId(10, c));
        assertTrue(((List<?>) await((s, c) -> dao.getHeaders(10, c))).isEmpty());
        assertEquals(1, ((List<?>) await((s, c) -> dao.getHeaders(20, c))).size());
    }

    @Test
    public void screenLabelsComeByTypeInIdOrderAndAreReplacedTogether() throws Exception {
        ScreenLabelDao dao = db.screenLabelDao();
        // The labels are inserted out of id order and across two types. The read checks both the
        // type filter and the ordering: type 1 gives ids 1 then 3.
        await((s, c) -> dao.insertAll(new ArrayList<>(Arrays.asList(
                new ScreenLabel(3, 1, "Speed"), new ScreenLabel(1, 1, "Date"), new ScreenLabel(2, 2, "Driver"))), c));
        assertEquals(Arrays.asList(new ScreenLabel(1, 1, "Date"), new ScreenLabel(3, 1, "Speed")),
                await((s, c) -> dao.getLabelsByType(1, c)));

        // Replaces the whole set with the given list. Afterwards type 1 holds only id 5, and type
        // 2, absent from the list, is empty.
        await((s, c) -> dao.deleteInsertTransaction(
                new ArrayList<>(Collections.singletonList(new ScreenLabel(5, 1, "Odometer"))), c));
        assertEquals(Collections.singletonList(new ScreenLabel(5, 1, "Odometer")),
                await((s, c) -> dao.getLabelsByType(1, c)));
        assertTrue(((List<?>) await((s, c) -> dao.getLabelsByType(2, c))).isEmpty());
    }

    /** A database file of version 1, which had no geofence and document tables, keeps its rows and gains the tables. */
    @Test
    public void versionOneFileMigratesToTwoWithTheGeofenceTable() {
        android.content.Context app = RuntimeEnvironment.getApplication();
        // Built with plain SQLite rather than Room, so only the statements below define the file's
        // schema and contents.
        SQLiteDatabase old = SQLiteDatabase.openOrCreateDatabase(app.getDatabasePath("old.db"), null);
        old.execSQL("CREATE TABLE IF NOT EXISTS `api_log` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `method` TEXT, `time` TEXT, `time_millis` INTEGER NOT NULL, `user_id` INTEGER NOT NULL, `project_id` INTEGER NOT NULL, `package_name` TEXT, `app_version` TEXT, `manufacturer` TEXT, `model` TEXT, `api_level` INTEGER NOT NULL, `is_sync` INTEGER NOT NULL)");
        old.execSQL("CREATE TABLE IF NOT EXISTS `report_customization` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `screenId` INTEGER NOT NULL, `align` TEXT, `caption` TEXT, `display` INTEGER NOT NULL, `index` INTEGER NOT NULL, `name` TEXT, `order` INTEGER NOT NULL, `printable` INTEGER NOT NULL, `propertyId` TEXT, `screenPropertyId` INTEGER NOT NULL, `searchable` INTEGER NOT NULL, `showImage` INTEGER NOT NULL, `showable` INTEGER NOT NULL, `sortIndex` INTEGER NOT NULL, `sortWith` TEXT, `sortable` INTEGER NOT NULL, `tooltip` TEXT, `width` INTEGER NOT NULL)");
        old.execSQL("CREATE TABLE IF NOT EXISTS `ScreenLabels` (`id` INTEGER NOT NULL, `labelType` INTEGER NOT NULL, `label` TEXT, PRIMARY KEY(`id`))");
        // Room keeps a file's schema identity hash in room_master_table under id 42. Writing that
        // row makes the file look like one Room created.
        old.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        old.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, ?)", new Object[]{"f60309ef32efa6b5345cc1a37315bfd6"});
        // A single label row, used to check that data survives both migrations.
        old.execSQL("INSERT INTO ScreenLabels (id, labelType, label) VALUES (?, ?, ?)", new Object[]{5, 1, "Odometer"});
        // setVersion writes SQLite's user_version, which Room reads as the schema version. A value
        // of 1 makes Room run the 1-to-2 step and then the 2-to-3 step.
        old.setVersion(1);
        old.close();

        // Both steps must be registered. Room chains them from 1 to 3 and throws when the file is
        // opened if any step is missing.
        AppDatabase migrated = Room.databaseBuilder(app, AppDatabase.class, "old.db")
                .addMigrations(AppDatabase.MIGRATION_1_2, AppDatabase.MIGRATION_2_3).allowMainThreadQueries().build();
        try {
            // The file is opened, and the migrations run, here on first access rather than at
            // build().
            SupportSQLiteDatabase file = migrated.getOpenHelper().getWritableDatabase();
            // Version 3 shows that both migrations ran.
            assertEquals(3, file.getVersion());
            // These inserts succeed only if the migrations created the document and geofence
            // tables with at least these columns.
            file.execSQL("INSERT INTO document (vehicle_id, document_number, is_synced, is_deleted) VALUES (?, ?, ?, ?)", new Object[]{11, "RC-778", 0, 0});
            file.execSQL("INSERT INTO geofence (id, name) VALUES (?, ?)", new Object[]{3, "Depot"});
            // Two scalar subqueries read the kept label and the new geofence name in one row.
            // try-with-resources closes the cursor before the database is closed.
            try (Cursor rows = file.query("SELECT (SELECT label FROM ScreenLabels WHERE id = ?), (SELECT name FROM geofence WHERE id = ?)", new Object[]{5, 3})) {
                assertTrue(rows.moveToFirst());
                assertEquals("Odometer", rows.getString(0));
                assertEquals("Depot", rows.getString(1));
            }
        } finally {
            // Closed in finally so the file's connection is released even when an assertion fails.
            migrated.close();
        }
    }
}
