// Stand-in for the maps SDK's camera update (not the real SDK): a change of the map camera.
package y5;

import com.google.android.gms.maps.model.CameraPosition;

import java.util.function.UnaryOperator;

public final class a_2 {
    private final UnaryOperator<CameraPosition> change;

    a_2(UnaryOperator<CameraPosition> change) {
        this.change = change;
    }

    /** The camera position after this update is applied to the current one. */
    CameraPosition applyTo(CameraPosition current) {
        return change.apply(current);
    }
}
