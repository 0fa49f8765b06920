// Stand-in for Guava's ImmutableList static factories (minified): j = copyOf(array), m = of(element).
package w8;

import com.google.common.collect.ImmutableList;

public final class u_2 {
    public static n0_2<String> j(String[] elements) {
        return new n0_2<>(ImmutableList.copyOf(elements));
    }

    public static <E> n0_2<E> m(E element) {
        return new n0_2<>(ImmutableList.of(element));
    }
}
