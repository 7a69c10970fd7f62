/*
 * Drives a code-scanning screen: ScanManager owns the camera preview, crop view and scan line, and
 * reports decoded codes or errors back through scanResult and scanError. A decoded text with the
 * sign-in URL prefix is sent as an OkHttp GET after the stored token and type=1 are appended. The
 * JSON reply is parsed into BaseResult on the UI thread, and flag 0 posts a SignEvent. Every
 * request outcome dismisses the loading dialog and finishes the activity. The buttons let the user
 * leave, toggle the light, or pick a gallery image, whose file path is resolved and handed to
 * ScanManager.scanningImage.
 */
package com.obveren.ifsir.views.activitys.index;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.provider.MediaStore;
import android.util.Log;
import android.view.SurfaceView;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.GsonBuilder;
import com.google.zxing.Result;
import com.tumblr.remember.Remember;
import com.obveren.ifsir.R;
import com.obveren.ifsir.app.BaseResult;
import com.obveren.ifsir.domain.event.SignEvent;
import com.obveren.ifsir.domain.params.UserCenterParams;
import com.obveren.ifsir.utils.zxing.ScanListener;
import com.obveren.ifsir.utils.zxing.ScanManager;
import com.obveren.ifsir.utils.zxing.decode.Utils;
import com.obveren.myutils.manager.DialogManager;
import com.obveren.myutils.tool.Toaster;

import de.greenrobot.event.EventBus;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * 扫描二维码的Activity
 */
public final class CommonScanActivity extends Activity implements ScanListener ,View.OnClickListener {
	@BindView(R.id.scan_hint)
	TextView scan_hint;
	@BindView(R.id.scan_image)
	ImageView scan_image;
	@BindView(R.id.tv_scan_result)
	TextView tv_scan_result;
	@BindView(R.id.authorize_return)
	ImageView authorize_return;
	@BindView(R.id.common_title_TV_center)
	TextView title;
	ScanManager scanManager;

	View scanContainer;
	View scanCropView;
	ImageView scanLine;

	SurfaceView scanPreview = null;
	private int scanMode;
	TextView iv_light;
	TextView qrcode_g_gallery;
	@Override
	public void onCreate(Bundle icicle) {
		super.onCreate(icicle);

		// Keeps the display awake while this window shows, so screen timeout does not cut off the
		// camera preview during a scan.
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

		setContentView(R.layout.activity_scan_code);
		ButterKnife.bind(this);
		// Callers that pass no "ScanMode" extra get ScanManager.ALL_MODE. start() passes
		// QRCODE_MODE, the only mode for which initView changes the title and hint.
		scanMode = getIntent().getIntExtra("ScanMode", ScanManager.ALL_MODE);

		initView();
	}
	void initView(){
		if(scanMode==ScanManager.QRCODE_MODE){
			title.setText("返回");
			scan_hint.setText("将取景框对准二维码，即可自动扫描");
		}
		scanPreview = (SurfaceView) findViewById(R.id.capture_preview);
		scanContainer = findViewById(R.id.capture_container);
		scanCropView = findViewById(R.id.capture_crop_view);
		scanLine = (ImageView) findViewById(R.id.capture_scan_line);
		qrcode_g_gallery=findViewById(R.id.qrcode_g_gallery);
		qrcode_g_gallery.setOnClickListener(this);
		iv_light=findViewById(R.id.iv_light);
		iv_light.setOnClickListener(this);
		authorize_return.setOnClickListener(this);
		// ScanManager is built last, after every view it drives has been looked up. onResume and
		// onPause forward to it, so it must exist before the first resume.
		scanManager = new ScanManager(this, scanPreview,
				scanContainer, scanCropView, scanLine,
				scanMode, this);
	}

	public void onResume() {
		super.onResume();
		scanManager.onResume();
		scan_image.setVisibility(View.GONE);
	}

	public void onPause() {
		super.onPause();
		scanManager.onPause();
	}

	@Override
	public void scanResult(Result rawResult, Bundle bundle) {
		final String scanText = rawResult.getText();
		Log.e("ssssssssssssssssss",scanText);

		// Only text that begins with the fixed sign-in URL prefix goes to the server. Any other
		// decoded text just shows an error toast, and the screen stays open.
		if (scanText.startsWith("http://app.example/sign/")){
			DialogManager.showLoading(this);
			UserCenterParams userCenterParams = new UserCenterParams();
			userCenterParams.set_t(Remember.getString("token_value", ""));
			// requst runs off the UI thread so this callback returns at once. The loading dialog
			// shown above is dismissed on each path out of requst.
			new Thread(new Runnable() {
				@Override
				public void run() {
					requst(scanText);
				}
			}).start();
		}else{
			Toaster.showToast(this,"扫描二维码错误");
		}
	}

	private void requst(String url){
		String token = Remember.getString("token_value", "");
		OkHttpClient client = new OkHttpClient();
		try {
			// URL-encoding keeps characters such as '+', '/' or '=' in the token from changing the
			// query. If encoding threw, the raw token would be sent.
			token = URLEncoder.encode(token,"utf-8");
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
		// Parameters are appended with '&' and no '?', so the scanned URL must already carry a
		// query. For example, ".../sign/?id=5" with token abc becomes
		// ".../sign/?id=5&_t=abc&type=1".
		String requestUrl = url+"&_t="+token+"&type=1";
		Log.e("sssssssssssssssssssssss",url);
		Request request = new Request.Builder()
				.url(requestUrl)
				.get()
				.build();
		try {
			// enqueue runs the callback on an OkHttp worker thread, which is why the dialog,
			// toasts and finish below go through runOnUiThread.
			client.newCall(request).enqueue(new Callback() {
				@Override
				public void onFailure(Call call, IOException e) {
					runOnUiThread(new Runnable() {
						@Override
						public void run() {
							DialogManager.dimissDialog();
							Toaster.showToast(CommonScanActivity.this,"扫描二维码错误");
							finish();
						}
					});
				}

				@Override
				public void onResponse(Call call, final Response response) throws IOException {
					try {
						// The body is read here on the worker thread, since reading it does
						// network I/O. Only the resulting string is handed to the UI thread.
						final String body =  response.body().string();
						runOnUiThread(new Runnable() {
							@Override
							public void run() {
								try {
									// A body that is not valid JSON, or an empty one for which
									// Gson returns null, throws here or at getFlag. Either case
									// ends in the catch below with the generic error toast.
									BaseResult baseResult = new GsonBuilder().serializeNulls().create().fromJson(body,BaseResult.class);
									Log.e("loadSuccess",body);
									DialogManager.dimissDialog();
									// Flag 0 counts as success: a SignEvent is posted on the
									// default EventBus for any subscriber, and a check-in success
									// toast is shown. Any other flag shows the server's msg text
									// instead.
									if (baseResult.getFlag() == 0) {
										EventBus.getDefault().post(new SignEvent());
										Toaster.showToast(CommonScanActivity.this,"签到成功");
									}else{
										Toaster.showToast(CommonScanActivity.this, baseResult.getMsg());
									}
									finish();
								} catch (Exception e) {
									DialogManager.dimissDialog();
									Log.e("ssssssssssssssss", "解析异常" + body);
									Toaster.showToast(CommonScanActivity.this,"扫描二维码错误");
									finish();
								}
							}
						});
					} catch (IOException e) {
						e.printStackTrace();
						DialogManager.dimissDialog();
						Toaster.showToast(CommonScanActivity.this,"扫描二维码错误");
						finish();
					}
				}
			});
		} catch (Exception e) {
			e.printStackTrace();
			runOnUiThread(new Runnable() {
				@Override
				public void run() {
					Toaster.showToast(CommonScanActivity.this,"扫描二维码错误");
					finish();
					DialogManager.dimissDialog();
				}
			});
		}
	}

	@Override
	public void scanError(Exception e) {
		Toast.makeText(CommonScanActivity.this, e.getMessage(), Toast.LENGTH_LONG).show();
		// Errors whose message starts with the word for camera also hide the preview surface.
		// Other errors only show their message.
		if (e.getMessage() != null && e.getMessage().startsWith("相机")) {
			scanPreview.setVisibility(View.INVISIBLE);
		}
	}
	public void showPictures(int requestCode){//相册
		//使用系统api 打开相册
		Intent innerIntent = new Intent(Intent.ACTION_PICK, null);
		innerIntent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
		startActivityForResult(innerIntent, requestCode);
	}
	/**
	 * Request code shared by showPictures and onActivityResult, so that only the gallery pick is
	 * handled there.
	 */
	final  int PHOTOREQUESTCODE = 1111;
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent intent) {
		super.onActivityResult(requestCode, resultCode, intent);
		if(resultCode == RESULT_OK) {
			if (requestCode == PHOTOREQUESTCODE) {
				String[] proj = {MediaStore.Images.Media.DATA};
				// Resolves the picked URI to a file path through MediaStore's DATA column. With no
				// cursor, the URI's own path is scanned; with an empty cursor, nothing is scanned;
				// a null DATA value falls back to Utils.getPath.
				Cursor cursor = this.getContentResolver().query(intent.getData(), proj, null, null, null);
				if (cursor == null){
					scanManager.scanningImage(intent.getData().getPath());
				}else if (cursor.moveToFirst()) {
					String img_path = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA));
					cursor.close();
					if (img_path == null){
						img_path = Utils.getPath(getApplicationContext(), intent.getData());
					}
					scanManager.scanningImage(img_path);
					return;
				}else {
					cursor.close();
				}
			}
		}
	}

	@Override
	public void onClick(View view) {
		switch (view.getId()){
			case R.id.authorize_return:
				finish();
				break;
			case R.id.qrcode_g_gallery:
				showPictures(PHOTOREQUESTCODE);
				break;
			case R.id.iv_light:
				scanManager.switchLight();
				break;
		}
	}
	/**
	 * Launches the scanner in QR-code mode. A null context is ignored.
	 */
	public static void start(Context context) {
		if (context == null) {
			return;
		}
		Intent intent = new Intent(context, CommonScanActivity.class);
		intent.putExtra("ScanMode", ScanManager.QRCODE_MODE);
		context.startActivity(intent);
	}
}
