/*
 * Listener that injects an InjectedActivity once, when the activity's context first becomes
 * available.
 */
package app.di;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

public final class ActivityCreateCallback implements OnContextAvailableListener {

  public final InjectedActivity activity;

  public ActivityCreateCallback(InjectedActivity injectedActivity){
    this.activity = injectedActivity;
  }

  @Override
  public final void onContextAvailable(Context context){
    // The injected flag prevents a later context event from injecting the activity a second time.
    if(!activity.injected){
      activity.injected=true;
      MainActivityInjector injector = (MainActivityInjector) activity.generatedComponent();
      injector.inject();
    }
  }
}
