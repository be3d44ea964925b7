/*
 * Tab listener for the pain level assessment that stores the selected tab index on the fragment.
 * It hides the soft keyboard when index 1 is selected or reselected, or when index 0 loses
 * selection.
 */
package pe.valbefen;

import com.google.android.material.tabs.TabLayout;
import com.norsatix.ceandroid.ui.CEBaseFragment;
import com.norsatix.ceandroid.ui.documentation.PainLevelAssessmentFragment;

public class PainLevelTabListener implements TabLayout.OnTabSelectedListener {
   public final PainLevelAssessmentFragment fragment;

   @Override
   public void onTabSelected(TabLayout.Tab tab) {
      PainLevelAssessmentFragment assessment = this.fragment;
      int position = tab.getPosition();
      assessment.currentTab = position;
      // currentTab changes for every tab, but only selecting index 1 hides the keyboard here.
      if (position == 1) {
         assessment.hideKeyboard();
      }

   }

   @Override
   public void onTabReselected(TabLayout.Tab tab) {
      if (tab.getPosition() == 1) {
         CEBaseFragment base = this.fragment;
         int count = PainLevelAssessmentFragment.emptyCount;
         base.hideKeyboard();
      }

   }

   @Override
   public void onTabUnselected(TabLayout.Tab tab) {
      // Leaving index 0 hides the keyboard, so moving from 0 to any other tab hides it, not only a
      // move to 1.
      if (tab.getPosition() == 0) {
         CEBaseFragment base = this.fragment;
         int count = PainLevelAssessmentFragment.emptyCount;
         base.hideKeyboard();
      }

   }

   public PainLevelTabListener(PainLevelAssessmentFragment fragment) {
      this.fragment = fragment;
   }
}
