/*
 * Asks for runtime permissions by registering a one-off launcher with the activity's
 * ActivityResultRegistry on each subscription, where RxPermissions adds a headless fragment to the
 * activity instead.
 */
package com.tbruyelle.rxpermissions2;

import android.content.pm.PackageManager;
import android.text.TextUtils;

import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

/**
 * Replacement for the RxPermissions library (not served here): asks Android for runtime
 * permissions through the activity's ActivityResultRegistry (Activity.requestPermissions; the
 * answer comes back through the activity's onRequestPermissionsResult) and emits the answers
 * when the user has answered. When every permission is already granted nothing is asked and the
 * answers are emitted at once.
 */
public class RxPermissions {
    private static final AtomicInteger nextKey = new AtomicInteger();
    private final FragmentActivity activity;

    public RxPermissions(FragmentActivity activity) {
        this.activity = activity;
    }

    /** Emits one Permission per requested permission, in order, then completes. */
    public Observable<Permission> requestEach(String... permissions) {
        return request(permissions).flatMapIterable(list -> list);
    }

    /** Emits one Permission for all: granted if all are, rationale if any denied one has it. */
    public Observable<Permission> requestEachCombined(String... permissions) {
        return request(permissions).map(list -> {
            List<String> names = new ArrayList<>();
            boolean granted = true;
            boolean rationale = false;
            for (Permission p : list) {
                names.add(p.name);
                granted &= p.granted;
                rationale |= p.shouldShowRequestPermissionRationale;
            }
            return new Permission(TextUtils.join(", ", names), granted, rationale);
        });
    }

    private Observable<List<Permission>> request(final String... permissions) {
        return Observable.create(new ObservableOnSubscribe<List<Permission>>() {
            @Override
            public void subscribe(final ObservableEmitter<List<Permission>> emitter) {
                boolean allGranted = true;
                for (String permission : permissions) {
                    allGranted &= ContextCompat.checkSelfPermission(activity, permission) == PackageManager.PERMISSION_GRANTED;
                }
                if (allGranted) {
                    List<Permission> result = new ArrayList<>();
                    for (String permission : permissions) {
                        result.add(new Permission(permission, true, false));
                    }
                    emitter.onNext(result);
                    emitter.onComplete();
                    return;
                }
                @SuppressWarnings("unchecked")
                final ActivityResultLauncher<String[]>[] launcher = new ActivityResultLauncher[1];
                launcher[0] = activity.getActivityResultRegistry().register("rxpermissions#" + nextKey.getAndIncrement(),
                        new ActivityResultContracts.RequestMultiplePermissions(),
                        new ActivityResultCallback<Map<String, Boolean>>() {
                            @Override
                            public void onActivityResult(Map<String, Boolean> answers) {
                                launcher[0].unregister();
                                List<Permission> result = new ArrayList<>();
                                for (String permission : permissions) {
                                    boolean granted = Boolean.TRUE.equals(answers.get(permission));
                                    result.add(new Permission(permission, granted, !granted
                                            && ActivityCompat.shouldShowRequestPermissionRationale(activity, permission)));
                                }
                                emitter.onNext(result);
                                emitter.onComplete();
                            }
                        });
                // Every permission passed is launched, already granted ones included, unlike
                // RxPermissions, which asks Android only for those not yet granted and answers the
                // granted ones itself.
                launcher[0].launch(permissions);
            }
        });
    }
}
