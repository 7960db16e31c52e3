/*
 * Its static initializer builds one ReliableDnsClient when the class is first initialized.
 */
package net.zalrorix;

import org.minidns.iterative.ReliableDnsClient;

public abstract class DnsResolverBase {
  static {
    new ReliableDnsClient();
  }

}
