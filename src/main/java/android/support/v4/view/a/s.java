/*
 * Takes u's behaviour unchanged, so a() wraps q in v, then ab.
 */
package android.support.v4.view.a;

class s extends u {
}
