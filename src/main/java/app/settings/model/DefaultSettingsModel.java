/*
 * Declares a final subclass of Results that adds no members.
 */
package app.settings.model;

import types.Results;

public final class DefaultSettingsModel extends Results {
}
