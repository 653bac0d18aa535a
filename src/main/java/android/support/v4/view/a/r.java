package android.support.v4.view.a;

interface r {
    Object a(q qVar);
}
