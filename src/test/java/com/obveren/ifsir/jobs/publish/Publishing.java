package com.obveren.ifsir.jobs.publish;

import static com.obveren.ifsir.TestHost.click;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.lcw.library.imagepicker.activity.ImagePickerActivity;
import com.obveren.ifsir.R;
import com.obveren.ifsir.TestHost;
import com.obveren.ifsir.views.activitys.release.editphone.EditPhotoActivity;

import java.io.File;
import java.io.FileOutputStream;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.util.DataSource;

/** Helpers of the publish tests: pictures on the device, media chosen for a form, the forms' dialogs and lists. */
final class Publishing {
    private Publishing() {
    }

    /** Puts pictures (and, for names ending .mp4, videos of 10 s) into the device's MediaStore. */
    static void media(String... names) throws Exception {
        MatrixCursor cursor = new MatrixCursor(new String[]{MediaStore.MediaColumns.DATA,
                MediaStore.Files.FileColumns.MEDIA_TYPE, MediaStore.MediaColumns.DURATION});
        File dir = RuntimeEnvironment.getApplication().getExternalCacheDir();
        for (String name : names) {
            File f = new File(dir, name);
            try (FileOutputStream out = new FileOutputStream(f)) {
                if (name.endsWith(".mp4")) out.write(new byte[2048]);
                else Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            String path = f.getAbsolutePath();
            boolean video = name.endsWith(".mp4");
            if (video) { // what the platform's media reader finds in it
                DataSource source = DataSource.toDataSource(RuntimeEnvironment.getApplication(), Uri.parse(path));
                ShadowMediaMetadataRetriever.addMetadata(source, MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH, "64");
                ShadowMediaMetadataRetriever.addMetadata(source, MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT, "48");
                ShadowMediaMetadataRetriever.addMetadata(source, MediaMetadataRetriever.METADATA_KEY_DURATION, "10000");
                ShadowMediaMetadataRetriever.addFrame(source, 0, Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888));
            }
            cursor.addRow(new Object[]{path, video ? MediaStore.Files.FileColumns.MEDIA_TYPE_VIDEO
                    : MediaStore.Files.FileColumns.MEDIA_TYPE_IMAGE, video ? 10_000L : 0L});
        }
        Robolectric.buildContentProvider(Media.class).create(MediaStore.AUTHORITY).get().rows = cursor;
    }

    /** The device's media store, as far as the picker reads it. */
    public static class Media extends ContentProvider {
        MatrixCursor rows;

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
            return rows;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    /** Hands the result the opened screen finished with back to the screen that asked for it. */
    static void back(Activity caller, Activity opened) {
        assertTrue(opened.isFinishing());
        shadowOf(caller).receiveResult(opened.getIntent(), shadowOf(opened).getResultCode(), TestHost.parcelled(shadowOf(opened).getResultIntent()));
    }

    /** The view of the dialog fragment shown under the tag, once it is there. */
    static View dialog(FragmentActivity a, String tag) throws InterruptedException {
        TestHost.runUntil("the dialog " + tag, () -> {
            Fragment f = a.getSupportFragmentManager().findFragmentByTag(tag);
            return f != null && f.getView() != null;
        });
        return a.getSupportFragmentManager().findFragmentByTag(tag).getView();
    }

    /**
     * Picks the first `count` pictures of the device through the form's add slot, the album dialog and the picker,
     * and in the photo editor puts the tag on the first one (none for null). A single video goes back without the editor.
     */
    static void pick(FragmentActivity form, int count, String tag) throws InterruptedException {
        click(addSlot(form, R.id.btn_xiangce));
        ImagePickerActivity picker = TestHost.next(ImagePickerActivity.class);
        ViewGroup root = (ViewGroup) ((ViewGroup) picker.findViewById(android.R.id.content)).getChildAt(0);
        GridView cells = (GridView) root.getChildAt(1);
        for (int i = 0; i < count; i++) cells.performItemClick(null, i, i);
        click(((ViewGroup) root.getChildAt(0)).getChildAt(2));
        back(form, picker);
        if (shadowOf(form).peekNextStartedActivity() == null) return;
        EditPhotoActivity editor = TestHost.next(EditPhotoActivity.class);
        if (tag != null) tag(editor, tag);
        click(editor, R.id.btn_submit);
        back(form, editor);
    }

    /** Taps the media grid's add slot and returns the choice of the album dialog it opens. */
    static View addSlot(FragmentActivity form, int choice) throws InterruptedException {
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView grid = form.findViewById(R.id.myRecyclerView);
        click(grid.getChildAt(grid.getChildCount() - 1).findViewById(R.id.iv));
        return dialog(form, "发布").findViewById(choice);
    }

    /** Adds a tag in the photo editor. */
    static void tag(EditPhotoActivity editor, String tag) throws InterruptedException {
        click(editor, R.id.btn_addtag);
        View input = dialog(editor, "添加标签");
        ((EditText) input.findViewById(R.id.ed_input)).setText(tag);
        click(input.findViewById(R.id.btn_ok));
    }

    static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** The text view under the root that shows the text, or null. */
    static View find(View v, String text) {
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) return v;
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
            View hit = find(((ViewGroup) v).getChildAt(i), text);
            if (hit != null) return hit;
        }
        return null;
    }

    /** Waits until the screen shows the text, scrolling its lists on as a user looking for it does. */
    static void shows(Activity a, String text) throws InterruptedException {
        View root = a.getWindow().getDecorView();
        TestHost.runUntil(text, () -> find(root, text) != null || scroll(root));
    }

    /** Scrolls each list shown under v on by its height; false, to be used while waiting. */
    private static boolean scroll(View v) {
        if (v instanceof RecyclerView && v.isShown() && v.canScrollVertically(1)) v.scrollBy(0, v.getHeight());
        else if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) scroll(((ViewGroup) v).getChildAt(i));
        return false;
    }

    /** Taps the item showing the text (its nearest view that takes taps), once it is shown. */
    static void tapItem(Activity a, String text) throws InterruptedException {
        shows(a, text);
        View v = find(a.getWindow().getDecorView(), text);
        while (!v.hasOnClickListeners() && !(v.getParent() instanceof RecyclerView)) v = (View) v.getParent();
        click(v.hasOnClickListeners() ? v : clickable(v));
    }

    /** The first view under v that takes taps. */
    static View clickable(View v) {
        if (v.hasOnClickListeners()) return v;
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
            View hit = clickable(((ViewGroup) v).getChildAt(i));
            if (hit != null) return hit;
        }
        return null;
    }
}
