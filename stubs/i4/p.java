// Stand-in for the Google Mobile Ads SDK's internal client holder (the static entry of its remote clients).
package i4;

public class p {
    public static final p f = new p();

    /**
     * The factory of ad clients.
     */
    public final n_2 b = new n_2();
}
