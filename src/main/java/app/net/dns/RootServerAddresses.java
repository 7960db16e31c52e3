/*
 * Builds fixed InetAddress objects for DNS root servers named by letter, such as
 * a.root-servers.net, with no network lookup. Each factory call returns the address and also
 * records it in the map for its address family, keyed by the letter. This means the two arrays and
 * the two maps fill together during class initialization. A later call with the same letter
 * replaces that letter's map entry.
 */
package app.net.dns;

import java.net.Inet4Address;
import java.net.Inet6Address;
import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.HashMap;

/**
 * Addresses of the DNS root servers, registered by their letter.
 */
public abstract class RootServerAddresses {
    public static Inet4Address makeIpv4Address(char letter, int a0, int a1, int a2, int a3) {
        String name = letter + ".root-servers.net";
        // Each int keeps only its low 8 bits, so octets are given as 0 to 255 and larger values
        // wrap around.
        byte[] addr = new byte[] { (byte) a0, (byte) a1, (byte) a2, (byte) a3 };
        try {
            Inet4Address address = (Inet4Address) InetAddress.getByAddress(name, addr);
            ipv4ByName.put(letter, address);
            return address;
        } catch (UnknownHostException e) {
            // The array length is fixed, so this only turns the checked exception into an
            // unchecked one, which would fail class initialization.
            throw new RuntimeException(e);
        }
    }

    public static Inet6Address makeIpv6Address(
            char letter, int a0, int a1, int a2, int a3) {
        String name = letter + ".root-servers.net";
        // The layout is 2001, then a0 and a1 as 16-bit groups, then zeros, then the low bytes of
        // a2 and a3 in the last two groups. Bits of a2 and a3 above 8 are lost. Example: 'a' with
        // 0x503, 0xba3e, 2, 0x30 gives 2001:503:ba3e::2:30.
        byte[] addr = new byte[] {
                (byte) 0x20,
                (byte) 0x01,
                (byte) (a0 >> 8),
                (byte) a0,
                (byte) (a1 >> 8),
                (byte) a1,
                (byte) 0,
                (byte) 0,
                (byte) 0,
                (byte) 0,
                (byte) 0,
                (byte) 0,
                (byte) 0,
                (byte) a2,
                (byte) 0,
                (byte) a3 };
        try {
            Inet6Address address = (Inet6Address) InetAddress.getByAddress(name, addr);
            ipv6ByName.put(letter, address);
            return address;
        } catch (UnknownHostException e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * These must stay declared above the arrays, because static fields initialize in source order
     * and the factory calls inside the arrays put into these maps.
     */
    public static final HashMap ipv4ByName = new HashMap();
    public static final HashMap ipv6ByName = new HashMap();

    public static final Inet4Address[] ipv4Servers = new Inet4Address[] {
            makeIpv4Address('a', 198, 41,    0,  4),
            makeIpv4Address('b', 192, 228,   79, 201),
            makeIpv4Address('c', 192, 33,    4,  12),
            makeIpv4Address('d', 199, 7,     91, 13),
            makeIpv4Address('e', 192, 203,   230, 10),
            makeIpv4Address('f', 192, 5,     5,  241),
            makeIpv4Address('g', 192, 112,   36, 4),
            makeIpv4Address('h', 198, 97,    190, 53),
            makeIpv4Address('i', 192, 36,    148, 17),
            makeIpv4Address('j', 192, 58,    128, 30),
            makeIpv4Address('k', 193, 0,     14,  129),
            makeIpv4Address('l', 199, 7,     83,  42),
            makeIpv4Address('m', 202, 12,    27,  33),
    };

    public static final Inet6Address[] ipv6Servers = new Inet6Address[] {
            makeIpv6Address('a', 0x503, 0xba3e, 2, 0x30),
            makeIpv6Address('b', 0x500, 0x84, 0, 0xb),
            makeIpv6Address('c', 0x500, 2, 0, 0xc),
            makeIpv6Address('d', 0x500, 0x2d, 0, 0xd),
            makeIpv6Address('f', 0x500, 0x2f, 0, 0xf),
            makeIpv6Address('h', 0x500, 1, 0, 0x53),
            makeIpv6Address('i', 0x7fe, 0, 0, 0x53),
            makeIpv6Address('j', 0x503, 0xc27, 2, 0x30),
            makeIpv6Address('l', 0x500, 3, 0, 0x42),
            makeIpv6Address('m', 0xdc3, 0, 0, 0x35),
    };
}
