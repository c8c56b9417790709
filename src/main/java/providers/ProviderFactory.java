package providers;

import app.di.AppComponent;

import dagger.internal.DoubleCheck;

import javax.inject.Provider;

/**
 * The scoped provider of an AppComponent binding: built once, on first use.
 */
public final class ProviderFactory {
    private ProviderFactory() {
    }

    public static <T> Provider<T> create(AppComponent component, int providerId) {
        return DoubleCheck.provider(new AppComponent.ComponentProvider<T>(component, providerId));
    }
}
