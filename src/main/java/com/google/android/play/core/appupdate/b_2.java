package com.google.android.play.core.appupdate;

import component.AppComponent;

/**
 * The app's holder of its one app component, under the name its callers use. The Application
 * sets it in initComponent; screens read it before injecting themselves.
 */
public final class b_2 {
    public static AppComponent b;
}
