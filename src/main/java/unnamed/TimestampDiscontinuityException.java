/*
 * Checked exception whose message gives the expected presentation time first and then the time
 * received.
 */
package unnamed;

public final class TimestampDiscontinuityException extends Exception {
    public TimestampDiscontinuityException(long presentationTimeUs, long expectedPresentationTimeUs) {
        super("Unexpected audio track timestamp discontinuity: expected " + expectedPresentationTimeUs + ", got " + presentationTimeUs);
    }
}
