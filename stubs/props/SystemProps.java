package props;

/**
 * Stand-in for the kotlinx.coroutines systemProp(name, default, min, max): bit 4 of mask leaves
 * min out (1), bit 8 leaves max out (Integer.MAX_VALUE).
 */
public final class SystemProps {
    public static int getIntProperty(String name, int defaultValue, int min, int max, int mask) {
        if ((mask & 4) != 0) {
            min = 1;
        }
        if ((mask & 8) != 0) {
            max = Integer.MAX_VALUE;
        }
        // A SecurityException propagates from here, while kotlinx.coroutines treats it as an unset
        // property and returns the default.
        String value = System.getProperty(name);
        if (value == null) {
            return defaultValue;
        }
        int parsed;
        try {
            parsed = Integer.parseInt(value);
        } catch (NumberFormatException e) {
            throw new IllegalStateException("System property '" + name + "' has unrecognized value '" + value + "'");
        }
        if (parsed < min || parsed > max) {
            throw new IllegalStateException("System property '" + name + "' should be in range " + min + ".." + max + ", but is '" + parsed + "'");
        }
        return parsed;
    }
}
