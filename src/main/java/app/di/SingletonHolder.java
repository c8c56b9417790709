package app.di;

/**
 * Wraps only the app component, for places that need the top-level scope alone.
 */
public final class SingletonHolder {
  public final AppComponent singletonComponent;

  public SingletonHolder(AppComponent singletonComponent){
    this.singletonComponent = singletonComponent;
  }
}
