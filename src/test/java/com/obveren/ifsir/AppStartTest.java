/*
 * Starts the app the way a launcher does and follows it to the main screen. The test checks the
 * manifest's Application class and that the launch intent opens the welcome screen, then builds
 * the activity that the welcome screen starts. It waits until a wall card appears and checks that
 * its title exists in the server's data. Finally, it renders the decor view into a bitmap and
 * saves it as a PNG.
 */
package com.obveren.ifsir;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.TextView;

import com.obveren.ifsir.app.CustomApplication;
import com.obveren.ifsir.views.activitys.MainActivity;
import com.obveren.ifsir.views.activitys.WelcomActivity;

import java.io.File;
import java.io.FileOutputStream;


import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;

/**
 * The program's start as the host runs it: the Application from the manifest, the launcher screen,
 * the permissions granted, and the main screen with the wall loaded from the API server's replacement.
 * It also writes a screenshot of the main screen to target/screenshots/main.png.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStartTest extends ServerTest {

    @Test
    public void launcherOpensTheMainScreenWithTheWallFromTheServer() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Robolectric creates the Application named in the manifest, so this confirms the manifest
        // entry.
        assertTrue(app instanceof CustomApplication);
        // Granted before any activity is built, so each screen finds these permissions already
        // held when it checks them.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.RECORD_AUDIO,
                Manifest.permission.CALL_PHONE, Manifest.permission.MOUNT_UNMOUNT_FILESYSTEMS);

        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        assertEquals(WelcomActivity.class.getName(), launch.getComponent().getClassName());
        // setup drives the activity through create, start, post-create and resume, which is where
        // it starts the next screen.
        ActivityController<WelcomActivity> welcome = Robolectric.buildActivity(WelcomActivity.class, launch).setup();
        // The shadow records startActivity calls instead of running them. This reads the intent
        // the welcome screen sent.
        Intent next = shadowOf(welcome.get()).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());

        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class, next).setup();
        View root = main.get().getWindow().getDecorView();
        // The wall loads asynchronously from the server, so this polls until a card's title view
        // exists rather than asserting right away.
        TestHost.runUntil("the wall's first card", () -> root.findViewById(R.id.tv_title) != null);
        String title = ((TextView) root.findViewById(R.id.tv_title)).getText().toString();
        // Passes when the shown title matches a row in either the activity or display table, and
        // fails only when both lookups are empty.
        assertFalse(server.db.find("activity", "title", title).isEmpty() && server.db.find("display", "title", title).isEmpty());

        View decor = root.getRootView();
        // Sized from the laid-out decor view. Native graphics mode gives it a real size and real
        // pixels.
        Bitmap shot = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        decor.draw(new android.graphics.Canvas(shot));
        File file = new File("target/screenshots/main.png");
        // The path is relative to the test's working directory. mkdirs creates target/screenshots
        // when missing.
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the quality argument of 100 has no effect.
            shot.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screenshot of the main screen: " + file.getAbsolutePath());
    }
}
