/*
 * Holds a platform node provider chosen by SDK level. The no-argument constructor has the static
 * IMPL build one around this object: u from KitKat on, s from Jelly Bean, w below that. The other
 * constructor stores a given one. The callbacks return null or false unless a subclass overrides
 * them.
 */
package android.support.v4.view.a;

import android.os.Build;
import android.os.Bundle;

import java.util.List;

public class q {
    private static r IMPL;
    private final Object provider;

    static {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            IMPL = new u();
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            IMPL = new s();
        } else {
            IMPL = new w();
        }
    }

    public q() {
        this.provider = IMPL.a(this);
    }

    public q(Object provider) {
        this.provider = provider;
    }

    public f a(int virtualViewId) {
        return null;
    }

    public List a(String text, int virtualViewId) {
        return null;
    }

    public boolean a(int virtualViewId, int action, Bundle arguments) {
        return false;
    }

    public Object a() {
        return this.provider;
    }
}
