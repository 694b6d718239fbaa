// Stand-in for the maps SDK's gap pattern item (not the real SDK).
package a6;

public final class h_2 extends k_2 {
    public h_2(float length) {
        super(length);
    }
}
