package e3;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for the in-app billing library's purchase cache (obfuscated name): owned product id ->
 * purchase data.
 */
public final class b_2 {
    public final Map<String, String> b = new HashMap<>();
}
