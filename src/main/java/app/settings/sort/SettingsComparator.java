/*
 * Compares values in a way picked by mode, which is fixed at construction. Mode 0 orders pairs by
 * q minus p, mode 1 orders integers with -1 ahead of all others, and mode 2 orders lists by their
 * largest element. Mode 3 and any other value call static methods f and g on h_2.
 */
package app.settings.sort;

import gc.g0_2;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public final class SettingsComparator implements Comparator {
    public final int mode;

    public SettingsComparator(int mode) {
        this.mode = mode;
    }

    @Override
    public final int compare(Object o1, Object o2) {
        switch (this.mode) {
            case 0:
                ai.h_2 pair = (ai.h_2) o1;
                ai.h_2 otherPair = (ai.h_2) o2;
                // Example: p=2, q=5 against p=1, q=3 gives 3 minus 2 = 1, so the first pair sorts
                // after the second.
                return (((Number) pair.q).intValue() - ((Number) pair.p).intValue()) - (((Number) otherPair.q).intValue() - ((Number) otherPair.p).intValue());
            case 1:
                Integer num = (Integer) o1;
                Integer width = (Integer) o2;
                g0_2<Integer> ordering = e9.f_2.j;
                int width2 = num.intValue();
                // Two -1 values are equal, -1 against 5 gives -1, and 3 against 7 gives -4.
                return width2 == -1 ? width.intValue() == -1 ? 0 : -1 : width.intValue() == -1 ? 1 : num.intValue() - width.intValue();
            case 2:
                List list = (List) o1;
                List otherList = (List) o2;
                // Collections.max throws NoSuchElementException on an empty list, so both lists
                // must hold at least one element.
                return ((e9.f_2.a_2) Collections.max(list)).compareTo((e9.f_2.a_2) Collections.max(otherList));
            case 3:
                e9.f_2.h_2 info = (e9.f_2.h_2) o1;
                e9.f_2.h_2 otherInfo = (e9.f_2.h_2) o2;
                return e9.f_2.h_2.f(info, otherInfo);
            default:
                e9.f_2.h_2 trackInfo = (e9.f_2.h_2) o1;
                e9.f_2.h_2 otherTrackInfo = (e9.f_2.h_2) o2;
                return e9.f_2.h_2.g(trackInfo, otherTrackInfo);
        }
    }
}
