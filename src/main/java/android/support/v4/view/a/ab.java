package android.support.v4.view.a;

import android.os.Bundle;
import android.view.accessibility.AccessibilityNodeInfo;
import android.view.accessibility.AccessibilityNodeProvider;

import java.util.List;

final class ab extends AccessibilityNodeProvider {

    final ac a;

    ab(ac acVar) {
        this.a = acVar;
    }

    public AccessibilityNodeInfo createAccessibilityNodeInfo(int virtualViewId) {
        return (AccessibilityNodeInfo) this.a.a(virtualViewId);
    }

    public List findAccessibilityNodeInfosByText(String text, int virtualViewId) {
        return this.a.a(text, virtualViewId);
    }

    public boolean performAction(int virtualViewId, int action, Bundle arguments) {
        return this.a.a(virtualViewId, action, arguments);
    }
}
