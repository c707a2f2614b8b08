/*
 * Exercises RecordService the way HomeActivity drives it. Bound through MyApplication's connection
 * with a radio in the intent, it copies the stream into a temp folder. After unbind and destroy,
 * it cuts the copy to app.Trim, puts the result in the records folder and posts an
 * EventBusCallback. Each test builds the service itself and gives its binder to the shadow
 * application, so bindService reaches that instance. The second test runs the same cycle with
 * external storage unmounted.
 */
package com.valrinix.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Environment;

import com.valrinix.AppHost;
import com.valrinix.app.MyApplication;
import com.valrinix.callback.events.EventBusCallback;
import com.valrinix.data.DaoTest;
import com.valrinix.data.db.entity.Radio;
import com.valrinix.util.FileUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
public class RecordServiceTest {

    /**
     * Volatile because the event may be posted on another thread while waitFor polls this flag on
     * the test thread.
     */
    private volatile boolean recordsChanged;

    @Subscribe
    public void onRecordsChanged(EventBusCallback event) {
        recordsChanged = true;
    }

    @After
    public void tearDown() throws Exception {
        // Unregistered before AppHost.stop clears EventBus's default instance.
        EventBus.getDefault().unregister(this);
        AppHost.stop();
    }

    private static File[] mp3s(File folder) {
        File[] files = folder.listFiles(f -> f.isFile() && f.getName().endsWith(".mp3"));
        // listFiles gives null when the folder does not exist yet, which counts here as no files.
        return files == null ? new File[0] : files;
    }

    @Test
    public void boundWithARadioItRecordsTheStreamAndUnboundTheCutCopyAppearsInTheRecordsFolder() throws Exception {
        MyApplication app = MyApplication.getInstance();
        Radio radio = DaoTest.catalogue("radios", Radio.class).get(0);
        Intent intent = new Intent(app, RecordService.class);
        intent.putExtra("radio", radio);
        // The host's part: Android creates the service and hands the binding intent to onBind.
        ServiceController<RecordService> service = Robolectric.buildService(RecordService.class, intent).create();
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, RecordService.class), service.get().onBind(intent));

        // As HomeActivity starts a recording.
        app.getApplicationContext().bindService(intent, app.mRecordServiceConnection, Context.BIND_AUTO_CREATE);
        File records = new File(FileUtils.getDownloadsFolder(app), MyApplication.RecFolder);
        File temp = new File(records, "temp");
        // Waits for the connection callback and for exactly one mp3 in temp that has grown past
        // 50,000 bytes, so the copy is known to be running.
        AppHost.waitFor("the stream to be copied", 15_000, () -> app.mRecordServiceBound && mp3s(temp).length == 1 && mp3s(temp)[0].length() > 50_000);
        // The file name begins with the radio's name, "Dawn Recitation", with the space turned
        // into an underscore, followed by ~.
        assertTrue(mp3s(temp)[0].getName().startsWith("Dawn_Recitation~"));

        // As HomeActivity stops it after the counter showed two seconds; Android then destroys the service.
        app.Trim = "00:00:02";
        app.getApplicationContext().unbindService(app.mRecordServiceConnection);
        // Set by hand because unbindService does not call onServiceDisconnected, so the flag would
        // otherwise stay true.
        app.mRecordServiceBound = false;
        // Registered only now, so the event caught is the one that follows destroy.
        EventBus.getDefault().register(this);
        // Unbinding and destroying is Android's part after the last unbind, and the cut starts
        // from there.
        service.unbind().destroy();
        AppHost.waitFor("the cut to finish", 15_000, () -> recordsChanged);
        assertEquals(1, mp3s(records).length);
        long recorded = mp3s(temp)[0].length(), cut = mp3s(records)[0].length();
        // Two seconds is a small part of the recording, so the cut must be under half its size.
        // The message shows both sizes on failure.
        assertTrue(recorded + " / " + cut, cut < recorded / 2);
        // The first 16 characters match: "Dawn_Recitation~" is exactly 16 characters, so the cut
        // keeps the recording's name prefix.
        assertEquals(mp3s(temp)[0].getName().substring(0, 16), mp3s(records)[0].getName().substring(0, 16));
    }

    @Test
    public void withNoStorageForTheTempFileTheServiceStillStartsAndIsDestroyed() throws Exception {
        // With storage unmounted the temp file cannot be made, and the test expects bind, unbind
        // and destroy to go through anyway with nothing written.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_UNMOUNTED);
        MyApplication app = MyApplication.getInstance();
        Intent intent = new Intent(app, RecordService.class);
        intent.putExtra("radio", DaoTest.catalogue("radios", Radio.class).get(0));
        ServiceController<RecordService> service = Robolectric.buildService(RecordService.class, intent).create();
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, RecordService.class), service.get().onBind(intent));
        app.getApplicationContext().bindService(intent, app.mRecordServiceConnection, Context.BIND_AUTO_CREATE);
        AppHost.waitFor("the service to be bound", 5_000, () -> app.mRecordServiceBound);
        app.getApplicationContext().unbindService(app.mRecordServiceConnection);
        app.mRecordServiceBound = false;
        service.unbind().destroy();
        assertEquals(0, mp3s(new File(FileUtils.getDownloadsFolder(app), MyApplication.RecFolder)).length);
    }
}
