package com.obvatra.amap;

/** Automatically generated file. DO NOT MODIFY */
public final class R {
    public static final class string {
        public static final int app_name=0x7f100026;
    }
    public static final class mipmap {
        public static final int ic_launcher = 0x7f0d0041;
        public static final int ic_launcher_round = 0x7f0d0042;
    }
    public static final class drawable {
        public static final int ic_launcher_background = 0x7f0800c0;
        public static final int ic_launcher_foreground = 0x7f0800c1;
    }
    public static final class color {
        public static final int colorAccent = 0x7f060031;
        public static final int colorPrimary = 0x7f060032;
        public static final int colorPrimaryDark = 0x7f060033;
    }
}
