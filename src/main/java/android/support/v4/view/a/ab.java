/*
 * Adapts the platform AccessibilityNodeProvider to the ac interface by forwarding each callback
 * unchanged to the bridge given at construction.
 */
package android.support.v4.view.a;

import android.os.Bundle;
import android.view.accessibility.AccessibilityNodeInfo;
import android.view.accessibility.AccessibilityNodeProvider;

import java.util.List;

final class ab extends AccessibilityNodeProvider {

    final ac bridge;

    ab(ac acVar) {
        this.bridge = acVar;
    }

    public AccessibilityNodeInfo createAccessibilityNodeInfo(int virtualViewId) {
        // ac returns Object, so the cast here ties its result to the platform type; a null node
        // passes through as null.
        return (AccessibilityNodeInfo) this.bridge.a(virtualViewId);
    }

    public List findAccessibilityNodeInfosByText(String text, int virtualViewId) {
        return this.bridge.a(text, virtualViewId);
    }

    public boolean performAction(int virtualViewId, int action, Bundle arguments) {
        return this.bridge.a(virtualViewId, action, arguments);
    }
}
