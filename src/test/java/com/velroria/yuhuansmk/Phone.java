package com.velroria.yuhuansmk;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.location.Location;
import android.location.LocationManager;
import android.net.Uri;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.GlideBuilder;
import com.bumptech.glide.load.engine.executor.GlideExecutor;
import com.bumptech.glide.load.engine.executor.MainThreadGlideExecutor;
import com.bumptech.glide.manager.ConnectivityMonitor;
import com.bumptech.glide.manager.ConnectivityMonitorFactory;
import com.umeng.message.PushAgent;

import butterknife.internal.DebouncingOnClickListener;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.fakes.BaseCursor;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLocationManager;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.IOException;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Deque;
import java.util.List;

import stubserver.Backend;

import static org.robolectric.Shadows.shadowOf;

/**
 * The finger and the eye on the Robolectric phone: starts the backend stand-in and the app the way Android
 * does (the manifest's Application, then the launcher activity), keeps the activity stack as started
 * activities come and finished ones go, and taps, types, picks rows and presses back by view id name.
 * Permission requests are answered as granted; the phone's location provider reports the position of the
 * {@code location.lat}/{@code location.lng} settings, like the location stand-in.
 */
public class Phone {

    public final Backend backend;
    public final Application app;
    private final Deque<ActivityController<? extends Activity>> stack = new ArrayDeque<>();
    private final Deque<Intent> intents = new ArrayDeque<>();
    private ShadowActivity.PermissionsRequest answered;
    private final List<Class<?>> opened = new ArrayList<>();

    /** The phone of the previous test in this JVM: its screens are closed when the next one starts. */
    private static Phone last;

    private Phone(Backend backend) {
        this.backend = backend;
        this.app = RuntimeEnvironment.getApplication();
        if (last != null) {
            last.closeAll();
        } else {
            initGlide();
        }
        last = this;
        // ButterKnife ignores clicks until its re-enable task runs on the main looper; a test that ended right
        // after a click leaves it off for the next one.
        try {
            Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
            enabled.setAccessible(true);
            enabled.setBoolean(null, true);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).setProviderEnabled(LocationManager.NETWORK_PROVIDER, true);
        try {
            PackageInfo info = app.getPackageManager().getPackageInfo(app.getPackageName(), PackageManager.GET_PERMISSIONS);
            if (info.requestedPermissions != null) {
                shadowOf(app).grantPermissions(info.requestedPermissions);
            }
        } catch (PackageManager.NameNotFoundException ignored) {
        }
    }

    /**
     * A picture offered by a gallery app whose row has no file path (as on newer phones): the app can read it
     * only through the ContentResolver. Returns the Uri the gallery hands back.
     */
    public Uri pathlessGalleryPick(String uri, File picture) throws IOException {
        Uri picked = Uri.parse(uri);
        byte[] bytes = Files.readAllBytes(picture.toPath());
        shadowOf(app.getContentResolver()).setCursor(picked, new BaseCursor() {
            @Override public boolean moveToFirst() { return true; }
            @Override public int getColumnCount() { return 1; }
            @Override public int getColumnIndex(String column) { return 0; }
            @Override public String getString(int column) { return null; }
        });
        shadowOf(app.getContentResolver()).registerInputStreamSupplier(picked, () -> new ByteArrayInputStream(bytes));
        return picked;
    }

    /** The backend stand-in must run before the app reads its host setting: call this first in a test. */
    public static Backend backend() {
        return Backend.start();
    }

    /** Starts the launcher activity of the manifest, as a tap on the app's icon does. */
    public static Phone start() {
        Phone phone = new Phone(Backend.start());
        Application app = phone.app;
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        phone.open(launch);
        phone.settle();
        return phone;
    }

    /**
     * Starts the app, agrees to the terms and logs in with a password the way a user does: the centre code
     * button of the main screen opens the login screen when nobody is logged in. Ends on the main screen.
     */
    public static Phone loggedIn(String phone, String password) {
        Phone p = start();
        p.tap("btn_agree").tap("sm_code");
        p.type("phone_ed", phone).type("pwd2_ed", password).tap("agree_select").tap("login_but");
        return p;
    }

    /** Seeded user 1001 (张三: real-name verified, two cards, union member); see stubs/server/resources/seed.json. */
    public static Phone loggedIn() {
        return loggedIn("13800000001", "abc12345");
    }

    private void open(Intent intent) {
        try {
            @SuppressWarnings("unchecked")
            Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
            opened.add(cls);
            ActivityController<? extends Activity> controller = Robolectric.buildActivity(cls, intent);
            if (!stack.isEmpty()) {
                stack.peek().pause();
            }
            stack.push(controller);
            intents.push(intent);
            controller.setup();
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Glide is one per JVM, bound to the first test's application: it gets no connectivity monitor, whose
     * receiver would stay registered with that application. Under native graphics (the start command on x86) its
     * loads run as main-looper tasks: Robolectric's native graphics abort the JVM when an image is first decoded
     * on one of Glide's background threads.
     */
    private void initGlide() {
        GlideBuilder builder = new GlideBuilder().setConnectivityMonitorFactory(new ConnectivityMonitorFactory() {
            @Override
            public ConnectivityMonitor build(Context context, ConnectivityMonitor.ConnectivityListener listener) {
                return new ConnectivityMonitor() {
                    @Override
                    public void onStart() {
                    }

                    @Override
                    public void onStop() {
                    }

                    @Override
                    public void onDestroy() {
                    }
                };
            }
        });
        if ("NATIVE".equals(System.getProperty("robolectric.graphicsMode"))) {
            GlideExecutor mainLooper = MainThreadGlideExecutor.create();
            builder.setSourceExecutor(mainLooper).setDiskCacheExecutor(mainLooper).setAnimationExecutor(mainLooper);
        }
        Glide.init(app, builder);
    }

    /** Closes every open screen, so their timers and polls stop and don't reach the next test's backend calls. */
    private void closeAll() {
        while (!stack.isEmpty()) {
            try {
                stack.pop().pause().stop().destroy();
            } catch (RuntimeException ignored) {
                // a screen of an earlier test's environment that can't be closed cleanly any more
            }
        }
    }

    /**
     * Lets the background calls run and the main looper's clock move on, then follows started and finished
     * activities, until neither the screens nor the backend calls change for a while.
     */
    public Phone settle() {
        int quiet = 0;
        int calls = backend.callCount();
        for (int round = 0; round < 80; round++) {
            idle(50);
            boolean changed = backend.callCount() != calls;
            calls = backend.callCount();
            Intent next;
            while ((next = shadowOf(app).getNextStartedActivity()) != null) {
                if (next.getComponent() == null) {
                    continue; // an outside app (browser, dialer...): nothing to show here
                }
                open(next);
                changed = true;
            }
            while ((next = shadowOf(app).getNextStartedService()) != null) {
                startService(next);
                changed = true;
            }
            while (!stack.isEmpty() && stack.peek().get().isFinishing()) {
                ActivityController<? extends Activity> done = stack.pop();
                Intent doneIntent = intents.pop();
                ShadowActivity shadow = shadowOf(done.get());
                done.pause().stop().destroy();
                if (!stack.isEmpty()) {
                    Activity parent = stack.peek().get();
                    shadowOf(parent).receiveResult(doneIntent, shadow.getResultCode(), shadow.getResultIntent());
                    stack.peek().restart().resume();
                }
                changed = true;
            }
            answerPermissions();
            reportPosition();
            quiet = changed ? 0 : quiet + 1;
            if (quiet > 5) {
                break;
            }
        }
        return this;
    }

    private void startService(Intent intent) {
        if (intent.getComponent() == null || !intent.getComponent().getPackageName().equals(app.getPackageName())) {
            return;
        }
        try {
            @SuppressWarnings("unchecked")
            Class<? extends Service> cls = (Class<? extends Service>) Class.forName(intent.getComponent().getClassName());
            Robolectric.buildService(cls, intent).create().startCommand(0, 1);
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /** A push message (Umeng's JSON) arrives through the push stand-in, as the push channel delivers it. */
    public Phone push(String messageJson) {
        PushAgent.getInstance(app).deliver(messageJson);
        return settle();
    }

    /** The newest notification shown, or null. */
    public Notification notification() {
        List<Notification> all = shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications();
        return all.isEmpty() ? null : all.get(all.size() - 1);
    }

    /**
     * What a web page's script does: calls {@code method} of the JavaScript object {@code name} that the screen's
     * WebView registered (with one text argument, or none when {@code argument} is null). Robolectric's WebView
     * runs no script itself.
     */
    public Phone js(String name, String method, String argument) {
        Object bridge = null;
        for (WebView web : webViews(current().getWindow().getDecorView(), new ArrayList<WebView>())) {
            bridge = bridge != null ? bridge : shadowOf(web).getJavascriptInterface(name);
        }
        if (bridge == null) {
            throw new IllegalArgumentException("no JavaScript object '" + name + "' on " + current().getClass().getSimpleName());
        }
        for (Method m : bridge.getClass().getMethods()) {
            if (m.getName().equals(method) && m.getParameterTypes().length == (argument == null ? 0 : 1)) {
                try {
                    m.setAccessible(true);
                    if (argument == null) {
                        m.invoke(bridge);
                    } else {
                        m.invoke(bridge, argument);
                    }
                } catch (ReflectiveOperationException e) {
                    throw new IllegalStateException(e);
                }
                return settle();
            }
        }
        throw new IllegalArgumentException("no method " + name + "." + method);
    }

    private static List<WebView> webViews(View view, List<WebView> out) {
        if (view instanceof WebView) {
            out.add((WebView) view);
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                webViews(((ViewGroup) view).getChildAt(i), out);
            }
        }
        return out;
    }

    /** Taps the newest notification. */
    public Phone tapNotification() {
        try {
            notification().contentIntent.send();
        } catch (PendingIntent.CanceledException e) {
            throw new IllegalStateException(e);
        }
        return settle();
    }

    private void idle(long millis) {
        try {
            Thread.sleep(millis);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** The phone's own location provider answers a waiting request with the position of the location settings. */
    private void reportPosition() {
        ShadowLocationManager gps = shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE));
        if (!gps.getLocationUpdateListeners().isEmpty()) {
            Location here = new Location(LocationManager.NETWORK_PROVIDER);
            here.setLatitude(Double.parseDouble(System.getProperty("location.lat", "28.135")));
            here.setLongitude(Double.parseDouble(System.getProperty("location.lng", "121.231")));
            here.setTime(System.currentTimeMillis());
            gps.simulateLocation(here);
        }
    }

    private void answerPermissions() {
        Activity top = current();
        if (top == null) {
            return;
        }
        ShadowActivity.PermissionsRequest request = shadowOf(top).getLastRequestedPermission();
        if (request != null && request != answered) {
            answered = request;
            int[] granted = new int[request.requestedPermissions.length];
            top.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, granted);
        }
    }

    /** Every activity opened so far, in order. */
    public List<Class<?>> opened() {
        return opened;
    }

    public Activity current() {
        return stack.isEmpty() ? null : stack.peek().get();
    }

    /** The showing dialog, if any. */
    public Dialog dialog() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        return dialog != null && dialog.isShowing() ? dialog : null;
    }

    public String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /** The showing popup window, if any. */
    public PopupWindow popup() {
        PopupWindow popup = shadowOf(app).getLatestPopupWindow();
        return popup != null && popup.isShowing() ? popup : null;
    }

    /** Where a tap lands: a showing popup window, else a showing dialog, else the screen. */
    private View root() {
        PopupWindow popup = popup();
        if (popup != null && popup.getContentView() != null) {
            return popup.getContentView();
        }
        Dialog dialog = dialog();
        if (dialog != null && dialog.getWindow() != null) {
            return dialog.getWindow().getDecorView();
        }
        return current().getWindow().getDecorView();
    }

    public View view(String idName) {
        int id = app.getResources().getIdentifier(idName, "id", app.getPackageName());
        View view = id == 0 ? null : root().findViewById(id);
        if (view == null && id != 0) {
            view = current().getWindow().getDecorView().findViewById(id);
        }
        if (view == null) {
            throw new IllegalArgumentException("no view '" + idName + "' on " + current().getClass().getSimpleName());
        }
        return view;
    }

    public Phone tap(String idName) {
        view(idName).performClick();
        return settle();
    }

    /** Taps the first visible view showing exactly this text (a list row: picks that row). */
    public Phone tapText(String text) {
        View view = findText(root(), text);
        if (view == null) {
            throw new IllegalArgumentException("no text '" + text + "' on " + current().getClass().getSimpleName());
        }
        while (view != null && !view.isClickable()) {
            if (view.getParent() instanceof AdapterView) {
                AdapterView<?> list = (AdapterView<?>) view.getParent();
                int position = list.getPositionForView(view);
                list.performItemClick(view, position, list.getItemIdAtPosition(position));
                return settle();
            }
            view = view.getParent() instanceof View ? (View) view.getParent() : null;
        }
        if (view != null) {
            view.performClick();
        }
        return settle();
    }

    private static View findText(View view, String text) {
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = findText(group.getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    public Phone type(String idName, String text) {
        ((EditText) view(idName)).setText(text);
        return settle();
    }

    /** Taps row {@code index} of a list (RecyclerView or AdapterView). */
    public Phone pick(String idName, int index) {
        View list = view(idName);
        if (list instanceof RecyclerView) {
            row((RecyclerView) list, index).performClick();
        } else {
            AdapterView<?> adapterView = (AdapterView<?>) list;
            adapterView.performItemClick(adapterView.getChildAt(index), index, adapterView.getItemIdAtPosition(index));
        }
        return settle();
    }

    /** Taps a child view of row {@code index} of a RecyclerView (a child click of its adapter). */
    public Phone tapInRow(String listId, int index, String childId) {
        return tapInRow(view(listId), index, childId);
    }

    public Phone tapInRow(View list, int index, String childId) {
        row((RecyclerView) list, index).findViewById(app.getResources().getIdentifier(childId, "id", app.getPackageName())).performClick();
        return settle();
    }

    /** Lays a RecyclerView out on a tall screen and gives the view of row {@code index}. */
    private static View row(RecyclerView list, int index) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(8000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, 8000);
        return list.findViewHolderForAdapterPosition(index).itemView;
    }

    public Phone back() {
        Dialog dialog = dialog();
        if (dialog != null) {
            dialog.onBackPressed();
        } else {
            current().onBackPressed();
        }
        return settle();
    }

    public Phone waitFor(long millis) {
        for (long t = 0; t < millis; t += 50) {
            idle(50);
        }
        return settle();
    }

    /** The visible texts of the screen (or of the showing dialog), one "[id] text" line each. */
    public List<String> texts() {
        List<String> out = new ArrayList<>();
        collect(current().getWindow().getDecorView(), out);
        return out;
    }

    public List<String> dialogTexts() {
        List<String> out = new ArrayList<>();
        PopupWindow popup = popup();
        if (popup != null && popup.getContentView() != null) {
            collect(popup.getContentView(), out);
        }
        Dialog dialog = dialog();
        if (dialog != null && dialog.getWindow() != null) {
            collect(dialog.getWindow().getDecorView(), out);
        }
        return out;
    }

    private void collect(View view, List<String> out) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            if (text != null && text.length() > 0) {
                String id = "";
                if (view.getId() > 0) {
                    try {
                        id = "[" + app.getResources().getResourceEntryName(view.getId()) + "] ";
                    } catch (RuntimeException ignored) {
                    }
                }
                out.add(id + text.toString().replace('\n', ' '));
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), out);
            }
        }
    }
}
