/*
 * Checked exception that carries the given DynamiteModule.a_2 value.
 */
package cast.session;

import com.google.android.gms.dynamite.DynamiteModule;

public final class ModuleLoadException extends Exception {
    public ModuleLoadException(DynamiteModule.a_2 a) {
        super(a);
    }
}
