/*
 * Reports an answer that has signatures of which none is active yet, keeping the question and a
 * read-only view of the signatures.
 */
package dnssec.validation;

import org.minidns.dnsmessage.Question;

import java.util.Collections;
import java.util.LinkedList;
import java.util.List;

/**
 * We do have signatures, but none of them yet active.
 */
public final class InactiveSignaturesFailure extends ValidationFailure {
    public final List signatures;
    public final Question question;

    public InactiveSignaturesFailure(Question question, LinkedList signatures) {
        this.question = question;
        // The signatures are left out of describe, so two failures for the same question are equal
        // even with different signature lists.
        this.signatures = Collections.unmodifiableList(signatures);
    }

    @Override
    public final String describe() {
        return "No currently active signatures were attached to answer on question for " + question.type + " at " + question.name;
    }
}
