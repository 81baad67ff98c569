package com.star_zero.navigation_keep_fragment_sample.navigation

import android.content.Context
import android.os.Bundle
import androidx.fragment.app.FragmentManager
import androidx.navigation.NavDestination
import androidx.navigation.NavOptions
import androidx.navigation.Navigator
import androidx.navigation.fragment.FragmentNavigator

/**
 * A fragment navigator that keeps each destination's fragment: navigating shows it (created the
 * first time, tagged with the destination id) and hides the others, so views and state survive a
 * tab change. Used by graphs with <keep_state_fragment> destinations.
 */
@Navigator.Name("keep_state_fragment")
class KeepStateNavigator(
    private val context: Context,
    private val manager: FragmentManager,
    private val containerId: Int
) : FragmentNavigator(context, manager, containerId) {
    /** Tags of the destinations on the back stack, the shown one last. */
    private val stack = ArrayList<String>()

    override fun navigate(
        destination: Destination, args: Bundle?, navOptions: NavOptions?, navigatorExtras: Navigator.Extras?
    ): NavDestination? {
        val tag = destination.id.toString()
        if (navOptions?.shouldLaunchSingleTop() == true && stack.lastOrNull() == tag) return null
        stack.remove(tag)
        stack.add(tag)
        show(tag, destination, args)
        return destination
    }

    override fun popBackStack(): Boolean {
        if (stack.isEmpty()) return false
        stack.removeAt(stack.size - 1)
        stack.lastOrNull()?.let { show(it, null, null) }
        return true
    }

    private fun show(tag: String, destination: Destination?, args: Bundle?) {
        val transaction = manager.beginTransaction().setReorderingAllowed(true)
        manager.fragments.filter { it.tag != tag }.forEach { transaction.hide(it) }
        var fragment = manager.findFragmentByTag(tag)
        if (fragment == null && destination != null) {
            fragment = instantiateFragment(context, manager, destination.className, args).apply { arguments = args }
            transaction.add(containerId, fragment, tag)
        } else if (fragment != null) {
            transaction.show(fragment)
        }
        transaction.setPrimaryNavigationFragment(fragment).commitNow()
    }
}
