// Stand-in for the Google Mobile Ads SDK's AdListener.
package b4;

public abstract class c_2 {
    /**
     * The ad failed to load.
     */
    public abstract void b(j_2 error);
}
