package com.pelvivel.libzxinglite;

public final class R {
    private R() {
    }

    public static final class anim {
        public static final int in = 0x7f01002a;
        public static final int out = 0x7f010039;

        private anim() {
        }
    }

    public static final class attr {
        public static final int cornerColor = 0x7f040188;
        public static final int cornerColors = 0x7f040189;
        public static final int cornerRectHeight = 0x7f040190;
        public static final int cornerRectHeights = 0x7f040191;
        public static final int cornerRectWidth = 0x7f040192;
        public static final int cornerRectWidths = 0x7f040193;
        public static final int frameColor = 0x7f0402e1;
        public static final int frameColors = 0x7f0402e2;
        public static final int frameGravitys = 0x7f0402e3;
        public static final int frameHeight = 0x7f0402e4;
        public static final int frameHeights = 0x7f0402e5;
        public static final int frameLineWidth = 0x7f0402e6;
        public static final int frameLineWidths = 0x7f0402e7;
        public static final int framePaddingBottoms = 0x7f0402e8;
        public static final int framePaddingLefts = 0x7f0402e9;
        public static final int framePaddingRights = 0x7f0402ea;
        public static final int framePaddingTops = 0x7f0402eb;
        public static final int frameRatio = 0x7f0402ed;
        public static final int frameRatios = 0x7f0402ee;
        public static final int frameWidth = 0x7f0402ef;
        public static final int frameWidths = 0x7f0402f0;
        public static final int gridColumn = 0x7f0402f4;
        public static final int gridColumns = 0x7f0402f5;
        public static final int gridHeight = 0x7f0402f6;
        public static final int gridHeights = 0x7f0402f7;
        public static final int labelText = 0x7f0403ed;
        public static final int labelTextColor = 0x7f0403ee;
        public static final int labelTextColors = 0x7f0403ef;
        public static final int labelTextLocation = 0x7f0403f0;
        public static final int labelTextLocations = 0x7f0403f1;
        public static final int labelTextPadding = 0x7f0403f2;
        public static final int labelTextPaddings = 0x7f0403f3;
        public static final int labelTextSize = 0x7f0403f4;
        public static final int labelTextSizes = 0x7f0403f5;
        public static final int labelTextWidths = 0x7f0403f6;
        public static final int labelTexts = 0x7f0403f7;
        public static final int laserColor = 0x7f0403f9;
        public static final int laserColors = 0x7f0403fa;
        public static final int laserDrawables = 0x7f0403fb;
        public static final int laserStyle = 0x7f0403fc;
        public static final int laserStyles = 0x7f0403fd;
        public static final int maskColor = 0x7f040497;
        public static final int maskColors = 0x7f040498;
        public static final int pointColors = 0x7f04058e;
        public static final int pointDrawables = 0x7f040590;
        public static final int pointRadiuss = 0x7f040592;
        public static final int pointStrokeColors = 0x7f040594;
        public static final int pointStrokeRatios = 0x7f040595;
        public static final int resultPointColor = 0x7f0405d6;
        public static final int scannerAnimationDelay = 0x7f040618;
        public static final int scannerAnimationDelays = 0x7f040619;
        public static final int scannerLineHeight = 0x7f04061a;
        public static final int scannerLineHeights = 0x7f04061b;
        public static final int scannerLineMoveDistance = 0x7f04061c;
        public static final int scannerLineMoveDistances = 0x7f04061d;
        public static final int showPointAnims = 0x7f04065d;
        public static final int showResultPoint = 0x7f04065e;
        public static final int viewfinderStyles = 0x7f040853;

        private attr() {
        }
    }

    public static final class color {
        public static final int capture_navigation_bar_color = 0x7f060077;
        public static final int capture_status_bar_color = 0x7f060078;
        public static final int viewfinder_corner = 0x7f060450;
        public static final int viewfinder_frame = 0x7f060451;
        public static final int viewfinder_laser = 0x7f060452;
        public static final int viewfinder_mask = 0x7f060453;
        public static final int viewfinder_point = 0x7f060454;
        public static final int viewfinder_result_point_color = 0x7f060455;
        public static final int viewfinder_text_color = 0x7f060456;
        public static final int viewfinders_ssss = 0x7f060457;
        public static final int white = 0x7f06045b;

        private color() {
        }
    }

    public static final class dimen {
        public static final int size_14dp = 0x7f0703ae;
        public static final int size_14sp = 0x7f0703af;
        public static final int size_16sp = 0x7f0703b0;
        public static final int size_18sp = 0x7f0703b1;
        public static final int status_bar_height = 0x7f0703b5;
        public static final int title_height = 0x7f0703cc;
        public static final int torchMarginTop = 0x7f0703d5;

        private dimen() {
        }
    }

    public static final class drawable {
        public static final int btn_back_normal = 0x7f0800a3;
        public static final int btn_back_pressed = 0x7f0800a4;
        public static final int btn_back_selector = 0x7f0800a5;
        public static final int btn_none = 0x7f0800ce;
        public static final int flash_off = 0x7f08018b;
        public static final int flash_on = 0x7f08018c;
        public static final int flash_selected_selector = 0x7f08018d;
        public static final int ic_launcher_background = 0x7f0801c3;
        public static final int logo = 0x7f0802dc;
        public static final int scanclose = 0x7f0803bf;
        public static final int zxl_torch_off = 0x7f0804e2;
        public static final int zxl_torch_on = 0x7f0804e3;
        public static final int zxl_torch_selector = 0x7f0804e4;

        private drawable() {
        }
    }

    public static final class id {
        public static final int bottom = 0x7f0b00ed;
        public static final int btn0 = 0x7f0b0109;
        public static final int btn1 = 0x7f0b0110;
        public static final int btn2 = 0x7f0b011a;
        public static final int btn3 = 0x7f0b011b;
        public static final int btn4 = 0x7f0b011c;
        public static final int btn41 = 0x7f0b011d;
        public static final int btn5 = 0x7f0b011e;
        public static final int btn6 = 0x7f0b011f;
        public static final int btn7 = 0x7f0b0120;
        public static final int center = 0x7f0b01e1;
        public static final int classic = 0x7f0b0215;
        public static final int decode = 0x7f0b027d;
        public static final int decode_failed = 0x7f0b027f;
        public static final int decode_succeeded = 0x7f0b0280;
        public static final int fragmentContent = 0x7f0b038b;
        public static final int grid = 0x7f0b03ac;
        public static final int ivCode = 0x7f0b0447;
        public static final int ivFlash = 0x7f0b044a;
        public static final int ivLeft = 0x7f0b044c;
        public static final int ivRight = 0x7f0b0452;
        public static final int ivTorch = 0x7f0b0453;
        public static final int launch_product_query = 0x7f0b04c0;
        public static final int left = 0x7f0b04e8;
        public static final int line = 0x7f0b04f7;
        public static final int ll = 0x7f0b0509;
        public static final int none = 0x7f0b0610;
        public static final int popular = 0x7f0b0653;
        public static final int quit = 0x7f0b0676;
        public static final int restart_preview = 0x7f0b06b3;
        public static final int return_scan_result = 0x7f0b06b4;
        public static final int right = 0x7f0b06ba;
        public static final int scan_hint = 0x7f0b074e;
        public static final int statusbar_view = 0x7f0b07fa;
        public static final int surfaceView = 0x7f0b080a;
        public static final int title_bar = 0x7f0b0873;
        public static final int toolbar = 0x7f0b0892;
        public static final int top = 0x7f0b0894;
        public static final int translucent_view = 0x7f0b08aa;
        public static final int tvTitle = 0x7f0b08e6;
        public static final int viewfinderView = 0x7f0b0aa8;

        private id() {
        }
    }

    public static final class layout {
        public static final int activity_main_zxing = 0x7f0e00ed;
        public static final int code_activity = 0x7f0e01eb;
        public static final int custom1_activity = 0x7f0e01f8;
        public static final int custom_activity = 0x7f0e01f9;
        public static final int custom_capture_activity = 0x7f0e01ff;
        public static final int easy_capture_activity = 0x7f0e0231;
        public static final int fragment_activity = 0x7f0e0255;
        public static final int toolbar = 0x7f0e0423;
        public static final int toolbar_capture = 0x7f0e0424;
        public static final int top_title_back_bar = 0x7f0e0429;
        public static final int zxl_capture = 0x7f0e045d;

        private layout() {
        }
    }

    public static final class raw {
        public static final int zxl_beep = 0x7f130010;

        private raw() {
        }
    }

    public static final class string {
        public static final int app_libzxinglite = 0x7f140049;
        public static final int bar_code = 0x7f1400b0;
        public static final int permission_camera = 0x7f140263;
        public static final int permission_external_storage = 0x7f140264;
        public static final int qr_code = 0x7f1402b8;
        public static final int tips_scan_code = 0x7f1403b5;

        private string() {
        }
    }

    public static final class style {
        public static final int CaptureTheme = 0x7f150125;
        public static final int OnClick = 0x7f15017c;

        private style() {
        }
    }

    public static final class styleable {
        public static final int ViewfinderView_cornerColor = 0;
        public static final int ViewfinderView_cornerRectHeight = 1;
        public static final int ViewfinderView_cornerRectWidth = 2;
        public static final int ViewfinderView_frameColor = 3;
        public static final int ViewfinderView_frameHeight = 4;
        public static final int ViewfinderView_frameLineWidth = 5;
        public static final int ViewfinderView_frameRatio = 6;
        public static final int ViewfinderView_frameWidth = 7;
        public static final int ViewfinderView_gridColumn = 8;
        public static final int ViewfinderView_gridHeight = 9;
        public static final int ViewfinderView_labelText = 10;
        public static final int ViewfinderView_labelTextColor = 11;
        public static final int ViewfinderView_labelTextLocation = 12;
        public static final int ViewfinderView_labelTextPadding = 13;
        public static final int ViewfinderView_labelTextSize = 14;
        public static final int ViewfinderView_laserColor = 15;
        public static final int ViewfinderView_laserStyle = 16;
        public static final int ViewfinderView_maskColor = 17;
        public static final int ViewfinderView_resultPointColor = 18;
        public static final int ViewfinderView_scannerAnimationDelay = 19;
        public static final int ViewfinderView_scannerLineHeight = 20;
        public static final int ViewfinderView_scannerLineMoveDistance = 21;
        public static final int ViewfinderView_showResultPoint = 22;
        public static final int[] ViewfinderView = {
                0x7f040188, 0x7f040190, 0x7f040192, 0x7f0402e1,
                0x7f0402e4, 0x7f0402e6, 0x7f0402ed,
                0x7f0402ef, 0x7f0402f4,
                0x7f0402f6, 0x7f0403ed, 0x7f0403ee, 0x7f0403f0,
                0x7f0403f2, 0x7f0403f4, 0x7f0403f9,
                0x7f0403fc, 0x7f040497, 0x7f0405d6, 0x7f040618, 0x7f04061a,
                0x7f04061c, 0x7f04065e
        };
        public static final int ViewfinderViews_cornerColors = 0;
        public static final int ViewfinderViews_cornerRectHeights = 1;
        public static final int ViewfinderViews_cornerRectWidths = 2;
        public static final int ViewfinderViews_frameColors = 3;
        public static final int ViewfinderViews_frameGravitys = 4;
        public static final int ViewfinderViews_frameHeights = 5;
        public static final int ViewfinderViews_frameLineWidths = 6;
        public static final int ViewfinderViews_framePaddingBottoms = 7;
        public static final int ViewfinderViews_framePaddingLefts = 8;
        public static final int ViewfinderViews_framePaddingRights = 9;
        public static final int ViewfinderViews_framePaddingTops = 10;
        public static final int ViewfinderViews_frameRatios = 11;
        public static final int ViewfinderViews_frameWidths = 12;
        public static final int ViewfinderViews_gridColumns = 13;
        public static final int ViewfinderViews_gridHeights = 14;
        public static final int ViewfinderViews_labelTextColors = 15;
        public static final int ViewfinderViews_labelTextLocations = 16;
        public static final int ViewfinderViews_labelTextPaddings = 17;
        public static final int ViewfinderViews_labelTextSizes = 18;
        public static final int ViewfinderViews_labelTextWidths = 19;
        public static final int ViewfinderViews_labelTexts = 20;
        public static final int ViewfinderViews_laserColors = 21;
        public static final int ViewfinderViews_laserDrawables = 22;
        public static final int ViewfinderViews_laserStyles = 23;
        public static final int ViewfinderViews_maskColors = 24;
        public static final int ViewfinderViews_pointColors = 25;
        public static final int ViewfinderViews_pointDrawables = 26;
        public static final int ViewfinderViews_pointRadiuss = 27;
        public static final int ViewfinderViews_pointStrokeColors = 28;
        public static final int ViewfinderViews_pointStrokeRatios = 29;
        public static final int ViewfinderViews_scannerAnimationDelays = 30;
        public static final int ViewfinderViews_scannerLineHeights = 31;
        public static final int ViewfinderViews_scannerLineMoveDistances = 32;
        public static final int ViewfinderViews_showPointAnims = 33;
        public static final int ViewfinderViews_viewfinderStyles = 34;
        public static final int[] ViewfinderViews = {
                0x7f040189, 0x7f040191, 0x7f040193, 0x7f0402e2, 0x7f0402e3, 0x7f0402e5,
                0x7f0402e7, 0x7f0402e8, 0x7f0402e9, 0x7f0402ea, 0x7f0402eb, 0x7f0402ee,
                0x7f0402f0, 0x7f0402f5, 0x7f0402f7, 0x7f0403ef, 0x7f0403f1, 0x7f0403f3,
                0x7f0403f5, 0x7f0403f6, 0x7f0403f7, 0x7f0403fa, 0x7f0403fb, 0x7f0403fd,
                0x7f040498, 0x7f04058e, 0x7f040590, 0x7f040592, 0x7f040594, 0x7f040595,
                0x7f040619, 0x7f04061b, 0x7f04061d, 0x7f04065d, 0x7f040853
        };

        private styleable() {
        }
    }
}
