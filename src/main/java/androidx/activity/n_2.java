package androidx.activity;

/**
 * The activity host that AdsComponent is handed.
 */
public class n_2 {
}
