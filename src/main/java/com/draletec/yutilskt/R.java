package com.draletec.yutilskt;

public final class R {
    private R() {
    }

    public static final class drawable {
        public static final int shape_bg_white_y = 2131231670;

        private drawable() {
        }
    }

    public static final class id {
        public static final int pb_y_loading = 2131363415;
        public static final int tv_y_loading = 2131364518;

        private id() {
        }
    }

    public static final class layout {
        public static final int dialog_y_loading = 2131558553;

        private layout() {
        }
    }

    public static final class string {
        public static final int app_name = 2131951838;

        private string() {
        }
    }

    public static final class style {
        public static final int yLoadingDialog = 2132018328;

        private style() {
        }
    }
}
