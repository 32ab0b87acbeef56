// Stand-in for RxPermissions 2 (com.tbruyelle.rxpermissions2, not served on Maven Central): only the members this app calls.
package com.tbruyelle.rxpermissions2;

import android.content.pm.PackageManager;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

/**
 * Asks Android for permissions through a view-less fragment of the activity. On subscribe,
 * permissions already granted are answered at once; the rest are requested in one system request,
 * and when its answer comes back one Permission per requested name is emitted, in the order given.
 */
public class RxPermissions {

    private static final String TAG = "RxPermissionsStandIn";
    private final FragmentActivity activity;

    public RxPermissions(FragmentActivity activity) {
        this.activity = activity;
    }

    public Observable<Permission> requestEach(final String... permissions) {
        return Observable.create(new ObservableOnSubscribe<Permission>() {
            @Override
            public void subscribe(final ObservableEmitter<Permission> emitter) {
                final Permission[] answers = new Permission[permissions.length];
                List<String> ask = new ArrayList<>();
                for (int i = 0; i < permissions.length; i++) {
                    if (ContextCompat.checkSelfPermission(activity, permissions[i]) == PackageManager.PERMISSION_GRANTED) {
                        answers[i] = new Permission(permissions[i], true, false);
                    } else if (!ask.contains(permissions[i])) {
                        ask.add(permissions[i]);
                    }
                }
                if (ask.isEmpty()) {
                    emitAll(emitter, answers);
                    return;
                }
                // If a second request comes before the answer, it replaces the fragment's waiting
                // callback, so the first subscriber never gets answers or completion.
                // RxPermissions instead lets a new request for a permission join the request
                // already pending for it.
                fragment().request(ask.toArray(new String[0]), new PermissionRequestFragment.Callback() {
                    @Override
                    public void onResult(String[] names, boolean[] granted, boolean[] rationale) {
                        for (int i = 0; i < permissions.length; i++) {
                            if (answers[i] != null) continue;
                            boolean g = false, r = false;
                            for (int j = 0; j < names.length; j++) {
                                if (names[j].equals(permissions[i])) {
                                    g = granted[j];
                                    r = rationale[j];
                                }
                            }
                            answers[i] = new Permission(permissions[i], g, r);
                        }
                        emitAll(emitter, answers);
                    }
                });
            }
        });
    }

    private static void emitAll(ObservableEmitter<Permission> emitter, Permission[] answers) {
        for (Permission p : answers) {
            if (emitter.isDisposed()) return;
            emitter.onNext(p);
        }
        emitter.onComplete();
    }

    private PermissionRequestFragment fragment() {
        FragmentManager fm = activity.getSupportFragmentManager();
        PermissionRequestFragment fragment = (PermissionRequestFragment) fm.findFragmentByTag(TAG);
        if (fragment == null) {
            fragment = new PermissionRequestFragment();
            fm.beginTransaction().add(fragment, TAG).commitNow();
        }
        return fragment;
    }
}
