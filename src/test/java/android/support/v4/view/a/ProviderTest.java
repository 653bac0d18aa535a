/*
 * Checks under Robolectric that the object returned by a q's a() works as a platform
 * AccessibilityNodeProvider. Its create, find-by-text and perform-action calls must reach the
 * anonymous q's overrides. The f holders come back as the AccessibilityNodeInfo they wrap, and the
 * view id and action pass through unchanged.
 */
package android.support.v4.view.a;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;
import android.view.accessibility.AccessibilityNodeInfo;
import android.view.accessibility.AccessibilityNodeProvider;

import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ProviderTest {

    @Test
    public void platformProviderReachesTheSubclass() {
        final AccessibilityNodeInfo node = AccessibilityNodeInfo.obtain();
        // Slot 0 gets the virtual view id and slot 1 the action; an array lets the anonymous class
        // record them.
        final int[] performed = new int[2];
        q compat = new q() {
            public f a(int virtualViewId) {
                return new f(node);
            }

            public List a(String text, int virtualViewId) {
                return Collections.singletonList(new f(node));
            }

            public boolean a(int virtualViewId, int action, Bundle arguments) {
                performed[0] = virtualViewId;
                performed[1] = action;
                return true;
            }
        };
        // The cast lets the test call the framework API directly, as the platform would.
        AccessibilityNodeProvider provider = (AccessibilityNodeProvider) compat.a();

        assertSame(node, provider.createAccessibilityNodeInfo(7));
        assertEquals(Collections.singletonList(node), provider.findAccessibilityNodeInfosByText("ok", 7));
        assertTrue(provider.performAction(7, AccessibilityNodeInfo.ACTION_CLICK, null));
        assertEquals(7, performed[0]);
        assertEquals(AccessibilityNodeInfo.ACTION_CLICK, performed[1]);
    }
}
