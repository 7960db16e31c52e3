package dnssec.validation;

/**
 * Marker interface.
 */
public interface ValidationMarker {
}
