package dnssec.validation;

import dnsrecord.DnsRecord;

import org.minidns.constants.DnssecConstants.DigestAlgorithm;

/**
 * Failure occurring during DS verification.
 */
public final class DsAlgorithmFailure extends ValidationFailure {
    public final int algorithm;
    public final DnsRecord rrset;
    public final Exception cause;

    public DsAlgorithmFailure(DigestAlgorithm algorithm, DnsRecord rrset, Exception cause) {
        // Only the numeric code is kept, so the description prints the digest algorithm as a
        // number, never as its name.
        this.algorithm = algorithm.value;
        this.rrset = rrset;
        this.cause = cause;
    }

    @Override
    public final String describe() {
        return "DS algorithm " + algorithm + " threw exception while verifying " + rrset.name + ": " + cause;
    }
}
