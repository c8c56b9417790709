/*
 * Base application that creates AppComponent lazily through ApplicationComponentManager and
 * injects MainApplication once in onCreate.
 */
package app.di;

import android.app.Application;

import com.evrobex.android.yogacoach.MainApplication;

import dagger.hilt.android.internal.managers.ApplicationComponentManager;
import dagger.hilt.android.internal.managers.ComponentSupplier;

import dagger.hilt.internal.GeneratedComponentManager;

public abstract class InjectedApplication extends Application implements GeneratedComponentManager {
    public boolean injected=false;

    public final ApplicationComponentManager componentManager=new ApplicationComponentManager(new ComponentSupplier() {
        @Override
        public Object get() {
            // The call is deferred to the supplier, so getApplicationContext runs when the
            // component is first requested rather than during field initialization.
            return new AppComponent(getApplicationContext());
        }
    });

    @Override
    public final Object generatedComponent() {
        return componentManager.generatedComponent();
    }

    @Override
    public void onCreate() {
        // Injection runs before super.onCreate, and the cast requires the running application
        // class to be MainApplication.
        if(!injected){
            injected=true;
            MainApplicationInjector injector = (MainApplicationInjector) generatedComponent();
            injector.inject((MainApplication) this);
        }
        super.onCreate();
    }
}
