package d1;

/** What an ad is requested for: its placement and its ad unit. */
public class c_2 {
    private final String placementId;
    private final String adUnitId;

    public c_2(String placementId, String adUnitId) {
        this.placementId = placementId;
        this.adUnitId = adUnitId;
    }

    /**
     * c() gives placementId and d() gives adUnitId; mind the constructor order.
     */
    public String c() {
        return placementId;
    }

    public String d() {
        return adUnitId;
    }
}
