/*
 * Supplies one shared Kotlin function object that takes a page index and does nothing, for code
 * expecting a Function1 from Integer to Unit.
 */
package com.torritix.vpn.activity;

import kotlin.Unit;
import kotlin.jvm.internal.Lambda;

/**
 * Shared stateless page-selection callback; every page index is ignored.
 */
final class NoOpPageSelection extends Lambda<Unit> implements kotlin.jvm.functions.Function1<Integer, Unit> {
    public static final NoOpPageSelection INSTANCE = new NoOpPageSelection();

    NoOpPageSelection() {
        super(1);
    }

    public void invoke(int i) {
    }

    public Unit invoke(Integer obj) {
        invoke(obj.intValue());
        return Unit.INSTANCE;
    }
}
