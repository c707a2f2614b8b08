package com.valrinix;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import org.junit.After;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;

/**
 * The start command (README): runs the program in its host, Robolectric, from the launcher as
 * Android does, with the backend stand-in on 127.0.0.1; prints the texts of the screen it reaches
 * and writes a picture of it to target/start-screen.png. Not part of the test run.
 */
public class Start {

    public static void main(String[] args) {
        Result result = JUnitCore.runClasses(Run.class);
        result.getFailures().forEach(f -> System.err.println(f.getTrace()));
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    @RunWith(RobolectricTestRunner.class)
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    public static class Run {
        @org.junit.Test
        public void start() throws Exception {
            android.app.Activity home = AppHost.launch();
            AppHost.idle(3000);
            System.out.println("Screen: " + home.getClass().getSimpleName());
            System.out.println("Texts shown: " + String.join(" | ", AppHost.texts(home)));
            View root = home.getWindow().getDecorView();
            Bitmap picture = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
            root.draw(new Canvas(picture));
            try (FileOutputStream out = new FileOutputStream("target/start-screen.png")) {
                picture.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            System.out.println("Picture: target/start-screen.png");
        }

        @After
        public void stop() throws Exception {
            AppHost.stop();
        }
    }
}
