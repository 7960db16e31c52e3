package dnssec.validation;

import org.minidns.dnsname.DnsName;

/**
 * No secure entry point or no trust anchor was found for the zone.
 */
public final class NoTrustAnchorFailure extends ValidationFailure {
    public final DnsName zone;
    public final int kind;

    public NoTrustAnchorFailure(int kind, DnsName zone) {
        this.kind = kind;
        this.zone = zone;
    }

    @Override
    public final String describe() {
        // Kind 0 reports a missing secure entry point; every other value reports a missing trust
        // anchor and suggests DLV.
        switch (kind) {
            case 0:
                return "No secure entry point was found for zone " + zone;
            default:
                return "No trust anchor was found for zone " + zone + ". Try enabling DLV";
        }
    }
}
