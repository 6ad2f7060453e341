/* Stand-in for Glide's ArrayPool, the pool of byte arrays handed to header parsers and stream wrappers. */
package o2;

public interface b_2 {
}
