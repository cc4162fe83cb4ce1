// Stand-in for InMobi's ad container (the ad network's SDK can't be had): holds an ad's data model; names how an ad is placed.
package com.inmobi.ads;

public class AdContainer {
    private final Object dataModel;

    public AdContainer(Object dataModel) {
        this.dataModel = dataModel;
    }

    public Object getDataModel() {
        return dataModel;
    }

    public static class RenderingProperties {
        public enum PlacementType {
            PLACEMENT_TYPE_FULLSCREEN, PLACEMENT_TYPE_INLINE
        }
    }
}
