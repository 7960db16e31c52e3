/*
 * Reports an unsupported algorithm number for a record type, keeping the record set whose name
 * appears in describe.
 */
package dnssec.validation;

import org.minidns.record.Record;


/**
 * Failure when an algorithm required for verification is unknown or not supported.
 */
public final class UnknownAlgorithmFailure extends ValidationFailure {
    public final String algorithmNumber;
    public final Record.TYPE recordType;
    public final Record rrset;

    public UnknownAlgorithmFailure(byte algorithmNumber, Record.TYPE recordType, Record rrset) {
        // The byte is masked to its unsigned value, so a byte of -3 is stored as "253".
        this.algorithmNumber = Integer.toString(algorithmNumber & 0xff);
        this.recordType = recordType;
        this.rrset = rrset;
    }


    @Override
    public final String describe() {
        return recordType.name() + " algorithm " + algorithmNumber + " required to verify " + rrset.name + " is unknown or not supported by platform";
    }
}
