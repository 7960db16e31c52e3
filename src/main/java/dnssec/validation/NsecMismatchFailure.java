package dnssec.validation;

import dnsquestion.DnsQuestion;
import dnsrecord.DnsRecord;

/**
 * The NSEC record does not match the question.
 */
public final class NsecMismatchFailure extends ValidationFailure {
    public final DnsRecord response;
    public final DnsQuestion question;

    public NsecMismatchFailure(DnsQuestion question, DnsRecord response) {
        this.question = question;
        this.response = response;
    }

    @Override
    public final String describe() {
        // Both response and question must be non-null, since the description dereferences each of
        // them.
        return "NSEC " + response.name + " does nat match question for " + question.type + " at " + question.name;
    }
}
