/*
 * Implements r by wrapping the given q in a v, itself wrapped in an ab.
 */
package android.support.v4.view.a;

class u implements r {
    public Object a(q qVar) {
        return new ab(new v(this, qVar));
    }
}
