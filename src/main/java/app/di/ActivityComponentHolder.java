package app.di;

/**
 * Carries the two parent components an activity component is built from;
 * ActivityRetainedComponent.activityComponentBuilder makes a new one per call.
 */
public final class ActivityComponentHolder {
  public final AppComponent singletonComponent;
  public final ActivityRetainedComponent activityRetainedComponent;

  public ActivityComponentHolder(AppComponent singletonComponent, ActivityRetainedComponent activityRetainedComponent){
    this.singletonComponent = singletonComponent;
    this.activityRetainedComponent = activityRetainedComponent;
  }
}
