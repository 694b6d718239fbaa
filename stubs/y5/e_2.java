// Stand-in for the maps SDK's map-ready callback (not the real SDK).
package y5;

public interface e_2 {
    /** Called on the main thread with the map once it is ready. */
    void a(c_2 map);
}
