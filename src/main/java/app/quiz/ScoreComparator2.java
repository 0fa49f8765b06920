/*
 * Sorts NamedValue items by value from highest to lowest, because the arguments go to
 * Double.compare in reverse order.
 */
package app.quiz;

import com.gardanor.cmrg.carquiz.PlayerCardFragment;

import java.util.Comparator;

public final class ScoreComparator2 implements Comparator {
    @Override
    public final int compare(Object p1, Object p2) {
        return Double.compare(((PlayerCardFragment.NamedValue)p2).value,
                ((PlayerCardFragment.NamedValue)p1).value);
    }
}
