package app.datastore;

import android.content.Context;

import ea.l_2;

import fa.m_2;

import java.util.List;

final class EmptyContextListProducer extends m_2 implements l_2 {
    public static final EmptyContextListProducer INSTANCE = new EmptyContextListProducer();

    EmptyContextListProducer() {
        super(1);
    }

    public final List produce(Context it) {
        fa.l_2.e(it, "");
        return t9.l_2.d();
    }

    @Override // ea.l_2
    public Object h(Object o) {
        return produce((Context) o);
    }
}
