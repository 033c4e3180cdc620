package com.mivirio.qiblacompass.finddirection.qibladirection;

import androidx.lifecycle.e_2;
import androidx.lifecycle.f_2;

import f.n_2;

import java.util.Map;

@SuppressWarnings("ALL")
public class MyApplication_LifecycleAdapter implements e_2 {
    public final MyApplication app;

    public MyApplication_LifecycleAdapter(MyApplication app) {
        this.app = app;
    }

    @Override
    public void a(f_2.b_2 event, boolean onAny, n_2 logger) {
        boolean hasLogger = logger != null;
        if (onAny) {
            return;

        }
        if (event == f_2.b_2.ON_START) {
            if (hasLogger) {
                // Remember the call so that the handler runs only once per event
                Map<String, Integer> calledMethods = (Map<String, Integer>) logger.t;
                Integer previousMask = calledMethods.get("onMoveToForeground");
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
