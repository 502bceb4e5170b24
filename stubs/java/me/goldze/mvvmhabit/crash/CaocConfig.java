package me.goldze.mvvmhabit.crash;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;

import me.goldze.mvvmhabit.base.AppManager;

/**
 * Replacement for the MVVMHabit library (not served here): the settings of the global crash
 * capture. Builder.apply() with enabled(false) installs nothing. Enabled, it installs an uncaught
 * exception handler that logs the crash, starts the restart activity (when one is set and an
 * activity is alive to start it from) in a fresh task, then hands the crash to the previous
 * handler. This replacement has no error screen, so the options for that screen are accepted
 * and have no effect.
 */
public class CaocConfig {
    public static final int BACKGROUND_MODE_SILENT = 0;

    public static class Builder {
        private boolean enabled = true;
        private Class<? extends Activity> restartActivity;

        public static Builder create() {
            return new Builder();
        }

        /** Error-screen option: no effect here. */
        public Builder backgroundMode(int backgroundMode) {
            return this;
        }

        public Builder enabled(boolean enabled) {
            this.enabled = enabled;
            return this;
        }

        /** Error-screen option: no effect here. */
        public Builder showErrorDetails(boolean showErrorDetails) {
            return this;
        }

        /** Error-screen option: no effect here. */
        public Builder showRestartButton(boolean showRestartButton) {
            return this;
        }

        /** Error-screen option: no effect here. */
        public Builder trackActivities(boolean trackActivities) {
            return this;
        }

        /** Error-screen option: no effect here (one process sees one crash). */
        public Builder minTimeBetweenCrashesMs(int minTimeBetweenCrashesMs) {
            return this;
        }

        /** Error-screen option: no effect here. */
        public Builder errorDrawable(int errorDrawable) {
            return this;
        }

        public Builder restartActivity(Class<? extends Activity> restartActivity) {
            this.restartActivity = restartActivity;
            return this;
        }

        public void apply() {
            if (!enabled) {
                return;
            }
            final Class<? extends Activity> restart = restartActivity;
            final Thread.UncaughtExceptionHandler previous = Thread.getDefaultUncaughtExceptionHandler();
            Thread.setDefaultUncaughtExceptionHandler((thread, error) -> {
                Log.e("CaocConfig", "uncaught exception", error);
                Activity current = AppManager.getAppManager().currentActivity();
                if (restart != null && current != null) {
                    current.startActivity(new Intent(current, restart)
                            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
                }
                if (previous != null) {
                    previous.uncaughtException(thread, error);
                }
            });
        }
    }
}
