/*
 * Holds a process-wide instance that is built during class initialization, after DnsResolverBase's
 * static block has run. The constructor creates three DnssecClient objects, each with its own
 * LruCache: the first is kept in dnssecClient, the second is set to iterative-only mode and the
 * third to recursive-only mode.
 */
package net.zalrorix;

import org.minidns.iterative.ReliableDnsClient;

import org.minidns.dnssec.DnssecClient;
import org.minidns.cache.LruCache;

public final class DnsResolverHolder extends DnsResolverBase {
  public static final DnsResolverHolder instance = new DnsResolverHolder();
  public final DnssecClient dnssecClient;

  public DnsResolverHolder() {
    DnssecClient client = new DnssecClient(new LruCache());
    this.dnssecClient = client;
    ReliableDnsClient iterativeClient = new DnssecClient(new LruCache());
    ReliableDnsClient.Mode mode = ReliableDnsClient.Mode.iterativeOnly;
    if (mode == null) {
      throw new IllegalArgumentException("Mode must not be null.");
    } else {
      iterativeClient.setMode(mode);
      ReliableDnsClient recursiveClient = new DnssecClient(new LruCache());
      mode = ReliableDnsClient.Mode.recursiveOnly;
      if (mode == null) {
        throw new IllegalArgumentException("Mode must not be null.");
      } else {
        recursiveClient.setMode(mode);
      }
    }
  }
}
