// Stand-in for the scanner screen of the app's private "zxing" module (not in the sources): only the members
// the canteen module's ScanActivity calls or overrides. There is no camera: when the screen is first
// resumed it "scans" the image file named by the system property scan.image with ZXing core (served) and,
// on the main thread, calls handleDecode(result, bitmap, 1f); when the property is unset, names no file, or
// the image holds no readable code, it calls parserFailed().
package zxing;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.zxing.Result;

import java.io.File;
import com.uuzuche.lib_zxing.activity.ScanImageDecoder;

public class CaptureActivity extends AppCompatActivity {

    private boolean scanned;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setGravity(Gravity.CENTER);
        root.setBackgroundColor(0xFF202020);
        TextView title = new TextView(this);
        title.setText("扫一扫");
        title.setTextColor(0xFFFFFFFF);
        title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
        root.addView(title);
        TextView hint = new TextView(this);
        hint.setText("将二维码放入框内，即可自动扫描");
        hint.setTextColor(0xFFFFFFFF);
        hint.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        root.addView(hint);
        setContentView(root);
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (!scanned) {
            scanned = true;
            new Handler(Looper.getMainLooper()).post(this::scan);
        }
    }

    private void scan() {
        if (isFinishing()) {
            return;
        }
        File file = ScanImageDecoder.imageFile();
        Result result = ScanImageDecoder.decode(file);
        if (result == null || result.getText() == null) {
            parserFailed();
            return;
        }
        Bitmap bitmap = ScanImageDecoder.bitmap(file);
        handleDecode(result, bitmap, 1f);
    }

    /** A code was read by the camera. */
    public void handleDecode(Result rawResult, Bitmap barcode, float scaleFactor) {
    }

    /** A code was read from a picture. */
    public void parserPicSuccess(String content) {
    }

    /** No code could be read. */
    public void parserFailed() {
    }
}
