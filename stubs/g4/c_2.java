// Stand-in for the Google Mobile Ads SDK's OnInitializationCompleteListener.
package g4;

public interface c_2 {
    /**
     * The SDK has finished initializing.
     */
    void a();
}
