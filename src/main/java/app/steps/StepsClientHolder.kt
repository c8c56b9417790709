package app.steps

import android.content.Context
import com.google.android.gms.common.api.Scope
import com.google.android.gms.fitness.data.DataType

class StepsClientHolder(
    val context: Context,
    dispatcher: dj.b_2,
) {
    val scope: xi.y_2 = dispatcher
    val stepsState = l6.a_2.b(false)
    val options: ka.b_2 = run {
        val builder = ka.b_2.a_2()
        val readScope = DataType.t.r
        // The scope is added only when the data type supplies one. Otherwise the options request
        // no scope.
        if (readScope != null) {
            builder.a.add(Scope(1, readScope))
        }
        ka.b_2(builder)
    }
}
