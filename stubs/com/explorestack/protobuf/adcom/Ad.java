// Stand-in for BidMachine's AdCOM Ad message (the ad network's SDK can't be had): an ad's id, advertiser domains, app bundles, display or video part and extensions.
package com.explorestack.protobuf.adcom;

import com.explorestack.protobuf.Any;

import java.util.List;

public class Ad {
    private final String id;
    private final List<String> adomain;
    private final List<String> bundle;
    private final Display display;
    private final Video video;
    private final List<Any> extProto;

    public Ad(String id, List<String> adomain, List<String> bundle, Display display, Video video, List<Any> extProto) {
        this.id = id;
        this.adomain = adomain;
        this.bundle = bundle;
        this.display = display;
        this.video = video;
        this.extProto = extProto;
    }

    public String getId() {
        return id;
    }

    public String getAdomain(int index) {
        return adomain.get(index);
    }

    public String getBundle(int index) {
        return bundle.get(index);
    }

    public Display getDisplay() {
        return display;
    }

    public Video getVideo() {
        return video;
    }

    public List<Any> getExtProtoList() {
        return extProto;
    }

    /** The markup and banner of a display ad. */
    public static class Display {
        private final String adm;
        private final Banner banner;

        public Display(String adm, Banner banner) {
            this.adm = adm;
            this.banner = banner;
        }

        public String getAdm() {
            return adm;
        }

        public Banner getBanner() {
            return banner;
        }

        /** A banner's extensions. */
        public static class Banner {
            private final List<Any> extProto;

            public Banner(List<Any> extProto) {
                this.extProto = extProto;
            }

            public List<Any> getExtProtoList() {
                return extProto;
            }
        }
    }

    /** The markup of a video ad. */
    public static class Video {
        private final String adm;

        public Video(String adm) {
            this.adm = adm;
        }

        public String getAdm() {
            return adm;
        }
    }
}
