package com.draroro.unityandroidlibrary;

public final class R {
	public static final class attr {
	}

    public static final class drawable {
        public static int ic_launcher = 0x7f020000;
    }

    public static final class string {
        public static int app_misconfigured = 0x7f030006;
        public static int app_name = 0x7f030004;
        public static int btn_later = 0x7f03000b;
        public static int btn_review = 0x7f03000a;
        public static int gamehelper_app_misconfigured = 0x7f030001;
        public static int gamehelper_license_failed = 0x7f030002;
        public static int gamehelper_sign_in_failed = 0x7f030000;
        public static int gamehelper_unknown_error = 0x7f030003;
        public static int label_review = 0x7f030009;
        public static int license_failed = 0x7f030007;
        public static int sign_in_failed = 0x7f030005;
        public static int unknown_error = 0x7f030008;
    }

    public static final class style {
        public static int AppBaseTheme = 0x7f040000;
        public static int AppTheme = 0x7f040001;
    }
}
