package util;

import java.util.Random;

public final class RandomUtil {
    /** A random int from offset to offset + bound - 1. */
    public static int randomInt(int bound, int offset) {
        return new Random().nextInt(bound) + offset;
    }
}
