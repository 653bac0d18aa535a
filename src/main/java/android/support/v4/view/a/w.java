/*
 * Implements r by returning null for any q, building no object at all.
 */
package android.support.v4.view.a;

class w implements r {
    public Object a(q qVar) {
        return null;
    }
}
