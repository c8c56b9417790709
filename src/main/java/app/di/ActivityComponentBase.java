/*
 * Gathers the Hilt activity component interface and the app's entry-point interfaces into one
 * abstract type, so a single ActivityComponent can be cast to any of them, as
 * ActivityCreateCallback does with MainActivityInjector.
 */
package app.di;

import agenda.AgendaThemeSource;
import app.category.CategorizedItem;
import core.AppEntryPoint;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponent;
import app.profile.goal.GoalStateProvider;
import program.ProgramEntryPoint;
import yoga.coaches.SessionActions;
import stepsprofile.StepsProfileComponent;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import water.profile.WaterProfileComponent;

/**
 * Declares no members of its own; every method comes from the implemented interfaces and is
 * supplied by ActivityComponent.
 */
public abstract class ActivityComponentBase implements dagger.hilt.android.components.ActivityComponent, MainActivityInjector, AppEntryPoint, CategorizedItem, SessionActions, AgendaThemeSource, ProgramEntryPoint, GoalStateProvider, StepsProfileComponent, WaterProfileComponent, DefaultViewModelFactories.ActivityEntryPoint, HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint, FragmentComponentManager.FragmentComponentBuilderEntryPoint, GeneratedComponent {
}
