// Stand-in for the voice announcement library's VoiceUtils (com.android.qzs.voiceannouncementlibrary, not served
// on Maven Central): only the members this app calls. A text-to-speech device: this stand-in speaks nothing;
// it writes each announcement to the log (tag "VoiceUtils") and is never busy.
package com.android.qzs.voiceannouncementlibrary;

import android.content.Context;
import android.util.Log;

public class VoiceUtils {

    private static final String TAG = "VoiceUtils";
    private static VoiceUtils instance;

    private VoiceUtils() {
    }

    public static synchronized VoiceUtils with(Context context) {
        if (instance == null) instance = new VoiceUtils();
        return instance;
    }

    /** Whether an announcement is still playing: never, since nothing is played here. */
    public boolean GetIsPlay() {
        return false;
    }

    /** Announces the text (here: logs it, with the caller's flag). */
    public void Play(String text, boolean flag) {
        Log.i(TAG, "announce: " + text + " (flag " + flag + ")");
    }
}
