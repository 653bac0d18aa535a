package android.support.v4.view.a;

import android.os.Build;
import android.os.Bundle;

import java.util.List;

public class q {
    private static r a;
    private final Object b;

    static {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            a = new u();
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            a = new s();
        } else {
            a = new w();
        }
    }

    public q() {
        this.b = a.a(this);
    }

    public q(Object provider2) {
        this.b = provider2;
    }

    public f a(int i) {
        return null;
    }

    public List a(String text, int virtualViewId) {
        return null;
    }

    public boolean a(int virtualViewId, int action, Bundle arguments) {
        return false;
    }

    public Object a() {
        return this.b;
    }
}
