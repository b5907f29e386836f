/*
 * Declares one method that takes a BaseActivity to inject into.
 */
package com.renlelia.renlelia.activity;

public interface BaseActivity_GeneratedInjector {
    void injectBaseActivity(BaseActivity baseActivity);
}
