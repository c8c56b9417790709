// Part of the Google Fit stand-in (see Fitness.kt).
package com.google.android.gms.fitness

import android.os.Bundle
import com.google.android.gms.auth.api.signin.GoogleSignInOptionsExtension
import com.google.android.gms.common.api.Scope
import com.google.android.gms.fitness.data.DataType

class FitnessOptions private constructor(private val scopes: List<Scope>) : GoogleSignInOptionsExtension {
    override fun getExtensionType() = 3
    override fun getImpliedScopes(): List<Scope> = scopes
    override fun toBundle() = Bundle()

    class Builder internal constructor() {
        private val scopes = mutableListOf<Scope>()

        fun addDataType(dataType: DataType, access: Int) = apply {
            // Any access value other than ACCESS_WRITE counts as read here; Google Fit's builder
            // rejects unknown values.
            scopes += Scope(if (access == ACCESS_WRITE) dataType.writeScope else dataType.readScope)
        }

        fun build() = FitnessOptions(scopes)
    }

    companion object {
        const val ACCESS_READ = 0
        const val ACCESS_WRITE = 1

        @JvmStatic
        fun builder() = Builder()
    }
}
