/*
 * Tests ResourceDbHandler's resource database update against a local HTTP server at the base URL
 * property. Remote-config defaults name version 3 under resdb/v3.zip. The success test builds a
 * SQLite file, zips it and serves the zip. It installs an older database, then runs the suspend
 * update to completion. It checks the single request, the stored version, the unpacked file and
 * the category list read from the new database. The error test serves 500 and checks that nothing
 * changes and the downloading flag is cleared.
 */
package com.synerix.android.mvmaker.mveditor.resdb;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.sun.net.httpserver.HttpServer;
import com.synerix.android.media.editorbase.download.NetworkConfigProvider;
import com.synerix.android.media.editorbase.download.ResDownloader;
import com.synerix.android.mvmaker.base.AdGate;
import com.synerix.android.mvmaker.base.AppPrefs;

import app.template.AudioCategory;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URI;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

/** The resource database update: the server's zip of the resource lists becomes the lists the program reads. */
@RunWith(RobolectricTestRunner.class)
public class ResourceDbUpdateTest {

    private HttpServer server;
    /**
     * Synchronized because the handler thread appends request paths while the test thread reads
     * them.
     */
    private final List<String> paths = Collections.synchronizedList(new ArrayList<>());

    @Before
    public void start() throws Exception {
        // The program reads its resource server's address once per run: a later test's server
        // answers on the address it already holds.
        int port = ResDownloader.cacheDir.isInitialized()
                ? URI.create((String) ResDownloader.cacheDir.getValue()).getPort() : 0;
        // Reuses the port already cached from the first test's address when one exists; otherwise
        // port 0 picks a free one.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.start();
        System.setProperty(NetworkConfigProvider.BASE_URL_PROPERTY, "http://127.0.0.1:" + server.getAddress().getPort());
        // The remote config is ready and names database version 3, served by "amplify" under key resdb/v3.zip.
        FirebaseRemoteConfig.getInstance().setDefaults(Collections.singletonMap("res_db_config",
                "{\"res_db_url\":\"resdb/v3.zip\",\"db_version\":3,\"provider\":\"amplify\"}"));
        AdGate.adState.setValue(Boolean.TRUE);
    }

    @After
    public void stop() {
        System.clearProperty(NetworkConfigProvider.BASE_URL_PROPERTY);
        FirebaseRemoteConfig.getInstance().setDefaults(Collections.emptyMap());
        // ResourceDbHandler is a single shared INSTANCE that outlives each test, so its database
        // helper is reset here.
        ResourceDbHandler.INSTANCE.getDatabaseHelper().reset();
        server.stop(0);
    }

    private void answer(int status, byte[] body) {
        server.createContext("/public/resdb/v3.zip", exchange -> {
            paths.add(exchange.getRequestURI().getPath());
            // With HttpServer, length -1 means no body at all, while 0 would mean a chunked reply.
            // The error test's new byte[0] therefore gets -1, and the 200 zip sends its exact
            // size.
            exchange.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
    }

    /**
     * runBlocking lets Java call the suspend updateResourceDb: the lambda passes its continuation
     * as the last argument, and the call blocks until the update returns.
     */
    private void update(Context context) throws Exception {
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                (scope, cont) -> ResourceDbHandler.INSTANCE.updateResourceDb(context, cont));
    }

    @Test
    public void newerDatabaseIsDownloadedUnpackedAndListed() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // Built in the cache directory and deleted once zipped, so the update can only get the
        // database from the served zip.
        File dbFile = new File(context.getCacheDir(), "AmplifyDatastore.db");
        SQLiteDatabase db = SQLiteDatabase.openOrCreateDatabase(dbFile, null);
        db.execSQL("CREATE TABLE MusicCategory (id TEXT, name TEXT, displayName TEXT, sort INTEGER, updatedAt TEXT,"
                + " coverUrl TEXT, type TEXT, online INTEGER, version INTEGER, subCoverDefaultUrl TEXT)");
        String insert = "INSERT INTO MusicCategory (id, name, displayName, sort, online, version) VALUES (?, ?, ?, ?, ?, ?)";
        // Rows go in out of sort order (travel 2 before chill 1), and c3 has online 0. The
        // expected result, chill then travel with hidden missing, therefore checks both the
        // ordering and the online filter.
        db.execSQL(insert, new Object[]{"c2", "travel", "Travel", 2, 1, 1});
        db.execSQL(insert, new Object[]{"c1", "chill", "Chill", 1, 1, 1});
        db.execSQL(insert, new Object[]{"c3", "hidden", "Hidden", 0, 0, 1});
        // Closed before its bytes are read, so the file holds every inserted row.
        db.close();
        ByteArrayOutputStream zip = new ByteArrayOutputStream();
        try (ZipOutputStream out = new ZipOutputStream(zip)) {
            // The entry name sets the file the update unpacks; the test later expects
            // resdb/AmplifyDatastore.db in files.
            out.putNextEntry(new ZipEntry("AmplifyDatastore.db"));
            out.write(Files.readAllBytes(dbFile.toPath()));
            out.closeEntry();
        }
        dbFile.delete();
        answer(200, zip.toByteArray());
        // An older database is installed and already open (the start reads it before updating).
        File oldDb = new File(context.getFilesDir(), "resdb/old.db");
        oldDb.getParentFile().mkdirs();
        // The old database has fewer columns and a single row "old", so reading it before the
        // update can be told apart from reading the new one.
        SQLiteDatabase old = SQLiteDatabase.openOrCreateDatabase(oldDb, null);
        old.execSQL("CREATE TABLE MusicCategory (id TEXT, name TEXT, sort INTEGER, online INTEGER, version INTEGER)");
        old.execSQL("INSERT INTO MusicCategory (id, name, sort, online, version) VALUES (?, ?, ?, ?, ?)", new Object[]{"c0", "old", 0, 1, 1});
        old.close();
        // Points the handler at the old file, standing in for an installation that already has a
        // database.
        AppPrefs.setResDbPath(oldDb.getPath());
        assertEquals("old", ResourceDbHandler.INSTANCE.loadMusicCategories().get(0).name);

        update(context);

        // Exactly one request, to the path built from the public prefix and the config's
        // res_db_url.
        assertEquals(Collections.singletonList("/public/resdb/v3.zip"), paths);
        // The stored version matches db_version 3 from the remote config.
        assertEquals(3, AppPrefs.getInt("res_db_version", 0));
        assertTrue(new File(context.getFilesDir(), "resdb/AmplifyDatastore.db").isFile());
        // The downloaded zip is removed once it is unpacked.
        assertFalse(new File(context.getFilesDir(), "resdb/AmplifyDatastore.db.zip").exists());
        // The music lists now read the online categories of the new database, in their order.
        List<AudioCategory> categories = ResourceDbHandler.INSTANCE.loadMusicCategories();
        // Two categories, not three: the offline c3 row is left out.
        assertEquals(2, categories.size());
        assertEquals("chill", categories.get(0).name);
        assertEquals("travel", categories.get(1).name);
        // The downloading flag must be clear after success, or a later update would be seen as
        // already running.
        assertFalse(ResourceDbHandler.INSTANCE.getDownloading());
    }

    @Test
    public void serverErrorLeavesNoDatabaseAndAllowsTheNextUpdate() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        answer(500, new byte[0]);

        update(context);

        // A single attempt: the 500 is not retried.
        assertEquals(1, paths.size());
        // The version stays at its default 0 because nothing was installed.
        assertEquals(0, AppPrefs.getInt("res_db_version", 0));
        assertTrue(ResourceDbHandler.INSTANCE.loadMusicCategories().isEmpty());
        assertFalse(ResourceDbHandler.INSTANCE.getDownloading());
    }
}
