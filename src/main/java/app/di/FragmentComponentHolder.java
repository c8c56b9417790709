package app.di;

/**
 * Carries all three parent scopes; ActivityComponent.fragmentComponentBuilder makes a new one per
 * call.
 */
public final class FragmentComponentHolder {
  public final AppComponent singletonComponent;
  public final ActivityRetainedComponent activityRetainedComponent;
  public final ActivityComponent activityComponent;

  public FragmentComponentHolder(AppComponent singletonComponent,
      ActivityRetainedComponent activityRetainedComponent, ActivityComponent activityComponent) {
    this.singletonComponent = singletonComponent;
    this.activityRetainedComponent = activityRetainedComponent;
    this.activityComponent = activityComponent;
  }
}
