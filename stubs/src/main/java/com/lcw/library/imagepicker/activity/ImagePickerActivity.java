// Stand-in for ImagePicker's picker screen (com.lcw.library.imagepicker): a plain screen built in code that lists the
// device's images and/or videos (MediaStore, newest first, videos no longer than the set time) in a grid, lets the user
// tick up to the set count and returns the paths in the extra "selectItems" (ArrayList<String>) with RESULT_OK.
package com.lcw.library.imagepicker.activity;

import android.app.Activity;
import android.database.Cursor;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.lcw.library.imagepicker.manager.ConfigManager;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Shows a single grid with no camera entry and no full-screen preview, unlike the library's
 * picker, so the ImageLoader's loadPreImage and clearMemoryCache are never called here.
 */
public class ImagePickerActivity extends Activity {
    private final ConfigManager config = ConfigManager.getInstance();
    private final List<String> paths = new ArrayList<>();
    private final List<Long> durations = new ArrayList<>();
    private final Set<String> videos = new HashSet<>();
    private final ArrayList<String> selected = new ArrayList<>();
    private TextView confirm;
    private BaseAdapter adapter;
    private int cell;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        query();
        for (String p : config.getImagePaths()) if (paths.contains(p)) selected.add(p);
        float d = getResources().getDisplayMetrics().density;
        cell = getResources().getDisplayMetrics().widthPixels / 4;

        LinearLayout bar = new LinearLayout(this);
        bar.setGravity(Gravity.CENTER_VERTICAL);
        bar.setBackgroundColor(Color.WHITE);
        TextView back = text("返回", 16);
        back.setOnClickListener(v -> finish());
        TextView title = text(config.title, 17);
        title.setGravity(Gravity.CENTER);
        confirm = text("", 16);
        confirm.setOnClickListener(v -> done());
        bar.addView(back);
        bar.addView(title, new LinearLayout.LayoutParams(0, (int) (48 * d), 1));
        bar.addView(confirm);

        GridView grid = new GridView(this);
        grid.setNumColumns(4);
        grid.setBackgroundColor(Color.BLACK);
        grid.setAdapter(adapter = new Cells());
        grid.setOnItemClickListener((parent, view, position, id) -> toggle(paths.get(position)));

        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        root.addView(bar);
        root.addView(grid, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1));
        setContentView(root);
        update();
    }

    private TextView text(String s, int sp) {
        TextView t = new TextView(this);
        t.setText(s);
        t.setTextSize(sp);
        t.setTextColor(Color.BLACK);
        int p = (int) (12 * getResources().getDisplayMetrics().density);
        t.setPadding(p, 0, p, 0);
        return t;
    }

    /** Images and/or videos on the device, newest first; videos only up to config.time seconds when set. */
    private void query() {
        List<String> where = new ArrayList<>(), args = new ArrayList<>();
        if (config.showImage) {
            where.add(MediaStore.Files.FileColumns.MEDIA_TYPE + "=?");
            args.add(String.valueOf(MediaStore.Files.FileColumns.MEDIA_TYPE_IMAGE));
        }
        if (config.showVideo) {
            where.add("(" + MediaStore.Files.FileColumns.MEDIA_TYPE + "=?"
                    + (config.time > 0 ? " AND " + MediaStore.MediaColumns.DURATION + "<=?)" : ")"));
            args.add(String.valueOf(MediaStore.Files.FileColumns.MEDIA_TYPE_VIDEO));
            if (config.time > 0) args.add(String.valueOf(config.time * 1000L));
        }
        if (where.isEmpty()) return;
        Uri uri = MediaStore.Files.getContentUri("external");
        String[] columns = {MediaStore.MediaColumns.DATA, MediaStore.Files.FileColumns.MEDIA_TYPE, MediaStore.MediaColumns.DURATION};
        try (Cursor c = getContentResolver().query(uri, columns, TextUtils.join(" OR ", where),
                args.toArray(new String[0]), MediaStore.MediaColumns.DATE_MODIFIED + " DESC")) {
            while (c != null && c.moveToNext()) {
                paths.add(c.getString(0));
                durations.add(c.getLong(2));
                if (c.getInt(1) == MediaStore.Files.FileColumns.MEDIA_TYPE_VIDEO) videos.add(c.getString(0));
            }
        }
    }

    private void toggle(String path) {
        if (selected.remove(path)) {
            update();
            return;
        }
        if (config.singleType && !selected.isEmpty() && (videos.contains(path) || videos.contains(selected.get(0)))) {
            Toast.makeText(this, "图片和视频不能同时选择，视频只能选择一个", Toast.LENGTH_SHORT).show();
            return;
        }
        if (selected.size() >= config.maxCount) {
            Toast.makeText(this, "最多只能选择" + config.maxCount + "项", Toast.LENGTH_SHORT).show();
            return;
        }
        selected.add(path);
        if (config.avatar) done();
        else update();
    }

    private void update() {
        confirm.setText("确定(" + selected.size() + "/" + config.maxCount + ")");
        adapter.notifyDataSetChanged();
    }

    private void done() {
        if (selected.isEmpty()) return;
        config.getImagePaths().clear();
        config.getImagePaths().addAll(selected);
        setResult(RESULT_OK, new Intent().putStringArrayListExtra("selectItems", selected));
        finish();
    }

    private class Cells extends BaseAdapter {
        @Override
        public int getCount() {
            return paths.size();
        }

        @Override
        public Object getItem(int position) {
            return paths.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View view, ViewGroup parent) {
            if (view == null) {
                FrameLayout f = new FrameLayout(ImagePickerActivity.this);
                f.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, cell));
                ImageView image = new ImageView(ImagePickerActivity.this);
                image.setScaleType(ImageView.ScaleType.CENTER_CROP);
                f.addView(image, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                TextView mark = new TextView(ImagePickerActivity.this);
                mark.setTextColor(Color.WHITE);
                mark.setShadowLayer(2, 0, 0, Color.BLACK);
                f.addView(mark, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.END | Gravity.BOTTOM));
                view = f;
            }
            String path = paths.get(position);
            ImageView image = (ImageView) ((FrameLayout) view).getChildAt(0);
            TextView mark = (TextView) ((FrameLayout) view).getChildAt(1);
            config.imageLoader.loadImage(image, path);
            int index = selected.indexOf(path);
            long s = durations.get(position) / 1000;
            image.setAlpha(index < 0 ? 1f : 0.5f);
            mark.setText((videos.contains(path) ? String.format("▶%d:%02d ", s / 60, s % 60) : "")
                    + (index < 0 ? "" : "✔" + (index + 1)));
            return view;
        }
    }
}
