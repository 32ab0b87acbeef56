// Stand-in for lib_zxing's CaptureFragment (cn.yipianfengye.android:zxing-library was JCenter-only, not
// served): only the members this app calls. There is no camera: when the fragment is first resumed it
// "scans" the image file named by the system property scan.image with ZXing core and reports on the main
// thread through the AnalyzeCallback: onAnalyzeSuccess(bitmap, text), or onAnalyzeFailed() when the
// property is unset, names no file, or the image holds no readable code.
package com.uuzuche.lib_zxing.activity;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.google.zxing.Result;

import java.io.File;

public class CaptureFragment extends Fragment {

    private CodeUtils.AnalyzeCallback analyzeCallback;
    private boolean scanned;

    public void setAnalyzeCallback(CodeUtils.AnalyzeCallback analyzeCallback) {
        this.analyzeCallback = analyzeCallback;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        Bundle args = getArguments();
        int layoutId = args != null ? args.getInt(CodeUtils.LAYOUT_ID, 0) : 0;
        if (layoutId != 0) {
            return inflater.inflate(layoutId, container, false);
        }
        FrameLayout frame = new FrameLayout(inflater.getContext());
        frame.setBackgroundColor(0xFF202020);
        TextView hint = new TextView(inflater.getContext());
        hint.setText("将二维码放入框内，即可自动扫描");
        hint.setTextColor(0xFFFFFFFF);
        hint.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        frame.addView(hint, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        return frame;
    }

    @Override
    public void onResume() {
        super.onResume();
        // This scans once per fragment instance, so later resumes report nothing. lib_zxing's
        // CaptureFragment opens the camera again and goes on decoding on every resume.
        if (!scanned) {
            scanned = true;
            new Handler(Looper.getMainLooper()).post(this::scan);
        }
    }

    private void scan() {
        CodeUtils.AnalyzeCallback callback = analyzeCallback;
        if (callback == null || !isAdded()) {
            return;
        }
        File file = ScanImageDecoder.imageFile();
        Result result = ScanImageDecoder.decode(file);
        if (result == null || result.getText() == null) {
            callback.onAnalyzeFailed();
            return;
        }
        Bitmap bitmap = ScanImageDecoder.bitmap(file);
        callback.onAnalyzeSuccess(bitmap, result.getText());
    }
}
