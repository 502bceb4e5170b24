package me.goldze.mvvmhabit.base;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import com.trello.rxlifecycle2.LifecycleProvider;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

/**
 * Replacement for the MVVMHabit library (not served here): the view model of every screen.
 * The host screen (BaseActivity or BaseFragment) adds it as an observer of its lifecycle, so
 * onCreate/onStart/onResume/onPause/onStop/onDestroy run when the host reaches those states,
 * and hands itself in as the lifecycle provider. startActivity and finish act on that host.
 * Concrete with a public (Application) constructor, so raw BaseViewModel screens get one from
 * an AndroidViewModelFactory.
 */
public class BaseViewModel extends AndroidViewModel implements LifecycleEventObserver {
    /** The host screen: an RxAppCompatActivity or an RxFragment. */
    private LifecycleProvider<?> lifecycleProvider;

    public BaseViewModel(@NonNull Application application) {
        super(application);
    }

    /** Called by the host screen once the view model is made. */
    public void injectLifecycleProvider(LifecycleProvider<?> lifecycleProvider) {
        this.lifecycleProvider = lifecycleProvider;
    }

    /** The host screen, for RxUtils.bindToLifecycle; null before the host has handed it in. */
    public LifecycleProvider getLifecycleProvider() {
        return lifecycleProvider;
    }

    public void startActivity(Class<?> clz) {
        startActivity(clz, null);
    }

    /** Starts clz from the host screen, with bundle as the intent's extras when not null. */
    public void startActivity(Class<?> clz, Bundle bundle) {
        Activity host = hostActivity();
        Intent intent = new Intent(host, clz);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        host.startActivity(intent);
    }

    /** Finishes the host activity (for a fragment host, the activity holding it). */
    public void finish() {
        hostActivity().finish();
    }

    private Activity hostActivity() {
        if (lifecycleProvider instanceof Fragment) {
            return ((Fragment) lifecycleProvider).requireActivity();
        }
        return (Activity) lifecycleProvider;
    }

    /** Messenger registrations go here; the host calls it once after initData. */
    public void registerRxBus() {
    }

    @Override
    public void onStateChanged(@NonNull LifecycleOwner source, @NonNull Lifecycle.Event event) {
        switch (event) {
            case ON_CREATE:
                onCreate();
                break;
            case ON_START:
                onStart();
                break;
            case ON_RESUME:
                onResume();
                break;
            case ON_PAUSE:
                onPause();
                break;
            case ON_STOP:
                onStop();
                break;
            case ON_DESTROY:
                onDestroy();
                break;
            default:
                break;
        }
    }

    public void onCreate() {
    }

    public void onStart() {
    }

    public void onResume() {
    }

    public void onPause() {
    }

    public void onStop() {
    }

    public void onDestroy() {
    }

    /**
     * The view model class a screen names as the second type argument of base (BaseActivity or
     * BaseFragment); BaseViewModel when the screen class does not name one.
     */
    @SuppressWarnings("unchecked")
    static Class<? extends BaseViewModel> modelClass(Class<?> screen, Class<?> base) {
        for (Class<?> c = screen; c != null && c != base; c = c.getSuperclass()) {
            Type type = c.getGenericSuperclass();
            if (type instanceof ParameterizedType && ((ParameterizedType) type).getRawType() == base) {
                Type arg = ((ParameterizedType) type).getActualTypeArguments()[1];
                if (arg instanceof Class) {
                    return (Class<? extends BaseViewModel>) arg;
                }
            }
        }
        return BaseViewModel.class;
    }
}
