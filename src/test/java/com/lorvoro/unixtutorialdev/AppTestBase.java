package com.lorvoro.unixtutorialdev;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.lorvoro.unixtutorialdev.Classes.Show_Fav;
import com.lorvoro.unixtutorialdev.Database.Command_Database;

import org.junit.After;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.lang.reflect.Method;

/** Shared steps of the app's tests: start screens, follow the intents they send, read views. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h2000dp")
public abstract class AppTestBase {

    protected final Application app = RuntimeEnvironment.getApplication();

    /** Glide keeps a singleton that outlives a test; its next loads would never finish. */
    @After
    public void tearDownGlide() throws Exception {
        Method tearDown = Glide.class.getDeclaredMethod("tearDown");
        tearDown.setAccessible(true);
        tearDown.invoke(null);
    }

    protected static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected Intent nextStarted() {
        return shadowOf(app).getNextStartedActivity();
    }

    /** Asserts that the next started activity is Show_Fav with this title and link, and returns it. */
    protected Intent assertOpensPage(String title, String link) {
        Intent intent = nextStarted();
        assertEquals(Show_Fav.class.getName(), intent.getComponent().getClassName());
        assertEquals(title, intent.getStringExtra("keyTitle"));
        assertEquals(link, intent.getStringExtra("keyOption"));
        return intent;
    }

    /** Starts the activity that the intent names, as the system would. */
    @SuppressWarnings("unchecked")
    protected <T extends Activity> T launch(Intent intent) throws ClassNotFoundException {
        Class<T> type = (Class<T>) Class.forName(intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    protected <T extends Activity> T launch(Class<T> type) {
        return Robolectric.buildActivity(type).setup().get();
    }

    protected void mark(String key, String name, boolean done) {
        Command_Database cmd_db = new Command_Database(app);
        cmd_db.write(key, name, done);
        cmd_db.close();
    }

    /** Marks count items of the key done, named key0, key1, ... */
    protected void markMany(String key, int count) {
        for (int i = 0; i < count; i++) {
            mark(key, key + i, true);
        }
    }

    protected static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    protected static String title(AppCompatActivity activity) {
        return activity.getSupportActionBar().getTitle().toString();
    }

    protected static View row(RecyclerView recyclerView, int position) {
        return recyclerView.findViewHolderForAdapterPosition(position).itemView;
    }
}
