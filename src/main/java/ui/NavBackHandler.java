package ui;

import ad.a_2;

import bd.Intrinsics;
import bd.h_2;

import oc.c_2;

import p0.d_2;

/**
 * Wraps a function so that a navigate-up callback can be compared by the function it holds.
 */
public final class NavBackHandler implements d_2.b_2, h_2 {
    private final a_2 item;

    public NavBackHandler(a_2 function0) {
        this.item = function0;
    }

    @Override
    public final c_2<?> a() {
        return this.item;
    }

    @Override
    public final boolean equals(Object obj) {
        // Equality needs the other object to implement both interfaces and to wrap an equal
        // function.
        if (!(obj instanceof d_2.b_2) || !(obj instanceof h_2)) {
            return false;
        }
        return Intrinsics.b(a(), ((h_2) obj).a());
    }

    @Override
    public final int hashCode() {
        return a().hashCode();
    }

    @Override
    public final boolean onNavigateUp() {
        // The wrapped function must return a Boolean; anything else throws ClassCastException
        // here.
        return ((Boolean) this.item.c()).booleanValue();
    }
}
