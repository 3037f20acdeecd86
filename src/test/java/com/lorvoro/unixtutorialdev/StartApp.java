package com.lorvoro.unixtutorialdev;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import com.lorvoro.unixtutorialdev.Classes.SplashScreen;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;

/**
 * The start: runs the app as a user starts it, from the launcher's SplashScreen, and draws the main
 * screen it hands over to into target/main-screen.png. Not part of `mvn test`; README runs it.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StartApp extends AppTestBase {

    @Test
    public void start() throws Exception {
        SplashScreen splash = launch(SplashScreen.class);
        draw(splash, "target/splash-screen.png");
        Intent main = null;
        while (main == null) {
            Thread.sleep(100);
            main = nextStarted();
        }
        Activity activity = launch(main);
        Thread.sleep(1000);
        idle();
        draw(activity, "target/main-screen.png");
        System.out.println("Wrote target/main-screen.png");
    }

    private static void draw(Activity activity, String file) throws Exception {
        View screen = activity.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
