package net.zalrorix;

import dnsclient.ReliableResolver;

public abstract class DnsResolverBase {
  static {
    new ReliableResolver(org.minidns.b_2.g);
  }

}
