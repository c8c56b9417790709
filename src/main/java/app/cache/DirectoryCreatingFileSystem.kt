package app.cache

import bi.h_2
import zj.g0_2
import zj.l_2
import zj.t_2
import zj.y_2

/**
 * Creates all missing parent directories of a file before a sink is opened for it.
 */
internal class DirectoryCreatingFileSystem(delegate: t_2) : l_2(delegate) {
    override fun k(file: y_2): g0_2 {
        file.e()?.let { path ->
            val ancestors = h_2<y_2>()
            var currentPath: y_2? = path
            // addFirst reverses the walk, so c is called first on the last path the loop reached
            // and last on the file's own e().
            while (currentPath != null && !f(currentPath)) {
                ancestors.addFirst(currentPath)
                currentPath = currentPath.e()
            }
            ancestors.forEach(::c)
        }
        return super.k(file)
    }
}
