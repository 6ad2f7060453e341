/*
 * Callback contract that receives an address paired with a name.
 */
package app.listener;

public abstract interface PairListener {
    public void onPairReceived(String address, String name);
}
