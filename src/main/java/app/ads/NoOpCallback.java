package app.ads;

import v3.o;

/**
 * a() is overridden to do nothing at all here.
 */
public final class NoOpCallback extends o.a_2 {
    @Override
    public final void a() {
    }
}
