/*
 * Constraint block pinning an element to its parent's top and centering it between start and end.
 */
package app.profile

import androidx.constraintlayout.compose.ConstrainScope

object TitleConstraints : Function1<ConstrainScope, Unit> {
    override fun invoke(scope: ConstrainScope) {
        scope.top.linkTo(scope.parent.top)
        scope.start.linkTo(scope.parent.start)
        scope.end.linkTo(scope.parent.end)
    }
}
