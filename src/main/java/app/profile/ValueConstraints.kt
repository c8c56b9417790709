/*
 * Constraint block pinning an element to its parent's bottom and centering it between start and
 * end.
 */
package app.profile

import androidx.constraintlayout.compose.ConstrainScope

object ValueConstraints : Function1<ConstrainScope, Unit> {
    override fun invoke(scope: ConstrainScope) {
        scope.bottom.linkTo(scope.parent.bottom)
        scope.start.linkTo(scope.parent.start)
        scope.end.linkTo(scope.parent.end)
    }
}
