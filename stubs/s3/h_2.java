// Stand-in for MPAndroidChart's PieEntry.
package s3;

/**
 * One slice: its value, its label and attached data.
 */
public class h_2 {
    private final float value;
    private final String label;
    private final Object data;

    public h_2(float value, String label, Object data) {
        this.value = value;
        this.label = label;
        this.data = data;
    }

    public float getValue() {
        return value;
    }

    public String getLabel() {
        return label;
    }
}
