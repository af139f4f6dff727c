// Stand-in for a Google Mobile Ads internal: the listener told when the custom-tabs service is
// connected.
package k5;

public interface lq {
    void zza();
}
