package com.star_zero.navigation_keep_fragment_sample.navigation

import android.os.Looper
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.navigation.NavGraph
import androidx.navigation.NavGraphNavigator
import androidx.navigation.NavOptions
import androidx.navigation.fragment.NavHostFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Tabs as the bottom navigation switches them: each fragment is kept and only hidden. */
@RunWith(RobolectricTestRunner::class)
class KeepStateNavigatorTest {
    @Test
    fun tabChangesShowAndHideTheSameFragments() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val host = NavHostFragment()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, host).commitNow()
        val nav = host.navController
        val navigator = KeepStateNavigator(activity, host.childFragmentManager, host.id)
        nav.navigatorProvider.addNavigator(navigator)
        val graph = NavGraph(nav.navigatorProvider.getNavigator(NavGraphNavigator::class.java))
        graph.id = View.generateViewId()
        for (id in listOf(1, 2)) graph.addDestination(navigator.createDestination().apply {
            this.id = id
            className = Fragment::class.java.name
        })
        graph.startDestination = 1
        var changes = 0
        nav.addOnDestinationChangedListener { _, _, _ -> changes++ }
        nav.graph = graph
        val tab = NavOptions.Builder().setLaunchSingleTop(true).setPopUpTo(1, false).build()
        val manager = host.childFragmentManager
        val first = manager.findFragmentByTag("1")!!

        nav.navigate(2, null, tab)
        shadowOf(Looper.getMainLooper()).idle()
        val second = manager.findFragmentByTag("2")!!
        assertTrue(first.isHidden && first.isAdded && !second.isHidden)

        nav.navigate(1, null, tab)
        assertSame(first, manager.findFragmentByTag("1"))
        assertTrue(!first.isHidden && second.isHidden && second.isAdded)
        assertEquals(3, changes)

        nav.navigate(2, null, tab)
        assertTrue(nav.popBackStack())
        assertEquals(1, nav.currentDestination!!.id)
        assertFalse(first.isHidden)
    }
}
