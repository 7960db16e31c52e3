/*
 * Declares two shared, initially empty raw maps, one for IPv4 and one for IPv6.
 */
package app.net.dns;

import java.util.HashMap;

public abstract class RootServerCache {

    public static final HashMap ipv4Cache =
            new HashMap<>();

    public static final HashMap ipv6Cache =
            new HashMap<>();
}
