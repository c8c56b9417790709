/*
 * Checks how TargetWeightMapper and StringColumnMapper read one column from a cursor, and how
 * TargetWeightMapper writes a value back. Reads come from small one-column MatrixCursors built per
 * case.
 */
package com.evrobex.android.yogacoach

import android.app.Application
import android.database.MatrixCursor
import database.StringColumnMapper
import database.TargetWeightMapper
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config

@RunWith(AppTestRunner::class)
@Config(application = Application::class)
class DatabaseMappersTest {
    /**
     * One column named as given; each vararg value becomes its own row, and null values are
     * allowed.
     */
    private fun cursor(column: String, vararg rows: Any?) =
        MatrixCursor(arrayOf(column)).apply { rows.forEach { addRow(arrayOf(it)) } }

    @Test
    fun targetWeightIsReadFromTheFirstRowAndWrittenBack() {
        val mapper = TargetWeightMapper()
        // Two rows, 72.5 then 80.0, read as 72.5, so only the first row counts; a delta of 0.0
        // means an exact match.
        assertEquals(72.5, mapper.readValue(cursor("target_weight", 72.5, 80.0))!!, 0.0)
        assertEquals(72.5, mapper.toContentValues(72.5).getAsDouble("target_weight"), 0.0)
    }

    @Test
    fun noRowANullValueOrAnotherColumnReadsAsNull() {
        val mapper = TargetWeightMapper()
        assertNull(mapper.readValue(null))
        assertNull(mapper.readValue(cursor("target_weight")))
        assertNull(mapper.readValue(cursor("target_weight", null)))
        // A cursor whose only column has another name reads as null.
        assertNull(mapper.readValue(cursor("weight", 70.0)))
        assertNull(StringColumnMapper("user_id").readValue(cursor("id", "abc")))
        assertEquals("abc", StringColumnMapper("user_id").readValue(cursor("user_id", "abc")))
    }
}
