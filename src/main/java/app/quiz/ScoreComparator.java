/*
 * Orders MainActivity.CategoryRatio items by their ratio field; passing arguments of any other
 * type throws ClassCastException.
 */
package app.quiz;

import android.widget.Switch;

import com.gardanor.cmrg.carquiz.MainActivity;

import java.util.Comparator;

public final class ScoreComparator implements Comparator {

   @Override
   public final int compare(Object first, Object second) {
      Switch sharedSwitch = MainActivity.sharedSwitch;
      MainActivity.CategoryRatio firstRatio = (MainActivity.CategoryRatio) first;
      MainActivity.CategoryRatio secondRatio = (MainActivity.CategoryRatio) second;
      // highest ratio first
      return Double.compare(secondRatio.ratio, firstRatio.ratio);
   }
}
