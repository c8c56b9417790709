/*
 * Single-method contract that ActivityCreateCallback uses to inject an activity.
 */
package app.di;

public interface MainActivityInjector {
  void inject();

}
