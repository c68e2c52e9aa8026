package com.kn92.cet;

public final class R {
    private R() {}

    public static final class mipmap {
        private mipmap() {}
        public static int ic_launcher = 0x7f0d0000;
        public static int ic_launcher_round = 0x7f0d0001;
    }

    public static final class drawable {
        private drawable() {}
        public static int launch_background = 0x7f070074;
        public static int splash_logo = 0x7f070083;
    }

    public static final class color {
        private color() {}
        public static int splash_background = 0x7f050063;
        public static int brand = 0x7f050021;
        public static int brand_dark = 0x7f050022;
    }

    public static final class string {
        private string() {}
        public static int app_name = 0x7f0e0021;
    }

    public static final class style {
        private style() {}
        public static int NormalTheme = 0x7f0f00a5;
        public static int LaunchTheme = 0x7f0f00a4;
    }

    public static final class xml {
        private xml() {}
        public static int network_security_config = 0x7f110001;
    }
}
