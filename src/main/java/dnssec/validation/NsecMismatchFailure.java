/*
 * Reports an NSEC record whose owner name does not match the question asked, naming both in
 * describe.
 */
package dnssec.validation;

import org.minidns.dnsmessage.Question;
import org.minidns.record.Record;

/**
 * The NSEC record does not match the question.
 */
public final class NsecMismatchFailure extends ValidationFailure {
    public final Record response;
    public final Question question;

    public NsecMismatchFailure(Question question, Record response) {
        this.question = question;
        this.response = response;
    }

    @Override
    public final String describe() {
        return "NSEC " + response.name + " does nat match question for " + question.type + " at " + question.name;
    }
}
