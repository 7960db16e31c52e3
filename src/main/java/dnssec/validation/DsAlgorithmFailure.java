/*
 * Records a DS digest algorithm that threw during verification, along with the record set and the
 * exception, and turns them into a message in describe.
 */
package dnssec.validation;

import org.minidns.record.Record;

import org.minidns.constants.DnssecConstants.DigestAlgorithm;

/**
 * Failure occurring during DS verification.
 */
public final class DsAlgorithmFailure extends ValidationFailure {
    public final int algorithm;
    public final Record rrset;
    public final Exception cause;

    public DsAlgorithmFailure(DigestAlgorithm algorithm, Record rrset, Exception cause) {
        // Only the numeric value of the algorithm is kept, so it prints as a number in describe.
        this.algorithm = algorithm.value;
        this.rrset = rrset;
        this.cause = cause;
    }

    @Override
    public final String describe() {
        return "DS algorithm " + algorithm + " threw exception while verifying " + rrset.name + ": " + cause;
    }
}
