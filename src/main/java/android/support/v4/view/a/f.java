package android.support.v4.view.a;

public class f {
    private final Object b;

    public f(Object info) {
        this.b = info;
    }

    public Object a() {
        return this.b;
    }
}
