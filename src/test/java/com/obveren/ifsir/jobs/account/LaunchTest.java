/*
 * Drives the launcher through its permission request and checks which screens it goes on to. The
 * system's permission screen is answered by handing the launcher a result whose extras carry the
 * asked names and an int result for each, and TestHost.hasStarted and started read the
 * started-screen list that Robolectric keeps. The link test goes through denial, a second request,
 * grant, the main screen and then sign-in, expecting the linked item's details screen exactly
 * once. The plain launch grants all but one system-only permission and expects the main screen.
 */
package com.obveren.ifsir.jobs.account;

import static com.obveren.ifsir.TestHost.hasStarted;
import static com.obveren.ifsir.TestHost.open;
import static com.obveren.ifsir.TestHost.signIn;
import static com.obveren.ifsir.TestHost.started;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;

import com.obveren.ifsir.manager.authority.AuthorityType;
import com.obveren.ifsir.views.activitys.MainActivity;
import com.obveren.ifsir.views.activitys.WelcomActivity;
import com.obveren.ifsir.views.activitys.exercise.ExerciseDetailsForActivity;

import java.util.Arrays;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

/**
 * The launcher asks for the permissions it lacks, again after a denial, and opens the main screen once all
 * are granted; an H5 link's item opens once the user is logged in.
 */
public class LaunchTest extends AccountHost {

    @Test
    public void linkLaunchAsksForPermissionsThenOpensTheLinkedActivityOnceLoggedIn() throws Exception {
        // The link names type 4 and id 20002; the details screen checked at the end must get this
        // id.
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("ifsir://open?type=4&id=20002"));
        // Resolving through the package manager checks that the manifest routes the ifsir scheme
        // to the launcher, and the component makes the intent explicit for open.
        link.setComponent(app().getPackageManager().resolveActivity(link, 0).activityInfo.getComponentName());
        assertEquals(WelcomActivity.class.getName(), link.getComponent().getClassName());
        WelcomActivity welcome = open(WelcomActivity.class, link);
        ShadowActivity.PermissionsRequest asked = shadowOf(welcome).getLastRequestedPermission();
        assertEquals(AuthorityType.ALL, asked.requestCode);
        // Taking the permission screen off the list keeps it out of hasStarted's count, and its
        // intent is the one receiveResult must be given back.
        Intent request = shadowOf(app()).getNextStartedActivity(); // the system's permission screen
        assertFalse(hasStarted(MainActivity.class));

        // A new int array is all 0, which is PERMISSION_GRANTED, so every entry is set to denied
        // explicitly.
        int[] denied = new int[asked.requestedPermissions.length];
        Arrays.fill(denied, PackageManager.PERMISSION_DENIED);
        shadowOf(welcome).receiveResult(request, Activity.RESULT_OK, new Intent()
                .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES", asked.requestedPermissions)
                .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_RESULTS", denied));
        assertFalse(hasStarted(MainActivity.class));
        // A different request object shows the launcher asked again after the denial instead of
        // going on.
        assertNotSame(asked, shadowOf(welcome).getLastRequestedPermission());

        // Granting in the shadow first makes permission checks agree with the results array below,
        // whose zeros mean granted.
        shadowOf(app()).grantPermissions(asked.requestedPermissions);
        welcome.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[asked.requestedPermissions.length]);
        // The controller is kept so that the main screen can be paused and resumed later; started
        // passes over any other screens started before it.
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class, started(MainActivity.class)).setup();
        // Without a login the linked item stays closed.
        assertFalse(hasStarted(ExerciseDetailsForActivity.class));

        signIn(server, "10001"); // logged in on the login screen, back to the main screen
        // The resume is where the main screen is expected to notice the login and open the linked
        // item.
        main.pause().resume();
        Intent details = started(ExerciseDetailsForActivity.class);
        assertEquals("20002", details.getStringExtra("id"));
        // The default of true means a false here proves the extra was set to false.
        assertFalse(details.getBooleanExtra("isActivity", true));
        main.pause().resume();
        // A second resume opens nothing, so the link is followed only once.
        assertFalse(hasStarted(ExerciseDetailsForActivity.class));
    }

    @Test
    public void launchOpensTheMainScreenOnceTheUserGrantsEveryPermissionAsked() throws Exception {
        WelcomActivity welcome = open(WelcomActivity.class, new Intent(app(), WelcomActivity.class));
        ShadowActivity.PermissionsRequest asked = shadowOf(welcome).getLastRequestedPermission();
        assertEquals(AuthorityType.ALL, asked.requestCode);
        Intent request = shadowOf(app()).getNextStartedActivity(); // the system's permission screen

        // The user allows everything; a permission only the system holds stays denied, as on a device.
        int[] results = new int[asked.requestedPermissions.length];
        for (int i = 0; i < results.length; i++) {
            // This permission is granted only to the system, so even a user who allows all leaves
            // it denied; the launcher must still go on.
            if (Manifest.permission.MOUNT_UNMOUNT_FILESYSTEMS.equals(asked.requestedPermissions[i])) {
                results[i] = PackageManager.PERMISSION_DENIED;
            } else {
                shadowOf(app()).grantPermissions(asked.requestedPermissions[i]);
            }
        }
        shadowOf(welcome).receiveResult(request, Activity.RESULT_OK, new Intent()
                .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES", asked.requestedPermissions)
                .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_RESULTS", results));
        assertTrue(hasStarted(MainActivity.class));
    }
}
