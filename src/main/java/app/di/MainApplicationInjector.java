/*
 * Contract that InjectedApplication calls once in onCreate to inject MainApplication.
 */
package app.di;

import com.evrobex.android.yogacoach.MainApplication;

public interface MainApplicationInjector {
  void inject(MainApplication param);

}
