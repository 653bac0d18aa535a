package android.support.v4.view.a;

import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

class v implements ac {

    final u b;
    final q a;

    v(u uVar, q qVar) {
        this.b = uVar;
        this.a = qVar;
    }

    public Object a(int virtualViewId) {
        f createAccessibilityNodeInfo = this.a.a(virtualViewId);
        if (createAccessibilityNodeInfo == null) {
            return null;
        }
        return createAccessibilityNodeInfo.a();
    }

    public List a(String text, int virtualViewId) {
        ArrayList arrayList = new ArrayList();
        List findAccessibilityNodeInfosByText = this.a.a(text, virtualViewId);
        int size = findAccessibilityNodeInfosByText.size();
        for (int i = 0; i < size; i++) {
            arrayList.add(((f) findAccessibilityNodeInfosByText.get(i)).a());
        }
        return arrayList;
    }

    public boolean a(int virtualViewId, int action, Bundle arguments) {
        return this.a.a(virtualViewId, action, arguments);
    }
}
