package androidx.lifecycle;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;

/**
 * Stand-in for the AndroidX ProcessLifecycleOwner. An observer (a Context) gets ON_START through
 * its generated adapter each time the started activities of its application go from 0 to 1.
 */
public final class ProcessLifecycleOwner {
    private static final ProcessLifecycleOwner sInstance = new ProcessLifecycleOwner();

    public static ProcessLifecycleOwner get() {
        return sInstance;
    }

    public Lifecycle getLifecycle() {
        return mRegistry;
    }

    private final Lifecycle mRegistry = new Lifecycle() {
        @Override
        public void addObserver(LifecycleObserver observer) {
            // Unlike AndroidX, the observer must be a Context that has a generated adapter class,
            // or this throws.
            final GeneratedAdapter adapter;
            try {
                adapter = (GeneratedAdapter) Class.forName(observer.getClass().getName() + "_LifecycleAdapter")
                        .getConstructor(observer.getClass()).newInstance(observer);
            } catch (ReflectiveOperationException e) {
                throw new IllegalArgumentException(e);
            }
            Context context = (Context) observer;
            Application app = context instanceof Application
                    ? (Application) context : (Application) context.getApplicationContext();
            app.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
                int started;

                @Override
                public void onActivityStarted(Activity activity) {
                    // Only ON_START reaches the observer, when the first activity starts; AndroidX
                    // also sends catch-up events on adding and sends ON_STOP.
                    if (started++ == 0) {
                        MethodCallsLogger logger = new MethodCallsLogger();
                        adapter.callMethods(Lifecycle.Event.ON_START, false, logger);
                        adapter.callMethods(Lifecycle.Event.ON_START, true, logger);
                    }
                }

                @Override
                public void onActivityStopped(Activity activity) {
                    started--;
                }

                @Override
                public void onActivityCreated(Activity activity, Bundle state) {
                }

                @Override
                public void onActivityResumed(Activity activity) {
                }

                @Override
                public void onActivityPaused(Activity activity) {
                }

                @Override
                public void onActivitySaveInstanceState(Activity activity, Bundle state) {
                }

                @Override
                public void onActivityDestroyed(Activity activity) {
                }
            });
        }
    };
}
