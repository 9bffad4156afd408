// Stands in for the Google Mobile Ads SDK's initialization status (not served here).
package com.google.android.gms.ads.initialization;

import java.util.Map;

public class InitializationStatus {

    private final Map<String, AdapterStatus> adapterStatusMap;

    public InitializationStatus(Map<String, AdapterStatus> adapterStatusMap) {
        this.adapterStatusMap = adapterStatusMap;
    }

    public Map<String, AdapterStatus> getAdapterStatusMap() {
        return adapterStatusMap;
    }
}
