package androidx.lifecycle;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;

import f.n_2;

/**
 * Stand-in for the AndroidX ProcessLifecycleOwner. An observer (a Context) gets ON_START through
 * its generated adapter each time the started activities of its application go from 0 to 1.
 */
public final class r_2 {
    public static final r_2 A = new r_2();

    public final f_2 x = new f_2() {
        @Override
        public void a(i observer) {
            final e_2 adapter;
            try {
                adapter = (e_2) Class.forName(observer.getClass().getName() + "_LifecycleAdapter")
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
                    if (started++ == 0) {
                        n_2 logger = new n_2();
                        adapter.a(f_2.b_2.ON_START, false, logger);
                        adapter.a(f_2.b_2.ON_START, true, logger);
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
