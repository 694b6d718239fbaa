// Stand-in for the maps SDK's map UI settings (not the real SDK): the one switch the app turns.
package y5;

public final class MapSettings {
    private boolean enabled = true;

    /** Turns the setting on or off. */
    public void a(boolean enabled) {
        // The flag is only stored; nothing reacts to it, unlike the maps SDK, where the setting
        // changes the map's UI.
        this.enabled = enabled;
    }
}
