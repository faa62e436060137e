package cg.com.jumax.server;

/** Regions (E73) from data/geo.json; the receiver-address endpoints E68-E72 belong here too. */
final class AddressEndpoints {
    private AddressEndpoints() {
    }

    static void register(Router r, State st) {
        r.get("app/geoTree", req -> st.seed("geo"));                         // E73
    }

}
