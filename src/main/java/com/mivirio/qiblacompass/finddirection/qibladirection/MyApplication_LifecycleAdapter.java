/*
 * Forwards lifecycle events from the lifecycle library to MyApplication. Only ON_START reaches
 * onMoveToForeground, and calls with onAny set return at once. When a MethodCallsLogger is
 * supplied, bit 1 of its per-method mask records the call.
 */
package com.mivirio.qiblacompass.finddirection.qibladirection;

import androidx.lifecycle.GeneratedAdapter;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.MethodCallsLogger;

import java.util.Map;

@SuppressWarnings("ALL")
public class MyApplication_LifecycleAdapter implements GeneratedAdapter {
    public final MyApplication app;

    public MyApplication_LifecycleAdapter(MyApplication app) {
        this.app = app;
    }

    @Override
    public void callMethods(Lifecycle.Event event, boolean onAny, MethodCallsLogger logger) {
        boolean hasLogger = logger != null;
        if (onAny) {
            return;

        }
        if (event == Lifecycle.Event.ON_START) {
            if (hasLogger) {
                // Remember the call so that the handler runs only once per event
                Map<String, Integer> calledMethods = logger.mCalledMethods;
                Integer previousMask = calledMethods.get("onMoveToForeground");
                // Example: the first call finds no entry, so the mask is 0; it stores 1 and
                // proceeds. A second call through the same logger finds 1, sees the bit set, and
                // returns.
                int mask = previousMask != null ? previousMask : 0;
                boolean alreadyCalled = (mask & 1) != 0;
                calledMethods.put("onMoveToForeground", mask | 1);
                if (alreadyCalled) {
                    return;
                }
            }
            app.onMoveToForeground();
        }
    }
}
