// Stand-in for the maps SDK's dash pattern item (not the real SDK).
package a6;

public final class g_2 extends k_2 {
    public g_2(float length) {
        super(length);
    }
}
