package app.di;

import builder.ViewModelBuilder;

/**
 * Holds the parent components a ViewModel-level scope is built from, and adds no state of its own.
 */
public final class ViewModelComponentBuilder implements ViewModelBuilder {

    public final AppComponent singletonComponent;

    public final ActivityRetainedComponent activityRetainedComponent;

    public ViewModelComponentBuilder(AppComponent singletonComponent,
        ActivityRetainedComponent activityRetainedComponent) {
        this.singletonComponent = singletonComponent;
        this.activityRetainedComponent = activityRetainedComponent;
    }
}
