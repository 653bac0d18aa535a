/*
 * Holds one object given at construction and returns it unchanged from a().
 */
package android.support.v4.view.a;

public class f {
    private final Object info;

    public f(Object info) {
        this.info = info;
    }

    public Object a() {
        return this.info;
    }
}
