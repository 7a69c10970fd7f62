/*
 * Shows a full-screen popup holding a QR code drawn from the given text. The constructor inflates
 * pop_sign_qrcode and dims the background. It renders the code as a 240 dp square through
 * createQrcode, and any tap on the content view dismisses the popup.
 */
package com.obveren.ifsir.views.activitys.follow;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.obveren.ifsir.R;

/**
 * 签到二维码弹窗：把活动详情里的 qrcode（签到地址）画成二维码，参与者用 CommonScanActivity 扫码签到。点任意处关闭
 */
public class SignQrcodeDialog extends PopupWindow {

    public SignQrcodeDialog(Context context, String qrcode) {
        super(LayoutInflater.from(context).inflate(R.layout.pop_sign_qrcode, null),
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        // Translucent black backdrop: alpha 0x99 is 153 out of 255, about 60% opacity.
        setBackgroundDrawable(new ColorDrawable(0x99000000));
        View view = getContentView();
        // Converts dp to pixels. On a density 3.0 screen, 240 becomes 720, and both the matrix and
        // the bitmap are 720 pixels square.
        int size = (int) (240 * context.getResources().getDisplayMetrics().density);
        ((ImageView) view.findViewById(R.id.iv_qrcode)).setImageBitmap(createQrcode(qrcode, size));
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    /**
     * Null when the text cannot be encoded (for example an empty qrcode), which leaves the image
     * empty.
     */
    private static Bitmap createQrcode(String text, int size) {
        try {
            BitMatrix matrix = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, size, size);
            int[] pixels = new int[size * size];
            for (int y = 0; y < size; y++) {
                for (int x = 0; x < size; x++) {
                    // Fills row by row: point (x, y) goes to index y * size + x, so with size 720
                    // the point (5, 2) lands at 1445.
                    pixels[y * size + x] = matrix.get(x, y) ? Color.BLACK : Color.WHITE;
                }
            }
            return Bitmap.createBitmap(pixels, size, size, Bitmap.Config.ARGB_8888);
        } catch (WriterException | IllegalArgumentException e) {
            return null;
        }
    }
}
