/*
 * Exercises SearchFlowLayout's record list without attaching it to a window. setTags seeds the
 * list, addTag prepends and reports whether it accepted, and tags gives the current order.
 */
package com.syvetor.drama.view

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The search-record row keeps the records newest first and without repeats. */
@RunWith(RobolectricTestRunner::class)
class SearchFlowLayoutTest {

    /**
     * A new layout per test instance, so no records carry over between tests.
     */
    private val layout = SearchFlowLayout(RuntimeEnvironment.getApplication())

    @Test
    fun newRecordGoesFirst() {
        layout.setTags(listOf("a", "b"))
        assertTrue(layout.addTag("c"))
        assertEquals(listOf("c", "a", "b"), layout.tags)
    }

    @Test
    fun repeatedOrBlankRecordIsRefused() {
        layout.setTags(listOf("a"))
        assertFalse(layout.addTag("a"))
        assertFalse(layout.addTag("  "))
        assertEquals(listOf("a"), layout.tags)
    }

    @Test
    fun fullRowTakesARecordBeforeItsViewsAreBuilt() {
        val ten = (0..9).map { "t$it" }
        layout.setTags(ten)
        assertTrue(layout.addTag("new"))
        // With ten records the row is full: adding "new" keeps ten, with "new" first and t9
        // dropped. This happens before any layout pass has built child views.
        assertEquals(listOf("new") + ten.take(9), layout.tags)
    }
}
