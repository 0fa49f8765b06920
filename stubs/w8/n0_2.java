// Stand-in for Guava's ImmutableList under its minified name; hands every call on to a real ImmutableList.
package w8;

import com.google.common.collect.ForwardingList;
import com.google.common.collect.ImmutableList;

import java.util.List;

public final class n0_2<E> extends ForwardingList<E> {
    private final ImmutableList<E> list;

    n0_2(ImmutableList<E> list) {
        this.list = list;
    }

    @Override
    protected List<E> delegate() {
        return list;
    }
}
