package dnssec.validation;

import org.minidns.dnsmessage.Question;
import org.minidns.record.Record;

/**
 * Either a known SEP whose DNSKEY mismatches, or an answer without signatures.
 */
public final class SepOrUnsignedFailure extends ValidationFailure {
    public final Object payload;
    public final int kind;

    public SepOrUnsignedFailure(Object payload, int kind) {
        this.kind = kind;
        this.payload = payload;
    }

    @Override
    public final String describe() {
        // Kind 0 expects payload to be a Record; any other kind expects a Question,
        // otherwise the cast throws ClassCastException.
        switch (kind) {
            case 0:
                return "Zone " + ((Record) payload).name.ace + " is in list of known SEPs, but DNSKEY from response mismatches!";
            default:
                Question info = (Question) payload;
                return "No signatures were attached to answer on question for " + info.type + " at " + info.name;
        }
    }
}
