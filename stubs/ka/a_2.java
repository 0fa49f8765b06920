// Stand-in for Firebase Realtime Database's CustomClassMapper: converts a stored value to the class asked for.
package ka;

public final class a_2 {
    private a_2() {
    }

    /** Whole numbers are stored as Long: they convert to Integer (within range), Long or Double. */
    public static <T> T b(Object value, Class<T> type) {
        Object v = value;
        if (v instanceof Number && (type == Integer.class || type == Long.class)) {
            double d = ((Number) v).doubleValue();
            boolean fits = type == Integer.class ? d >= Integer.MIN_VALUE && d <= Integer.MAX_VALUE
                    : d >= Long.MIN_VALUE && d <= Long.MAX_VALUE;
            if (fits) {
                long l = ((Number) v).longValue();
                v = l;
                if (type == Integer.class) v = (int) l;
            }
        } else if (v instanceof Number && type == Double.class) {
            v = ((Number) v).doubleValue();
        }
        if (v != null && !type.isInstance(v)) {
            throw new IllegalArgumentException("Failed to convert value of type "
                    + value.getClass().getName() + " to " + type.getSimpleName());
        }
        return type.cast(v);
    }
}
