/*
 * Pairs a string array, stored by reference, with a selected index.
 */
package app.quiz;

public final class IndexedStrings {
    public final String[] values;
    public final int index;

    public IndexedStrings(int selectedIndex, String[] strings) {
        this.values = strings;
        this.index = selectedIndex;
    }
}
