/*
 * Serves pager pages and tab titles by index from two lists it keeps by reference, so later
 * changes to them show after notifyDataSetChanged. titleList needs at least as many entries as
 * fragmentList, or getPageTitle throws.
 */
package com.fensazo.dubtts.sample.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter

class TitlePageAdapter(fm: FragmentManager, private val fragmentList: List<Fragment>,val titleList :List<String> ) : FragmentPagerAdapter(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
    override fun getItem(position: Int): Fragment {
        return fragmentList[position]
    }

    override fun getCount(): Int {
        return fragmentList.size
    }

    override fun getPageTitle(position: Int): CharSequence {
        return titleList[position]

    }

}
