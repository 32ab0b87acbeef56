/*
 * Runs the app once under Robolectric as a JUnit test, driven by a script in the steps system
 * property, and prints what the screen shows after each step. run starts the backend and then a
 * Phone, splits the script on ';' and turns each verb and argument into one Phone call. After the
 * start and after every step, show prints the activity class, its visible texts, any dialog or
 * popup texts, the last toast and the backend calls. Under the native graphics mode it also draws
 * the screen into a numbered PNG under target/screens.
 */
package com.velroria.yuhuansmk;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.io.FileOutputStream;

/**
 * The start command (README): runs the app on the Robolectric phone against the backend stand-in and follows
 * the steps of the system property {@code steps}, separated by ';':
 * {@code tap:<id>}, {@code text:<visible text>} (taps it), {@code type:<id>=<text>}, {@code pick:<list id>=<row>},
 * {@code row:<list id>=<row>/<child id>} (taps a view inside that row),
 * {@code sms:<id>=<phone>} (types the SMS code last sent to that phone), {@code back}, {@code wait:<ms>}, {@code push:<Umeng message JSON>} (a push message arrives),
 * {@code notification} (taps the newest notification), {@code js:<object>.<method>[=<text>]} (what the page's
 * script does: calls a method of the JavaScript object the screen's WebView registered). After the start and after each step it prints the screen, its visible texts,
 * the last toast, a showing dialog and the backend calls, and writes a PNG of the screen where Robolectric's
 * native graphics load (not on Arm: there it prints text only).
 */
@RunWith(RobolectricTestRunner.class)
public class Launcher {

    /**
     * Set once per instance: screenshots are drawn only when Robolectric's graphics mode is
     * NATIVE.
     */
    private final boolean png = "NATIVE".equals(System.getProperty("robolectric.graphicsMode"));
    /**
     * Numbers the PNG files in order, so later screens sort after earlier ones.
     */
    private int shot;

    @Test
    public void run() {
        // Started before Phone.start so the backend is running when the app reads its host
        // setting.
        Phone.backend();
        Phone phone = Phone.start();
        show(phone, "start");
        String steps = System.getProperty("steps", "");
        // A step can't contain ';' because that separates steps; empty pieces, such as after a
        // trailing ';', are skipped.
        for (String step : steps.split(";")) {
            step = step.trim();
            if (step.isEmpty()) {
                continue;
            }
            // Split at the first ':' only, so 'push:{"a":1}' keeps its JSON whole; a step without
            // ':', such as 'back', gets an empty argument.
            String verb = step.contains(":") ? step.substring(0, step.indexOf(':')) : step;
            String arg = step.contains(":") ? step.substring(step.indexOf(':') + 1) : "";
            try {
                switch (verb) {
                    case "tap": phone.tap(arg); break;
                    case "text": phone.tapText(arg); break;
                    // Split at the first '=', so 'type:name=a=b' types 'a=b' into the view with id
                    // name.
                    case "type": phone.type(arg.substring(0, arg.indexOf('=')), arg.substring(arg.indexOf('=') + 1)); break;
                    case "pick": phone.pick(arg.substring(0, arg.indexOf('=')), Integer.parseInt(arg.substring(arg.indexOf('=') + 1))); break;
                    // 'row:list=2/child' gives list id 'list', row 2 and child id 'child'.
                    case "row": phone.tapInRow(arg.substring(0, arg.indexOf('=')),
                            Integer.parseInt(arg.substring(arg.indexOf('=') + 1, arg.indexOf('/'))), arg.substring(arg.indexOf('/') + 1)); break;
                    case "sms": phone.type(arg.substring(0, arg.indexOf('=')), phone.backend.lastSms(arg.substring(arg.indexOf('=') + 1))); break;
                    case "back": phone.back(); break;
                    case "push": phone.push(arg); break;
                    case "notification": phone.tapNotification(); break;
                    case "js": {
                        // 'js:bridge.show=hi' calls bridge.show("hi"); without '=' the argument is
                        // null and a method with no parameters is looked up.
                        String call = arg.contains("=") ? arg.substring(0, arg.indexOf('=')) : arg;
                        phone.js(call.substring(0, call.indexOf('.')), call.substring(call.indexOf('.') + 1),
                                arg.contains("=") ? arg.substring(arg.indexOf('=') + 1) : null);
                        break;
                    }
                    case "wait": phone.waitFor(Long.parseLong(arg)); break;
                    // An unknown verb skips the screen report, since nothing ran.
                    default: System.out.println("?? unknown step: " + step); continue;
                }
            } catch (RuntimeException e) {
                // A failing step, such as a missing view or a bad number, is printed and the
                // script goes on, still printing the screen as it is.
                System.out.println("!! step '" + step + "' failed: " + e);
            }
            show(phone, step);
        }
    }

    private void show(Phone phone, String step) {
        System.out.println();
        System.out.println("=== after " + step + ": " + (phone.current() == null ? "(no screen)" : phone.current().getClass().getName()));
        if (phone.current() != null) {
            for (String line : phone.texts()) {
                System.out.println("  " + line);
            }
        }
        if (phone.dialog() != null || phone.popup() != null) {
            System.out.println("  dialog: " + phone.dialogTexts());
        }
        System.out.println("  toast: " + phone.toast());
        System.out.println("  backend calls: " + phone.backend.takeCalls());
        if (png && phone.current() != null) {
            View root = phone.current().getWindow().getDecorView();
            // Files are named like 00-LaunchActivity.png, 01-MainActivity.png: the shot counter,
            // zero-padded to two digits, then the activity's simple name.
            File file = new File("target/screens/" + String.format("%02d", shot++) + "-" + phone.current().getClass().getSimpleName() + ".png");
            file.getParentFile().mkdirs();
            try (FileOutputStream out = new FileOutputStream(file)) {
                // Bitmap.createBitmap rejects a zero width or height, which a decor view that
                // hasn't been laid out has, so each side is at least 1 pixel.
                Bitmap bitmap = Bitmap.createBitmap(Math.max(1, root.getWidth()), Math.max(1, root.getHeight()), Bitmap.Config.ARGB_8888);
                root.draw(new Canvas(bitmap));
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
                System.out.println("  png: " + file);
            } catch (Exception e) {
                System.out.println("  png: not written (" + e + ")");
            }
        }
    }
}
