package net.zalrorix;

import dnsclient.ReliableResolver;

import org.minidns.dnssec.DnssecClient;
import org.minidns.iterative.ReliableDnsClient$Mode;

public final class DnsResolverHolder extends DnsResolverBase {
  /**
   * One shared instance is created when the class is first initialized, after DnsResolverBase's
   * static block has run.
   */
  public static final DnsResolverHolder instance = new DnsResolverHolder();
  public final DnssecClient dnssecClient;

  public DnsResolverHolder() {
    // dnssecClient is final and built once here, each client getting its own cache.
    DnssecClient client = new DnssecClient(new org.minidns.cache.a_2());
    this.dnssecClient = client;
    ReliableResolver iterativeClient = new DnssecClient(new org.minidns.cache.a_2());
    ReliableDnsClient$Mode mode = ReliableDnsClient$Mode.iterativeOnly;
    if (mode == null) {
      throw new IllegalArgumentException("Mode must not be null.");
    } else {
      // The mode must be assigned before the client is used; null is rejected above.
      iterativeClient.mode = mode;
      ReliableResolver recursiveClient = new DnssecClient(new org.minidns.cache.a_2());
      mode = ReliableDnsClient$Mode.recursiveOnly;
      if (mode == null) {
        throw new IllegalArgumentException("Mode must not be null.");
      } else {
        recursiveClient.mode = mode;
      }
    }
  }
}
