package com.valrinix;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.media.MediaFormat;
import android.os.Environment;
import android.os.Looper;

import androidx.media3.exoplayer.mediacodec.MediaCodecUtil;
import androidx.media3.session.MediaSessionService;

import com.valrinix.backend.BackendServer;
import com.valrinix.injection.module.ApplicationModule;
import com.valrinix.service.media3.PlaybackService;
import com.valrinix.service.media3.SimpleMediaController;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.MediaCodecInfoBuilder;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowMediaCodec;
import org.robolectric.shadows.ShadowMediaCodecList;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.time.Duration;
import java.util.ArrayList;
import java.util.function.BooleanSupplier;

/**
 * The host's part of a test run: the backend stand-in on 127.0.0.1 (the endpoint setting points
 * the app at it), a mounted external storage, an MP3 decoder (a device's part), the playback
 * service bound as Android would bind it, and a fresh process's static state for each test.
 */
public final class AppHost {
    public static BackendServer backend;
    private static ServiceController<PlaybackService> playback;

    private AppHost() {
    }

    /** Runs in the test application before MyApplication.onCreate. */
    public static void prepare(android.app.Application app) throws Exception {
        if (backend == null) {
            backend = BackendServer.start(0);
            Runtime.getRuntime().addShutdownHook(new Thread(() -> backend.stop()));
        }
        System.setProperty(ApplicationModule.ENDPOINT_SETTING, backend.baseUrl());
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        ShadowMediaCodecList.addCodec(MediaCodecInfoBuilder.newBuilder().setName("host.mp3.decoder")
                .setCapabilities(MediaCodecInfoBuilder.CodecCapabilitiesBuilder.newBuilder()
                        .setMediaFormat(mp3Format()).build()).build());
        // Hands the bytes on as 16-bit PCM in whole frames (a partial frame breaks the sink's ramp).
        ShadowMediaCodec.addDecoder("host.mp3.decoder", new ShadowMediaCodec.CodecConfig(100_000, 100_000,
                (in, out) -> out.put(in.limit(in.position() + (in.remaining() & ~3)))));
        MediaCodecUtil.clearDecoderInfoCache();
        playback = Robolectric.buildService(PlaybackService.class).create();
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, PlaybackService.class),
                playback.get().onBind(new Intent(MediaSessionService.SERVICE_INTERFACE)));
    }

    private static MediaFormat mp3Format() {
        MediaFormat format = new MediaFormat();
        format.setString(MediaFormat.KEY_MIME, "audio/mpeg");
        return format;
    }

    /** Call in @After: ends the session and clears what a new process would not have. */
    public static void stop() throws Exception {
        SimpleMediaController.Companion.destroyInstance();
        idle(500);
        if (playback != null) playback.destroy();
        playback = null;
        resetStatics("com.valrinix.data.db.QuranRepository", "INSTANCE");
        resetStatics("com.valrinix.data.db.AppDatabase", "INSTANCE");
        resetStatics("com.valrinix.ui.activity.HomeActivity", null);
        resetStatics("com.valrinix.ui.activity.SplashScreen", null);
        resetStatics("org.greenrobot.eventbus.EventBus", "defaultInstance");
    }

    /** The app is closed and its process ends; stored data stays, static state goes. */
    public static void restartProcess(Activity shown) throws Exception {
        shown.finish();
        idle(300);
        resetStatics("com.valrinix.ui.activity.HomeActivity", null);
        resetStatics("com.valrinix.ui.activity.SplashScreen", null);
    }

    /** The texts that the activity's window shows now, in view order. */
    public static java.util.List<String> texts(Activity activity) {
        java.util.List<String> out = new ArrayList<>();
        collectTexts(activity.getWindow().getDecorView(), out);
        return out;
    }

    private static void collectTexts(android.view.View v, java.util.List<String> out) {
        if (v.getVisibility() != android.view.View.VISIBLE) return;
        if (v instanceof android.widget.TextView && ((android.widget.TextView) v).getText().length() > 0) {
            out.add(((android.widget.TextView) v).getText().toString());
        }
        if (v instanceof android.view.ViewGroup) {
            android.view.ViewGroup g = (android.view.ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) collectTexts(g.getChildAt(i), out);
        }
    }

    /** Sets the static fields of a class back to what a new process has (lists empty). */
    public static void resetStatics(String className, String only) throws Exception {
        for (Field f : Class.forName(className).getDeclaredFields()) {
            int m = f.getModifiers();
            if (!Modifier.isStatic(m) || Modifier.isFinal(m) || (only != null && !only.equals(f.getName()))) continue;
            f.setAccessible(true);
            Class<?> t = f.getType();
            if (t == java.util.List.class) f.set(null, new ArrayList<>());
            else if (t == java.util.HashMap.class) f.set(null, new java.util.HashMap<>());
            else if (t == int.class) f.setInt(null, f.getName().equals("positionOfRecordPlayer") || f.getName().equals("currentFragment") ? -1 : 0);
            else if (t == boolean.class) f.setBoolean(null, false);
            else if (!t.isPrimitive()) f.set(null, null);
        }
    }

    /** Runs the main looper for about the given time, in small steps, letting other threads work. */
    public static void idle(long millis) throws InterruptedException {
        for (long t = 0; t < millis; t += 50) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(5);
        }
    }

    /** Idles until the condition holds; fails after the given time. */
    public static void waitFor(String what, long millis, BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + millis;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out waiting for " + what);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(20);
        }
    }

    /**
     * Starts the app from the launcher as Android does (the enabled launcher alias names its
     * target activity), lets the splash load the catalogue and returns the screen it opens.
     */
    public static com.valrinix.ui.activity.HomeActivity launch() throws Exception {
        Activity splash = launchSplash();
        waitFor("the splash to open the home screen", 20_000, () -> shadowOf(splash).peekNextStartedActivity() != null);
        return next(splash, com.valrinix.ui.activity.HomeActivity.class);
    }

    /** The launcher's activity, as Android starts it from the launcher icon. */
    public static Activity launchSplash() throws Exception {
        android.content.Context app = RuntimeEnvironment.getApplication();
        Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        String target = app.getPackageManager().getActivityInfo(launcher.getComponent(), 0).targetActivity;
        return Robolectric.buildActivity(Class.forName(target).asSubclass(Activity.class), launcher).setup().get();
    }

    /** The activity that Android would show now, after the given one started another. */
    public static <T extends Activity> T next(Activity from, Class<T> type) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        if (intent == null || !type.getName().equals(intent.getComponent().getClassName())) {
            throw new AssertionError("expected " + type.getSimpleName() + " to start, got " + intent);
        }
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /**
     * On: the app's binds of its other services (RecordService) reach the real service as Android
     * binds it (created on the first bind, onBind gets the binding intent, onUnbind and onDestroy
     * after the last unbind); the playback service keeps its binding. Off: as before (call in @After).
     */
    public static void bindRealServices(boolean on) {
        android.app.Application app = RuntimeEnvironment.getApplication();
        if (on) {
            ComponentName playbackName = new ComponentName(app, PlaybackService.class);
            shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(
                    new Intent(MediaSessionService.SERVICE_INTERFACE).setComponent(playbackName), playbackName,
                    playback.get().onBind(new Intent(MediaSessionService.SERVICE_INTERFACE)));
            shadowOf(app).setComponentNameAndServiceForBindService(null, null);
            System.setProperty("robolectric.bindRealServices", "true");
        } else {
            System.clearProperty("robolectric.bindRealServices");
        }
    }

    /** The playback service's own player (the session's), as the service sees it now. */
    public static androidx.media3.common.Player sessionPlayer() {
        return playback.get().getSessions().get(0).getPlayer();
    }

    /** The shown view whose text is the given one, or null. */
    public static android.view.View find(android.view.View v, String text) {
        if (v.getVisibility() != android.view.View.VISIBLE) return null;
        if (v instanceof android.widget.TextView && text.contentEquals(((android.widget.TextView) v).getText())) return v;
        if (v instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) {
                android.view.View found = find(((android.view.ViewGroup) v).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** Taps the clickable view that shows the given text. */
    public static void click(android.view.View root, String text) {
        android.view.View v = find(root, text);
        if (v == null) throw new AssertionError(text + " is not shown");
        while (!v.hasOnClickListeners()) v = (android.view.View) v.getParent();
        v.performClick();
    }

    /** The app's media controller, as SimpleMediaController hands it out once connected. */
    public static androidx.media3.session.MediaController controller() {
        androidx.media3.session.MediaController[] found = new androidx.media3.session.MediaController[1];
        SimpleMediaController.Companion.getInstance(RuntimeEnvironment.getApplication()).withController(c -> {
            found[0] = c;
            return kotlin.Unit.INSTANCE;
        });
        return found[0];
    }
}
