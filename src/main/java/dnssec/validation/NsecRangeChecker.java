package dnssec.validation;

import org.minidns.dnssec.algorithms.AlgorithmMap;

import org.minidns.dnsname.DnsName;

public abstract class NsecRangeChecker {
    public static final AlgorithmMap defaultMode;

    static {
        defaultMode = AlgorithmMap.INSTANCE;
    }

    /**
     * Check that specified domain name is contained inside a range [anchor, next) by comparing labels.
     *
     * @param name   Domain name to check
     * @param anchor this is owner name in NSEC record
     * @param next   this is next name in NSEC record
     * @return true, if is within specified range.
     */
    public static boolean isNameCovered(DnsName name, DnsName anchor, DnsName next) {
        // Names are compared after cutting the longer one to the shorter one's label count. A name
        // equal to anchor is covered, one equal to next is not, but a longer name below next is
        // covered.
        int anchorLabels = anchor.getLabelCount();
        int nextLabels = next.getLabelCount();
        int nameLabels = name.getLabelCount();

        // Name must not sort before the anchor
        if (nameLabels > anchorLabels && !name.isChildOf(anchor) && name.stripToLabels(anchorLabels).compareTo(anchor) < 0)
            return false;
        else if (nameLabels <= anchorLabels && name.compareTo(anchor.stripToLabels(nameLabels)) < 0)
            return false;

        // Name should also be below or matching next
        if (nameLabels > nextLabels && !name.isChildOf(next) && name.stripToLabels(nextLabels).compareTo(next) > 0)
            return false;
        else if (nameLabels > nextLabels || name.compareTo(next.stripToLabels(nameLabels)) < 0)
            return true;
        return false;
    }
}
