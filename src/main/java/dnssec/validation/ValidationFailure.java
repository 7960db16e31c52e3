/*
 * Subclasses supply describe, and equality, hashing and toString all use that text, so two
 * failures with the same text are equal even across subclasses.
 */
package dnssec.validation;

/**
 * Base class for all possible validation failures.
 */
public abstract class ValidationFailure {


    public abstract String describe();

    @Override
    public final boolean equals(Object obj) {
        return (obj instanceof ValidationFailure) && ((ValidationFailure) obj).describe().equals(describe());
    }

    @Override
    public final int hashCode() {
        return describe().hashCode();
    }

    @Override
    public final String toString() {
        return describe();
    }
}
