/*
 * Implements ac on top of a q. Each callback calls the matching q method, and returned f objects
 * are unwrapped through f.a().
 */
package android.support.v4.view.a;

import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

class v implements ac {

    final u impl;
    final q compat;

    v(u uVar, q qVar) {
        this.impl = uVar;
        this.compat = qVar;
    }

    public Object a(int virtualViewId) {
        f node = this.compat.a(virtualViewId);
        // A null node from q gives a null result instead of a call on null.
        if (node == null) {
            return null;
        }
        return node.a();
    }

    public List a(String text, int virtualViewId) {
        // Builds a new list in q's order; the list from q is read with size(), so it must be
        // non-null here.
        ArrayList infos = new ArrayList();
        List nodes = this.compat.a(text, virtualViewId);
        int size = nodes.size();
        for (int i = 0; i < size; i++) {
            infos.add(((f) nodes.get(i)).a());
        }
        return infos;
    }

    public boolean a(int virtualViewId, int action, Bundle arguments) {
        return this.compat.a(virtualViewId, action, arguments);
    }
}
