// Stand-in for the Google Mobile Ads SDK's internal AdListener wrapper.
package i4;

import b4.c_2;

public class u3_2 {
    public final c_2 a;

    public u3_2(c_2 listener) {
        this.a = listener;
    }
}
