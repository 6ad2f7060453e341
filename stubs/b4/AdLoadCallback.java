// Stand-in for the Google Mobile Ads SDK's AdLoadCallback, the base of the full-screen ads' load callbacks.
package b4;

public abstract class AdLoadCallback {
    /**
     * The ad has loaded.
     */
    public abstract void g(Object ad);

    /**
     * The load failed.
     */
    public abstract void f(j_2 error);
}
