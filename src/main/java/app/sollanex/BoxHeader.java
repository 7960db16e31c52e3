package app.sollanex;

import search.SearchSeeker;
import search.SearchTimeConverter;
import search.SearchTimestampSeeker;

public final class BoxHeader extends SearchSeeker {

    public BoxHeader(SearchTimeConverter converter, SearchTimestampSeeker seeker, long duration, long floorTime, long ceilingTime, long floorPosition, long ceilingPosition, int minimumRange) {
        super(converter, seeker, duration, floorTime, ceilingTime, floorPosition, ceilingPosition, minimumRange);
    }

    /**
     * Reads four bytes from offset as a big-endian signed int, so 00 00 01 00 gives 256. Masking
     * with 0xFF stops sign extension. offset + 3 must be within data.
     */
    public static int readIntBigEndian(int offset, byte[] data){
        return (data[offset] & 0xFF) << 24 | (data[offset + 1] & 0xFF) << 16 |
                (data[offset + 2] & 0xFF) << 8 | (data[offset + 3] & 0xFF);
    }
}
