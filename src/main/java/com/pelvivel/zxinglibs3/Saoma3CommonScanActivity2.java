package com.pelvivel.zxinglibs3;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.NotFoundException;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;

/**
 * Stand-in for the camera scanner screen (the camera is a device): shows a plain scan page and
 * decodes the frames handed to {@link #handleFrame(Bitmap)} with ZXing. The first frame that holds
 * a code goes to the subclass's {@link #setOnScanResult(Result, Bundle)}.
 */
public abstract class Saoma3CommonScanActivity2 extends AppCompatActivity {

    /** Bundle key of the frame the code was read from */
    public static final String BARCODE_BITMAP = "barcode_bitmap";

    private final MultiFormatReader reader = new MultiFormatReader();
    private boolean handled;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FrameLayout root = new FrameLayout(this);
        TextView tip = new TextView(this);
        tip.setText("将二维码/条码放入框内，即可自动扫描");
        tip.setGravity(Gravity.CENTER);
        root.addView(tip, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        setContentView(root);
        setup();
    }

    protected abstract void setup();

    protected abstract void setOnScanResult(Result rawResult, Bundle bundle);

    /**
     * One preview frame. Returns true when it held a code (the result has then been delivered).
     */
    public boolean handleFrame(Bitmap frame) {
        if (handled || frame == null) {
            return false;
        }
        int width = frame.getWidth();
        int height = frame.getHeight();
        int[] pixels = new int[width * height];
        frame.getPixels(pixels, 0, width, 0, 0, width, height);
        Result result;
        try {
            result = reader.decodeWithState(new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(width, height, pixels))));
        } catch (NotFoundException e) {
            return false;
        } finally {
            reader.reset();
        }
        handled = true;
        Bundle bundle = new Bundle();
        bundle.putParcelable(BARCODE_BITMAP, frame);
        setOnScanResult(result, bundle);
        return true;
    }
}
