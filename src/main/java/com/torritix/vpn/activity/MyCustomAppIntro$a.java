package com.torritix.vpn.activity;

import d.d_2;
import d.g.b.e_2;

/**
 * Shared stateless page-selection callback; every page index is ignored.
 */
final class MyCustomAppIntro$a extends e_2 implements d.g.a.a_2<Integer, d_2> {
    public static final MyCustomAppIntro$a INSTANCE = new MyCustomAppIntro$a();

    MyCustomAppIntro$a() {
        super(1);
    }

    public void a(int i) {
    }

    public d_2 a(Integer obj) {
        a(((Number) obj).intValue());
        return d_2.a;
    }
}
