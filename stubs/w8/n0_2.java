// Guava ImmutableList under its minified name: a read-only list handing each call on to the real one.
package w8;

import com.google.common.collect.ImmutableList;

import java.util.AbstractList;

public class n0_2<E> extends AbstractList<E> {
    public final ImmutableList<E> list;

    public n0_2(ImmutableList<E> list) {
        this.list = list;
    }

    @Override
    public E get(int index) {
        return list.get(index);
    }

    @Override
    public int size() {
        return list.size();
    }
}
