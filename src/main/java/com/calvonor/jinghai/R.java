package com.calvonor.jinghai;

public final class R {

    public static final class color {
        public static final int gc_black = 2131165224;
        public static final int gc_gray = 2131165223;
        public static final int gc_green = 2131165220;
        public static final int gc_light_green = 2131165221;
        public static final int gc_white = 2131165222;
    }

    public static final class id {
        public static final int banner_ads;
        public static final int fake = 2131230779;
        public static final int startAppBanner;
        public static final int startapp_banner_layout = 2131230790;

        static {
            banner_ads = 2131230780;
            startAppBanner = 2131230791;
        }
    }

    public static final class layout {
        public static final int jinghai_banner_bottom;
        public static final int startapp_banner_bottom;

        static {
            jinghai_banner_bottom = 2130903045;
            startapp_banner_bottom = 2130903051;
        }
    }

    public static final class style {
        public static final int Theme_billing_dialog = 2131034119;
    }
}
