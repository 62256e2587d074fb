package unnamed;

/** What an ad network reports about a loaded / shown ad (network, format, ad unit, raw response). */
public class AdInfo {

    private final String network;
    private final String format;
    private final String adUnitId;
    /**
     * Kept as the network passed it; toString leaves it out.
     */
    private final Object response;
    /**
     * The only mutable field. It is null until setSource, and toString then prints "null".
     */
    private String source;

    public AdInfo(String network, String format, String adUnitId, Object response) {
        this.network = network;
        this.format = format;
        this.adUnitId = adUnitId;
        this.response = response;
    }

    public void setSource(String source) {
        this.source = source;
    }

    @Override
    public String toString() {
        return network + " " + format + " " + adUnitId + " " + source;
    }
}
