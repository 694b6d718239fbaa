// Stand-in for the maps SDK's stroke pattern item (not the real SDK): one dash or gap of a line.
package a6;

public abstract class k_2 {
    private final float length;

    k_2(float length) {
        this.length = length;
    }

    /** Length in pixels. */
    public float getLength() {
        return length;
    }
}
