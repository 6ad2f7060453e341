// Stand-in for the Google Mobile Ads SDK's AdRequest and its Builder.
package b4;

public class e_2 {
    public e_2(a_2 builder) {
    }

    public static class a_2 {
    }
}
