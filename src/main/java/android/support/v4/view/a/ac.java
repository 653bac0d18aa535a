/*
 * Declares the three provider callbacks, keyed by virtual view id, that ab forwards to.
 */
package android.support.v4.view.a;

import android.os.Bundle;

import java.util.List;

interface ac {
    Object a(int virtualViewId);

    List a(String text, int virtualViewId);

    boolean a(int virtualViewId, int action, Bundle arguments);
}
