/*
 * Single callback that each ad manager here calls when its ad ends, fails or is skipped.
 */
package islam.compass.qibla.finddirection.Ads;

public interface AdCloseListener {
    public void onFinished();
}
