// Stand-in for the custom-tabs client (CustomTabsClient) under its shortened name: the connected
// service and the component it belongs to.
package p;

import android.content.ComponentName;

import a.b_2;

public class c_2 {
    public final b_2 a;
    public final ComponentName b;

    public c_2(b_2 service, ComponentName componentName) {
        this.a = service;
        this.b = componentName;
    }
}
