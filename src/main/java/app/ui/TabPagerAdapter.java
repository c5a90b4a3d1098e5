/*
 * Feeds a ViewPager with one page per tab title, where each page is a new instance of the same
 * fragment class created by reflection.
 */
package app.ui;

import android.os.Parcelable;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

public final class TabPagerAdapter<T extends Fragment> extends FragmentStatePagerAdapter {
   private final String[] tabTitles;
   private final Class<T> fragmentClass;

   public TabPagerAdapter(FragmentManager fm, String[] tabTitle, Class<T> fragment) {
      super(fm);
      this.tabTitles = tabTitle;
      this.fragmentClass = fragment;
   }

   @Override
   public int getCount() {
      return this.tabTitles.length;
   }

   @Override
   public Fragment getItem(int position) {
      try {
         // newInstance needs a public no-argument constructor, and position is ignored, so pages
         // differ only in their titles.
         Fragment fragment = fragmentClass.newInstance();
         return fragment;
      } catch (InstantiationException | IllegalAccessException e) {
         e.printStackTrace();
         // If reflection fails, an empty Fragment fills the page.
         return new Fragment();
      }
   }

   @Override
   public CharSequence getPageTitle(int position) {
      return this.tabTitles[position];
   }

   @Override
   public Parcelable saveState() {
      // Returning null skips the base class's saved page states, so restoreState gets none back.
      return null;
   }
}
